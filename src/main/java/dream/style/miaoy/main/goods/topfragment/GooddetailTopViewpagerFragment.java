/*
 * One page of the product-detail top carousel, which shows either a video (flag 0) or an image
 * (any other flag). The constructor supplies the address, the flag and the product bean, and
 * initData picks the mode from the flag. In video mode the product image sits over the GSY player
 * as a cover. The play button toggles playback through isPlay and isFirst, and the progress
 * listener resets the same two fields when the remaining time reaches "00:00". Pause, resume and
 * release are passed on to the player only in video mode.
 */
package dream.style.miaoy.main.goods.topfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.miaoy.util.play.TimeUtils;
import dream.style.miaoy.util.view.VideoWidgetPlayer;

/**
 * 商品详情顶部轮播页：显示视频或图片
 */
public class GooddetailTopViewpagerFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.mp_video)
    VideoWidgetPlayer detailPlayer;//视频播放
    @BindView(R.id.iv_video_collect)
    ImageView iv_video_collect;

    @BindView(R.id.video_layout)
    FrameLayout video_layout;

    @BindView(R.id.tv_video_time)
    TextView tv_video_time;
    private String url;// 视频或图片地址

    /**
     * isFirst is true until the first play starts and again after the video ends. It decides
     * whether a press starts playback from the beginning or resumes a paused video.
     */
    private boolean isFirst = true;

    private int flag;//图片切换的标识位 0为视频，非0为图片

    private CommodityDetailBean.DataBean bean;

    @BindView(R.id.iv_theme)
    ImageView iv_theme;

    /**
     * A page built with this constructor has a null bean, so initData returns at its first check
     * and shows nothing.
     */
    public GooddetailTopViewpagerFragment() {
    }

    public GooddetailTopViewpagerFragment(String url, int flag, CommodityDetailBean.DataBean bean) {
        this.url = url;
        this.flag = flag;
        this.bean = bean;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gooddetail_top_viewpager;
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        // When bean is null, no view is set up at all, and that includes the play-button listener.
        if (bean == null) return;
        if (flag == 0) {//当为视频时，ImageView隐藏
            iv_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            ImageViewUtils.loadImageByUrl(iv_theme, bean.getImage(), getContext());//加载主题图
            initVideo();
        } else {
            iv_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            ImageViewUtils.loadImageByUrl(iv_image, url, getContext());
        }
        iv_video_collect.setOnClickListener(v -> {
            iv_theme.setVisibility(View.GONE);
            // The press toggles between two states. If isPlay is true, the press pauses the video
            // and shows the play icon. If it is false, the press starts or resumes the video and
            // shows the no-play icon.
            if (isPlay) {//正在播放
                isPlay = false;
                detailPlayer.getCurrentPlayer().getGSYVideoManager().pause();
                iv_video_collect.setBackgroundResource(R.drawable.icon_video_play);
            } else {//暂停播放
                isPlay = true;
                // startPlayLogic starts playback with the options built in initVideo. Later
                // presses only resume the manager that was paused.
                if (isFirst) {//第一次播放
                    iv_theme.setVisibility(View.GONE);
                    isFirst = false;
                    detailPlayer.getCurrentPlayer().startPlayLogic();
                } else {
                    detailPlayer.getCurrentPlayer().getGSYVideoManager().start();
                }
                iv_video_collect.setBackgroundResource(R.drawable.icon_video_noplay);
            }
        });
    }

    /**
     * isPlay starts as false, so the first press on the button takes the play branch.
     */
    private boolean isPlay;//是否播放
    OrientationUtils orientationUtils;

    private void initVideo() {
        //隐藏标题
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //隐藏全屏按键
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(mContext, detailPlayer);
        //设置了播放进度显示
        detailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The label shows the time left, not the time played. For example, duration 30000
                // and currentPosition 12000 pass 18000 to TimeUtils.videoTime.
                String format = TimeUtils.videoTime((long) (duration - currentPosition));
                tv_video_time.setText(format);
                // When the formatted time left reaches "00:00", playback counts as finished. The
                // state is reset so that the next press restarts through startPlayLogic, and the
                // cover image is shown again.
                if (format.equals("00:00")) {
                    isPlay = false;
                    isFirst = true;
                    iv_theme.setVisibility(View.VISIBLE);
                    detailPlayer.getCurrentPlayer().getGSYVideoManager().stop();
                    iv_video_collect.setBackgroundResource(R.drawable.icon_video_play);
                }
            }
        });

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The player is given the constructor's url and caches while it plays. Touch gestures are
        // off in both normal and full-screen views, and automatic rotation and full-screen
        // switching are off too.
        gsyVideoOption.setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle("这里是一个竖直方向的视频")
                .setIsTouchWiget(false)
                .setAutoFullWithSize(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSoundTouch(false)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setSeekRatio(1.0f)
        .build(detailPlayer);
        // setShowType is a static setting of the library, so it applies to every GSY player, not
        // only this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Image pages never call initVideo, so the player is touched only when flag is 0.
        if (flag == 0) {
            detailPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flag == 0) {
            detailPlayer.getCurrentPlayer().onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flag == 0) {
            // The player is released whether the video plays, is paused or has finished.
            if (detailPlayer != null) {
                detailPlayer.getCurrentPlayer().release();
            }
        }
    }

}
