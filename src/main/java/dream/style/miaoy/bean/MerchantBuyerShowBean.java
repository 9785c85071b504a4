package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of a shop's buyer shows.
 */
public class MerchantBuyerShowBean extends NullBean<MerchantBuyerShowBean.DataBean> {

    public MerchantBuyerShowBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String nickname;
            private String head_pic;
            private List<String> pics;
            private int isLike;
            private int like_total;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public List<String> getPics() {
                return pics;
            }

            public int getIsLike() {
                return isLike;
            }

            public int getLike_total() {
                return like_total;
            }
        }
    }
}
