package dream.style.miaoy.event;

/**
 * @description 搜索关键词或价格排序变化（价格排序页）
 */
public class SearchPriceEvent {
    String search;
    int cid;
    String price;
    int coupon_id;

    /**
     * The price value is the price sort code as text, e.g. "3" or "4".
     */
    public SearchPriceEvent(String search, int cid, String price, int coupon_id) {
        this.search = search;
        this.cid = cid;
        this.price = price;
        this.coupon_id = coupon_id;
    }

    public String getSearch() {
        return search;
    }

    public int getCid() {
        return cid;
    }

    public String getPrice() {
        return price;
    }

    public int getCoupon_id() {
        return coupon_id;
    }
}
