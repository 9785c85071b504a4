package dream.style.club.miaoy.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the home page: banners, plate order, categories, activities, rankings, seckill, live rooms and videos.
 */
public class HomeBean extends NullBean<HomeBean.DataBean> {

    public HomeBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<IndexBannerBean> index_banner;
        private List<IndexBannerBean> index_partition_location;
        private List<PlateSortingBean> plate_sorting;
        private List<ProductCateBean> product_cate;
        private List<ActivityBean> activity;
        private List<AnnunciationBean> annunciation;
        private SeckillBean seckill;
        private LiveRoomBean live_room;
        private List<NormalVideoBean> normal_video;

        public List<IndexBannerBean> getIndex_banner() {
            return index_banner;
        }

        public List<IndexBannerBean> getIndex_partition_location() {
            return index_partition_location;
        }

        public List<PlateSortingBean> getPlate_sorting() {
            return plate_sorting;
        }

        public List<ProductCateBean> getProduct_cate() {
            return product_cate;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<AnnunciationBean> getAnnunciation() {
            return annunciation;
        }

        public SeckillBean getSeckill() {
            return seckill;
        }

        public LiveRoomBean getLive_room() {
            return live_room;
        }

        public List<NormalVideoBean> getNormal_video() {
            return normal_video;
        }

        /**
         * A banner; type says where it leads (1 product, ...), param holds the target.
         */
        public static class IndexBannerBean {

            private int type;
            private String image_url;
            private ParamBean param;

            public int getType() {
                return type;
            }

            public String getImage_url() {
                return image_url;
            }

            public ParamBean getParam() {
                return param;
            }
        }

        /**
         * Target of a banner or plate: category, product, product type, third-party id or mini program.
         */
        public static class ParamBean {

            private String product_cate_id;
            private String product_id;
            private String product_type_id;
            private String third_part_id;
            private String mini_appid;
            private String mini_username;
            private String mini_live_path;
            private int mini_type;

            public String getProduct_cate_id() {
                return product_cate_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_type_id() {
                return product_type_id;
            }

            public String getThird_part_id() {
                return third_part_id;
            }

            public String getMini_appid() {
                return mini_appid;
            }

            public String getMini_username() {
                return mini_username;
            }

            public String getMini_live_path() {
                return mini_live_path;
            }

            public int getMini_type() {
                return mini_type;
            }
        }

        /**
         * One plate of the page, in display order; code names the plate.
         */
        public static class PlateSortingBean {

            private String code;
            private int type;
            private int is_show;
            private String image_url;
            private ParamBean param;

            public String getCode() {
                return code;
            }

            public int getType() {
                return type;
            }

            public int getIs_show() {
                return is_show;
            }

            public String getImage_url() {
                return image_url;
            }

            public ParamBean getParam() {
                return param;
            }
        }

        /**
         * A home category; Serializable as it is passed to the advert screen.
         */
        public static class ProductCateBean implements Serializable {

            private int id;
            private String name;
            private String icon;
            private String banner;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getBanner() {
                return banner;
            }
        }

        /**
         * An activity zone with its products.
         */
        public static class ActivityBean {

            private int id;
            private String name;
            private String code;
            private int display_type;
            private String image_url;
            private String pic;
            private String banner;
            private List<ListBeanX> list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public int getDisplay_type() {
                return display_type;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getPic() {
                return pic;
            }

            public String getBanner() {
                return banner;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {

                private int id;
                private String product_name;
                private String image;
                private String card_image;
                private String price;
                private String market_price;
                private String preferential_price;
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

                public String getMarket_price() {
                    return market_price;
                }

                public String getPreferential_price() {
                    return preferential_price;
                }

                public String getPv() {
                    return pv;
                }
            }
        }

        /**
         * A ranking with its products.
         */
        public static class AnnunciationBean {

            private String code;
            private String name;
            private List<ListBean> list;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private String image;
                private String price;
                private String market_price;

                public int getId() {
                    return id;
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
        }

        public static class SeckillBean {

            private BannerBean banner;
            private List<ListBean> list;

            public BannerBean getBanner() {
                return banner;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class BannerBean {

                private String image_url;

                public String getImage_url() {
                    return image_url;
                }
            }

            public static class ListBean {

                private String image;
                private String seckill_price;
                private String market_price;
                private String sales;

                public String getImage() {
                    return image;
                }

                public String getSeckill_price() {
                    return seckill_price;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public String getSales() {
                    return sales;
                }
            }
        }

        public static class LiveRoomBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private String title;
                private String poster;
                private String nickname;
                private String head_pic;
                private int memberNum;
                /** The JSON key "status": 1 while the room is live. */
                @SerializedName("status")
                private int statusX;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPoster() {
                    return poster;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public int getMemberNum() {
                    return memberNum;
                }

                public int getStatusX() {
                    return statusX;
                }
            }
        }

        public static class NormalVideoBean {

            private String title;
            private String synopsis;
            private String image;
            private String icon;
            private int is_hot;

            public String getTitle() {
                return title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public String getImage() {
                return image;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_hot() {
                return is_hot;
            }
        }

        public static class PvVideoBean {

            private int id;
            private String title;
            private String synopsis;
            private String image;
            private String icon;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public String getImage() {
                return image;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
