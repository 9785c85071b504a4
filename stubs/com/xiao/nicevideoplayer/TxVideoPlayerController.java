/* Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer), written from
 * this app's calls (its subclasses in PlayerUtils). Video playback is a device surface that can't
 * be had here: the controller shows the cover image, a top bar (back, title), a start button, a
 * retry text, a replay/share row and a bottom bar (clarity), built in code with the ids the app
 * looks up by name (title, back, center_start, retry, replay, share, bottom); it follows the
 * stand-in player's state changes. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 播放器控制层
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView mImage;
    private final TextView mTitle;
    private final ImageView mCenterStart;
    private final TextView mRetry;
    private final LinearLayout mCompleted;
    private final TextView mClarity;
    private NiceVideoPlayer mNiceVideoPlayer;

    public TxVideoPlayerController(Context context) {
        this(context, null);
    }

    public TxVideoPlayerController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(context);
        back.setId(id("back"));
        back.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(back, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitle = text(context, "title", "");
        top.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterStart = new ImageView(context);
        mCenterStart.setId(id("center_start"));
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        mCenterStart.setOnClickListener(v -> {
            if (mNiceVideoPlayer != null) {
                mNiceVideoPlayer.start();
            }
        });
        addView(mCenterStart, new LayoutParams(dp(50), dp(50), Gravity.CENTER));

        mRetry = text(context, "retry", "点击重试");
        mRetry.setVisibility(GONE);
        mRetry.setOnClickListener(v -> restartPlayer());
        addView(mRetry, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mCompleted = new LinearLayout(context);
        mCompleted.setVisibility(GONE);
        TextView replay = text(context, "replay", "重新播放");
        replay.setOnClickListener(v -> restartPlayer());
        mCompleted.addView(replay);
        mCompleted.addView(text(context, "share", "分享"));
        addView(mCompleted, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(id("bottom"));
        bottom.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mClarity = text(context, "clarity", "");
        bottom.addView(mClarity);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** 封面图 */
    public ImageView imageView() {
        return mImage;
    }

    /**
     * 设置清晰度列表，并用 defaultClarityIndex 那一项的地址
     */
    public void setClarity(List<Clarity> clarities, int defaultClarityIndex) {
        if (clarities == null || defaultClarityIndex < 0 || defaultClarityIndex >= clarities.size()) {
            return;
        }
        Clarity clarity = clarities.get(defaultClarityIndex);
        mClarity.setText(clarity.grade);
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.setUp(clarity.videoUrl, null);
        }
    }

    /**
     * 播放状态变化
     */
    protected void onPlayStateChanged(int playState) {
        boolean playing = playState == NiceVideoPlayer.STATE_PREPARING || playState == NiceVideoPlayer.STATE_PREPARED
                || playState == NiceVideoPlayer.STATE_PLAYING || playState == NiceVideoPlayer.STATE_BUFFERING_PLAYING;
        mCenterStart.setVisibility(playing || playState == NiceVideoPlayer.STATE_ERROR
                || playState == NiceVideoPlayer.STATE_COMPLETED ? GONE : VISIBLE);
        mRetry.setVisibility(playState == NiceVideoPlayer.STATE_ERROR ? VISIBLE : GONE);
        mCompleted.setVisibility(playState == NiceVideoPlayer.STATE_COMPLETED ? VISIBLE : GONE);
    }

    /**
     * 播放模式变化（正常、全屏、小窗）
     */
    protected void onPlayModeChanged(int playMode) {
    }

    /**
     * 回到初始状态
     */
    protected void reset() {
        mCenterStart.setVisibility(VISIBLE);
        mImage.setVisibility(VISIBLE);
        mRetry.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
    }

    private void restartPlayer() {
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.restart();
        }
    }

    /** 按名字找应用里的 id，找不到时生成一个 */
    private int id(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private TextView text(Context context, String idName, String text) {
        TextView tv = new TextView(context);
        tv.setId(id(idName));
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(dp(8), dp(4), dp(8), dp(4));
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
