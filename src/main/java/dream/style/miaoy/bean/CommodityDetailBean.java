package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of a product's detail page: prices, group and seckill state, attributes, comments and promotions.
 */
public class CommodityDetailBean extends NullBean<CommodityDetailBean.DataBean> {

    public CommodityDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    /**
     * A label shown under the product title.
     */
    public static class Labels {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DataBean {

        private int id;
        private String product_name;
        private String image;
        private List<String> slider_image;
        private String video;
        private String info;
        private String brand;
        private String h5_url;
        private String merchant_id;
        private String price;
        private String market_price;
        private String preferential_price;
        private String seckill_price;
        private String gp_price;
        private String pv;
        private String sales;
        private String next_level_name;
        private int is_show;
        private int is_jd;
        private int is_group;
        private int is_seckill;
        private int is_exchange;
        private int all_sale;
        private int gp_type;
        private int group_type;
        private int overseas_purchase_type;
        private int supplier_product_id;
        private int min_reach_num;
        private int max_reach_num;
        private int reach_num;
        private int remaining_to_start;
        private int remaining_to_end;
        private List<Labels> labels;
        private List<AttrBean> attr;
        private CommentBean comment;
        private List<JoinGroupListBean> join_group_list;
        private List<ProductDescriptionBean> product_description_list;
        private List<AllFullReduction> full_reduction;
        private List<AllFullReduction> all_full_reduction;

        public int getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getImage() {
            return image;
        }

        public List<String> getSlider_image() {
            return slider_image;
        }

        public String getVideo() {
            return video;
        }

        public String getInfo() {
            return info;
        }

        public String getBrand() {
            return brand;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getMerchant_id() {
            return merchant_id;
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

        public String getSeckill_price() {
            return seckill_price;
        }

        public String getGp_price() {
            return gp_price;
        }

        public String getPv() {
            return pv;
        }

        public String getSales() {
            return sales;
        }

        public String getNext_level_name() {
            return next_level_name;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getIs_jd() {
            return is_jd;
        }

        public int getIs_group() {
            return is_group;
        }

        public int getIs_seckill() {
            return is_seckill;
        }

        public int getIs_exchange() {
            return is_exchange;
        }

        public int getAll_sale() {
            return all_sale;
        }

        public int getGp_type() {
            return gp_type;
        }

        public int getGroup_type() {
            return group_type;
        }

        public int getOverseas_purchase_type() {
            return overseas_purchase_type;
        }

        public int getSupplier_product_id() {
            return supplier_product_id;
        }

        public int getMin_reach_num() {
            return min_reach_num;
        }

        public int getMax_reach_num() {
            return max_reach_num;
        }

        public int getReach_num() {
            return reach_num;
        }

        public int getRemaining_to_start() {
            return remaining_to_start;
        }

        public int getRemaining_to_end() {
            return remaining_to_end;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public CommentBean getComment() {
            return comment;
        }

        public List<JoinGroupListBean> getJoin_group_list() {
            return join_group_list;
        }

        public List<ProductDescriptionBean> getProduct_description_list() {
            return product_description_list;
        }

        public List<AllFullReduction> getFull_reduction() {
            return full_reduction;
        }

        public List<AllFullReduction> getAll_full_reduction() {
            return all_full_reduction;
        }

        /**
         * One attribute of the product and its values; Serializable as the list is passed to the attribute dialog.
         */
        public static class AttrBean implements Serializable {

            private String name;
            private List<String> value;

            public String getName() {
                return name;
            }

            public List<String> getValue() {
                return value;
            }
        }

        /**
         * The first page of comments and their total.
         */
        public static class CommentBean {

            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private MemberBean member;
                private String add_time;
                private String comment;
                private String product_attr_values;
                private float product_score;
                private List<String> pics;

                public int getId() {
                    return id;
                }

                public MemberBean getMember() {
                    return member;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getComment() {
                    return comment;
                }

                public String getProduct_attr_values() {
                    return product_attr_values;
                }

                public float getProduct_score() {
                    return product_score;
                }

                public List<String> getPics() {
                    return pics;
                }

                public static class MemberBean {

                    private String nickname;
                    private String head_pic;

                    public String getNickname() {
                        return nickname;
                    }

                    public String getHead_pic() {
                        return head_pic;
                    }
                }
            }
        }

        /**
         * A group waiting for more buyers.
         */
        public static class JoinGroupListBean {

            private String id;
            private String head_pic;
            private String nickname;
            private int difference_num;
            private int remaining_to_end;

            public String getId() {
                return id;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public int getDifference_num() {
                return difference_num;
            }

            public int getRemaining_to_end() {
                return remaining_to_end;
            }
        }

        public static class ProductDescriptionBean {

            private String name;
            private String info;

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }
        }

        /**
         * A full-reduction promotion: reduce_price off from full_price on, in a time range.
         */
        public static class AllFullReduction {

            private String name;
            private String full_price;
            private String reduce_price;
            private String start_time;
            private String end_time;

            public String getName() {
                return name;
            }

            public String getFull_price() {
                return full_price;
            }

            public String getReduce_price() {
                return reduce_price;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
