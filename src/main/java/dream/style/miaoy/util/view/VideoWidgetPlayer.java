/* Video playback surfaces can't be had here: this player is built on the stand-in
 * StandardGSYVideoPlayer in stubs/, which shows a black frame with the title, back and full-screen
 * views and only tracks the play state; no picture and no progress ever come from it. */
package dream.style.miaoy.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 商品详情顶部的视频播放器
 */
public class VideoWidgetPlayer extends StandardGSYVideoPlayer {

    public VideoWidgetPlayer(Context context) {
        super(context);
    }

    public VideoWidgetPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoWidgetPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
