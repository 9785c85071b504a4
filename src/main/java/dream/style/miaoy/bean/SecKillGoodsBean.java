package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Retrofit response of the seckill page: its time slots and each slot's products; only the slot
 * and product items are shown by SecKillTimeAdapter and SecKillGoodsAdapter, and SeckillGoodsActivity
 * reads the slots of the data.
 */
public class SecKillGoodsBean extends NullBean<SecKillGoodsBean.DataBean> {

    public SecKillGoodsBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private List<SeckillSectionBean> seckill_section;

        public List<SeckillSectionBean> getSeckill_section() {
            return seckill_section;
        }

        /**
         * One seckill time slot.
         */
        public static class SeckillSectionBean {
            private int id;
            private List<ProductListBean> product_list;
            /**
             * Start time as shown, e.g. "10:00".
             */
            private String start_time;
            /**
             * "today" or another day.
             */
            private String day;
            /**
             * 2 on sale now, 3 finished; other values not started.
             */
            private int status;

            public int getId() {
                return id;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getDay() {
                return day;
            }

            public int getStatus() {
                return status;
            }

            public static class ProductListBean {
                private int product_id;
                private int seckill_id;
                private String product_name;
                private String image;
                private int stock;
                private int sales;
                /**
                 * 1 when sold out.
                 */
                private int all_sale;
                private String seckill_price;
                private String market_price;
                private String pv;

                public int getProduct_id() {
                    return product_id;
                }

                public int getSeckill_id() {
                    return seckill_id;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getImage() {
                    return image;
                }

                public int getStock() {
                    return stock;
                }

                public int getSales() {
                    return sales;
                }

                public int getAll_sale() {
                    return all_sale;
                }

                public String getSeckill_price() {
                    return seckill_price;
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
