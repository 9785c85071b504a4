package dream.style.miaoy.event;

/**
 * @description 优惠券提示广播
 */
public class CouponHintEvent {
}
