package dream.style.miaoy.bean;

/**
 * Retrofit response with the details of one withdrawal. Nothing reads it yet, so it declares no fields.
 */
public class WithdrawDetailBean {
}
