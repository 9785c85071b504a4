/*
 * Event carrying an int layout value for the store category switch, given at construction and
 * changeable through its setter.
 */
package dream.style.miaoy.event;

/**
 * @description 门店商品分类切换
 */
public class StoreSortGoodEvent {
    int changeLayout;

    public StoreSortGoodEvent(int changeLayout) {
        this.changeLayout = changeLayout;
    }

    public int getChangeLayout() {
        return changeLayout;
    }

    public void setChangeLayout(int changeLayout) {
        this.changeLayout = changeLayout;
    }
}
