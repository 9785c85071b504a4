package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with one ranking list: its banner, the ranked products and the other rankings
 * to switch to; status 200 means success.
 */
public class RankingBaseDetail {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BannerBean banner;
        private List<ListBean> list;
        private List<MoreListBean> more_list;

        public BannerBean getBanner() {
            return banner;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<MoreListBean> getMore_list() {
            return more_list;
        }

        public static class BannerBean {
            private String image_url;
            /**
             * Colour string such as "#FF0000".
             */
            private String background_color;
            private ParamBean param;

            public String getImage_url() {
                return image_url;
            }

            public String getBackground_color() {
                return background_color;
            }

            public ParamBean getParam() {
                return param;
            }

            /**
             * Where a tap on the banner leads; each id is "" when unused.
             */
            public static class ParamBean {
                private String product_cate_id;
                private String product_id;
                /**
                 * A web address to open.
                 */
                private String third_part_id;
                private String product_type_id;

                public String getProduct_cate_id() {
                    return product_cate_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getThird_part_id() {
                    return third_part_id;
                }

                public String getProduct_type_id() {
                    return product_type_id;
                }
            }
        }

        public static class ListBean {
            private int id;
            private String product_name;
            private String image;
            private String price;
            private String market_price;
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

            public String getMarket_price() {
                return market_price;
            }

            public String getPv() {
                return pv;
            }
        }

        /**
         * Another ranking, opened by its code.
         */
        public static class MoreListBean {
            private String code;
            private String name;
            private String img;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
