package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the product categories: top categories, each with its groups of sub categories.
 */
public class CateDataBean extends NullBean<List<CateDataBean.DataBean>> {

    public CateDataBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String name;
        private String ad_pic;
        private List<ListBeanX> list;
        /** Local selection state of the category tab. */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * A group of sub categories; parentId is set locally to the top category's id.
         */
        public static class ListBeanX {

            private String name;
            private int parentId;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private String name;
                private String pic;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
