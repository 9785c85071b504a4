package dream.style.miaoy.event;

/**
 * @description 订单搜索广播
 */
public class SearchEvent {
}
