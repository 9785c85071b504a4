package dream.style.miaoy.main.store.classification_sort.event;

/**
 * @description 店铺分类搜索关键词变化（综合）
 */
public class StoreSearchEvent1 {
    String keyword;

    public StoreSearchEvent1(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
