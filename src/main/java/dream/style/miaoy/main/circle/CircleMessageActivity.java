/*
 * Shows three lists of circle notifications (friend applications, likes and comments), all fetched
 * by one MYCirclePresenter.getMessageList call, with an empty-state text when all three are empty.
 * initData creates each adapter over its own list, attaches it, starts the first fetch and turns
 * off each list's own scrolling. initListener connects pull-to-refresh and item clicks back to the
 * presenter. Results come back through the MYCircleView callbacks: onGetMessageListSuccess swaps
 * in the new lists, onGetApplySuccess starts another fetch, and onError only stops the spinner.
 * onResume asks the presenter to mark tips as read each time the screen is shown.
 */
package dream.style.miaoy.main.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MessageApplyAdapter;
import dream.style.miaoy.adapter.MessageCommentAdapter;
import dream.style.miaoy.adapter.MessageLikeAdapter;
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
 * Of the MYCircleView callbacks, only the message list, apply result and error callbacks do any
 * work here.
 */
public class CircleMessageActivity extends BaseActivity<MYCirclePresenter> implements MYCircleView {

    @BindView(R.id.header)
    SimpleHeader header;

    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.rv_message_apply)
    RecyclerView rvMessageApply;
    @BindView(R.id.rv_message_like)
    RecyclerView rvMessageLike;
    @BindView(R.id.rv_message_comment)
    RecyclerView rvMessageComment;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    //申请好友
    private MessageApplyAdapter myFriendAdapter;
    /**
     * Starting lists for the adapters. onGetMessageListSuccess later points these fields at the
     * server's lists, which the adapters then hold.
     */
    private List<CircleMessageListBean.DataBean.ListBean.ApplyBean> applyBeans;
    //点赞
    private List<CircleMessageListBean.DataBean.ListBean.LikeBean> likeBeans;
    private MessageLikeAdapter messageLikeAdapter;
    //评论
    private List<CircleMessageListBean.DataBean.ListBean.CommentBean> commentBeans;
    private MessageCommentAdapter messageCommentAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;


    @Override
    protected void initData(Bundle savedInstanceState) {
        header.setCenterText("秒拼小圈提醒");
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        applyBeans = new ArrayList<>();
        likeBeans = new ArrayList<>();
        commentBeans = new ArrayList<>();
        // Each adapter gets its row layout and its backing list at construction.
        myFriendAdapter = new MessageApplyAdapter(R.layout.item_friend_apply, applyBeans);
        rvMessageApply.setAdapter(myFriendAdapter);
        //设置管理器
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rvMessageApply.setLayoutManager(layoutManager2);

        messageLikeAdapter = new MessageLikeAdapter(R.layout.item_message_like, likeBeans);
        rvMessageLike.setAdapter(messageLikeAdapter);
        //设置管理器
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        rvMessageLike.setLayoutManager(layoutManager3);

        messageCommentAdapter = new MessageCommentAdapter(R.layout.item_message_comment, commentBeans);
        rvMessageComment.setAdapter(messageCommentAdapter);
        //设置管理器
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        rvMessageComment.setLayoutManager(layoutManager4);
        // The first fetch starts here. Each recycler view then gets a second layout manager below,
        // which replaces the one set above.
        getP().getMessageList();
        //设置不可滑动
        rvMessageApply.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMessageApply.setNestedScrollingEnabled(false);
        rvMessageApply.setHasFixedSize(true);
        rvMessageApply.setFocusable(false);

        rvMessageComment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMessageComment.setNestedScrollingEnabled(false);
        rvMessageComment.setHasFixedSize(true);
        rvMessageComment.setFocusable(false);

        rvMessageLike.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMessageLike.setNestedScrollingEnabled(false);
        rvMessageLike.setHasFixedSize(true);
        rvMessageLike.setFocusable(false);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_circle_message;
    }

    @Override
    protected MYCirclePresenter createPresenter() {
        return new MYCirclePresenter(this);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Refresh runs the same fetch as initData. The spinner stops in onGetMessageListSuccess or
        // onError.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getP().getMessageList();
            }
        });
        myFriendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the confirm button is handled. It passes the apply_id as a string and 1
                    // as the second argument to getFriendApplyResult.
                    case R.id.tv_confirm:
                        CircleMessageListBean.DataBean.ListBean.ApplyBean applyBean = (CircleMessageListBean.DataBean.ListBean.ApplyBean) adapter.getData().get(position);
                        getP().getFriendApplyResult("" + applyBean.getApply_id(), 1);
                        break;


                    default:
                        break;
                }
            }
        });
        messageCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleMessageListBean.DataBean.ListBean.CommentBean commentBean = (CircleMessageListBean.DataBean.ListBean.CommentBean) adapter.getData().get(position);
                // Reports the tapped tip's id to the presenter, then opens OneFriendCircleActivity
                // with the related dynamic's id under the key id.
                getP().clickMessageTip(commentBean.getId());
                Bundle bundle = new Bundle();
                bundle.putInt("id", commentBean.getFriend_dynamic_id());
                startActivity(OneFriendCircleActivity.class, bundle);
            }
        });
        messageLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleMessageListBean.DataBean.ListBean.LikeBean likeBean = (CircleMessageListBean.DataBean.ListBean.LikeBean) adapter.getData().get(position);
                // Same flow as a comment tap, but for a like entry.
                getP().clickMessageTip(likeBean.getId());
                Bundle bundle = new Bundle();
                bundle.putInt("id", likeBean.getFriend_dynamic_id());
                startActivity(OneFriendCircleActivity.class, bundle);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the read request is sent each time the
        // screen becomes visible.
        getP().setMessageTipRead();
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        // Any presenter error stops the pull-to-refresh spinner, and the shown lists stay as they
        // were.
        refresh.setRefreshing(false);
    }

    @Override
    public void onGetCircleDynamicSuccess(CircleDynamicBean circleDynamicBean) {

    }

    @Override
    public void onGetInfoSuccess(MyCircleInfoBean myCircleInfoBean) {

    }

    @Override
    public void onCommentSuccess(BaseResult baseResult) {

    }

    @Override
    public void onLikeSuccess(BaseResult baseResult) {

    }

    @Override
    public void onDeleteFriendSuccess(BaseResult deleteFriendBean) {

    }

    @Override
    public void onCancelSuccess(BaseResult baseResult) {

    }

    @Override
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean recommendFriendListBean) {

    }

    @Override
    public void onGetApplySuccess(ApplyFriendListBean applyFriendListBean) {

        // Fetches the full message list again whenever this callback fires.
        getP().getMessageList();

    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean applyFriendListBean) {

    }

    @Override
    public void onGetMessageListSuccess(CircleMessageListBean circleMessageListBean) {

        refresh.setRefreshing(false);
        // The empty text is shown only when all three lists are empty. For example, 0
        // applications, 0 comments and 2 likes still shows the content block.
        if (circleMessageListBean.getData().getList().getApply().size() <= 0
                && circleMessageListBean.getData().getList().getComment().size() <= 0
                && circleMessageListBean.getData().getList().getLike().size() <= 0) {
            // In this branch the adapters keep their earlier items, and only the content block is
            // hidden.
            empty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            // The fields are pointed at the new lists rather than copied into, and setNewData then
            // makes each adapter use that same list.
            applyBeans = circleMessageListBean.getData().getList().getApply();
            likeBeans = circleMessageListBean.getData().getList().getLike();
            commentBeans = circleMessageListBean.getData().getList().getComment();
            myFriendAdapter.setNewData(applyBeans);
            messageLikeAdapter.setNewData(likeBeans);
            messageCommentAdapter.setNewData(commentBeans);
        }
    }

    @Override
    public void onGetOneCircleDynamicSuccess(OneCircleDynamicBean circleDynamicBean) {

    }
}
