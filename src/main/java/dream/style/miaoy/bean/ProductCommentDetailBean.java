package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one product review in full: author, score, text, pictures, likes and the store's
 * reply.
 */
public class ProductCommentDetailBean extends NullBean<ProductCommentDetailBean.DataBean> {

    public ProductCommentDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int id;
        private MemberBean member;
        private float product_score;
        private String comment;
        private String product_attr_values;
        private List<String> pics;
        private String add_time;
        private int browse_num;
        /**
         * 1 when the user liked the review, 0 otherwise.
         */
        private int has_like;
        private int like_num;
        private String reply_icon;
        private String reply_title;
        /**
         * The store's reply; "" when it has not replied.
         */
        private String merchant_reply_content;
        /**
         * Number of replies to the review.
         */
        private int sum_review;

        public int getId() {
            return id;
        }

        public MemberBean getMember() {
            return member;
        }

        public float getProduct_score() {
            return product_score;
        }

        public String getComment() {
            return comment;
        }

        public String getProduct_attr_values() {
            return product_attr_values;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getBrowse_num() {
            return browse_num;
        }

        public int getHas_like() {
            return has_like;
        }

        public int getLike_num() {
            return like_num;
        }

        public String getReply_icon() {
            return reply_icon;
        }

        public String getReply_title() {
            return reply_title;
        }

        public String getMerchant_reply_content() {
            return merchant_reply_content;
        }

        public int getSum_review() {
            return sum_review;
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
    }
}
