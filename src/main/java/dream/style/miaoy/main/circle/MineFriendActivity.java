/*
 * Drives a friends screen: it loads the user's friend list ten items at a time into a RecyclerView
 * and shows a count of unhandled friend requests. onResume and pull-to-refresh both reset to page
 * 1, and scrolling to the end requests the next page. The MyFriendPresenter reports back through
 * the MyFriendView callbacks, which share the page counter and friendList with the request side.
 * The screen also opens request lists, a contacts screen, a phone-number search dialog and a QR
 * scanner, asking for camera or contacts permission first. Scan and search both end in
 * searchFriend, whose result opens either the user's own page or the friend's circle.
 */
package dream.style.miaoy.main.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyFriendAdapter;
import dream.style.miaoy.bean.ApplyFriendCountBean;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CirclePermisssionBean;
import dream.style.miaoy.bean.FindFriendResultBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.main.home.CaptureActivity;
import dream.style.miaoy.mvp.presenter.MyFriendPresenter;
import dream.style.miaoy.mvp.view.MyFriendView;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.view.DrawableTextView;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Each ButterKnife-bound field below is filled by MineFriendActivity_ViewBinding before initData
 * runs, and is nulled again on unbind.
 */
public class MineFriendActivity extends BaseActivity<MyFriendPresenter> implements MyFriendView {
    @BindView(R.id.header)
    SimpleHeader header;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_mail_list)
    DrawableTextView tvMailList;
    @BindView(R.id.tv_find)
    DrawableTextView tvFind;
    @BindView(R.id.tv_scan)
    DrawableTextView tvScan;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.tv_out_msg)
    TextView tvOutMsg;
    @BindView(R.id.tv_received_msg)
    TextView tvReceivedMsg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;


    /**
     * Holds the find-friend dialog built in initDialog; nothing else in this class reads it.
     */
    private TDialog mDialog;
    private MyFriendAdapter myFriendAdapter;
    /**
     * Backs the adapter. Page 1 replaces this reference with the server's list, and later pages
     * append to it.
     */
    private List<RecommendFriendListBean.DataBean.ListBean> friendList;
    /**
     * 1-based page index shared by the request side and onGetFriendListSuccess. Every request uses
     * a page size of 10, and onError steps it back after a failed load-more.
     */
    private int page = 1;


    @Override
    protected MyFriendPresenter createPresenter() {
        return new MyFriendPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        header.setCenterText("我的好友");
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Each entry icon is drawn at 24dp square, converted to pixels for the current screen
        // density.
        tvMailList.setDrawable(1, getResources().getDrawable(R.drawable.ic_mail_list), BGABaseAdapterUtil.dp2px(24), BGABaseAdapterUtil.dp2px(24));
        tvFind.setDrawable(1, getResources().getDrawable(R.drawable.ic_communication), BGABaseAdapterUtil.dp2px(24), BGABaseAdapterUtil.dp2px(24));
        tvScan.setDrawable(1, getResources().getDrawable(R.drawable.ic_friend_scan), BGABaseAdapterUtil.dp2px(24), BGABaseAdapterUtil.dp2px(24));

        // The list starts empty so the adapter exists before initListener attaches its item and
        // load-more listeners.
        friendList = new ArrayList<>();
        myFriendAdapter = new MyFriendAdapter(R.layout.item_my_friend, friendList);
        rvFriends.setAdapter(myFriendAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFriends.setLayoutManager(layoutManager);

    }


    @Override
    protected int setLayoutId() {
        return R.layout.act_mine_friend;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on every resume makes a return from a request, circle or contacts screen
        // reload the first page and the pending-request count.
        page = 1;
        getP().getMyFriendList(page, 10);
        getP().getFriendApplyCount();
    }

    @OnClick({R.id.tv_out, R.id.tv_received, R.id.tv_mail_list, R.id.tv_find, R.id.tv_scan, R.id.tv_out_msg, R.id.tv_received_msg})
    public void onViewClicked(View view) {
        // One bundle serves both request screens. The count label and the plain label of each side
        // send the same "type": 1 for outgoing requests, 2 for received ones.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_scan://扫一扫
                checkPer();
                break;
            case R.id.tv_out_msg:
            case R.id.tv_out:
                bundle.putInt("type", 1);
                startActivity(FriendApplyActivity.class, bundle);
                break;
            case R.id.tv_received_msg:
            case R.id.tv_received:
                bundle.putInt("type", 2);
                startActivity(FriendApplyActivity.class, bundle);
                break;
            case R.id.tv_mail_list:
                checkMailListPer();
                break;
            case R.id.tv_find:
                initDialog();
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        myFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data, so the clicked position always
                // indexes the list currently shown.
                RecommendFriendListBean.DataBean.ListBean listBean = (RecommendFriendListBean.DataBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", listBean.getMember_id());
                // A friend from this list is opened with status 1, while a searched member passes
                // the status returned by the server.
                bundle.putInt("status", 1);
                startActivity(FriendCircleActivity.class, bundle);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page goes back to 1 before the request, so onGetFriendListSuccess replaces the
                // list instead of appending.
                page = 1;
                getP().getFriendApplyCount();
                getP().getMyFriendList(page, 10);
            }
        });

        rvFriends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swipe-to-refresh is allowed only when the list is empty or its first attached
                // child starts at or below the list's top edge. This stops a pull in mid-list from
                // triggering a reload.
                if (recyclerView.getChildCount() == 0) {
                    refresh.setEnabled(true);
                } else {
                    boolean isTop = recyclerView.getChildAt(0).getTop() >= 0;
                    refresh.setEnabled(isTop);
                }
            }
        });

        myFriendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. If it fails while loading, onError restores the
                // previous value.
                page++;
                getP().getMyFriendList(page, 10);
            }
        }, rvFriends);

    }

    private void initDialog() {
        mDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_find_friend)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener( R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Ignores the tap when FastClickUtils reports it as a rapid repeat, so a
                        // double tap cannot send two searches.
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                EditText etPhone = viewHolder.getView(R.id.et_phone);
                                String phone = etPhone.getText().toString().trim();
                                // An empty or blank number shows a toast and returns before
                                // dismiss, so the dialog stays open for correction.
                                if (StringUtils.isEmpty(phone)) {
                                    toast("请输入手机号码");
                                    return;
                                }
                                // The answer arrives asynchronously in onFindSuccess or onFindFail
                                // after the dialog is gone.
                                getP().searchFriend(phone);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }


    private void checkMailListPer() {
        XXPermissions.with(this)
                .permission(Permission.READ_CONTACTS)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Opens the contacts screen only when every requested permission was
                        // granted.
                        if (isAll) {
                            startActivity(MyMailFriendActivity.class);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                        // When quick is set, an explanation dialog offers to open settings.
                        // Otherwise the denial is only logged.
                        if (quick) {
                            openPermission();
                        } else {
                            LogUtils.d("获取权限失败");
                        }
                    }
                });
    }

    private void openPermission() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_permission)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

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
                            // Opens this app's permission settings page before closing the dialog.
                            XXPermissions.gotoPermissionSettings(this);
                            tDialog.dismiss();
                            break;

                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    //检查摄像头权限
    private void checkPer() {

        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            // Request code 40000 pairs this launch with the check in
                            // onActivityResult. The extra "type" 1 goes to CaptureActivity.
                            startActivityForResult(new Intent(getApplicationContext(), CaptureActivity.class).putExtra("type", 1), 40000);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                        if (quick) {
                            // Unlike the contacts path, this goes straight to the settings page
                            // after the toast, with no confirming dialog.
                            toast("秒丫需要摄像头权限，请打开权限");
                            XXPermissions.gotoPermissionSettings(MineFriendActivity.this);
                        } else {
                            LogUtils.d("获取权限失败");
                        }
                    }
                });

    }


    @Override
    public void onGetFriendListSuccess(RecommendFriendListBean bodyBean) {
        // Page 1 replaces the whole list. Any later page appends its items and marks load-more
        // as ended only when it holds fewer than the 10 items of a full page.
        if (page == 1) {
            friendList = bodyBean.getData().getList();
            myFriendAdapter.setNewData(friendList);
        } else {
            if (bodyBean.getData().getList().size() < 10) {
                myFriendAdapter.loadMoreEnd();
            } else {
                myFriendAdapter.loadMoreComplete();
            }
            // Example: page 3 returning 4 items calls loadMoreEnd and then grows the list by those
            // 4 entries.
            friendList.addAll(bodyBean.getData().getList());
            myFriendAdapter.notifyDataSetChanged();
        }
        // Stops the pull-to-refresh spinner on both branches, whichever request started it.
        refresh.setRefreshing(false);
    }

    /**
     * This and the similar empty callbacks below are required by MyFriendView and need no action
     * on this screen.
     */
    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean bodyBean) {

    }


    @Override
    public void onFindSuccess(FindFriendResultBean bean) {
        // The stored member_id, which defaults to 0, is compared with the found id. A match means
        // the user found themself, so their own page opens with no extras.
        if ((int) SPUtils.get("member_id", 0) == bean.getData().getId()) {
            startActivity(MineDynamicActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getData().getId());
            bundle.putInt("status", bean.getData().getStatus());
            startActivity(FriendCircleActivity.class, bundle);
        }
    }

    @Override
    public void onFindFail() {
        toast("没有找到该好友");
    }

    @Override
    public void onCountFriendApplySussess(ApplyFriendCountBean bean) {
        // A count of zero leaves the label's previous text untouched.
        if (bean.getData().getNum() > 0) {
            tvReceivedMsg.setText("还有其余" + bean.getData().getNum() + "条未处理");
        }
    }

    @Override
    public void onSetShowFriendSussess(BaseResult bean) {

    }

    @Override
    public void onSetWatchFriendSussess(BaseResult bean) {

    }

    @Override
    public void onGetFriendPermissionSussess(CirclePermisssionBean bean) {

    }

    @Override
    public void onError(int errorCode, String msg) {
        super.onError(errorCode, msg);
        refresh.setRefreshing(false);
        // isLoading marks the failed request as a load-more. Example: if page 3 fails, page
        // returns to 2, so the next load-more asks for page 3 again.
        if (myFriendAdapter.isLoading()) {
            page--;
            myFriendAdapter.loadMoreFail();
        }
        toast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the scan screen carries the phone number to search for
        if (requestCode == 40000) {
            // A null Intent, such as the scanner closing without a result, triggers no search.
            if (data != null) {
                String phone = data.getStringExtra("phone");
                getP().searchFriend(phone);
            }
        }
    }
}
