package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with a store's home page: its coupons and the decorated sections with their products.
 */
public class MerchantHomeBean extends NullBean<MerchantHomeBean.DataBeanX> {

    public MerchantHomeBean(int code, String msg, DataBeanX data) {
        super(code, msg, data);
    }

    public static class DataBeanX {
        private List<CouponsBean> coupons;
        private List<HomeSettingBean> home_setting;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public List<HomeSettingBean> getHome_setting() {
            return home_setting;
        }

        public static class CouponsBean {
            private String id;
            private String max_price;
            private String desc_price;
            /**
             * "1" taken, "0" not yet.
             */
            private String is_get;

            public String getId() {
                return id;
            }

            public String getMax_price() {
                return max_price;
            }

            public String getDesc_price() {
                return desc_price;
            }

            public String getIs_get() {
                return is_get;
            }

            public void setIs_get(String is_get) {
                this.is_get = is_get;
            }
        }

        /**
         * One section of the store home: an image and/or products shown in the given display type
         * ("0".."3").
         */
        public static class HomeSettingBean {
            private String display_type;
            private String image_url;
            private String height;
            private List<ProductListBean> product_list;

            public String getDisplay_type() {
                return display_type;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getHeight() {
                return height;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public static class ProductListBean {
                private String id;
                private String product_name;
                private String image;
                private String price;
                private String preferential_price;
                private String market_price;
                private String pv;

                public String getId() {
                    return id;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }

                public String getPreferential_price() {
                    return preferential_price;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public String getPv() {
                    return pv;
                }
            }
        }
    }
}
