/*
 * Shows the same paged video list in a two-column staggered layout, with an upload button that
 * depends on server settings and on the camera permission. Page 1 is loaded by a refresh, which
 * also reloads the settings. Later pages of 10 can be requested from either the adapter's
 * load-more callback or the refresh layout's onLoadMore. Both paths share page, pages and
 * mLoadingMore, so neither starts while a load-more request is pending. onGetVideoListSuccess
 * replaces the list for page 1 and appends otherwise, and onGetSettingSuccess saves the upload
 * limits through SPUtils before it sets the upload icon.
 */
package dream.style.miaoy.main.video;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MiaoYVideoAdapter2;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;
import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.main.MyApp;
import dream.style.miaoy.module.MiaoYVideoModule;
import dream.style.miaoy.presenter.MiaoYVideoPresenter;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.SPUtils;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.miaoy.util.view.ShopItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 视频列表 瀑布流
 */
public class MiaoYVideoFragment2 extends BaseFragment implements MiaoYVideoContract.MiaoYVideoView {

    @BindView(R.id.info_rv)
    RecyclerView mInfoRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Backing list shared with the adapter; a refresh clears and refills this instance.
     */
    private List<MiaoYVideoListBean.ListBean> mVideoList = new ArrayList<>();
    private MiaoYVideoAdapter2 mVideoAdapter2;
    /**
     * Chooses "miaoya" when true and "member" otherwise, for both list requests and the detail
     * screen.
     */
    private boolean mIsMiaoy;
    /**
     * page is the last page requested and pages the total from the last response; pages stays 0
     * until the first response, so a load-more before it ends paging.
     */
    private int page, pages;
    /**
     * Set while a load-more request is pending; both load-more paths check it, so only one of them
     * asks for the next page.
     */
    private boolean mLoadingMore;
    /**
     * Attached to the adapter in initView, so the adapter shows it whenever the list holds no
     * items.
     */
    private LinearLayout mEmptyView;
    private TextView tvRefresh;

    @Override
    protected int setLayoutId() {
        return R.layout.fm_miaoy_video2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The key must match the one in getInstance; without arguments the flag stays false.
            mIsMiaoy = bundle.getBoolean("mIsMiaoy");
        }
    }

    @Override
    protected void updateFragmentData() {
        // While logged in, the icon keeps its current visibility until onGetSettingSuccess sets
        // it.
        if (My.is.login()) {
            mPresenter.getSetting();
        } else {
            ivVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpFragmentComponent() {
        // Injects mPresenter with this fragment as its view; mPresenter stays null until this
        // runs.
        MyApp.get(getContext()).getAppComponent().addSub(new MiaoYVideoModule(this)).inject(this);
    }

    @Inject
    MiaoYVideoPresenter mPresenter;

    @Override
    protected void initView(View view) {
        super.initView(view);

        mVideoAdapter2 = new MiaoYVideoAdapter2(mVideoList);

        // Two vertical columns whose cells keep their own heights; the 6 dp transparent decoration
        // spaces them.
        StaggeredGridLayoutManager mFlowLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // Drops any cached span assignments before the manager is attached.
        mFlowLayoutManager.invalidateSpanAssignments();
        mInfoRv.setLayoutManager(mFlowLayoutManager);
        mInfoRv.setAdapter(mVideoAdapter2);
        mInfoRv.addItemDecoration(new ShopItemDecoration(mContext, AutoSizeUtils.dp2px(mContext, 6),
                getResources().getColor(R.color.transparent)));
        mEmptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_mine_video, null);

        mInfoRv.setNestedScrollingEnabled(false);
        mInfoRv.setHasFixedSize(false);
        mInfoRv.setFocusable(false);
        // Starts the first load through onRefresh; the empty view attached next stays up if page 1
        // comes back empty.
        mRefreshLayout.autoRefresh();
        mVideoAdapter2.setEmptyView(mEmptyView);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mVideoAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is already pending, so this call only completes the footer and
                // requests nothing.
                if (mLoadingMore) {
                    mVideoAdapter2.loadMoreComplete();
                    return;
                }
                if (page < pages) {
                    page++;
                    mLoadingMore = true;
                    mPresenter.getVideoList(mIsMiaoy ? "miaoya" : "member", page, 10);
                    // The footer is marked complete right after the request is sent, not when the
                    // response arrives.
                    if (null != mVideoAdapter2)
                        mVideoAdapter2.loadMoreComplete();
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mVideoAdapter2.loadMoreEnd();
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // Closes the refresh layout's footer after 200 ms in every branch.
                mRefreshLayout.finishLoadMore(200);
            }
        }, mInfoRv);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same guard as the adapter path: with a request pending, only the footer is
                // closed.
                if (mLoadingMore) {
                    mRefreshLayout.finishLoadMore(200);
                    return;
                }
                // Example: with pages = 3 and page = 1, this requests page 2; once page reaches 3,
                // load-more is switched off.
                if (page < pages) {
                    page++;
                    mLoadingMore = true;
                    mRefreshLayout.setEnableLoadMore(true);
                    mPresenter.getVideoList(mIsMiaoy ? "miaoya" : "member", page, 10);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                mRefreshLayout.finishLoadMore(200);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh also reloads the upload settings when logged in, so the icon follows
                // the current server answer.
                if (My.is.login()) {
                    mPresenter.getSetting();
                } else {
                    ivVideo.setVisibility(View.GONE);
                }
                // Resetting to page 1 makes the next response replace the list, and clearing
                // mLoadingMore reopens both load-more paths.
                page = 1;
                mLoadingMore = false;
                mRefreshLayout.setEnableLoadMore(true);
                mPresenter.getVideoList(mIsMiaoy ? "miaoya" : "member", page, 10);
                // Closes the refresh header after 200 ms without waiting for the response.
                mRefreshLayout.finishRefresh(200);
            }
        });

        mVideoAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is mVideoList after setNewData.
                MiaoYVideoListBean.ListBean listBean = (MiaoYVideoListBean.ListBean) adapter.getData().get(position);
                startActivity(myIntent(VideoDetailActivity.class).putExtra("video_id", listBean.getId())
                        .putExtra("type",mIsMiaoy ? "miaoya" : "member"));
            }
        });
    }

    /**
     * Factory that stores the flag under the key initData reads; fragment arguments are kept when
     * the system recreates the fragment.
     */
    public static MiaoYVideoFragment2 getInstance(boolean isMiaoy) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsMiaoy", isMiaoy);
        MiaoYVideoFragment2 fragment = new MiaoYVideoFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean videoListBean) {
        // Cleared before the null check, so any response reopens paging.
        mLoadingMore = false;
        if (null != videoListBean) {
            pages = videoListBean.getPages();
            // page == 1 means a refresh: the list is replaced, and load-more is switched off when
            // it is empty. Later pages are appended and the whole adapter is redrawn.
            if (page == 1) {
                mVideoList.clear();
                mVideoList.addAll(videoListBean.getList());
                mVideoAdapter2.setNewData(mVideoList);
                if (videoListBean.getList().size() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                mVideoList.addAll(videoListBean.getList());
                mVideoAdapter2.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean msgListBean) {

    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean videoDetailBean) {

    }

    @Override
    public void onUploadSuccess(List<String> resultList) {

    }

    @Override
    public void onGetTipSuccess(VideoMsgTipBean msgTipBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean settingBean) {
        // The value saved under "can_upload" is the same one that decides the icon below: 1 shows
        // it, and any other value hides it.
        SPUtils.put("can_upload", settingBean.getCan_upload());
        SPUtils.put("upload_max_time", settingBean.getUpload_max_time());
        if (settingBean.getCan_upload() == 1) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean videoListBean) {

    }

    @Override
    public void onError(int code, String error) {
        // Only allows paging again beyond the base handling, because the empty view is already
        // attached in initView.
        mLoadingMore = false;
        super.onError(code, error);
    }

    @OnClick(R.id.iv_video)
    public void onViewClicked() {
        checkCameraPer();
    }

    /**
     * 检测相机权限
     */
    private void checkCameraPer() {
        // Requests the camera permission. When every permission is granted, opens a picker that
        // shows only videos and allows a single choice, with request code 201.
        XXPermissions.with(mContext)
                .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            Matisse.from(mContext)
                                    .choose(MimeType.ofVideo(), false)
                                    .countable(true)
                                    .maxSelectable(1)
                                    .thumbnailScale(0.85f)
                                    .showSingleMediaType(true)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(201);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means the permission was denied for good, so only the settings
                        // dialog can change it; a plain denial is only logged.
                        if (never) {
                            openPermission();
                        } else {
                            System.out.println("测试失败了");
                        }
                    }
                });
    }

    /**
     * 弹出权限对话框
     */
    private void openPermission() {
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_permission)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        tvMessage.setText("是否允许获取您的照相机权限");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // Ignores rapid repeat taps so that the settings screen is not opened twice.
                    if (FastClickUtils.getInstance().isFastClick())
                        return;
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            // Sends the user to the app's system permission page, then closes the
                            // dialog.
                            XXPermissions.gotoPermissionSettings(mContext);
                            tDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }
}
