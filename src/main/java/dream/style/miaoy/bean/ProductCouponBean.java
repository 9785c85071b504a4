package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the coupons of a product: those the user holds and those still to take.
 */
public class ProductCouponBean extends NullBean<ProductCouponBean.DataBean> {

    public ProductCouponBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<MemberCouponListBean> member_coupon_list;
        private List<CouponListBean> coupon_list;

        public List<MemberCouponListBean> getMember_coupon_list() {
            return member_coupon_list;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        /**
         * A coupon for the product the user already holds.
         */
        public static class MemberCouponListBean {
            private int id;
            private String name;
            /**
             * Order amount from which the coupon applies.
             */
            private String max_price;
            /**
             * Amount taken off.
             */
            private String desc_price;
            private String start_time;
            private String end_time;
            /**
             * 1 whole site, 2 store, 3 category, 4 single product, 5 other.
             */
            private int use_type;
            private int use_status;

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
        }

        /**
         * A coupon of the product the user can still take.
         */
        public static class CouponListBean {
            private int id;
            private String name;
            /**
             * Order amount from which the coupon applies.
             */
            private String max_price;
            /**
             * Amount taken off.
             */
            private String desc_price;
            private String start_time;
            private String end_time;
            /**
             * 1 whole site, 2 store, 3 category, 4 single product, 5 other.
             */
            private int use_type;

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
        }
    }
}
