package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the friend application list.
 */
public class ApplyFriendListBean extends NullBean<ApplyFriendListBean.DataBean> {

    public ApplyFriendListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        /**
         * One friend application.
         */
        public static class ListBean {

            private String nickname;
            private String head_pic;
            private String apply_remark;
            private int type;
            private int status;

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
    }
}
