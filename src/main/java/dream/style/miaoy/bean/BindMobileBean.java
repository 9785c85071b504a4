package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of binding a mobile number; data holds the new login tokens.
 */
public class BindMobileBean extends NullBean<BindMobileBean.DataBean> {

    public BindMobileBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
