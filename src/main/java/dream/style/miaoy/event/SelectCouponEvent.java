package dream.style.miaoy.event;

/**
 * @description 选择优惠券结果
 */
public class SelectCouponEvent {
    String result;

    /**
     * The chosen coupon ids joined by commas, e.g. "3,7"; "" when none is chosen.
     */
    public SelectCouponEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
