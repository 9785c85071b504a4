/*
 * Event carrying one int pay code, given at construction and readable or replaceable through its
 * accessors.
 */
package dream.style.miaoy.event;

/**
 * @description 支付广播
 */
public class PayEvent {
    int payCode;

    public PayEvent(int payCode) {
        this.payCode = payCode;
    }

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }
}
