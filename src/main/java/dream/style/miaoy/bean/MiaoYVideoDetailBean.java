package dream.style.miaoy.bean;

import java.util.List;

/**
 * Data of the video detail call (inside DataResponse): the videos to page through, each with its
 * share texts, likes and the products it shows.
 */
public class MiaoYVideoDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String image;
        private String video;
        /**
         * 0 not liked by the user, more than 0 liked.
         */
        private int is_like;
        private int like_num;
        private String share_title;
        private String share_synopsis;
        private String share_url;
        private List<ProductListBean> product_list;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_synopsis() {
            return share_synopsis;
        }

        public String getShare_url() {
            return share_url;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public static class ProductListBean {
            private String id;
            private String product_name;
            private String image;
            private String price;
            private String pv;

            public String getId() {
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

            public String getPv() {
                return pv;
            }
        }
    }
}
