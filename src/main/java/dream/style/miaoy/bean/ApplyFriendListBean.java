package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the friend application list.
 */
public class ApplyFriendListBean extends NullBean<ApplyFriendListBean.DataBean> {

    public ApplyFriendListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One friend application.
         */
        public static class ListBean {

            private int id;
            private String nickname;
            private String head_pic;
            private String apply_remark;
            private int type;
            private int status;

            public int getId() {
                return id;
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

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
