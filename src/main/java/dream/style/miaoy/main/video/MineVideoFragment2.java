/*
 * Pages a video list from MiaoYVideoPresenter.getMineVideoList into a two-column staggered grid. A
 * pull-to-refresh resets page to 1, reaching the end asks for the next page while page is below
 * pages, and onGetMineVideoListSuccess either replaces or appends mVideoList. While the host
 * MineVideoActivity has isDelete set, taps toggle a per-item selected flag, and deleteVideo turns
 * those flags into a comma-joined id string for the presenter; every list response or error clears
 * the flags. A child tap shows an item's review remark and, after camera permission, opens
 * ReleaseVideoActivity to edit it, while iv_video uses the same permission path to pick a new
 * video; the shared isAdd field decides which path hasPermission takes.
 */
package dream.style.miaoy.main.video;

import android.content.Intent;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MineVideoAdapter2;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;
import dream.style.miaoy.bean.MiaoYVideoListBean;
import dream.style.miaoy.bean.MineVideoListBean;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.bean.VideoMsgTipBean;
import dream.style.miaoy.bean.VideoSettingBean;
import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.event.VideoEvent;
import dream.style.miaoy.main.MyApp;
import dream.style.miaoy.module.MiaoYVideoModule;
import dream.style.miaoy.presenter.MiaoYVideoPresenter;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.Glide4Engine;
import dream.style.miaoy.util.SPUtils;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.util.view.ShopItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *我的视频
 */
public class MineVideoFragment2 extends BaseFragment implements MiaoYVideoContract.MiaoYVideoView {
    @BindView(R.id.info_rv)
    RecyclerView mInfoRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Filled by the Dagger subcomponent built in setUpFragmentComponent and stays null until that
     * injection runs.
     */
    @Inject
    MiaoYVideoPresenter mPresenter;
    private MineVideoAdapter2 mVideoAdapter;
    /**
     * The same list object is given to the adapter in initView and again through setNewData, so
     * responses change it in place and then notify the adapter.
     */
    private List<MineVideoListBean.VideoDataBean.ListBean> mVideoList = new ArrayList<>();
    /**
     * Page count from the latest response; load-more stops once page reaches it.
     */
    private int pages;//总页数
    private LinearLayout mEmptyView;
    /**
     * Read from the "mIsMiaoy" argument; true requests the "pass" list, false the "review" list.
     */
    private boolean mIsMiaoy;
    /**
     * Last requested page, 0 until the first refresh sets it to 1.
     */
    private int page;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Chooses the branch in checkCameraPer's hasPermission: true opens the video picker, false
     * edits an existing item. Each caller sets it just before requesting permission.
     */
    private boolean isAdd = false;
    private TDialog mDialog;
    private TextView tvContent;

    @Override
    protected int setLayoutId() {
        return R.layout.fm_mine_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so onEvent can reload the list for as long as
        // the fragment lives.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsMiaoy = arguments.getBoolean("mIsMiaoy");
        }
    }

    @Override
    protected void updateFragmentData() {
        // Skips the reload while the host is in delete mode, because a reload clears every
        // selected flag. The cast requires the host to be MineVideoActivity.
        if (!((MineVideoActivity) getActivity()).isDelete){
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUpFragmentComponent() {
        // Builds a subcomponent with this fragment as the presenter's view and injects mPresenter
        // into it.
        MyApp.get(getContext()).getAppComponent().addSub(new MiaoYVideoModule(this)).inject(this);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Re-evaluated on every scroll as well, so items of unequal height can be reflowed between
        // the two columns.
        mLayoutManager.invalidateSpanAssignments();
        mInfoRv.setLayoutManager(mLayoutManager);
        // Adds 6dp of transparent spacing between grid cells.
        mInfoRv.addItemDecoration(new ShopItemDecoration(mContext, AutoSizeUtils.dp2px(mContext, 6f), getResources().getColor(R.color.transparent)));
        mVideoAdapter = new MineVideoAdapter2(mVideoList);
        mInfoRv.setAdapter(mVideoAdapter);
        mInfoRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLayoutManager.invalidateSpanAssignments();
            }
        });
        //自定义空视图
        mEmptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_mine_video, null);
        tvContent = mEmptyView.findViewById(R.id.tv_content);
        // The stored "can_upload" value, 0 by default, decides both whether the add button shows
        // and whether the empty view's text says the user's level does not yet allow uploads.
        if (((int)SPUtils.get("can_upload",0))==1) {
            ivVideo.setVisibility(View.VISIBLE);
        }else {
            ivVideo.setVisibility(View.GONE);
            tvContent.setText("亲，您还没到达上传视频的等级");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoEvent event) {
        // Any VideoEvent, whatever it holds, reloads from page 1 through the refresh listener.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //上拉加载更多
        mVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: pages = 3 after the first response; later calls request pages 2 and 3,
                // then the next call ends load-more because 3 < 3 is false.
                if (page < pages) {
                    page++;
                    mPresenter.getMineVideoList(mIsMiaoy?"pass":"review", page, 10);
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mVideoAdapter.loadMoreEnd();
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // Runs in both branches, closing the layout's load-more state after 200 ms without
                // waiting for the response.
                mRefreshLayout.finishLoadMore(200);
            }
        }, mInfoRv);
        //刷新监听
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onGetMineVideoListSuccess replace the list instead of
                // appending to it.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                mPresenter.getMineVideoList(mIsMiaoy?"pass":"review", page, 10);
                // Ends the spinner after 200 ms whether or not the response has arrived.
                mRefreshLayout.finishRefresh(200);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps only act in delete mode; outside it this listener does nothing.
                if (((MineVideoActivity) getActivity()).isDelete) {
                    MineVideoListBean.VideoDataBean.ListBean bean = (MineVideoListBean.VideoDataBean.ListBean) adapter.getData().get(position);
                    // Items with review_status 0 can't be selected, so they never reach
                    // deleteVideo's id string.
                    if (bean.getReview_status() == 0) {
                        toast("审核中的视频不可删除");
                    } else {
                        bean.setSelected(!bean.isSelected());
                        mVideoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineVideoListBean.VideoDataBean.ListBean bean = (MineVideoListBean.VideoDataBean.ListBean) adapter.getData().get(position);
                // Passes the position on so the dialog's confirm can open that same item for
                // editing.
                initDialog(bean.getReview_remark(),position);
            }
        });
    }

    public void initDialog(String msg,int position) {
        // The dialog is 70% of the screen width and can't be closed by tapping outside; cancel
        // only dismisses it.
        mDialog = new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_fail_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ((TextView) viewHolder.getView(R.id.tv_message)).setText("原因: " + msg);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // isAdd must be false before the permission request so that a
                                // grant opens this item instead of the picker.
                                isAdd = false;
                                checkCameraPer(position);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelableOutside(false)
                .create()
                .show();
    }


    public static MineVideoFragment2 getInstance(boolean isMiaoy) {
        // The key must match the one initData reads.
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsMiaoy", isMiaoy);
        MineVideoFragment2 fm = new MineVideoFragment2();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onUploadSuccess(List<String> path) {

    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean bean) {

    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean bean) {

    }

    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean bean) {
        // A null bean skips the list update but still clears selections, updates the host and
        // completes load-more below.
        if (bean != null) {
            // Taken from every response, so the load-more check uses the latest count.
            pages = bean.getVideo_data().getPages();
            // Page 1 means a refresh, so the list is replaced; any later page is appended.
            if (page == 1) {
                mVideoList.clear();
                mVideoList.addAll(bean.getVideo_data().getList());
                mVideoAdapter.setNewData(mVideoList);
                // An empty first page turns off load-more and shows mEmptyView.
                if (mVideoList.size() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                    mVideoAdapter.setEmptyView(mEmptyView);
                }
            } else {
                mVideoList.addAll(bean.getVideo_data().getList());
                mVideoAdapter.notifyDataSetChanged();
            }

        }
        // Every response clears all selections, so a reload leaves nothing marked for deletion.
        if (mVideoAdapter.getData().size() > 0) {
            for (int i = 0; i < mVideoAdapter.getData().size(); i++) {
                mVideoAdapter.getData().get(i).setSelected(false);
            }
            mVideoAdapter.notifyDataSetChanged();
        }
        ((MineVideoActivity) getActivity()).showDelete(mVideoList.size() > 0);
        if (mVideoAdapter != null) {
            mVideoAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean bean) {

    }

    @Override
    public void onGetTipSuccess(VideoMsgTipBean bean) {

    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean bean) {

    }

    @Override
    public void onDeleteSuccess() {
        toast("删除成功");
        // Reloads from page 1, so deleted items drop out of the grid.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Finishes the load-more footer, sets the empty view and clears selections, as on a
        // successful response.
        mVideoAdapter.loadMoreComplete();
        mVideoAdapter.setEmptyView(mEmptyView);
        if (mVideoAdapter.getData().size() > 0) {
            for (int i = 0; i < mVideoAdapter.getData().size(); i++) {
                mVideoAdapter.getData().get(i).setSelected(false);
            }
            mVideoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the camera permission, with constantRequest asking again after a plain denial. Once
     * every requested permission is granted it branches on isAdd: either the Matisse picker for
     * one video with request code 201, or ReleaseVideoActivity with the item at position. Only the
     * edit branch reads position.
     */
    private void checkCameraPer(final int position) {
        XXPermissions.with(mContext)
                .constantRequest()//可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Permission.CAMERA)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is true only when every requested permission was granted.
                        if (isAll) {
                            if (isAdd){
                                Matisse.from(mContext)
                                        .choose(MimeType.ofVideo(), false)
                                        .countable(true)
                                        .maxSelectable(1)
                                        .thumbnailScale(0.85f)
                                        .showSingleMediaType(true)
                                        .imageEngine(new Glide4Engine())
                                        .forResult(201);
                            }else {
                                MineVideoListBean.VideoDataBean.ListBean bean = mVideoAdapter.getData().get(position);
                                // The extras carry the item's video, id, image and title, with
                                // isAdd set to false.
                                startActivity(new Intent(mContext, ReleaseVideoActivity.class).putExtra("video", bean.getVideo()).putExtra("id",
                                        bean.getId()).putExtra("isAdd", false).putExtra("pic", bean.getImage()).putExtra("title", bean.getTitle()));
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent denial, which leads to the settings dialog; any
                        // other denial only prints a line.
                        if (quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            openPermission();
                        } else {
                            System.out.println("测试失败了");

                        }
                    }
                });

    }

    /**
     * Offers to open the app's permission settings page; taps that FastClickUtils reports as fast
     * clicks are dropped.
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
                        ((TextView) viewHolder.getView(R.id.tv_message)).setText("是否允许获取您的照相机权限");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            XXPermissions.gotoPermissionSettings(mContext);
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    @OnClick(R.id.iv_video)
    public void onViewClicked() {
        // Sets isAdd before the permission request so a grant opens the picker; the 0 passed as
        // position is not read on this path.
        isAdd = true;
        checkCameraPer(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Joins the ids of selected items with a trailing comma, e.g. selected ids 5 and 9 give
     * "5,9,". With nothing selected the builder stays empty and no dialog appears.
     */
    public void deleteVideo() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mVideoAdapter.getData().size(); i++) {
            if (mVideoAdapter.getData().get(i).isSelected()) {
                builder.append(mVideoAdapter.getData().get(i).getId() + ",");
            }
        }
        if (builder.length() > 1) {
            new TDialog.Builder(getActivity().getSupportFragmentManager())
                    .setLayoutRes(R.layout.dlg_delete_hint)
                    .setScreenWidthAspect(mContext, 0.7f)
                    .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                    .setDialogAnimationRes(R.style.animate_dialog_scale)
                    .setOnViewClickListener((viewHolder, view, tDialog) -> {
                        // Repeated fast taps are ignored.
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                if (builder.length() > 0) {
                                    // Drops the trailing comma, turning "5,9," into "5,9" before
                                    // the presenter call.
                                    builder.deleteCharAt(builder.length() - 1);
                                    mPresenter.deleteVideo(builder.toString());
                                }
                                tDialog.dismiss();
                                break;
                        }
                    })
                    .setCancelableOutside(false)
                    .setGravity(Gravity.CENTER)
                    .create()
                    .show();
        }
    }
}
