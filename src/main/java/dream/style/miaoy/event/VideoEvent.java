package dream.style.miaoy.event;

/**
 *@description 视频广播
 */
public class VideoEvent {
}
