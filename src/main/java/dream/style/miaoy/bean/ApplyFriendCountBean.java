package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the number of pending friend applications.
 */
public class ApplyFriendCountBean extends NullBean<ApplyFriendCountBean.DataBean> {

    public ApplyFriendCountBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int num;

        public int getNum() {
            return num;
        }
    }
}
