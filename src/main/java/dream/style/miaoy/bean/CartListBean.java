package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the gift package pool cart.
 */
public class CartListBean extends NullBean<CartListBean.DataBean> {

    public CartListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ValidBean> valid;

        public List<ValidBean> getValid() {
            return valid;
        }

        /**
         * One valid cart row.
         */
        public static class ValidBean {

            private int id;
            private int cart_num;
            private Object gift_info;
            private ProductInfoBean product_info;

            public int getId() {
                return id;
            }

            public int getCart_num() {
                return cart_num;
            }

            public Object getGift_info() {
                return gift_info;
            }

            public ProductInfoBean getProduct_info() {
                return product_info;
            }

            public static class ProductInfoBean {

                private String image;
                private String product_name;
                private String product_attr_values;
                private String price;

                public String getImage() {
                    return image;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getProduct_attr_values() {
                    return product_attr_values;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
