package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response to a WeChat login: the WeChat unionid and, for a known user, the access and refresh
 * tokens.
 */
public class WxLoginBean extends NullBean<WxLoginBean.DataBean> {

    public WxLoginBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String unionid;
        private String access_token;
        private String refresh_token;

        public String getUnionid() {
            return unionid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
