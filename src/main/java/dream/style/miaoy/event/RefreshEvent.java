package dream.style.miaoy.event;

/**
 * @description 刷新广播
 */
public class RefreshEvent {
}
