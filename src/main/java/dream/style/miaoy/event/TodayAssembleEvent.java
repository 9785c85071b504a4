package dream.style.miaoy.event;

/**
 * @description 今日拼团搜索
 */
public class TodayAssembleEvent {
    String search;

    public TodayAssembleEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
