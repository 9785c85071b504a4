package dream.style.miaoy.event;

/**
 * @description 搜索关键词变化（销量排序页）
 */
public class SVSearchEvent {
    String search;
    int cid;
    int coupon_id;

    /**
     * Posted by the search screen with the keyword, the category id and the coupon id.
     */
    public SVSearchEvent(String search, int cid, int coupon_id) {
        this.search = search;
        this.cid = cid;
        this.coupon_id = coupon_id;
    }

    public String getSearch() {
        return search;
    }

    public int getCid() {
        return cid;
    }

    public int getCoupon_id() {
        return coupon_id;
    }
}
