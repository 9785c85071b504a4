package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the business school article categories.
 */
public class ArticleCateBean extends NullBean<List<ArticleCateBean.DataBean>> {

    public ArticleCateBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String title;
        private String intr;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntr() {
            return intr;
        }

        public String getImage() {
            return image;
        }
    }
}
