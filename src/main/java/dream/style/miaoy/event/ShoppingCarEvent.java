package dream.style.miaoy.event;

/**
 * @description 购物车加入添加商品广播
 */
public class ShoppingCarEvent {
}
