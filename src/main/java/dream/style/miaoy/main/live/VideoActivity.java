/*
 * Plays a vertically paged list of videos fetched from the server, one full page per video, with
 * like, share, close and a slide-in panel of that video's products. initData builds the player
 * helper and both adapters, then requests the list; the video list's page callbacks call
 * setPlayerView, which binds the visible page's player, buttons and product list. curHolder and
 * curPosition remember the last bound page, so onResume can rebind it. The gotoGoods flag lets one
 * onStop, caused by opening a product, skip stopping playback.
 */
package dream.style.miaoy.main.live;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.VideoListBean;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.PlayerUtils;
import dream.style.miaoy.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.v_bg_top)
    View vBgTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.l2)
    LinearLayout l2;

    /**
     * Created in initVideo; still null in onResume means initialisation has not run yet.
     */
    private PlayerUtils playerUtils;
    /**
     * videoAd pages videoList on rvVideo; productAd lists productList on rv inside the bottom
     * panel.
     */
    private RvAdapter videoAd, productAd;
    private List<VideoListBean.DataBean.ListBean> videoList;
    /**
     * Refilled on every page bind, so the product panel always shows the products of the current
     * video.
     */
    private List<VideoListBean.DataBean.ListBean.ProductListBean> productList;
    /**
     * Read from the intent with default 0 and sent as video_id in the list request.
     */
    private int videoId;
    /**
     * Last page passed to setPlayerView; onResume rebinds it without autoplay when the player
     * reports none.
     */
    private RvHolder curHolder;
    private int curPosition;
    private ShareToWeChatDialog dialog;
    /**
     * Set when a product row opens goods detail; onStop clears it and skips stopping playback that
     * one time.
     */
    private boolean gotoGoods;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running initData here creates playerUtils, so the noPlayer call below never sees null.
        if (playerUtils == null) {
            initData(null);
        }

        // setPlayerView returns at once while curHolder is still null, so this is harmless before
        // the first page is bound.
        if (playerUtils.noPlayer()) {
            setPlayerView(curHolder, curPosition, false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initVideo();
        getVideoListData();
    }

    private void getVideoListData() {
        String type = getIntent().getStringExtra("type");
        net().get(My.net.videoList, VideoListBean.class, NetGo.Param.apply()
                .add("video_id", videoId + "")
                .add("page", page + "")
                .add("size", size + "")
                .add("type", type), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                // Only a DataBean reply replaces the list; clear then addAll swaps the contents,
                // and updateItemCount gives the adapter the new count.
                if (data instanceof VideoListBean.DataBean) {
                    VideoListBean.DataBean dataBean = (VideoListBean.DataBean) data;
                    videoList.clear();
                    videoList.addAll(dataBean.getList());
                    videoAd.updateItemCount(videoList.size());
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    private void initVideo() {
        playerUtils = new PlayerUtils();
        videoList = new ArrayList<>();
        productList = new ArrayList<>();
        videoId = getIntent().getIntExtra("video_id", 0);
        LogUtils.e("视频ID:" + videoId);

        // Each product row shows a rounded image with radius 5, the info text and the market
        // price. A tap sets gotoGoods before launching goods detail.
        productAd = new RvAdapter<VideoListBean.DataBean.ListBean.ProductListBean>(rv, R.layout.layout_item_goods_4, 0) {
            @Override
            protected void showView(RvHolder holder, int pos) {
                VideoListBean.DataBean.ListBean.ProductListBean d = productList.get(pos);
                holder.loadFilletCenterCropImage(R.id.iv_icon, d.getImage(), 5);
                holder.setText(R.id.tv_content, d.getProduct_info());
                holder.setText(R.id.tv_price, d.getMarket_price());
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoGoods = true;
                        GoodsHelper.launch(VideoActivity.this,d.getId());
                    }
                });
            }

            @Override
            protected void showDataBefore() {
                super.showDataBefore();
                // The header is the label followed by the count; for example, three products give
                // the label followed by "3".
                tvTop.setText(getString(R.string.all_products) + productList.size());
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager();
            }
        };
        // showView here only logs; the real binding of a video page happens in setPlayerView via
        // the pager callbacks below.
        videoAd = new RvAdapter<VideoListBean.DataBean.ListBean>(rvVideo, R.layout.layout_item_video, 0) {
            @Override
            protected void showView(RvHolder holder, int pos) {
                LogUtils.e("showView" + pos);
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalViewPageLayoutManager(new OnViewPagerListener() {
                    @Override
                    protected void onInitComplete(RvHolder holder) {
                        super.onInitComplete(holder);
                        // The first page is bound as position 0 and started immediately.
                        setPlayerView(holder, 0, true);
                    }

                    @Override
                    protected void onPageSelected(RvHolder holder, int position, boolean isNext) {
                        // Every newly selected page is bound and started, so playback follows the
                        // page the user lands on.
                        setPlayerView(holder, position, true);
                    }
                });
            }
        };
    }

    private void setPlayerView(RvHolder holder, int pos, boolean startPlay) {
        if (holder == null) {
            return;
        }
        // The page is stored before the player check, so a later onResume retries this same page.
        this.curHolder = holder;
        this.curPosition = pos;
        LogUtils.e("【changeView】：" + pos);
        NiceVideoPlayer nvp = holder.get(R.id.nvp);
        // When setPlayer returns false, nothing else is bound for this page: no listeners,
        // products or URL.
        if (!playerUtils.setPlayer(nvp)) {
            return;
        }

        //=====================参数初始化========================

        TextView tvClose = holder.get(R.id.tv_close);
        tvClose.setOnClickListener((v) -> {
            finishAc();
        });

        ImageView ivShare = holder.get(R.id.iv_share);
        ivShare.setOnClickListener((v) -> {
            shareToWx();
        });

        // pos indexes videoList, so it must lie inside the fetched list.
        VideoListBean.DataBean.ListBean d = videoList.get(pos);

        //=====================设置================================
        playerUtils.loadBackground(d.getImage());

        // Products are replaced with this video's list; tv_num shows the count and the goods
        // button is hidden when the count is zero.
        productList.clear();
        productList.addAll(d.getProduct_list());
        int size = productList.size();
        productAd.updateItemCount(size);
        holder.setText(R.id.tv_num, size + "");
        FrameLayout fr = holder.get(R.id.fr_goods);
        fr.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        // Opening the product panel pauses playback only if it is playing, then slides l2 in over
        // vBottom.
        fr.setOnClickListener((v) -> {
            if (playerUtils.isPlay()) {
                playerUtils.pausePlayback();
            }
            My.anim.bottomIn(l2, vBottom);
        });
        // isLike 0 shows xin3; any other value shows xin2.
        holder.setBackgroundRes(R.id.iv_love, (d.getIsLike() == 0) ? R.drawable.xin3 : R.drawable.xin2);
        holder.setViewOnclickListener(R.id.iv_love, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = (ImageView) v;
                changeLike(d, iv);
            }
        });
        String videoUrl = d.getVideo().trim();
        playerUtils.url(videoUrl)
                .openPlayAndPauseAndReplayMode(holder.get(R.id.iv_play),
                        R.drawable.ic_video_play_btn, 0, R.drawable.ic_video_continue_btn)
                .show();
        // onResume passes false, so a rebound page is shown without starting playback.
        if (startPlay) {
            playerUtils.play();
        }
    }

    /**
     * Sends the opposite of the current state: isLike 0 posts videoLike, anything else puts
     * videoUnlike. Only on success are the flag and icon flipped. d is the list item itself, so
     * the new state survives rebinding the page.
     */
    private void changeLike(VideoListBean.DataBean.ListBean d, ImageView iv) {
        if (d.getIsLike() == 0) {
            net().post(My.net.videoLike, NullBean.class, new NetGo.Param()
                    .add("video_id", d.getId() + ""), new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    toast(getResources().getString(R.string.add_video_like_success));
                    d.setIsLike(1);
                    iv.setBackgroundResource(R.drawable.xin2);
                }
            });
        } else {
            net().put(My.net.videoUnlike, NullBean.class, new NetGo.Param()
                    .add("video_id", d.getId() + ""), new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    toast(getResources().getString(R.string.cancel_video_like_success));
                    d.setIsLike(0);
                    iv.setBackgroundResource(R.drawable.xin3);
                }
            });
        }
    }

    //分享到微信小程序 或者微信朋友圈
    private void shareToWx() {
        // Built once and reused. The listener reads the URL at share time, so it shares whichever
        // video is currently loaded.
        if (dialog == null) {
            dialog = ShareToWeChatDialog.init(getSupportFragmentManager())
                    .setListener(new ShareToWeChatDialog.WxListener() {
                        @Override
                        public void shareToWxFriends(boolean toFriends) {
                            WxTool.shareVideoToWx(playerUtils.getVideoUrl(), toFriends);
                        }
                    });
        }
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop caused by opening goods detail consumes the flag and skips the static stop, so
        // playback is left alone for the return.
        if (gotoGoods) {
            gotoGoods = false;
        } else {
            PlayerUtils.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open product panel and resumes playback. Next, PlayerUtils may
        // consume it. Only then does the activity handle back.
        if (l2.getVisibility() == View.VISIBLE) {
            playerUtils.continuePlay();
            My.anim.bottomOut(l2, vBottom);
            return;
        }
        if (PlayerUtils.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.v_bg_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_bg_top:
                // A tap on the backdrop above the panel resumes playback only if it is paused,
                // then hides the panel.
                if (playerUtils.isPause()) {
                    playerUtils.continuePlay();
                }
                My.anim.bottomOut(l2, vBottom);
                break;
        }
    }
}
