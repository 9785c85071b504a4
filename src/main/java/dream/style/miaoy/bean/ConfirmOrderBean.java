package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of confirming an order before it is created: address, contact, member balance, totals and products.
 */
public class ConfirmOrderBean extends NullBean<ConfirmOrderBean.DataBean> {

    public ConfirmOrderBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int is_group;
        private AddressInfoBean address_info;
        private ContactInfoBean contact_info;
        private MemberInfoBean member_info;
        private OrderInfoBean order_info;
        private GroupInfoBean group_info;
        private List<ProductInfoBean> product_info;

        public int getIs_group() {
            return is_group;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public ContactInfoBean getContact_info() {
            return contact_info;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public static class AddressInfoBean {

            private int id;
            private String consignee;
            private String mobile;
            private String region;
            private String address;
            private int is_default;

            public int getId() {
                return id;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRegion() {
                return region;
            }

            public String getAddress() {
                return address;
            }

            public int getIs_default() {
                return is_default;
            }
        }

        /**
         * The real-name contact for overseas purchases; set locally when another contact is chosen.
         */
        public static class ContactInfoBean {

            private int id;
            private String real_name;
            private String idcard;
            private int is_default;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }

        public static class MemberInfoBean {

            private String member_currency;
            private int has_pay_pwd;

            public String getMember_currency() {
                return member_currency;
            }

            public int getHas_pay_pwd() {
                return has_pay_pwd;
            }

            public void setHas_pay_pwd(int has_pay_pwd) {
                this.has_pay_pwd = has_pay_pwd;
            }
        }

        public static class OrderInfoBean {

            private String key;
            private String total_price;
            private String product_total_price;
            private String product_total_weight;
            private String shipping_price;
            private String discount_price;
            private String coupon_discount_price;
            private String full_discount_price;
            private String gift_price;
            private String purchase_price;
            private String coupon_num;

            public String getKey() {
                return key;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getProduct_total_price() {
                return product_total_price;
            }

            public String getProduct_total_weight() {
                return product_total_weight;
            }

            public String getShipping_price() {
                return shipping_price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getCoupon_discount_price() {
                return coupon_discount_price;
            }

            public String getFull_discount_price() {
                return full_discount_price;
            }

            public String getGift_price() {
                return gift_price;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public String getCoupon_num() {
                return coupon_num;
            }
        }

        public static class GroupInfoBean {

            private HeadInfoBean head_info;

            public HeadInfoBean getHead_info() {
                return head_info;
            }

            public static class HeadInfoBean {

                private String head_pic;

                public String getHead_pic() {
                    return head_pic;
                }
            }
        }

        /**
         * The products of one merchant.
         */
        public static class ProductInfoBean {

            private MerchantInfoBean merchant_info;
            private List<ProductListBean> product_list;

            public MerchantInfoBean getMerchant_info() {
                return merchant_info;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public static class MerchantInfoBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class ProductListBean {

                private int product_id;
                private String product_name;
                private String image;
                private String price;
                private int num;
                private String product_attr_values;
                private String gift_name;
                private int is_jd;
                private int limit_purchase;
                private int overseas_purchase_type;

                public int getProduct_id() {
                    return product_id;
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

                public int getNum() {
                    return num;
                }

                public String getProduct_attr_values() {
                    return product_attr_values;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public int getIs_jd() {
                    return is_jd;
                }

                public int getLimit_purchase() {
                    return limit_purchase;
                }

                public int getOverseas_purchase_type() {
                    return overseas_purchase_type;
                }
            }
        }
    }
}
