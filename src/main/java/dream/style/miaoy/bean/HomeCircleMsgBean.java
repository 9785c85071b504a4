package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the number of unread circle messages.
 */
public class HomeCircleMsgBean extends NullBean<HomeCircleMsgBean.DataBean> {

    public HomeCircleMsgBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int num;

        public int getNum() {
            return num;
        }
    }
}
