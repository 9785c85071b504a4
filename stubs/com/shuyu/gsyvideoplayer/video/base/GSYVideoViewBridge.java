/* Stand-in for GSYVideoPlayer's GSYVideoViewBridge (com.shuyu.gsyvideoplayer.video.base), written
 * from this app's calls: player.getGSYVideoManager().start() / pause() / stop(). */
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {

    void start();

    void pause();

    void stop();
}
