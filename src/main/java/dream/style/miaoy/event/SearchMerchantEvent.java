package dream.style.miaoy.event;

/**
 * @description 搜索关键词变化（店铺页）
 */
public class SearchMerchantEvent {
    String search;

    public SearchMerchantEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
