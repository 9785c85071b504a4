/*
 * Event holding a type code that stays 0 unless the int constructor supplies another value.
 */
package dream.style.miaoy.event;

/**
 *@description 银行卡列表更新广播
 */
public class UpdateBankListEvent {

    /**
     * 0 银行卡列表页广播
     * 1 页面弹窗
     */
    private int type = 0;

    public UpdateBankListEvent() {
        type = 0;
    }

    public UpdateBankListEvent(int type) {
        this.type = type;
    }
}
