package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the business school article list, grouped by day.
 */
public class ArticleListBean extends NullBean<ArticleListBean.DataBean> {

    public ArticleListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int pages;
        private List<ListBeanX> list;

        public int getPages() {
            return pages;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * The articles of one day.
         */
        public static class ListBeanX {

            private String day;
            private List<ListBean> list;

            public String getDay() {
                return day;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private String title;
                private String image;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
