package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of one page of the home product list, with the adverts to mix into it.
 */
public class HomeGoodsListBean extends NullBean<HomeGoodsListBean.DataBean> {

    public HomeGoodsListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;
        private List<ListBean> advertise;

        public List<ListBean> getList() {
            return list;
        }

        public List<ListBean> getAdvertise() {
            return advertise;
        }

        /**
         * A product, or an advert (item_Type 1) placed at index.
         */
        public static class ListBean {

            private String id;
            private String product_name;
            private String image;
            private String image_url;
            private String price;
            private String market_price;
            private String is_hot_sales;
            private int index;
            private int item_Type;
            private ParamBean param;

            public String getId() {
                return id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getIs_hot_sales() {
                return is_hot_sales;
            }

            public int getIndex() {
                return index;
            }

            public int getItem_Type() {
                return item_Type;
            }

            public void setItem_Type(int item_Type) {
                this.item_Type = item_Type;
            }

            public ParamBean getParam() {
                return param;
            }

            /**
             * Where an advert leads: a category, a product or a third-party page.
             */
            public static class ParamBean {

                private String product_cate_id;
                private String product_id;
                private String third_part_id;

                public String getProduct_cate_id() {
                    return product_cate_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getThird_part_id() {
                    return third_part_id;
                }
            }
        }
    }
}
