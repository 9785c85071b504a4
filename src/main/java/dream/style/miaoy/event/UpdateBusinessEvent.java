/*
 * Event holding a type code, 0 from the no-argument constructor or whatever int the other
 * constructor receives.
 */
package dream.style.miaoy.event;

/**
 *@description 营业执照照片更新广播
 */
public class UpdateBusinessEvent {

    /**
     * 0 照片编辑页广播
     * 1 页面弹窗
     */
    private int type = 0;

    public UpdateBusinessEvent() {
        type = 0;
    }

    public UpdateBusinessEvent(int type) {
        this.type = type;
    }
}
