package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of a product search or filtered product list.
 */
public class ProductListBean extends NullBean<ProductListBean.DataBean> {

    public ProductListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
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
            private int comment_total;
            private String good_comment;
            /**
             * Id of the store selling the product, as numeric text.
             */
            private String merchant_id;
            /**
             * Name of the store selling the product.
             */
            private String name;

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

            public int getComment_total() {
                return comment_total;
            }

            public String getGood_comment() {
                return good_comment;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
