/* Stand-in for NiceVideoPlayer's Clarity (com.xiao.nicevideoplayer), written from this app's
 * calls: new Clarity(grade, p, videoUrl), one quality level of a video. Part of the video-player
 * stand-in (playback is a device surface that can't be had here). */
package com.xiao.nicevideoplayer;

/**
 * 清晰度
 */
public class Clarity {

    /** 清晰度等级，如“高清” */
    public String grade;
    /** 分辨率，如“480P” */
    public String p;
    /** 该清晰度的视频地址 */
    public String videoUrl;

    public Clarity(String grade, String p, String videoUrl) {
        this.grade = grade;
        this.p = p;
        this.videoUrl = videoUrl;
    }
}
