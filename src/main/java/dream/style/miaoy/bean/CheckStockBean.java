/*
 * Response wrapper for a stock check; its data carries a single int, has_stock, read through the
 * nested DataBean.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class CheckStockBean extends NullBean<CheckStockBean.DataBean> {

    public CheckStockBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {

        /**
         * An int rather than a boolean, and 0 until set.
         */
        private int has_stock;

        public int getHas_stock() {
            return has_stock;
        }

        public void setHas_stock(int has_stock) {
            this.has_stock = has_stock;
        }
    }
}
