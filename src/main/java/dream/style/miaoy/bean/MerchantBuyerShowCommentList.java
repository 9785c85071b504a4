package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the comments on a buyer show.
 */
public class MerchantBuyerShowCommentList extends NullBean<MerchantBuyerShowCommentList.DataBean> {

    public MerchantBuyerShowCommentList(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String nickname;
            private String head_pic;
            private String comment;
            /** Unix time in seconds. */
            private String add_time;

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getComment() {
                return comment;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
