package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the help center entries; status is "200" on success.
 */
public class HelpListBean extends NullBean<List<HelpListBean.DataBean>> {

    public HelpListBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * One help entry: either a group with children, or a leaf with content or articles.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String content;
        private List<DataBean> child;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<DataBean> getChild() {
            return child;
        }
    }
}
