package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the member's browsing footprint, today's and yesterday's products.
 */
public class FootPrintBean extends NullBean<FootPrintBean.DataBean> {

    public FootPrintBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<TodayBean> today;
        private List<TodayBean> yesterday;

        public List<TodayBean> getToday() {
            return today;
        }

        public List<TodayBean> getYesterday() {
            return yesterday;
        }

        /**
         * One viewed product.
         */
        public static class TodayBean {

            private int id;
            private String name;
            private String image;
            private String price;
            private String pv;
            private int stock;
            private int sales;
            private int is_del;
            private String add_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getPv() {
                return pv;
            }

            public int getStock() {
                return stock;
            }

            public int getSales() {
                return sales;
            }

            public int getIs_del() {
                return is_del;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
