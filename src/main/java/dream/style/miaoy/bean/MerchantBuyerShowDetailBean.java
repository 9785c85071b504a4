package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one buyer-show post of a store: author, pictures, text and like/comment counts.
 */
public class MerchantBuyerShowDetailBean extends NullBean<MerchantBuyerShowDetailBean.DataBean> {

    public MerchantBuyerShowDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int id;
        private String head_pic;
        private List<String> pics;
        private int like_total;
        private int comment_total;
        private String comment;
        /**
         * 0 not liked, 1 liked.
         */
        private int isLike;

        public int getId() {
            return id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public List<String> getPics() {
            return pics;
        }

        public int getLike_total() {
            return like_total;
        }

        public int getComment_total() {
            return comment_total;
        }

        public String getComment() {
            return comment;
        }

        public int getIsLike() {
            return isLike;
        }
    }
}
