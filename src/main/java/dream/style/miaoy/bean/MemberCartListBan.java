package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the member's shopping cart: valid rows grouped by merchant, and invalid rows.
 */
public class MemberCartListBan extends NullBean<MemberCartListBan.DataBean> {

    public MemberCartListBan(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    /** The cart data; same as getData(). */
    public DataBean getDataX() {
        return getData();
    }

    public static class DataBean {

        private List<ValidBean> valid;
        private List<InvalidBean> invalid;

        public List<ValidBean> getValid() {
            return valid;
        }

        public List<InvalidBean> getInvalid() {
            return invalid;
        }

        /**
         * The cart rows of one merchant with its coupons and full-reduction promotions.
         */
        public static class ValidBean {

            private MerchantInfoBean merchant_info;
            private List<CartListBean> cart_list;
            private List<CouponListBean> coupon_list;
            private List<CouponListBean> member_coupon_list;
            private List<FullReductionListBean> full_reduction_list;
            /** Local state: whether all rows of the merchant are ticked. */
            private boolean checkbox;

            public MerchantInfoBean getMerchant_info() {
                return merchant_info;
            }

            public List<CartListBean> getCart_list() {
                return cart_list;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public List<CouponListBean> getMember_coupon_list() {
                return member_coupon_list;
            }

            public List<FullReductionListBean> getFull_reduction_list() {
                return full_reduction_list;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }

            public static class MerchantInfoBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class CartListBean {

                private int id;
                private int product_id;
                private int cart_num;
                private ProductInfoBean product_info;
                /** Local state: whether the row is ticked. */
                private boolean choose;

                public int getId() {
                    return id;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public int getCart_num() {
                    return cart_num;
                }

                public void setCart_num(int cart_num) {
                    this.cart_num = cart_num;
                }

                public ProductInfoBean getProduct_info() {
                    return product_info;
                }

                public boolean isChoose() {
                    return choose;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }

                public static class ProductInfoBean {

                    private String product_name;
                    private String image;
                    private String price;
                    private String product_attr_values;
                    private int stock;
                    private int buy_num;
                    private int limit_purchase;
                    private int is_jd;
                    private int overseas_purchase_type;

                    public String getProduct_name() {
                        return product_name;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getProduct_attr_values() {
                        return product_attr_values;
                    }

                    public int getStock() {
                        return stock;
                    }

                    public int getBuy_num() {
                        return buy_num;
                    }

                    public int getLimit_purchase() {
                        return limit_purchase;
                    }

                    public int getIs_jd() {
                        return is_jd;
                    }

                    public int getOverseas_purchase_type() {
                        return overseas_purchase_type;
                    }
                }
            }

            /**
             * A coupon of the merchant (held by the member or still to claim).
             */
            public static class CouponListBean {

                private int id;
                private String name;
                private String max_price;
                private String desc_price;
                private String start_time;
                private String end_time;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getMax_price() {
                    return max_price;
                }

                public String getDesc_price() {
                    return desc_price;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }

            public static class FullReductionListBean {

                private String full_price;
                private String reduce_price;
                private String start_time;
                private String end_time;

                public String getFull_price() {
                    return full_price;
                }

                public String getReduce_price() {
                    return reduce_price;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }
        }

        /**
         * A row that can no longer be bought.
         */
        public static class InvalidBean {

            private int id;
            private ProductInfoBean product_info;

            public int getId() {
                return id;
            }

            public ProductInfoBean getProduct_info() {
                return product_info;
            }

            public static class ProductInfoBean {

                private String product_name;
                private String image;
                private String price;
                private String product_attr_value;

                public String getProduct_name() {
                    return product_name;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }

                public String getProduct_attr_value() {
                    return product_attr_value;
                }
            }
        }
    }
}
