package dream.style.miaoy.main.store.classification_sort.event;

/**
 * @description 店铺分类搜索关键词或价格排序变化
 */
public class StoreSearchEvent3 {
    String keyword;
    int sort;

    /**
     * The sort is the price order code, 3 or 4.
     */
    public StoreSearchEvent3(String keyword, int sort) {
        this.keyword = keyword;
        this.sort = sort;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSort() {
        return sort;
    }
}
