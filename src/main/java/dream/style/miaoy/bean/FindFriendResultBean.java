package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of searching a member by phone number.
 */
public class FindFriendResultBean extends NullBean<FindFriendResultBean.DataBean> {

    public FindFriendResultBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private int status;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
