package dream.style.miaoy.main.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.FriendApplyAdapter;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.bean.MyCircleInfoBean;
import dream.style.miaoy.bean.OneCircleDynamicBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.mvp.presenter.MYCirclePresenter;
import dream.style.miaoy.mvp.view.MYCircleView;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请记录："type" 为 1 时是我发出的申请（待对方通过），为 2 时是我收到的申请（可通过）。
 * 点一条可删除这条记录。
 */
public class FriendApplyActivity extends BaseActivity<MYCirclePresenter> implements MYCircleView {

    private SmartRefreshLayout refreshLayout;
    private TextView tvEmpty;
    private FriendApplyAdapter adapter;
    private final List<ApplyFriendListBean.DataBean.ListBean> applies = new ArrayList<>();
    private int type;
    /**
     * The application being passed or deleted, so its answer can update the row.
     */
    private ApplyFriendListBean.DataBean.ListBean handling;

    @Override
    protected int setLayoutId() {
        return R.layout.act_friend_apply;
    }

    @Override
    protected MYCirclePresenter createPresenter() {
        return new MYCirclePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 2);
        SimpleHeader header = findViewById(R.id.header);
        header.setCenterText(getString(type == 1 ? R.string.friend_apply_out : R.string.friend_apply_received));
        header.bindBackAction(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv_apply);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendApplyAdapter(R.layout.item_friend_apply, applies);
        adapter.setType(type);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.tv_confirm && position < applies.size()) {
                    handling = applies.get(position);
                    // 1 = 通过申请
                    getP().getFriendApplyResult(String.valueOf(handling.getId()), 1);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (position < applies.size()) {
                    askDelete(applies.get(position));
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                getApplyList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                getApplyList();
            }
        });
        getApplyList();
    }

    /**
     * The presenter passes its three numbers on in order as type, page and page size.
     */
    private void getApplyList() {
        getP().getApplyFriendList(type, page, size);
    }

    private void askDelete(final ApplyFriendListBean.DataBean.ListBean bean) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.friend_apply_delete_ask)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    handling = bean;
                    getP().delFriendApply(bean.getId(), type);
                })
                .show();
    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean bean) {
        if (isDestroyed()) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<ApplyFriendListBean.DataBean.ListBean> list = bean == null || bean.getData() == null || bean.getData().getList() == null
                ? new ArrayList<ApplyFriendListBean.DataBean.ListBean>() : bean.getData().getList();
        if (page == 1) {
            applies.clear();
        }
        applies.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(list.size() >= size);
        tvEmpty.setVisibility(applies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Answer to passing an application: the row now shows the two as friends.
     */
    @Override
    public void onGetApplySuccess(ApplyFriendListBean bean) {
        if (handling != null) {
            handling.setStatus(1);
            handling = null;
            adapter.notifyDataSetChanged();
        }
        toast(getString(R.string.friend_apply_passed));
    }

    /**
     * Answer to deleting an application record.
     */
    @Override
    public void onCancelSuccess(BaseResult baseResult) {
        if (handling != null) {
            applies.remove(handling);
            handling = null;
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(applies.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        super.onError(errorCode, msg);
        handling = null;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onGetCircleDynamicSuccess(CircleDynamicBean circleDynamicBean) {
    }

    @Override
    public void onGetOneCircleDynamicSuccess(OneCircleDynamicBean oneCircleDynamicBean) {
    }

    @Override
    public void onLikeSuccess(BaseResult baseResult) {
    }

    @Override
    public void onCommentSuccess(BaseResult baseResult) {
    }

    @Override
    public void onDeleteFriendSuccess(BaseResult baseResult) {
    }

    @Override
    public void onGetInfoSuccess(MyCircleInfoBean myCircleInfoBean) {
    }

    @Override
    public void onGetMessageListSuccess(CircleMessageListBean circleMessageListBean) {
    }

    @Override
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean recommendFriendBean) {
    }
}
