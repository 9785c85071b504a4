package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with the member privilege page: picture, HTML text, the levels and the index
 * of the user's level; status 200 means success.
 */
public class MyPrivilegeBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        /**
         * HTML shown in a web view.
         */
        private String content;
        private List<LevelListBean> level_list;
        /**
         * Index into level_list of the user's level.
         */
        private int level_selected;

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        public int getLevel_selected() {
            return level_selected;
        }

        public static class LevelListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
