package dream.style.miaoy.main.activity_zone;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with an activity zone page: its title, banner, background colour and the activity
 * sections with their products.
 */
public class ActivityZoneDetailBean extends NullBean<ActivityZoneDetailBean.DataBean> {

    public ActivityZoneDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String name;
        private String banner;
        /**
         * Colour string such as "#FF0000".
         */
        private String background_color;
        private List<ActivityListBean> activity_list;

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public String getBackground_color() {
            return background_color;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        /**
         * One section of the zone, laid out by display_type (1, 2, 4 or 5).
         */
        public static class ActivityListBean {
            private int id;
            private String name;
            private int display_type;
            private String bg_img;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getDisplay_type() {
                return display_type;
            }

            public String getBg_img() {
                return bg_img;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One product of a section; id 0 marks a filler cell.
             */
            public static class ListBean {
                private int id;
                private String product_name;
                private String image;
                private String card_image;
                private String price;
                private String preferential_price;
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

                public String getCard_image() {
                    return card_image;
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
}
