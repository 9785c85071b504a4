/*
 * Holds a payment string, an int mipmap and a boolean value with plain accessors; value starts
 * false and mipmap 0 until set.
 */
package dream.style.miaoy.bean;

public class PlayBanner {

    private String payment;
    private int mipmap;
    private boolean value;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getMipmap() {
        return mipmap;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
