package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response to a registration: the new user's access and refresh tokens.
 */
public class RegisterBean extends NullBean<RegisterBean.DataBean> {

    public RegisterBean(int code, String msg, DataBean data) {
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
