package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of a cart settlement: total price, number and PV of the chosen rows.
 */
public class CartSettlementBean extends NullBean<CartSettlementBean.DataBean> {

    public CartSettlementBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String price;
        private String num;
        private String pv;

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getPv() {
            return pv;
        }
    }
}
