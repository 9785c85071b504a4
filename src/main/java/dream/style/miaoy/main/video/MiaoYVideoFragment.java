/*
 * Shows a two-column grid of videos loaded page by page from MiaoYVideoPresenter, plus an upload
 * button that opens a video picker once the camera permission is granted. A pull-to-refresh or the
 * empty view's refresh button resets to page 1, and the adapter's load-more callback asks for the
 * next page of 10. Both kinds of request come back through onGetVideoListSuccess, which replaces
 * the list for page 1 and appends otherwise. The fields page, pages and mLoadingMore are shared by
 * those callbacks and by onError, which rolls a failed page back. The list type string sent to the
 * presenter and to the detail screen follows the mIsMiaoy argument set in getInstance.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import dream.style.miaoy.adapter.MiaoYVideoAdapter;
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
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.miaoy.util.view.ShopItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 视频列表
 */
public class MiaoYVideoFragment extends BaseFragment implements MiaoYVideoContract.MiaoYVideoView {

    @BindView(R.id.info_rv)
    RecyclerView mInfoRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Backing list handed to the adapter; a refresh clears and refills this same instance instead
     * of replacing it.
     */
    private List<MiaoYVideoListBean.ListBean> mVideoList = new ArrayList<>();
    private MiaoYVideoAdapter mVideoAdapter;
    /**
     * Selects the list type: true sends "miaoya" and false sends "member", both to the list
     * request and to the detail screen.
     */
    private boolean mIsMiaoy;
    /**
     * page is the last page requested and is set to 1 on refresh; pages is the total from the last
     * response and stays 0 until one arrives, so a load-more before the first response ends
     * paging.
     */
    private int page, pages;
    /**
     * True only while a load-more request is pending, so that responses and errors can tell it
     * apart from a refresh.
     */
    private boolean mLoadingMore;
    /**
     * Inflated once in initView but attached to the adapter only from onError.
     */
    private LinearLayout mEmptyView;
    private TextView tvRefresh;

    @Override
    protected int setLayoutId() {
        return R.layout.fm_miaoy_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The "mIsMiaoy" key must match the one written in getInstance; without arguments the flag
        // stays false and the member list is shown.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mIsMiaoy = bundle.getBoolean("mIsMiaoy");
        }
    }

    @Override
    protected void updateFragmentData() {
        // When logged in, the upload icon is shown at once and hidden again by onGetSettingSuccess
        // if the server reports a can_upload other than 1.
        if (My.is.login()) {
            mPresenter.getSetting();
            ivVideo.setVisibility(View.VISIBLE);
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

        mVideoAdapter = new MiaoYVideoAdapter(mVideoList);
        // Two equal columns; the decoration adds a 6 dp transparent gap between cells.
        mInfoRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mInfoRv.setAdapter(mVideoAdapter);
        mInfoRv.addItemDecoration(new ShopItemDecoration(mContext, AutoSizeUtils.dp2px(mContext, 6),
                getResources().getColor(R.color.transparent)));
        mEmptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_video, null);
        tvRefresh = mEmptyView.findViewById(R.id.tv_refresh);
        // autoRefresh fires onRefresh below, so this retries from page 1.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });

        mInfoRv.setNestedScrollingEnabled(false);
        mInfoRv.setHasFixedSize(false);
        mInfoRv.setFocusable(false);
        // Triggers the first load through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Paging is driven by the adapter's load-more callback bound to mInfoRv, while the refresh
        // layout's onLoadMore is left empty. Example: after page 1 reports pages = 3, two scrolls
        // request pages 2 and 3, and the third scroll ends paging.
        mVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page < pages) {
                    page++;
                    mLoadingMore = true;
                    // The page size is 10; the matching result arrives later through
                    // onGetVideoListSuccess or onError.
                    mPresenter.getVideoList(mIsMiaoy ? "miaoya" : "member", page, 10);
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mVideoAdapter.loadMoreEnd();
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // Closes any footer animation on the refresh layout after 200 ms, whichever branch
                // ran.
                mRefreshLayout.finishLoadMore(200);
            }
        }, mInfoRv);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onGetVideoListSuccess replace the list instead of
                // appending to it, and clearing mLoadingMore keeps a late load-more error from
                // rolling the page back.
                page = 1;
                mLoadingMore = false;
                mRefreshLayout.setEnableLoadMore(true);
                mPresenter.getVideoList(mIsMiaoy ? "miaoya" : "member", page, 10);
                // Closes the refresh header after 200 ms without waiting for the response.
                mRefreshLayout.finishRefresh(200);
            }
        });

        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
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
    public static MiaoYVideoFragment getInstance(boolean isMiaoy) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsMiaoy", isMiaoy);
        MiaoYVideoFragment fragment = new MiaoYVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean videoListBean) {
        // A load-more response first marks the adapter's load as complete, so that it can request
        // the next page again.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (null != mVideoAdapter)
                mVideoAdapter.loadMoreComplete();
        }
        // A null response leaves both the list and pages unchanged.
        if (null != videoListBean) {
            pages = videoListBean.getPages();
            // page == 1 means a refresh: the list is replaced, and load-more is switched off when
            // it is empty. Later pages are appended and the whole adapter is redrawn.
            if (page == 1) {
                mVideoList.clear();
                mVideoList.addAll(videoListBean.getList());
                mVideoAdapter.setNewData(mVideoList);
                if (videoListBean.getList().size() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                mVideoList.addAll(videoListBean.getList());
                mVideoAdapter.notifyDataSetChanged();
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
        // Only a can_upload of 1 keeps the upload icon visible; any other value hides it.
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
        super.onError(code, error);
        // A failed load-more steps page back so the next scroll asks for the same page again; for
        // example, a failure on page 3 returns page to 2.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            mVideoAdapter.loadMoreFail();
        }
        // Attached on every error; the adapter shows it only while it holds no items.
        mVideoAdapter.setEmptyView(mEmptyView);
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
