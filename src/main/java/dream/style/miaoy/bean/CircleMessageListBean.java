package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the circle messages: friend applications, comments and likes.
 */
public class CircleMessageListBean extends NullBean<CircleMessageListBean.DataBean> {

    public CircleMessageListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private List<ApplyBean> apply;
            private List<CommentBean> comment;
            private List<LikeBean> like;

            public List<ApplyBean> getApply() {
                return apply;
            }

            public List<CommentBean> getComment() {
                return comment;
            }

            public List<LikeBean> getLike() {
                return like;
            }

            public static class ApplyBean {

                private int apply_id;
                private String nickname;
                private String head_pic;
                private String apply_remark;
                private int type;
                private int status;

                public int getApply_id() {
                    return apply_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public String getApply_remark() {
                    return apply_remark;
                }

                public int getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }
            }

            public static class CommentBean {

                private int id;
                private int friend_dynamic_id;
                private String nickname;
                private String head_pic;
                private String product_image;
                private String comment;
                private String add_time;

                public int getId() {
                    return id;
                }

                public int getFriend_dynamic_id() {
                    return friend_dynamic_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public String getProduct_image() {
                    return product_image;
                }

                public String getComment() {
                    return comment;
                }

                public String getAdd_time() {
                    return add_time;
                }
            }

            public static class LikeBean {

                private int id;
                private int friend_dynamic_id;
                private String nickname;
                private String head_pic;
                private String product_image;
                private String add_time;

                public int getId() {
                    return id;
                }

                public int getFriend_dynamic_id() {
                    return friend_dynamic_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public String getProduct_image() {
                    return product_image;
                }

                public String getAdd_time() {
                    return add_time;
                }
            }
        }
    }
}
