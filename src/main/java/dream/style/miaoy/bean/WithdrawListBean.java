package dream.style.miaoy.bean;

/**
 * Retrofit response with one page of the user's withdrawals. Nothing reads it yet, so it declares no fields.
 */
public class WithdrawListBean {
}
