package dream.style.club.miaoy.data;

/**
 * Response of refreshing the login: new tokens and the member's basic data.
 */
public class RefreshTokenBean extends NullBean<RefreshTokenBean.DataBean> {

    public RefreshTokenBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String access_token;
        private String refresh_token;
        private int id;
        private String mobile;
        private String area_code;
        private int level;
        private int is_enterprise;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea_code() {
            return area_code;
        }

        public int getLevel() {
            return level;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }
    }
}
