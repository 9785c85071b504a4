package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the agent's gift-pack cart: the valid cart lines, each with its product and the
 * gift pack it belongs to.
 */
public class ProCartListBean extends NullBean<ProCartListBean.DataBean> {

    public ProCartListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ValidBean> valid;

        public List<ValidBean> getValid() {
            return valid;
        }

        public static class ValidBean {
            private List<CartListBean> cart_list;

            public List<CartListBean> getCart_list() {
                return cart_list;
            }

            public static class CartListBean {
                private int id;
                private int cart_num;
                private GiftInfoBean gift_info;
                private ProductInfoBean product_info;

                public int getId() {
                    return id;
                }

                public int getCart_num() {
                    return cart_num;
                }

                public GiftInfoBean getGift_info() {
                    return gift_info;
                }

                public ProductInfoBean getProduct_info() {
                    return product_info;
                }

                /**
                 * The gift pack of the line; id 0 when it belongs to none.
                 */
                public static class GiftInfoBean {
                    private int id;
                    private String title;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }
                }

                public static class ProductInfoBean {
                    private String product_name;
                    private String image;
                    private String product_attr_values;
                    private String price;

                    public String getProduct_name() {
                        return product_name;
                    }

                    public String getImage() {
                        return image;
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
}
