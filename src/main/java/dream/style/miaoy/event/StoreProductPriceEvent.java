package dream.style.miaoy.event;

/**
 * @description 店铺商品价格排序切换
 */
public class StoreProductPriceEvent {
    String sort;

    /**
     * The sort code is sent as text, e.g. "3" or "4".
     */
    public StoreProductPriceEvent(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }
}
