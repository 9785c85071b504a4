package dream.style.miaoy.bean;

import java.io.Serializable;
import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of the user's orders, each with its stores, products and group-buy state.
 */
public class OrderBean extends NullBean<OrderBean.DataBean> {

    public OrderBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        /**
         * 1 when the user has set a payment password.
         */
        private int has_pay_pwd;
        private List<ListBean> list;

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order. Handed to the payment screen in an Intent, so it is Serializable.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String master_order_sn;
            /**
             * Order state, e.g. 1 unpaid, 3 shipped, 4 to review, 6 closed, 10 grouping.
             */
            private int status;
            private int type;
            private int group_status;
            /**
             * 1 when part of the order is paid with points.
             */
            private int is_ppay;
            private String deduction_price;
            private String pay_price;
            /**
             * Null for an order that is not a group-buy.
             */
            private GroupInfoBean group_info;
            private List<ProductInfoBean> product_info;

            public int getId() {
                return id;
            }

            public String getMaster_order_sn() {
                return master_order_sn;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public int getGroup_status() {
                return group_status;
            }

            public int getIs_ppay() {
                return is_ppay;
            }

            public String getDeduction_price() {
                return deduction_price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public GroupInfoBean getGroup_info() {
                return group_info;
            }

            public List<ProductInfoBean> getProduct_info() {
                return product_info;
            }

            public static class GroupInfoBean implements Serializable {
                /**
                 * People still missing for the group.
                 */
                private int difference_num;
                /**
                 * Seconds until the group closes.
                 */
                private long remaining_to_end;

                public int getDifference_num() {
                    return difference_num;
                }

                public long getRemaining_to_end() {
                    return remaining_to_end;
                }
            }

            /**
             * The part of an order that one store ships.
             */
            public static class ProductInfoBean implements Serializable {
                private MerchantInfoBean merchant_info;
                private List<OrderProductBean> order_product;

                public MerchantInfoBean getMerchant_info() {
                    return merchant_info;
                }

                public List<OrderProductBean> getOrder_product() {
                    return order_product;
                }

                public static class MerchantInfoBean implements Serializable {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                public static class OrderProductBean implements Serializable {
                    /*
                     * Not read through this bean, but carried along when a row is handed on as
                     * JSON (the review screen reads it as OrderDetailBean).
                     */
                    private int id;
                    private int order_id;
                    private int merchant_id;
                    private int return_num;
                    private String pay_price;
                    private String product_attr_value;
                    private String product_attr_unique;
                    private int product_id;
                    private String product_name;
                    private String product_image;
                    private String item_price;
                    private int num;
                    /**
                     * 1 for an overseas purchase.
                     */
                    private int overseas_purchase_type;

                    public int getProduct_id() {
                        return product_id;
                    }

                    public String getProduct_name() {
                        return product_name;
                    }

                    public String getProduct_image() {
                        return product_image;
                    }

                    public String getItem_price() {
                        return item_price;
                    }

                    public int getNum() {
                        return num;
                    }

                    public int getOverseas_purchase_type() {
                        return overseas_purchase_type;
                    }
                }
            }
        }
    }
}
