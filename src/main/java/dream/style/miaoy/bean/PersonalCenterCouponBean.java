package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of the user's coupons (personal centre and payment result screens).
 */
public class PersonalCenterCouponBean extends NullBean<PersonalCenterCouponBean.DataBean> {

    public PersonalCenterCouponBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int coupon_id;
            private String name;
            /**
             * Discount amount as text, e.g. "10".
             */
            private String desc_price;
            /**
             * "yyyy-MM-dd HH:mm:ss"; the lists show the first 10 characters.
             */
            private String start_time;
            private String end_time;
            /**
             * 1 whole site, 2 store, 3 category, 4 single product, 5 other.
             */
            private int use_type;

            public int getCoupon_id() {
                return coupon_id;
            }

            public String getName() {
                return name;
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
