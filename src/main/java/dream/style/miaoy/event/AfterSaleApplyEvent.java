package dream.style.miaoy.event;

/**
 * @description 点击退款，进入申请售后刷新 售后tab 数据
 */
public class AfterSaleApplyEvent {
}
