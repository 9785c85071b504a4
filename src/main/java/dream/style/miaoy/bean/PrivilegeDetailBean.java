package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with the privilege details of the member levels; status 200 means success.
 * Each level carries its own picture and HTML text, and level_selected is the index of the
 * user's level.
 */
public class PrivilegeDetailBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LevelListBean> level_list;
        private int level_selected;

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        public int getLevel_selected() {
            return level_selected;
        }

        public static class LevelListBean {
            private String name;
            private String img;
            /**
             * HTML shown in a web view.
             */
            private String content;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
