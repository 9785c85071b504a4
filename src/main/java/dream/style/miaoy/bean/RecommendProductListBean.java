package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of "recommended for you" products.
 */
public class RecommendProductListBean extends NullBean<RecommendProductListBean.DataBean> {

    public RecommendProductListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String product_name;
            private String image;
            private String price;
            private String market_price;
            /**
             * Points price; "0" for a product bought with money.
             */
            private String pv;
            /**
             * 1 marks a best seller.
             */
            private int is_hot_sales;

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

            public String getMarket_price() {
                return market_price;
            }

            public String getPv() {
                return pv;
            }

            public int getIs_hot_sales() {
                return is_hot_sales;
            }
        }
    }
}
