package dream.style.miaoy.bean;

/**
 * Retrofit response of the seckill page: its time slots and each slot's products; only the slot
 * and product items are read, by SecKillTimeAdapter and SecKillGoodsAdapter.
 */
public class SecKillGoodsBean {

    public static class DataBean {

        /**
         * One seckill time slot.
         */
        public static class SeckillSectionBean {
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
