package dream.style.miaoy.main.store.classification_sort.event;

/**
 * @description 店铺分类搜索关键词变化（销量）
 */
public class StoreSearchEvent2 {
    String keyword;

    public StoreSearchEvent2(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
