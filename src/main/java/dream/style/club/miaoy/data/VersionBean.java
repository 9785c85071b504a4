package dream.style.club.miaoy.data;

/**
 * Response of the latest app version: its level (version code), whether it is forced, notes and download url.
 */
public class VersionBean extends NullBean<VersionBean.DataBean> {

    public VersionBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int level;
        private int is_force;
        private String content;
        private String url;

        public int getLevel() {
            return level;
        }

        public int getIs_force() {
            return is_force;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
