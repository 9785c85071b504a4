package dream.style.miaoy.event;

/**
 * @description 切换到首个主页标签
 */
public class ChangeMainTabToOneEvent {
}
