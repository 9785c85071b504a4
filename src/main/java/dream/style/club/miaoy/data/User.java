/*
 * Per-account preference store built on Sp: typed getters and setters over fixed keys, with
 * doubles saved as strings and booleans derived from int codes where 1 means true. Some setters
 * write a second key as well, such as a save time for cached text or the login flag when tokens
 * are stored. Recently entered rooms are kept as one comma-joined string under a key suffixed with
 * the user id, so the room methods follow whichever user id is stored at the time of the call.
 */
package dream.style.club.miaoy.data;

import android.content.Context;
import android.text.TextUtils;

import dream.style.club.miaoy.com.My;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class User extends SpGo.Sp {
    private static final String TAG = User.class.getSimpleName();

    User(Context context) {
        super(context);
    }

    /**
     * 获取用户Id
     */
    public String getUserId() {
        return getString("USER_ID");
    }

    void setUserId(String userId) {
        setString("USER_ID", userId);
    }

    /**
     * 获取是否登录
     */
    public boolean getIsLogin() {
        // Defaults to false when the flag was never written.
        return getBoolean("IS_LOGIN", false);
    }

    private void setIsLogin(boolean login) {
        setBoolean("IS_LOGIN", login);
    }

    /**
     * 获取用户头像
     */
    public String getUserPortrait() {
        return getString("USER_PORTRAIT");
    }

    void setUserPortrait(String head_portrait) {
        setString("USER_PORTRAIT", head_portrait);
    }


    /**
     * 获取手机号码
     */
    public String getUserPhone() {
        return getString("USER_PHONE");
    }

    void setUserPhone(String phone) {
        setString("USER_PHONE", phone);
    }

    public void setServerPhone(String serverPhone){
        setString("CUSTOMER_PHONE", serverPhone);
    }

    public String getServerPhone(){
        return getString("CUSTOMER_PHONE");
    }

    public void setUserCode(String code){
        setString("USER_CODE", code);
    }

    public String getUserCode(){
        return getString("USER_CODE");
    }

    public void setUserBalance(double balance){
        setString("USER_BALANCE", String.valueOf(balance));
    }

    public double getUserBalance(){
        // Returns 0 when the key was never set, since the stored default "" does not parse.
        String balance = getString("USER_BALANCE");
        return TextUtils.isEmpty(balance) ? 0 : Double.valueOf(balance);
    }

    public void setUserBonus(double bonus){
        setString("USER_BONUS", String.valueOf(bonus));
    }

    /**
     * Double.valueOf throws NumberFormatException if the stored text is not a number; setUserBonus
     * stores String.valueOf of a double, which parses back.
     */
    public double getUserBonus(){
        String bonus = getString("USER_BONUS");
        return TextUtils.isEmpty(bonus) ? 0 : Double.valueOf(bonus);
    }

    public void setUserIntegral(int integral){
        setInt("USER_INTEGRAL", integral);
    }

    public int getUserIntegral(){
        return getInt("USER_INTEGRAL");
    }

    /**
     * 获取是否第一次打开App
     */
    private boolean getIsFirstApp() {
        return getBoolean("FIRST_APP", false);
    }

    /**
     * 第一次打开App
     */
    private void setIsFirstApp(boolean firstTime){
        // Skips the write when the stored value already matches; because the default is false,
        // setIsFirstApp(false) on a fresh file writes nothing.
        if(getIsFirstApp() == firstTime)
            return;
        setBoolean("FIRST_APP", firstTime);
    }

    public void setUserToken(String JGToken) { setString("Token", JGToken); }

    public String getUserToken(){
        return getString("Token");
    }

    /**
     * 用户token
     */
    private void setAccessToken(String token) {
        setString("AccessToken", token);
    }

    /**
     * 获取用户token
     */
    public String getAccessToken() {
        return getString("AccessToken");
    }

    /**
     * 刷新token
     */
    private void setRefreshToken(String token) {
        // Storing a refresh token also marks the user as logged in.
        setIsLogin(true);
        setString("RefreshToken", token);
    }

    public void setRealNameVerify(boolean realNameVerify){
        setBoolean("hasRealNameVerify", realNameVerify);
    }

    public boolean isRealNameVerify(){
        return getBoolean("hasRealNameVerify", false);
    }

    /**
     * 获取刷新token
     */
    public String getRefreshToken() {
        return getString("RefreshToken");
    }

    /**
     * 清除登录数据
     */
    public void clearAllData(){
        // Clears every key in this store's file, including room lists, cached data and flags, not
        // only login data.
        clear();
    }

    public boolean getIsMember(){
        return getBoolean("IsMember", false);
    }

    private void setIsMember(boolean isMember){
        setBoolean("IsMember", isMember);
    }

    void setUserName(String userName){
        setString("UserName", userName);
    }

    public String getUserName(){
        return getString("UserName");
    }

    public void setUserBirthDay(String birthDay){
        setString("UserBirthDay", birthDay);
    }

    public String getUserBirthDay(){
        return getString("UserBirthDay");
    }

    public void setUserSex(int sex){
        setInt("UserSex", sex);
    }

    public int getUserSex(){
        return getInt("UserSex");
    }

    /**
     * 是否是企业会员：0：否，1：是
     */
    void setIsEnterprise(int isEnterprise){
        setInt("IsEnterprise", isEnterprise);
        // Only 1 counts as a member: 1 sets IsMember true, while 0 or any other value sets it
        // false.
        log("是否是企业会员：" + (isEnterprise == 1));
        setIsMember(isEnterprise == 1);
    }

    /**
     * 是否是企业会员：0：否，1：是
     */
    int getIsEnterprise(){
        return getInt("IsEnterprise");
    }

    void setPersonalCenterInfo(String pcString){
        setString("PersonalCenterInfo", pcString);
        // Records the save time so getPcDataDtTime can report the cache age.
        setPcDataTime();
    }

    private void setPcDataTime(){
        setLong("PcDataTime", System.currentTimeMillis());
    }

    String getPersonalCenterInfo(){
        return getString("PersonalCenterInfo");
    }

    long getPcDataDtTime(){
        // Age in milliseconds since the last save; if no time was ever saved getLong returns 0, so
        // the result is the full current epoch time, larger than any real age.
        return (System.currentTimeMillis() - getLong("PcDataTime"));
    }

    public void setLocalLanguage(int localLanguage){
        setInt("LocalLanguage", localLanguage);
    }

    public int getLocalLanguage(){
        return getInt("LocalLanguage");
    }

    void setInvitationCode(String invitationCode){
        setString("InvitationCode", invitationCode);
    }

    public String getInvitationCode(){
        return getString("InvitationCode");
    }

    void setUserLevel(int level){
        setInt("UserLevel", level);
    }

    public int getUserLevel(){
        return getInt("UserLevel");
    }

    public void setIsNeedCodeToBind(int isNeedCodeToBind){
        setBoolean("IsNeedCodeToBind", isNeedCodeToBind == 1);
    }

    public boolean isNeedCodeToBind(){
        return getBoolean("IsNeedCodeToBind", false);
    }

    void setHomeData(String homeData){
        setString("HomeData", homeData);
        setHomeDataTime();
    }

    private void setHomeDataTime(){
        setLong("HomeDataTime", System.currentTimeMillis());
    }

    String getHomeData(){
        return getString("HomeData");
    }

    long getHomeDataDtTime(){
        // Same age rule as getPcDataDtTime: a value that was never saved gives the current epoch
        // time.
        return (System.currentTimeMillis() - getLong("HomeDataTime"));
    }

    void setSchoolData(String schoolData){
        setString("SchoolData", schoolData);
        setSchoolDataTime();
    }

    private void setSchoolDataTime(){
        setLong("SchoolDataTime", System.currentTimeMillis());
    }

    long getSchoolDataDtTime(){
        return (System.currentTimeMillis() - getLong("SchoolDataTime"));
    }

    String getSchoolData(){
        return getString("SchoolData");
    }

    public void saveToken(String tag, String accessToken, String refreshToken){
        // Old tokens are read into the log text before being overwritten so the debug output shows
        // both pairs; setRefreshToken sets the login flag again.
        setIsLogin(true);
        StringBuffer stringBuffer = new StringBuffer().append("\n==========\n")
                .append(tag).append("\n==========\n")
                .append("旧的Token\n")
                .append("进入：").append(maskToken(getAccessToken())).append("\n")
                .append("刷新：").append(maskToken(getRefreshToken())).append("\n");
        setAccessToken(accessToken);
        setRefreshToken(refreshToken);
        stringBuffer.append("\n新的Token\n")
                .append("进入：").append(maskToken(getAccessToken())).append("\n")
                .append("刷新：").append(maskToken(getRefreshToken())).append("\n==========\n");
        // The log text is built even when debugging is off but is only written when My.DEBUG is
        // set.
        if(My.DEBUG) My.test.log(stringBuffer.toString());
    }

    /**
     * 日志中只显示token长度，不输出token本身
     */
    private static String maskToken(String token){
        // Replaces the token with its length, so a 40-character token logs as ***(40).
        return token == null ? "null" : "***(" + token.length() + ")";
    }

    /**
     * Appends without a duplicate check: stored "a" plus "b" becomes "a,b", an empty store becomes
     * "b", and adding "a" again gives "a,b,a".
     */
    public void setEnterRoomInfo(String roomId){
        String recentEnterRoom = getUserRoomInfo();
        if(!TextUtils.isEmpty(recentEnterRoom)) recentEnterRoom += ",";
        setUserRoomInfo(recentEnterRoom + roomId);
    }

    public boolean isContainEnterRoom(String roomId){
        // An empty stored string splits into one empty element, so the list here is never empty.
        List<String> list = getRecentEnterRoom();
        if(list.size() > 0 && list.contains(roomId)) return true;
        return false;
    }

    public void removeEnterRoom(String roomId){
        if(TextUtils.isEmpty(roomId)) return;
        List<String> list = getRecentEnterRoom();
        // Arrays.asList returns a fixed-size list whose iterator cannot remove, so the ids are
        // copied into an ArrayList first; every matching id is removed, not just the first.
        List<String> rlist = new ArrayList<>(list);
        Iterator<String> iterator = rlist.iterator();
        while (iterator.hasNext()){
            String element = iterator.next();
            if(roomId.equals(element)) iterator.remove();
        }

        StringBuffer sb = new StringBuffer();
        for(int i = 0 ; i < rlist.size() ; i ++) {
            sb.append(rlist.get(i));
            sb.append(",");
        }

        // Drops the trailing comma left by the loop: removing "a" from "a,b,a" builds "b," and
        // stores "b"; removing the only id stores an empty string.
        int lastIndex = sb.length();
        if(lastIndex > 0){
            lastIndex -= 1;
            sb.deleteCharAt(lastIndex);
        }

        setUserRoomInfo(sb.toString());
    }

    private List<String> getRecentEnterRoom(){
        String roomInfo = getUserRoomInfo();
        return Arrays.asList(roomInfo.split(","));
    }

    private String getUserRoomInfo(){
        // The key includes the stored user id, so each account keeps its own room list in the same
        // file.
        return getString("UserRoomInfo" + getUserId());
    }

    private void setUserRoomInfo(String userRoomInfo){
        setString("UserRoomInfo" + getUserId(), userRoomInfo);
    }

    public String getUserPhoneAreaCode(){
        return getString("userPhoneAreaCode");
    }

    void setUserPhoneAreaCode(String areaCode){
        setString("userPhoneAreaCode", areaCode);
    }

    void setUserHasSetPsw(int code){
        setBoolean("UserHasSetPsw", code == 1);
    }

    public void setUserHasSetPayPsw(int code){
        setBoolean("UserHasSetPayPsw", code == 1);
    }

    public boolean isUserHasSetPsw(){
        return getBoolean("UserHasSetPsw", false);
    }

    public boolean isUserHasSetPayPsw(){
        return getBoolean("UserHasSetPayPsw", false);
    }
}
