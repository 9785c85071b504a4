/* Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), written from this app's calls.
 * Video playback is a device surface that can't be had here: this FrameLayout shows a black frame
 * under its controller, and start/pause/restart/release only move the play state (idle,
 * preparing, prepared, playing, paused) and tell the controller; it never completes on its own. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * 视频播放器（替身：不出画面）
 */
public class NiceVideoPlayer extends FrameLayout {

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_BUFFERING_PLAYING = 5;
    static final int STATE_BUFFERING_PAUSED = 6;
    static final int STATE_COMPLETED = 7;
    static final int MODE_NORMAL = 10;

    private int mCurrentState = STATE_IDLE;
    private int mPlayerType;
    private String mUrl;
    private Map<String, String> mHeaders;
    private boolean mContinueFromLastPosition = true;
    private TxVideoPlayerController mController;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** 111 为 IJK，222 为系统播放器 */
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        mContinueFromLastPosition = continueFromLastPosition;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        mController = controller;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        addView(mController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (mCurrentState == STATE_IDLE) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            setState(STATE_PREPARING);
            post(() -> {
                if (mCurrentState == STATE_PREPARING) {
                    setState(STATE_PREPARED);
                    setState(STATE_PLAYING);
                }
            });
        }
    }

    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            setState(STATE_BUFFERING_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            mCurrentState = STATE_IDLE;
            start();
        }
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    public void release() {
        mCurrentState = STATE_IDLE;
        if (mController != null) {
            mController.reset();
        }
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == this) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(null);
        }
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }
}
