package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the circle permissions set for a friend, shown and changed by CirclePermissionActivity.
 */
public class CirclePermisssionBean extends NullBean<CirclePermisssionBean.DataBean> {

    public CirclePermisssionBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        /**
         * 1 when the friend may see my circle.
         */
        private int is_show;
        /**
         * 1 when I see the friend's circle.
         */
        private int is_watch;

        public int getIs_show() {
            return is_show;
        }

        public int getIs_watch() {
            return is_watch;
        }
    }
}
