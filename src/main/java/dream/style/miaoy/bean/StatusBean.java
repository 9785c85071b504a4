/*
 * Models a status response whose DataBean gathers several integer status and pending-payment
 * fields plus one order number string, passed with a code and message to the NullBean constructor.
 * It only holds values: setters store whatever they receive, and no method compares or combines
 * the fields.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class StatusBean extends NullBean<StatusBean.DataBean> {


    public StatusBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {

        /**
         * Every int here defaults to 0 when its key is absent from the JSON, so a missing status
         * cannot be told apart from a status sent as 0.
         */
        private int choose_product_pending_payment;
        private int pending_payment;
        private int buy_status;
        private int choose_product_status;
        private int is_apply_status;
        private int review_status;
        /**
         * This and the other pending-payment fields are each bound from their own key; none is
         * derived from another.
         */
        private int reward_product_pending_payment;
        private int identity_status;
        /**
         * The only String field; it stays null when absent, unlike the int fields beside it.
         */
        private String master_order_sn;

        public int getChoose_product_pending_payment() {
            return choose_product_pending_payment;
        }

        public void setChoose_product_pending_payment(int choose_product_pending_payment) {
            this.choose_product_pending_payment = choose_product_pending_payment;
        }

        public int getPending_payment() {
            return pending_payment;
        }

        public void setPending_payment(int pending_payment) {
            this.pending_payment = pending_payment;
        }

        public int getBuy_status() {
            return buy_status;
        }

        public void setBuy_status(int buy_status) {
            this.buy_status = buy_status;
        }

        public int getChoose_product_status() {
            return choose_product_status;
        }

        public void setChoose_product_status(int choose_product_status) {
            this.choose_product_status = choose_product_status;
        }


        public int getIs_apply_status() {
            return is_apply_status;
        }

        public void setIs_apply_status(int is_apply_status) {
            this.is_apply_status = is_apply_status;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public int getReward_product_pending_payment() {
            return reward_product_pending_payment;
        }

        public void setReward_product_pending_payment(int reward_product_pending_payment) {
            this.reward_product_pending_payment = reward_product_pending_payment;
        }

        public int getIdentity_status() {
            return identity_status;
        }

        public void setIdentity_status(int identity_status) {
            this.identity_status = identity_status;
        }

        public String getMaster_order_sn() {
            return master_order_sn;
        }

        public void setMaster_order_sn(String master_order_sn) {
            this.master_order_sn = master_order_sn;
        }
    }
}
