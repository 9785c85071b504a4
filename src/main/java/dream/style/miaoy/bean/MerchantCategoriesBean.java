package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with a store's product categories: top categories, their groups and the sub-categories.
 */
public class MerchantCategoriesBean extends NullBean<List<MerchantCategoriesBean.DataBean>> {

    public MerchantCategoriesBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        private String pic;
        private List<ListBeanX> list;
        /**
         * Selection state of the left-hand list; not sent by the server.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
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

        public static class ListBeanX {
            private String name;
            private List<ListBean> list;
            /**
             * Id of the top category this group belongs to; filled in by the client.
             */
            private int parentId;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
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
