/*
 * Carries four String values, master_order_sn, paytype, from and pay_password, through plain
 * getters and setters with no checks; each is null until its setter runs.
 */
package dream.style.miaoy.bean;

public class OrderPayBean {

    private String master_order_sn;
    private String paytype;
    private String from;
    private String pay_password;

    public String getMaster_order_sn() {
        return master_order_sn;
    }

    /**
     * Accepts null or empty input unchanged; no validation happens in this class, so callers must
     * check the values themselves.
     */
    public void setMaster_order_sn(String master_order_sn) {
        this.master_order_sn = master_order_sn;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }
}
