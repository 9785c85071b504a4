/*
 * Mutable holder for a stock-check result: a has-stock flag kept as a String, plus unique and sku
 * values, each set and read through plain accessors.
 */
package dream.style.miaoy.event;

/**
 * @description 检查库存
 */
public class CheckStockEvent {
    private String hasStock;
    private String unique;
    private String sku;

    public String getHasStock() {
        return hasStock;
    }

    public void setHasStock(String hasStock) {
        this.hasStock = hasStock;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
