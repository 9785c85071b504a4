package dream.style.miaoy.event;

/**
 * @description 拼团结束广播
 */
public class GroupOverEvent {
}
