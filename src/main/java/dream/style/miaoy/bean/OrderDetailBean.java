package dream.style.miaoy.bean;

import java.io.Serializable;
import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one order in full: address, prices, payment, group-buy state and the products of
 * each store.
 */
public class OrderDetailBean extends NullBean<OrderDetailBean.DataBean> {

    public OrderDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int id;
        private String master_order_sn;
        private String order_sn;
        /**
         * Order state, e.g. 1 unpaid, 6 closed.
         */
        private int status;
        /**
         * 2 for a points (gift) order.
         */
        private int type;
        /**
         * 0 none chosen, 1 WeChat, 2 Alipay, 3 balance.
         */
        private int pay_type;
        /**
         * 1 when paid with points.
         */
        private int is_ppay;
        /**
         * 1 when the user has set a payment password.
         */
        private int has_pay_pwd;
        private int is_enterprise_upgrade;
        private int group_status;
        private String consignee;
        private String mobile;
        private String address;
        private String add_time;
        private String message;
        private String cancel_reason;
        private String order_product_price;
        private String shipping_price;
        private String deduction_price;
        private String pay_price;
        private String purchase_price;
        private String full_discount_price;
        private String coupon_discount_price;
        private String subsidy_money;
        private String refund_coin_money;
        private String refund_pay_money;
        /**
         * Seconds left to pay, as numeric text.
         */
        private String remaining_time;
        private GroupInfoBean group_info;
        private List<ProductInfoBean> product_info;

        public int getId() {
            return id;
        }

        public String getMaster_order_sn() {
            return master_order_sn;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getIs_ppay() {
            return is_ppay;
        }

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public int getIs_enterprise_upgrade() {
            return is_enterprise_upgrade;
        }

        public int getGroup_status() {
            return group_status;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMessage() {
            return message;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public String getOrder_product_price() {
            return order_product_price;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public String getDeduction_price() {
            return deduction_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public String getFull_discount_price() {
            return full_discount_price;
        }

        public String getCoupon_discount_price() {
            return coupon_discount_price;
        }

        public String getSubsidy_money() {
            return subsidy_money;
        }

        public String getRefund_coin_money() {
            return refund_coin_money;
        }

        public String getRefund_pay_money() {
            return refund_pay_money;
        }

        public String getRemaining_time() {
            return remaining_time;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

            public static class GroupInfoBean {
                /**
                 * Null until someone has opened the group.
                 */
                private HeadInfoBean head_info;
                /**
                 * Members who joined after the leader.
                 */
                private List<ChildListBean> child_list;
                /**
                 * People still missing; 0 when the group is full.
                 */
                private int difference_num;
                /**
                 * Seconds until the group closes, as numeric text.
                 */
                private String remaining_to_end;

                public HeadInfoBean getHead_info() {
                    return head_info;
                }

                public List<ChildListBean> getChild_list() {
                    return child_list;
                }

                public int getDifference_num() {
                    return difference_num;
                }

                public String getRemaining_to_end() {
                    return remaining_to_end;
                }

                public static class HeadInfoBean {
                    private String head_pic;
                    private String nickname;

                    public String getHead_pic() {
                        return head_pic;
                    }

                    public String getNickname() {
                        return nickname;
                    }
                }

                public static class ChildListBean {
                    private String head_pic;
                    private String nickname;

                    public String getHead_pic() {
                        return head_pic;
                    }

                    public String getNickname() {
                        return nickname;
                    }
                }
            }

            /**
             * The part of the order that one store ships.
             */
            public static class ProductInfoBean {
                private MerchantInfoBean merchant_info;
                private List<OrderProductBean> order_product;

                public MerchantInfoBean getMerchant_info() {
                    return merchant_info;
                }

                public List<OrderProductBean> getOrder_product() {
                    return order_product;
                }

                public static class MerchantInfoBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                /**
                 * One product line. Passed to the after-sale screens in an Intent, so it is Serializable; those screens also build it from other beans with the setters.
                 */
                public static class OrderProductBean implements Serializable {
                    private int id;
                    private int order_id;
                    private int merchant_id;
                    private int product_id;
                    private String product_name;
                    private String product_image;
                    private String product_attr_value;
                    private String product_attr_unique;
                    private String item_price;
                    private String pay_price;
                    private int num;
                    /**
                     * How many of this line are already in an after-sale request.
                     */
                    private int return_num;
                    /**
                     * 1 for an overseas purchase.
                     */
                    private int overseas_purchase_type;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getOrder_id() {
                        return order_id;
                    }

                    public int getMerchant_id() {
                        return merchant_id;
                    }

                    public int getProduct_id() {
                        return product_id;
                    }

                    public String getProduct_name() {
                        return product_name;
                    }

                    public void setProduct_name(String product_name) {
                        this.product_name = product_name;
                    }

                    public String getProduct_image() {
                        return product_image;
                    }

                    public void setProduct_image(String product_image) {
                        this.product_image = product_image;
                    }

                    public String getProduct_attr_value() {
                        return product_attr_value;
                    }

                    public String getProduct_attr_unique() {
                        return product_attr_unique;
                    }

                    public String getItem_price() {
                        return item_price;
                    }

                    public void setItem_price(String item_price) {
                        this.item_price = item_price;
                    }

                    public String getPay_price() {
                        return pay_price;
                    }

                    public int getNum() {
                        return num;
                    }

                    public void setNum(int num) {
                        this.num = num;
                    }

                    public int getReturn_num() {
                        return return_num;
                    }

                    public int getOverseas_purchase_type() {
                        return overseas_purchase_type;
                    }
                }
            }
    }
}
