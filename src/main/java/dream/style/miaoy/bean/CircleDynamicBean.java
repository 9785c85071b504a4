package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the friend circle posts.
 */
public class CircleDynamicBean extends NullBean<CircleDynamicBean.DataBean> {

    public CircleDynamicBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One post with its likes and comments.
         */
        public static class ListBean {

            private int id;
            private int member_id;
            private String nickname;
            private String head_pic;
            private String add_time;
            private int is_like;
            private int order_type;
            private int order_product_id;
            private int product_id;
            private String product_image;
            private String product_name;
            private String item_price;
            private List<LikeBean> like;
            private List<CommentBean> comment;

            public int getId() {
                return id;
            }

            public int getMember_id() {
                return member_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getOrder_type() {
                return order_type;
            }

            public int getOrder_product_id() {
                return order_product_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getProduct_image() {
                return product_image;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getItem_price() {
                return item_price;
            }

            public List<LikeBean> getLike() {
                return like;
            }

            public List<CommentBean> getComment() {
                return comment;
            }

            public static class CommentBean {

                private int id;
                private int member_id;
                private String nickname;
                private int r_member_id;
                private String r_member_name;
                private int friend_comment_id;
                private String comment;

                public int getId() {
                    return id;
                }

                public int getMember_id() {
                    return member_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getR_member_id() {
                    return r_member_id;
                }

                public String getR_member_name() {
                    return r_member_name;
                }

                public int getFriend_comment_id() {
                    return friend_comment_id;
                }

                public String getComment() {
                    return comment;
                }
            }

            public static class LikeBean {

                private int id;
                private String nickname;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
