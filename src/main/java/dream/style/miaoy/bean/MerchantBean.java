package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of a shop search: shops with a few of their products.
 */
public class MerchantBean extends NullBean<MerchantBean.DataBean> {

    public MerchantBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String image;
            private String good_comment;
            private List<ProductListBean> product_list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getGood_comment() {
                return good_comment;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public static class ProductListBean {

                private int id;
                private String image;
                private String price;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
