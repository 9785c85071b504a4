package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of a shop's seckill activities, running and coming; times are Unix seconds as text.
 */
public class MerchantActivityBean extends NullBean<MerchantActivityBean.DataBean> {

    public MerchantActivityBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<WorkingBean> working;
        private List<ComingBean> coming;

        public List<WorkingBean> getWorking() {
            return working;
        }

        public List<ComingBean> getComing() {
            return coming;
        }

        public static class WorkingBean {

            private int product_id;
            private int seckill_id;
            private String name;
            private String push_img;
            private String price;
            private String market_price;
            private String preferential_price;
            private String pv;
            private String start_time;
            private String end_time;

            public int getProduct_id() {
                return product_id;
            }

            public int getSeckill_id() {
                return seckill_id;
            }

            public String getName() {
                return name;
            }

            public String getPush_img() {
                return push_img;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getPreferential_price() {
                return preferential_price;
            }

            public String getPv() {
                return pv;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        /**
         * A coming activity; an empty one (id 0) is added locally as a filler.
         */
        public static class ComingBean {

            private int id;
            private int product_id;
            private int seckill_id;
            private String name;
            private String push_img;
            private String price;
            private String market_price;
            private String preferential_price;
            private String pv;
            private String start_time;
            private String end_time;

            public int getId() {
                return id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getSeckill_id() {
                return seckill_id;
            }

            public String getName() {
                return name;
            }

            public String getPush_img() {
                return push_img;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getPreferential_price() {
                return preferential_price;
            }

            public String getPv() {
                return pv;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
