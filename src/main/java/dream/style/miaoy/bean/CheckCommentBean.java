package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the comments of one order product.
 */
public class CheckCommentBean extends NullBean<List<CheckCommentBean.DataBean>> {

    public CheckCommentBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private MemberBean member;
        private String comment;
        private String add_time;
        private float product_score;
        private List<String> pics;

        public MemberBean getMember() {
            return member;
        }

        public String getComment() {
            return comment;
        }

        public String getAdd_time() {
            return add_time;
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
