package dream.style.miaoy.event;

/**
 * @description 申请售后成功刷新数据广播
 */
public class AfterSaleEvent {
}
