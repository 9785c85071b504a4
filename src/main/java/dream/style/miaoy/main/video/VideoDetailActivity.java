/*
 * Shows a vertically paged feed of videos, one per screen, loaded from the presenter a page at a
 * time, beside a panel with the title, product count, like state and count, comments, share and
 * download. initData reads the intent extras and requests page 1. onGetVideoDetail appends each
 * page to two parallel lists, and on the first page it builds the RecyclerView and its listeners.
 * When a scroll comes to rest, the snapped player starts, currentIndex moves and the panel
 * refreshes. Load-more is switched on only at the last item, and only until a page comes back
 * empty. Like and unlike go through HttpUtil and change the item's bean only on status 200.
 */
package dream.style.miaoy.main.video;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.echat.jzvd.JZVideoPlayer;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;
import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.dialog.CommodityShareVideoDialog;
import dream.style.miaoy.dialog.VideoCommentGetListDialog;
import dream.style.miaoy.dialog.VideoShowProductDialog;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.MyApp;
import dream.style.miaoy.module.MiaoYVideoModule;
import dream.style.miaoy.presenter.MiaoYVideoPresenter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class VideoDetailActivity extends BaseActivity implements MiaoYVideoContract.MiaoYVideoView {
    @Inject
    MiaoYVideoPresenter mPresenter;
    @BindView(R.id.srl_page)
    SmartRefreshLayout srlPage;
    @BindView(R.id.rv_page2)
    RecyclerView rvPage2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.product_layout)
    FrameLayout product_layout;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_download)
    ImageView iv_download;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Video URLs that the adapter displays, kept index-aligned with listBeans because both are
     * appended together from the same page.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Full item data, where index i describes the video at adapter position i in urlList.
     */
    List<MiaoYVideoDetailBean.ListBean> listBeans = new ArrayList<>();
    private ListVideoAdapter videoAdapter;
    /**
     * Adapter position of the item in view, which every click handler uses to pick its item from
     * listBeans.
     */
    int currentIndex = 0;
    String type;
    int video_id, notice_id, is_self;
    /**
     * page starts at 1 and goes up by one for each load-more. nonew becomes 1 once a page returns
     * empty, which keeps load-more disabled from then on.
     */
    int page = 1, size = 10, nonew = 0;
    private QBadgeView mQBadgeView1;
    private DownloadManager downloadManager;
    private long reference;
    /**
     * Created lazily by the first download and unregistered in onDestroy.
     */
    private CompleteReceiver completeReceiver;

    /**
     * Broadcast receiver that shows a toast when the system download service reports a finished
     * download.
     */
    class CompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) { // 当DownloadManager任务下载完成时，广播DOWNLOAD_COMPLETE广播接收到
                toast("下载完成");
            }
            if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

            }
        }
    }

    @Override
    public void setUpActivityComponent() {
        // Fills mPresenter through a subcomponent built with a MiaoYVideoModule bound to this
        // view.
        MyApp.get(mContext).getAppComponent().addSub(new MiaoYVideoModule(this)).inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // type is passed to the presenter with each request and also picks the comment page type.
        type = getIntent().getStringExtra("type");
        video_id = getIntent().getIntExtra("video_id", 0);
        notice_id = getIntent().getIntExtra("notice_id", 0);
        is_self = getIntent().getIntExtra("is_self", 0);
        // Requests page 1. The list views are built only when that response reaches
        // onGetVideoDetail.
        getData();
        findViewById(R.id.publish_comment_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageType is 1 for "normal", 2 for "pv", and stays 0 for any other type.
                int pageType = 0;
                // Comments are opened for the item at currentIndex, so at least one video must
                // already be loaded when this is tapped.
                int video_id = listBeans.get(currentIndex).getId();
                if (type.equals("normal")) {
                    pageType = 1;
                } else if (type.equals("pv")) {
                    pageType = 2;
                }
                // Resets notice_id so comments opened by a tap are not tied to the notice that
                // launched the screen. Only the automatic opening on the first page uses it.
                notice_id = 0;
                videoCommentList(video_id, pageType);
            }
        });

        // Badge on the heart icon that shows the current item's like count.
        mQBadgeView1 = new QBadgeView(this);
        mQBadgeView1.bindTarget(iv_love);
        mQBadgeView1.setBadgeBackgroundColor(Color.parseColor("#FF213F"));
        mQBadgeView1.setBadgeGravity(Gravity.TOP | Gravity.END);
        mQBadgeView1.setBadgeTextSize(6, true);  //小圆点
        mQBadgeView1.setGravityOffset(-2, -4, true);
    }

    private void videoCommentList(int video_id, int pageType) {
        // Passes the current notice_id, which is non-zero only before the first manual tap on the
        // comment bar.
        new VideoCommentGetListDialog(getSupportFragmentManager(), video_id, notice_id, pageType, VideoDetailActivity.this).show();

    }

    private void getData() {
        // Asynchronous call whose result arrives in onGetVideoDetail, or in none of these
        // callbacks if it fails.
        mPresenter.getVideoDetail(video_id, type, page, size, is_self);
    }

    /**
     * Redraws the side panel for item i. The product panel is hidden when the product list is
     * empty, and the heart shows liked for any is_like above 0. The badge is hidden at 0 likes and
     * shows the number otherwise, for example 5 for like_num 5.
     */
    private void setChangeView(int i) {
        tvRemark.setText(listBeans.get(i).getTitle());
        if (listBeans.get(i).getProduct_list().size() == 0) {
            product_layout.setVisibility(View.GONE);
        } else {
            product_layout.setVisibility(View.VISIBLE);
        }

        if (listBeans.get(i).getIs_like() == 0) {
            iv_love.setBackgroundResource(R.drawable.xin3);
        } else if (listBeans.get(i).getIs_like() > 0) {
            iv_love.setBackgroundResource(R.drawable.ic_good_activate);
        }

        if (listBeans.get(i).getLike_num() == 0) {
            mQBadgeView1.setVisibility(View.GONE);
        } else {
            mQBadgeView1.setVisibility(View.VISIBLE);
            mQBadgeView1.setBadgeNumber(listBeans.get(i).getLike_num());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so no video keeps playing
        // behind another screen.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_video_detail;
    }

    /**
     * Runs only once, from the first page. The snap helper settles the list on one item per fling,
     * and the adapter holds urlList itself, so items added later appear after a notify.
     */
    private void initView() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);

        videoAdapter = new ListVideoAdapter(urlList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(videoAdapter);
    }

    private void addListener() {
        // Snapping and load-more both depend on this listener, which onGetVideoDetail attaches
        // only once, on page 1.
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reacts only when scrolling stops, reading the item the snap helper settled on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View itemView = snapHelper.findSnapView(layoutManager);
                    int pos = recyclerView.getChildAdapterPosition(itemView);
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                    if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                        VideoViewHolder myHolder = (VideoViewHolder) viewHolder;
                        // Starts the snapped item's video, since only position 0 starts on bind.
                        myHolder.mp_video.startVideo();
                    }
                    currentIndex = pos;
                    // Load-more is turned on only at the last item. With 10 items loaded that is
                    // position 9, and only while nonew is 0.
                    if (currentIndex == (urlList.size() - 1)) {
                        if (nonew == 1) {
                            if (srlPage != null) {
                                srlPage.setEnableAutoLoadMore(false);
                                srlPage.setEnableLoadMore(false);
                            }
                        } else {
                            if (srlPage != null) {
                                srlPage.setEnableAutoLoadMore(true);
                                srlPage.setEnableLoadMore(true);
                            }
                        }
                    } else {
                        if (srlPage != null) {
                            srlPage.setEnableAutoLoadMore(false);
                            srlPage.setEnableLoadMore(false);
                        }
                    }

                    if (tv_num != null) {
                        // Product count of the new current item, shown as text.
                        tv_num.setText(listBeans.get(currentIndex).getProduct_list().size() + "");
                    }
                    setChangeView(currentIndex);
                }
            }
        });
        // Load-more starts disabled and is turned on only by the scroll listener at the last item.
        srlPage.setEnableAutoLoadMore(false);
        srlPage.setEnableLoadMore(false);
        srlPage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 2000 ms it requests the next page and hides the loading indicator at once,
                // before the response arrives. The next page's handling disables load-more again.
                srlPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getData();
                        if (srlPage != null) {
                            srlPage.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Adapter whose items are video URL strings, with one full-height player per item.
     */
    class ListVideoAdapter extends BaseRecAdapter<String, VideoViewHolder> {

        public ListVideoAdapter(List<String> list) {
            super(list);
        }

        @Override
        public void onHolder(VideoViewHolder holder, String urlStr, int position) {
            // Each item takes the RecyclerView's full height, so one video fills the screen.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.mp_video.setUp(urlStr, "", 0);
            // Only the item bound at position 0 starts by itself. The others start when a scroll
            // comes to rest on them.
            if (position == 0) {
                holder.mp_video.startVideo();
            }
            // Glide loads the thumbnail from the video URL itself.
            Glide.with(context).load(urlStr).into(holder.mp_video.thumbImageView);
            // These JZVideoPlayer settings are static, so they apply to every player, and they are
            // set again on each bind.
            JZVideoPlayer.setVideoImageDisplayType(1);
            holder.mp_video.progressBar.setVisibility(View.GONE);
            holder.mp_video.startButton.setVisibility(View.VISIBLE);
            holder.mp_video.fullscreenButton.setVisibility(View.GONE);
            // Making the time labels transparent hides them without changing the player layout.
            holder.mp_video.currentTimeTextView.setTextColor(mContext.getResources().getColor(R.color.transparent));
            holder.mp_video.totalTimeTextView.setTextColor(mContext.getResources().getColor(R.color.transparent));
            JZVideoPlayer.TOOL_BAR_EXIST = false;
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        @Override
        public VideoViewHolder onCreateHolder() {
            return new VideoViewHolder(getViewByRes(R.layout.view_show_item));
        }
    }


    public class VideoViewHolder extends BaseRecViewHolder {

        /**
         * Player view taken from view_show_item by id.
         */
        public MyJzvdStd2 mp_video;

        public VideoViewHolder(View itemView) {
            super(itemView);
            mp_video = itemView.findViewById(R.id.mp_video);
        }
    }


    /**
     * This screen uses only onGetVideoDetail. The other view callbacks in the contract have no
     * effect here.
     */
    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean miaoYVideoListBean) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean miaoYVideoDetailBean) {
        // The response can arrive after the activity is closed, so the views are not touched then.
        if (isDestroyed())
            return;
        // An empty page marks the feed as finished and returns without changing the lists. If page
        // 1 is empty, initView never runs and the list stays unset.
        if (miaoYVideoDetailBean.getList().size() == 0) {
            nonew = 1;
            toast(getResources().getString(R.string.recycler_swipe_data_empty));
            srlPage.setEnableAutoLoadMore(false);
            srlPage.setEnableLoadMore(false);
            product_layout.setVisibility(View.GONE);
            return;
        }
        // listBeans and urlList get the same items in the same order, which keeps their indexes
        // aligned.
        listBeans.addAll(miaoYVideoDetailBean.getList());
        for (int i = 0; i < miaoYVideoDetailBean.getList().size(); i++) {
            urlList.add(miaoYVideoDetailBean.getList().get(i).getVideo());
        }
        // First page: the list, listeners and panel are built here, not in initData, because they
        // need loaded items.
        if (page == 1) {
            tv_num.setText(listBeans.get(0).getProduct_list().size() + "");
            initView();
            addListener();
            setChangeView(0);
            // When launched from a notice, the comments of the first video open by themselves with
            // pageType 1.
            if (notice_id != 0) {
                videoCommentList(listBeans.get(0).getId(), 1);
            }
        } else {
            // A later page arrives while the user is on the last item, so currentIndex + 1 is the
            // first new item. For example, 9 becomes 10 after the second page of 10, and the list
            // scrolls there.
            currentIndex = currentIndex + 1;
            srlPage.setEnableAutoLoadMore(false);
            srlPage.setEnableLoadMore(false);
            // Passes the same urlList the adapter already holds, and the notify redraws it.
            videoAdapter.setNewData(urlList);
            videoAdapter.notifyDataSetChanged();
            rvPage2.smoothScrollToPosition(currentIndex);
            tv_num.setText(listBeans.get(currentIndex).getProduct_list().size() + "");
            setChangeView(currentIndex);
        }
    }

    @Override
    public void onUploadSuccess(List<String> url) {

    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean videoMessageListBean) {

    }

    @Override
    public void onGetTipSuccess(VideoMsgTipBean videoMsgTipBean) {

    }

    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean mineVideoListBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean videoSettingBean) {

    }

    /**
     * One handler for all panel buttons, each acting on the item at currentIndex.
     */
    @OnClick({R.id.iv_close, R.id.iv_goods, R.id.iv_share, R.id.iv_download, R.id.iv_love})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_goods:
                new VideoShowProductDialog(getSupportFragmentManager(), listBeans.get(currentIndex)).show();
                break;
            case R.id.iv_share:
                // Share and like need a logged-in user, otherwise the login screen opens instead.
                if (isLogin() == false) {
                    startActivity(HelloActivity.class);
                    return;
                }
                new CommodityShareVideoDialog(getSupportFragmentManager(), listBeans.get(currentIndex)).show();
                break;
            case R.id.iv_download:
                downloadVideo();
                break;
            case R.id.iv_love:
                if (isLogin() == false) {
                    startActivity(HelloActivity.class);
                    return;
                }
                // Toggles by is_like. 0 sends a like, any value above 0 sends an unlike, and a
                // negative value does nothing.
                if (listBeans.get(currentIndex).getIs_like() == 0) {
                    addVideoLike();
                } else if (listBeans.get(currentIndex).getIs_like() > 0) {
                    removeVideoLike();
                }
                break;
        }
    }

    private void downloadVideo() {
        // Downloads the current item's video through the system download service to the app's
        // external cache under video/<title>.mp4.
        downloadManager = (DownloadManager) getBaseContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(listBeans.get(currentIndex).getVideo());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置通知标题
        request.setTitle("视频下载");
        //设置通知的正文内容
        request.setDescription("正在现在秒丫视频");
        //设置在什么状态下显示通知（默认VISIBILITY_VISIBLE）
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置是否在系统下载列表中显示（true为显示，默认为true）
        request.setVisibleInDownloadsUi(true);
        //设置下载文件存放的路径
        request.setDestinationUri(Uri.fromFile(new java.io.File(mContext.getExternalCacheDir(), "video/" + listBeans.get(currentIndex).getTitle() + ".mp4")));
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务、获取下载的文件等等
        reference = downloadManager.enqueue(request);
        // 接收器只注册一次，onDestroy 中注销
        if (completeReceiver == null) {
            // The receiver is registered once and reused for later downloads.
            completeReceiver = new CompleteReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(completeReceiver, intentFilter);
        }
        toast("开始下载视频");
    }

    private void removeVideoLike() {
        // The bean is captured before the request, so the callback updates the item that was
        // tapped even if the user has scrolled away since.
        final MiaoYVideoDetailBean.ListBean bean = listBeans.get(currentIndex);
        HttpUtil.videounlike(bean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.getInt("status") == 200) {
                        // Counts change only on status 200. Any parsing failure is ignored, which
                        // leaves the item unchanged.
                        bean.setIs_like(bean.getIs_like() - 1);
                        bean.setLike_num(bean.getLike_num() - 1);
                        // The heart and badge are redrawn only if that item is still the one on
                        // screen.
                        if (bean == listBeans.get(currentIndex)) {
                            iv_love.setBackgroundResource(R.drawable.xin3);
                            if (bean.getLike_num() > 0) {
                                mQBadgeView1.setBadgeNumber(bean.getLike_num());
                                mQBadgeView1.setVisibility(View.VISIBLE);
                            } else {
                                mQBadgeView1.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void addVideoLike() {
        final MiaoYVideoDetailBean.ListBean bean = listBeans.get(currentIndex);
        HttpUtil.videoLike(bean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.getInt("status") == 200) {
                        // On status 200 both is_like and like_num go up by one, mirroring the
                        // unlike path.
                        bean.setIs_like(bean.getIs_like() + 1);
                        bean.setLike_num(bean.getLike_num() + 1);
                        if (bean == listBeans.get(currentIndex)) {
                            iv_love.setBackgroundResource(R.drawable.ic_good_activate);
                            if (bean.getLike_num() > 0) {
                                mQBadgeView1.setBadgeNumber(bean.getLike_num());
                                mQBadgeView1.setVisibility(View.VISIBLE);
                            } else {
                                mQBadgeView1.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press, the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after a download has started, so it is unregistered only in
        // that case.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
    }
}
