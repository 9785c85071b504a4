package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the coupons for an order being filled in: those that can be used on it and those
 * that can't.
 */
public class OrderCouponBean extends NullBean<OrderCouponBean.DataBean> {

    public OrderCouponBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private IsAbleCouponBean is_able_coupon;
        private IsDisableCouponBean is_disable_coupon;

        public IsAbleCouponBean getIs_able_coupon() {
            return is_able_coupon;
        }

        public IsDisableCouponBean getIs_disable_coupon() {
            return is_disable_coupon;
        }

        public static class IsAbleCouponBean {
            /**
             * Number of entries in list.
             */
            private int num;
            private List<ListBean> list;

            public int getNum() {
                return num;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private int id;
                private String name;
                private String max_price;
                private String desc_price;
                private String start_time;
                private String end_time;
                private int use_type;
                private int use_status;
                private int is_add;
                /**
                 * 1 when the user already holds the coupon.
                 */
                private int is_get;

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

                public int getUse_type() {
                    return use_type;
                }

                public int getUse_status() {
                    return use_status;
                }

                public int getIs_add() {
                    return is_add;
                }

                public int getIs_get() {
                    return is_get;
                }
            }
        }

        public static class IsDisableCouponBean {
            private int num;
            private List<ListBeanX> list;

            public int getNum() {
                return num;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Like IsAbleCouponBean.ListBean, but the id comes as a string here.
             */
            public static class ListBeanX {
                private String id;
                private String name;
                private String max_price;
                private String desc_price;
                private String start_time;
                private String end_time;
                private int use_type;
                private int use_status;
                private int is_get;

                public String getId() {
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

                public int getUse_type() {
                    return use_type;
                }

                public int getUse_status() {
                    return use_status;
                }

                public int getIs_get() {
                    return is_get;
                }
            }
        }
    }
}
