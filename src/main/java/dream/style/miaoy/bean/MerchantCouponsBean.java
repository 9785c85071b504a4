package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the coupons a store hands out and whether the user already took each.
 */
public class MerchantCouponsBean extends NullBean<List<MerchantCouponsBean.DataBean>> {

    public MerchantCouponsBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        private String max_price;
        private String desc_price;
        private String start_time;
        private String end_time;
        /**
         * 1 taken, 0 not yet.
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

        public int getIs_get() {
            return is_get;
        }
    }
}
