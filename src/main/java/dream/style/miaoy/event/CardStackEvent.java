package dream.style.miaoy.event;

/**
 * @description 卡片堆叠回撤
 */
public class CardStackEvent {
}
