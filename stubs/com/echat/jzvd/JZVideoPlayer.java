/* Stand-in for the JiaoZi player settings (com.echat.jzvd.JZVideoPlayer), written from this app's
 * calls: it only sets the static player settings below. Video playback is a device surface that
 * can't be had here (the app's players are cn.jzvd ones); these settings are just kept. */
package com.echat.jzvd;

/**
 * 播放器的全局设置
 */
public abstract class JZVideoPlayer {

    /** 是否有标题栏 */
    public static boolean TOOL_BAR_EXIST = true;
    /** 退出全屏后的屏幕方向 */
    public static int NORMAL_ORIENTATION = 1;
    /** 画面的显示方式：0 自适应，1 铺满，2 裁剪铺满，3 原尺寸 */
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }
}
