/*
 * Shows the user's own videos in a two-column staggered grid, asking the presenter for the "pass"
 * or "review" list depending on a boolean argument. Pull-to-refresh resets to page 1, and the
 * adapter's load-more listener steps through later pages; each reply comes back through
 * onGetMineVideoListSuccess, which replaces or appends to the shared mVideoList. The host must be
 * a MineVideoActivity: its isDelete flag switches item taps between toggling a selection and
 * opening the detail screen, and deleteVideo sends the selected ids for deletion before a refresh.
 * The upload button appears only when the stored "can_upload" value is 1, and tapping it asks for
 * camera permission before opening the video picker.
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

import androidx.annotation.NonNull;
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
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MineVideoAdapter;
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

public class MineVideoFragment extends BaseFragment implements MiaoYVideoContract.MiaoYVideoView {

    @BindView(R.id.info_rv)
    RecyclerView mInfoRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * Holds the same list object as mVideoList, so changes to that list show up after a notify
     * call.
     */
    private MineVideoAdapter mVideoAdapter;

    @Inject
    MiaoYVideoPresenter mPresenter;
    /**
     * Backs the adapter; it is cleared and refilled when page 1 arrives and appended to for every
     * later page.
     */
    public List<MineVideoListBean.VideoDataBean.ListBean> mVideoList = new ArrayList<>();
    /**
     * Picks the status string sent with each list request: true asks for "pass", false asks for
     * "review".
     */
    private boolean mIsMiaoy;
    /**
     * Total page count from the latest reply; it stays 0 until a reply arrives, so a load-more
     * before then ends the list.
     */
    private int pages;
    /**
     * Current 1-based page; onRefresh sets it to 1 and the load-more listener raises it.
     */
    private int page;
    private TextView tvContent;
    /**
     * Inflated once in initView and reused by every later setEmptyView call.
     */
    private LinearLayout mEmptyView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no arguments the flag stays false, so the fragment lists "review" videos.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsMiaoy = bundle.getBoolean("mIsMiaoy");
        }
    }

    @Override
    public void setUpFragmentComponent() {
        // Injects mPresenter through a subcomponent whose module is bound to this view; any
        // presenter call before this runs would hit null.
        MyApp.get(getContext()).getAppComponent()
                .addSub(new MiaoYVideoModule(this))
                .inject(this);
    }

    @Override
    protected void updateFragmentData() {
        // Skips the reload in delete mode, because a reload replaces the beans with fresh ones and
        // would drop the user's current selections.
        if (!((MineVideoActivity) getActivity()).isDelete) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Spans are set for a vertical two-column grid before the manager is attached.
        manager.invalidateSpanAssignments();
        mInfoRv.setLayoutManager(manager);
        // Adds 6 dp of transparent spacing between grid cells.
        mInfoRv.addItemDecoration(new ShopItemDecoration(mContext, AutoSizeUtils.dp2px(mContext, 6), getResources().getColor(R.color.transparent)));
        mVideoAdapter = new MineVideoAdapter(mVideoList);
        mInfoRv.setAdapter(mVideoAdapter);
        // Inflated without a parent, because the adapter attaches it later through setEmptyView.
        mEmptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_mine_video, null);
        tvContent = mEmptyView.findViewById(R.id.tv_content);
        // A missing key reads as 0, so the upload button stays hidden unless the value 1 was
        // stored.
        int canUpload = (int) SPUtils.get("can_upload", 0);    // 是否可上传视频（0.无权限   1.有权限）
        if (canUpload == 1) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
            // The default text of the empty layout is kept when uploading is allowed; only the
            // no-permission case sets this message.
            tvContent.setText("亲，您还没到达上传视频的等级");
        }
        // Triggers onRefresh, which requests page 1 as the first load.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // For example, with pages = 3 and page = 1 this requests page 2; once page reaches 3 it
        // ends the list and turns off load-more on the refresh layout.
        mVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page < pages) {
                    page++;
                    mPresenter.getMineVideoList(mIsMiaoy ? "pass" : "review", page, 10);
                    // The adapter's spinner stays until the reply arrives, so no further page is
                    // requested before this one is appended.
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mVideoAdapter.loadMoreEnd();
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // Closes the refresh layout's footer after 200 ms in both branches, without
                // waiting for the reply.
                mRefreshLayout.finishLoadMore(200);
            }
        }, mInfoRv);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next reply replace the list rather than append, and it
                // re-enables the load-more that reaching the last page turns off.
                page = 1;
                mRefreshLayout.setEnableLoadMore(true);
                mPresenter.getMineVideoList(mIsMiaoy ? "pass" : "review", page, 10);
                // The header closes after 200 ms while the request is still pending; the list
                // updates whenever the reply arrives.
                mRefreshLayout.finishRefresh(200);
            }
        });
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In delete mode a tap flips the item's selected flag and redraws the grid;
                // otherwise it opens the detail screen with the video id, type "member" and
                // is_self 1.
                if (((MineVideoActivity) getActivity()).isDelete) {
                    MineVideoListBean.VideoDataBean.ListBean bean = (MineVideoListBean.VideoDataBean.ListBean) adapter.getData().get(position);
                    bean.setSelected(!bean.isSelected());
                    mVideoAdapter.notifyDataSetChanged();
                } else {
                    MineVideoListBean.VideoDataBean.ListBean video = (MineVideoListBean.VideoDataBean.ListBean) adapter.getData().get(position);
                    startActivity(myIntent(VideoDetailActivity.class).putExtra("video_id", video.getId()).putExtra("type", "member").putExtra("is_self", 1));
                }
            }
        });
    }

    /**
     * The flag goes into the arguments, so a fragment the system recreates reads it again in
     * initData.
     */
    public static MineVideoFragment getInstance(boolean isMiaoy) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsMiaoy", isMiaoy);
        MineVideoFragment fragment = new MineVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onUploadSuccess(List<String> list) {

    }

    @Override
    public void onGetVideoListSuccess(MiaoYVideoListBean bean) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Takes the page count from each reply. A page-1 reply replaces the list, and if it is empty
     * it turns off load-more and shows the empty view; any later page is appended.
     */
    @Override
    public void onGetMineVideoListSuccess(MineVideoListBean bean) {
        if (bean != null) {
            pages = bean.getVideo_data().getPages();
            if (page == 1) {
                mVideoList.clear();
                mVideoList.addAll(bean.getVideo_data().getList());
                // Passes the same list object the adapter already holds, so this mainly refreshes
                // the adapter's display of it.
                mVideoAdapter.setNewData(mVideoList);
                if (mVideoList.size() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                    mVideoAdapter.setEmptyView(mEmptyView);
                }
            } else {
                mVideoList.addAll(bean.getVideo_data().getList());
                mVideoAdapter.notifyDataSetChanged();
            }
        }
        ((MineVideoActivity) getActivity()).showDelete(mVideoList.size() > 0);
        if (bean != null) {
            ((MineVideoActivity) getActivity()).setNum(bean.getVideo_data().getTotal());
        }
        // Stops the adapter's load-more spinner that the listener left running.
        if (mVideoAdapter != null) mVideoAdapter.loadMoreComplete();
    }

    @Override
    public void onDeleteSuccess() {
        toast("删除视频成功");
        // Reloads from page 1, so deleted videos leave the grid and the count and delete button
        // are updated.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onGetVideoDetail(MiaoYVideoDetailBean bean) {

    }

    @Override
    public void onGetMessageListSuccess(VideoMessageListBean bean) {

    }

    @Override
    public void onGetSettingSuccess(VideoSettingBean bean) {

    }

    @Override
    public void onGetTipSuccess(VideoMsgTipBean bean) {

    }
    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Stops the spinner so that load-more can fire again.
        mVideoAdapter.loadMoreComplete();
        // Sets the empty view, which the adapter displays in place of the list when it holds no
        // items.
        mVideoAdapter.setEmptyView(mEmptyView);
    }

    private void checkCameraPer() {
        // Asks only for CAMERA; the callbacks below decide between opening the picker and sending
        // the user to settings.
        XXPermissions.with(mContext)
                // 申请单个权限
                .constantRequest()
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Opens the picker only when every requested permission is granted,
                        // limited to one video, with request code 201.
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
                        // A permanent denial can only be undone in system settings, so that case
                        // opens the explanation dialog; a plain denial only prints to the console.
                        if (never) {
                            openPermission();
                        } else {
                            System.out.println("测试失败了");
                        }
                    }
                });
    }

    private void openPermission() {
        // Builds a dialog at 70% of the screen width that an outside tap cannot close; confirm
        // opens the app's permission settings and both buttons dismiss it.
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
                    // Ignores rapid repeated taps so that settings is not opened more than once.
                    if (FastClickUtils.getInstance().isFastClick()) return;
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

    @Override
    protected int setLayoutId() {
        return R.layout.fm_mine_video;
    }

    @OnClick(R.id.iv_video)
    public void onViewClicked() {
        // Camera permission is checked on every tap before the picker opens.
        checkCameraPer();
    }

    public void deleteVideo() {
        StringBuilder data = new StringBuilder();
        // Builds a string such as "12,15," from the selected items, with a comma after each id.
        for (int i = 0; i < mVideoAdapter.getData().size(); i++) {
            if (mVideoAdapter.getData().get(i).isSelected()) {
                data.append(mVideoAdapter.getData().get(i).getId() + ",");
            }
        }
        // A length above 1 means at least one id was added, so nothing is shown when no item is
        // selected.
        if (data.length() > 1) {
            new TDialog.Builder(getActivity().getSupportFragmentManager())
                    .setLayoutRes(R.layout.dlg_delete_hint)
                    .setScreenWidthAspect(mContext, 0.7f)
                    .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                    .setDialogAnimationRes(R.style.animate_dialog_scale)
                    .setOnViewClickListener((viewHolder, view, tDialog) -> {
                        if (FastClickUtils.getInstance().isFastClick()) return;
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                if (data.length() > 0) {
                                    // Strips the trailing comma, turning "12,15," into "12,15"
                                    // before it goes to the presenter.
                                    data.deleteCharAt(data.length() - 1);
                                    mPresenter.deleteVideo(data.toString());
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
