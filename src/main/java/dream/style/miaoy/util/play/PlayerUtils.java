/*
 * Drives a NiceVideoPlayer through the library's global NiceVideoPlayerManager. setPlayer builds a
 * controller and registers the player as current, url or setUp give it a source, and show sets a
 * player type from the url and attaches the controller. After that, the play, pause and visibility
 * methods act on whatever player the manager holds. Because most methods read that player from the
 * manager rather than from a field, a setPlayer call elsewhere redirects them, and those without a
 * noPlayer check fail when none is registered. openPlayAndPauseAndReplayMode adds an overlay image
 * that pauses on tap, shows a replay icon at completion, and resumes or restarts when clicked.
 */
package dream.style.miaoy.util.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xiao.nicevideoplayer.Clarity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerUtils {
    /**
     * Assigned only in setPlayer, so imageView, controller, setClarity and show need setPlayer to
     * run first.
     */
    private TxVideoPlayerController ctrl;
    private PlayView ivPlay;
    private ClickListener clickListener;
    /**
     * Flipped on each tap-up by VideoPlayerController to choose one() on odd taps and two() on
     * even ones.
     */
    private boolean tapToggle = false;
    /**
     * Saved by url() even when no player is registered, and read by show to choose the player
     * type.
     */
    private String url;
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtils.e("onCompletion ——> STATE_COMPLETED");
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(null);
        }
    };

    public boolean setPlayer(NiceVideoPlayer nicePlayer) {
        return setPlayer(nicePlayer, 0);
    }

    public boolean setPlayer(NiceVideoPlayer nicePlayer, int type) {
        Context context = nicePlayer.getContext();
        // Any nonzero type selects the title-less GdVideoPlayerController; 0 selects
        // VideoPlayerController with tap handling. The controller is replaced even when
        // setCurrentPlayer returns false because the player was already current.
        if (type != 0) {
            ctrl = new GdVideoPlayerController(context);
        } else {
            ctrl = new VideoPlayerController(context);
        }
        return setCurrentPlayer(nicePlayer);
    }

    public PlayerUtils setClarity(int index) {
        // getClarites builds exactly four entries, so valid indexes are 0 to 3; e.g. 4 or -1 is
        // ignored and this is returned unchanged. All four entries share My.test.videoHttp and
        // differ only in their labels.
        if (index >= 0 && index < getClarites().size()) ctrl.setClarity(getClarites(), index);
        return this;
    }

    private List<Clarity> getClarites() {
        List<Clarity> clarities = new ArrayList<>();
        clarities.add(new Clarity("标清", "270P", My.test.videoHttp));
        clarities.add(new Clarity("高清", "480P", My.test.videoHttp));
        clarities.add(new Clarity("超清", "720P", My.test.videoHttp));
        clarities.add(new Clarity("蓝光", "1080P", My.test.videoHttp));
        return clarities;
    }

    public boolean noPlayer() {
        // The result reflects the manager's current player, which may have been registered by
        // another caller, not one held by this object.
        return currentPlayer() == null;
    }

    public boolean isPlay() {
        if (noPlayer()) {
            return false;
        }
        return currentPlayer().isPlaying();
    }

    public boolean isStop() {
        if (noPlayer()) {
            return false;
        }
        return currentPlayer().isCompleted();
    }

    public PlayerUtils setBackgroundColor(int color) {
        imageView().setBackgroundColor(color);
        return this;
    }


    public PlayerUtils setBackgoundDrawable(int resId) {
        imageView().setBackgroundResource(resId);
        return this;
    }


    public ImageView imageView() {
        return ctrl.imageView();
    }

    public TxVideoPlayerController controller() {
        return ctrl;
    }

    public PlayerUtils url(String url) {
        NiceVideoPlayer player = currentPlayer();
        this.url = url;
        // The player is set up only when one is registered; the url is kept either way for show.
        if (player != null) {
            player.setUp(url, null);
        }
        return this;
    }

    public String getVideoUrl() {
        return url;
    }

    public PlayerUtils show() {
        // Example: a url starting with "https" calls show(false), giving type 222; an "http" url
        // calls show(true), giving type 111; an empty or null url logs an error and still falls
        // through to show(true).
        if (TextUtils.isEmpty(url)) {
            Log.e("PlayerUtils", "播放地址为空");
        } else if (url.startsWith("https")) {
            return show(false);
        }
        return show(true);
    }

    public PlayerUtils show(boolean b) {
        int type = b ? 111 : 222;
        // Needs a current player and the controller created in setPlayer.
        currentPlayer().setPlayerType(type);
        currentPlayer().setController(ctrl);
        return this;
    }

    private void releaseCurPlayer() {
        onStop();
    }

    private boolean setCurrentPlayer(NiceVideoPlayer nicePlayer) {
        // Returns false without re-registering when the player is already current, so callers can
        // tell a new registration from a repeat.
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == nicePlayer) {
            return false;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(nicePlayer);
        return true;
    }

    public void pausePlayback() {
        // Pause and resume go through the manager, so they act on whichever player it currently
        // holds.
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    public void continuePlay() {
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
        // The overlay exists only after openPlayAndPauseAndReplayMode has been called.
        if (ivPlay != null)
            ivPlay.hidePauseView();
    }

    public void replay() {
        // The overlay uses this after playback has ended; it needs a current player.
        currentPlayer().restart();
    }

    public void play() {
        currentPlayer().start();
        if (ivPlay != null) {
            ivPlay.hideReplayView();
        }
    }

    public static void onStop() {
        // Static, so it can be called without an instance; it releases the manager's current
        // player.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    public static boolean onBackPressed() {
        // Hands back handling to the manager and returns its answer unchanged.
        return NiceVideoPlayerManager.instance().onBackPressd();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PlayerUtils setUp(String url) {
        currentPlayer().setUp(url, null);
        // Always starts from the beginning; the three-argument setUp passes rePlay through to
        // continueFromLastPosition instead.
        currentPlayer().continueFromLastPosition(false);
        return this;
    }

    public PlayerUtils setUp(String url, Map<String, String> headers, boolean rePlay) {
        currentPlayer().setUp(url, headers);
        currentPlayer().continueFromLastPosition(rePlay);
        return this;
    }

    private NiceVideoPlayer currentPlayer() {
        return NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer();
    }

    public PlayerUtils visible() {
        currentPlayer().setVisibility(View.VISIBLE);
        return this;
    }

    public void gone() {
        currentPlayer().setVisibility(View.GONE);
    }

    public PlayerUtils loadBackground(String cover) {
        // The player's context is cast to Activity, so the player must be hosted in an Activity or
        // this throws ClassCastException.
        RvHolder.loadImage((Activity) currentPlayer().getContext(), cover, imageView());
        return this;
    }

    /**
     * This variant hides the title and back views and clears the title. It sets no touch listener
     * and does not override onPlayStateChanged, so the ClickListener's one, two and end are never
     * called with it.
     */
    private class GdVideoPlayerController extends TxVideoPlayerController {
        public GdVideoPlayerController(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            findViewById(R.id.title).setVisibility(View.GONE);
            findViewById(R.id.back).setVisibility(View.GONE);
            setTitle("");
        }
    }


    /**
     * This variant hides several built-in views, dims the video with a foreground layer, and
     * routes taps and completion to the outer clickListener. It also mirrors the player's state
     * and mode codes so the predicates below can be asked here.
     */
    private class VideoPlayerController extends TxVideoPlayerController {

        private LinearLayout mTop;
        private ImageView mBack;
        private TextView mTitle;
        private LinearLayout mBatteryTime;
        private ImageView mBattery;
        private TextView mTime;

        private ImageView mCenterStart;

        private LinearLayout mLoading;
        private TextView mLoadText;

        private LinearLayout mChangePositon;
        private TextView mChangePositionCurrent;
        private ProgressBar mChangePositionProgress;

        private LinearLayout mChangeBrightness;
        private ProgressBar mChangeBrightnessProgress;

        private LinearLayout mChangeVolume;
        private ProgressBar mChangeVolumeProgress;

        private LinearLayout mError;
        private TextView mRetry;
        private TextView mReplay;
        private TextView mShare;

        private LinearLayout mCompleted;
        private ImageView mRestartPause;

        private LinearLayout mBottom;
        private ImageView mImage;
        private TextView mClarity;
        private TextView mPosition;
        private TextView mLength;
        private SeekBar mSeek;
        private TextView mDuration;
        private ImageView mFullScreen;

        /**
         * Both start at 0, so before any callback isIdle is true and isNormal, isFullScreen and
         * isTinyWindow are all false.
         */
        private int mCurrentState;
        private int mCurrentMode;

        public VideoPlayerController(Context context) {
            super(context);
            initView();
        }

        /**
         * 初始化播放器控制器
         */
        public void initView() {
            mCenterStart = (ImageView) findViewById(R.id.center_start);
            mRetry = (TextView) findViewById(R.id.retry);
            mReplay = (TextView) findViewById(R.id.replay);
            mShare = (TextView) findViewById(R.id.share);

            setTitle("");
            // 0x40000000 is ARGB black with alpha 0x40 (64 of 255), a roughly quarter-opacity dark
            // layer over the video.
            setForeground(new ColorDrawable(0x40000000));
            mBottom = (LinearLayout) findViewById(R.id.bottom);

            addListener();

            // Runs after the lookups above because it dereferences those fields.
            hideView();
        }

        private void hideView() {
            mCenterStart.setVisibility(GONE);
            mBottom.setVisibility(GONE);
            mShare.setVisibility(GONE);
            mReplay.setVisibility(GONE);
        }

        private void addListener() {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only the up event is acted on; e.g. the first tap sets tapToggle true and
                    // calls one(), the second sets it false and calls two(). Every tap hides the
                    // bottom bar, and returning true consumes the up event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // add tap function
                        tapToggle = !tapToggle;
                        if (clickListener != null) {
                            if (tapToggle) {
                                clickListener.one();
                            } else {
                                clickListener.two();
                            }
                        }
                        mBottom.setVisibility(View.GONE);
                        return true;
                    }
                    // Other actions return false so the view's own touch handling still receives
                    // them.
                    return false;
                }
            });
        }


        public boolean isIdle() {
            return mCurrentState == 0;
        }

        public boolean isPreparing() {
            return mCurrentState == 1;
        }

        public boolean isPrepared() {
            return mCurrentState == 2;
        }

        public boolean isBufferingPlaying() {
            return mCurrentState == 5;
        }

        public boolean isBufferingPaused() {
            return mCurrentState == 6;
        }

        public boolean isPlaying() {
            return mCurrentState == 3;
        }

        public boolean isPaused() {
            return mCurrentState == 4;
        }

        public boolean isError() {
            return mCurrentState == -1;
        }

        public boolean isCompleted() {
            return mCurrentState == 7;
        }

        public boolean isFullScreen() {
            return mCurrentMode == 11;
        }

        public boolean isTinyWindow() {
            return mCurrentMode == 12;
        }

        public boolean isNormal() {
            return mCurrentMode == 10;
        }


        @Override
        protected void reset() {
            super.reset();
            // Hides the center start button again after the base reset.
            mCenterStart.setVisibility(GONE);
        }

        @Override
        protected void onPlayStateChanged(int playState) {
            // The state is stored before super runs, so the predicates report the new state during
            // the base handling. State 7, the value isCompleted checks, triggers
            // clickListener.end().
            mCurrentState = playState;
            super.onPlayStateChanged(playState);
            if (playState == 7) {
                if (clickListener != null) clickListener.end();
            }
        }

        @Override
        protected void onPlayModeChanged(int playMode) {
            // The stored mode is what isNormal (10), isFullScreen (11) and isTinyWindow (12)
            // compare against.
            mCurrentMode = playMode;
            super.onPlayModeChanged(playMode);
        }

    }

    /**
     * Overlay image that shows the play icon when a tap pauses playback and the replay icon at
     * completion.
     */
    private class PlayView {
        private ImageView imageView;
        private int play;
        private int pause;
        private int replay;
        private boolean isPlayEnd = false;

        private PlayView(ImageView imageView) {
            this.imageView = imageView;
            // On click the overlay hides itself and isPlayEnd chooses the action: after
            // showReplayView it restarts and clears the flag, otherwise it resumes through the
            // manager.
            this.imageView.setOnClickListener(view -> {
                        this.imageView.setVisibility(View.GONE);
                        if (isPlayEnd) {
                            replay();
                            isPlayEnd = false;
                        } else
                            continuePlay();
                    }
            );
        }

        private void setPlay(int play) {
            this.play = play;
        }

        private void setPause(int pause) {
            this.pause = pause;
        }

        private void setReplay(int replay) {
            this.replay = replay;
        }

        private void showPauseView() {
            if (imageView == null) return;
            // Acts only while the current player is playing, so a tap while paused, idle or with
            // no player leaves the overlay hidden.
            if (isPlay()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(this.play);
                pausePlayback();
            }
        }

        private void showReplayView() {
            if (imageView == null) return;
            // Marks completion so the next overlay click calls replay instead of continuePlay.
            isPlayEnd = true;
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(this.replay);
        }

        private void hidePauseView() {
            if (imageView == null) return;

            imageView.setVisibility(View.GONE);
        }

        private void hideReplayView() {
            if (imageView == null) return;

            imageView.setVisibility(View.GONE);
        }
    }

    public PlayerUtils openPlayAndPauseAndReplayMode(ImageView imageView, int play, int pause, int replay) {
        // Each call builds a new overlay and replaces any ClickListener set earlier.
        ivPlay = new PlayView(imageView);
        ivPlay.setPlay(play);
        ivPlay.setPause(pause);
        ivPlay.setReplay(replay);
        // one() and two() both show the pause overlay, so every tap during playback pauses,
        // whichever way tapToggle alternates; end() shows the replay icon.
        setClickListener(new ClickListener() {

            @Override
            protected void one() {
                ivPlay.showPauseView();
            }

            @Override
            protected void two() {
                ivPlay.showPauseView();
            }

            @Override
            protected void end() {
                super.end();
                ivPlay.showReplayView();
            }
        });
        return this;
    }

    /**
     * Receives tap and completion events from VideoPlayerController. Subclasses must implement one
     * and two, while ready, end and share do nothing unless overridden.
     */
    public static abstract class ClickListener {

        protected void ready() {
        }

        protected abstract void one();

        protected abstract void two();

        protected void end() {
        }

        protected void share(View view) {
        }

    }

    public boolean isPause() {
        // Returns false when no player is registered instead of throwing.
        if (noPlayer()) {
            return false;
        }
        return currentPlayer().isPaused();
    }
}
