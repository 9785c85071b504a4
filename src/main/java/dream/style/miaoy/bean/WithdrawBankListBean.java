package dream.style.miaoy.bean;

/**
 * Retrofit response with the bank cards money can be withdrawn to. Nothing reads it yet, so it declares no fields.
 */
public class WithdrawBankListBean {
}
