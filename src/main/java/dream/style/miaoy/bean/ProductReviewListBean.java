package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of the replies to a product review, each with its own replies.
 */
public class ProductReviewListBean extends NullBean<ProductReviewListBean.DataBean> {

    public ProductReviewListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private MemberBean member;
            private String comment;
            private String add_time;
            /**
             * 1 when the user liked it, 0 otherwise.
             */
            private int has_like;
            private int like_num;
            private List<ReplyListBean> reply_list;

            public int getId() {
                return id;
            }

            public MemberBean getMember() {
                return member;
            }

            public String getComment() {
                return comment;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getHas_like() {
                return has_like;
            }

            public void setHas_like(int has_like) {
                this.has_like = has_like;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            public static class MemberBean {
                private String head_pic;
                private String nickname;

                public String getHead_pic() {
                    return head_pic;
                }

                public String getNickname() {
                    return nickname;
                }
            }

            /**
             * A reply to the reply above, addressed to reply_member_name.
             */
            public static class ReplyListBean {
                private int id;
                private MemberBean member;
                private String comment;
                private String reply_member_name;
                private int has_like;
                private int like_num;

                public int getId() {
                    return id;
                }

                public MemberBean getMember() {
                    return member;
                }

                public String getComment() {
                    return comment;
                }

                public String getReply_member_name() {
                    return reply_member_name;
                }

                public int getHas_like() {
                    return has_like;
                }

                public void setHas_like(int has_like) {
                    this.has_like = has_like;
                }

                public int getLike_num() {
                    return like_num;
                }

                public void setLike_num(int like_num) {
                    this.like_num = like_num;
                }
            }
        }
    }
}
