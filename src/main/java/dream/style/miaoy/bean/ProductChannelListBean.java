package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of a product channel (recommended products on home, category and detail
 * screens).
 */
public class ProductChannelListBean extends NullBean<ProductChannelListBean.DataBean> {

    public ProductChannelListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int pages;
        private int total;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String product_name;
            private String image;
            private String price;
            private String preferential_price;
            private String market_price;
            /**
             * Points price; "0" for a product bought with money.
             */
            private String pv;

            public int getId() {
                return id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getPreferential_price() {
                return preferential_price;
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
