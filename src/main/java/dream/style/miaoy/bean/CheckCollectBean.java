/*
 * Response wrapper for a collect check; its data carries a single int, is_collect, read through
 * the nested DataBean.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class CheckCollectBean extends NullBean<CheckCollectBean.DataBean> {

    public CheckCollectBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {

        /**
         * An int rather than a boolean, and 0 until set.
         */
        private int is_collect;

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }
}
