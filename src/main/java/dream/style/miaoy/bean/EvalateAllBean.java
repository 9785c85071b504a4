package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of all comments of a product.
 */
public class EvalateAllBean extends NullBean<EvalateAllBean.DataBean> {

    public EvalateAllBean(int code, String msg, DataBean data) {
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
}
