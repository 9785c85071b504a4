package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the group-buying activity page: banner, colours and the hundred/thousand lists.
 */
public class ActivityGroupBean extends NullBean<ActivityGroupBean.DataBean> {

    public ActivityGroupBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String name;
        private String background_color;
        private String banner;
        private HundredListBean hundred_list;
        private HundredListBean thousand_list;

        public String getName() {
            return name;
        }

        public String getBackground_color() {
            return background_color;
        }

        public String getBanner() {
            return banner;
        }

        public HundredListBean getHundred_list() {
            return hundred_list;
        }

        public HundredListBean getThousand_list() {
            return thousand_list;
        }

        /**
         * One of the two product lists (hundred or thousand), with its count and the buyers' pictures.
         */
        public static class HundredListBean {

            private int count;
            private List<ListBean> list;
            private List<PicBean> pic;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public List<PicBean> getPic() {
                return pic;
            }

            public static class ListBean {

                private int product_id;
                private String product_name;
                private String image;
                private String price;
                private String market_price;

                public int getProduct_id() {
                    return product_id;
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
            }

            public static class PicBean {

                private String head_pic;

                public String getHead_pic() {
                    return head_pic;
                }
            }
        }
    }
}
