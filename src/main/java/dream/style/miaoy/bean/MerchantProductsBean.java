package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of a store's products (search, sort and category lists of a store).
 */
public class MerchantProductsBean extends NullBean<MerchantProductsBean.DataBean> {

    public MerchantProductsBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String product_name;
            private String image;
            private String price;
            private String preferential_price;
            private String market_price;
            /**
             * Points price; "0" for a product bought with money.
             */
            private String pv;
            private int is_new;
            private int is_seckill;
            private int comment_total;
            private String good_comment;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public int getIs_new() {
                return is_new;
            }

            public int getIs_seckill() {
                return is_seckill;
            }

            public int getComment_total() {
                return comment_total;
            }

            public String getGood_comment() {
                return good_comment;
            }
        }
    }
}
