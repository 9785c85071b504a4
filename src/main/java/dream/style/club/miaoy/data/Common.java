/*
 * Stores and reads shared settings through the string and long helpers inherited from SpGo.Sp,
 * each under a fixed key such as AreaCode or Country. A verification code is saved with a
 * timestamp under keys built from a caller tag. Reading it returns an empty string once more than
 * 60 seconds have passed.
 */
package dream.style.club.miaoy.data;

import android.app.Application;

/**
 * 通用信息保存与读取工具类
 *
 */
public class Common extends SpGo.Sp {
    private String mac;

    Common(Application context) {
        super(context);
    }

    public String getAreaCode() {
        return getString("AreaCode");
    }

    public void setAreaCode(String areaCode) {
        setString("AreaCode", areaCode);
        log("存放地区码成功");
    }

    public CharSequence getTab() {
        return getString("Tab");
    }

    public void setTab(String tab) {
        setString("Tab", tab);
    }

    public CharSequence getRegion() {
        return getString("Region");
    }

    public void setRegion(String region) {
        setString("Region", region);
    }

    public CharSequence getCountry() {
        return getString("Country");
    }

    public void setCountry(String country) {
        setString("Country", country);
    }

    public void setChinaCity(String place) {
        setString("ChinaCity", place);
    }

    public String getChinaCity() {
        return getString("ChinaCity");
    }

    /**
     * 保存验证码
     *
     */
    void setVerificationCode(String TAG, String code) {
        // Writes TAG+CODE and then TAG+TIME; getVerificationCode checks the time key for expiry.
        setString(TAG + "CODE", code);
        saveCurrentTimeMillis(TAG + "TIME");
    }

    /**
     * 获取验证码，超过60秒视为过期
     *
     */
    public String getVerificationCode(String TAG) {
        String code = "";
        if (TAG != null) {
            // Example: for a code saved at time t, a read at t+61000 gives "" while a read at
            // t+60000 still returns the code, since the test is strictly greater than 60000.
            boolean isTimeOut = System.currentTimeMillis() - getLastTimeMillis(TAG + "TIME") > 60 * 1000;
            if (isTimeOut) {
                return "";
            }
            code = getString(TAG + "CODE");
        }
        return code;
    }

    /**
     * 保存当前时间戳
     *
     */
    private void saveCurrentTimeMillis(String what) {
        setLong(what, System.currentTimeMillis());
    }

    /**
     * 清除当前时间戳
     *
     */
    private void clearCurrentTimeMillis(String what) {
        // A stored zero makes any later read of this key look older than 60 seconds, so a code
        // under the matching tag reads as expired.
        setLong(what, 0L);
    }

    /**
     * 获取上次时间戳
     *
     */
    long getLastTimeMillis(String what) {
        return getLong(what);
    }
}
