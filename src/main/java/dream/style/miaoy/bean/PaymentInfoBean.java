/*
 * Types the NullBean superclass with a nested DataBean that holds master_order_sn and two int
 * fields, is_ppay and has_pay_pwd, read back through plain accessors.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class PaymentInfoBean extends NullBean<PaymentInfoBean.DataBean>{

    public static class DataBean {

        private String master_order_sn;
        /**
         * The int fields read 0 when never set, so a 0 here cannot be told apart from a value that
         * was absent.
         */
        private int is_ppay;
        private int has_pay_pwd;

        public String getMaster_order_sn() {
            return master_order_sn;
        }

        public void setMaster_order_sn(String master_order_sn) {
            this.master_order_sn = master_order_sn;
        }

        public int getIs_ppay() {
            return is_ppay;
        }

        public void setIs_ppay(int is_ppay) {
            this.is_ppay = is_ppay;
        }

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(int has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }
    }


    /**
     * Passes status, msg and the DataBean straight to the NullBean constructor without any checks.
     */
    public PaymentInfoBean(int status, String msg, PaymentInfoBean.DataBean bean) {
        super(status, msg, bean);
    }
}
