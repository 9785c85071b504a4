/* Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer.utils), written from this
 * app's calls: the process-wide picture scaling type. */
package com.shuyu.gsyvideoplayer.utils;

/**
 * 画面显示比例（全局）
 */
public class GSYVideoType {

    /** 默认比例 */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int TYPE = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        TYPE = type;
    }
}
