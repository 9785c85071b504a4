package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with a page of short videos of the live module, each with the products it shows.
 */
public class VideoListBean extends NullBean<VideoListBean.DataBean> {

    public VideoListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String image;
            private String video;
            /**
             * 1 liked by the user, 0 not.
             */
            private int isLike;
            private List<ProductListBean> product_list;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getVideo() {
                return video;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public static class ProductListBean {
                private int id;
                private String image;
                /**
                 * Product title text.
                 */
                private String product_info;
                private String market_price;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getProduct_info() {
                    return product_info;
                }

                public String getMarket_price() {
                    return market_price;
                }
            }
        }
    }
}
