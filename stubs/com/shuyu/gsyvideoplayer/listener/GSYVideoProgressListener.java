/* Stand-in for GSYVideoPlayer's GSYVideoProgressListener (com.shuyu.gsyvideoplayer.listener),
 * written from this app's calls: playback progress (percent, buffered percent, position and
 * duration in ms). The stand-in player plays nothing, so it never reports progress. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
