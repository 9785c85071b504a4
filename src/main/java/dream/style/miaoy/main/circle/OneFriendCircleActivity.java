/*
 * Shows one circle post, chosen by the "id" intent extra, in a RecyclerView and lets the user act
 * on it. MYCirclePresenter fetches the post on every onResume and answers through the MYCircleView
 * callbacks. onGetOneCircleDynamicSuccess then swaps that post into the shared list. Taps on
 * avatars, names, products, like and comment buttons or comment rows either open another screen or
 * show a TDialog whose confirm button calls the presenter. The like, comment and cancel success
 * callbacks toast the server message and fetch the post again, so the row is redrawn from server
 * data and never patched locally.
 */
package dream.style.miaoy.main.circle;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CircleDynamicAdapter;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.bean.MyCircleInfoBean;
import dream.style.miaoy.bean.OneCircleDynamicBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.MYCirclePresenter;
import dream.style.miaoy.mvp.view.MYCircleView;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

public class OneFriendCircleActivity extends BaseActivity<MYCirclePresenter> implements MYCircleView {
    @BindView(R.id.header)
    SimpleHeader header;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    private TextView tvAdd;
    private CircleDynamicAdapter circleDynamicAdapter;
    /**
     * Backing list handed to the adapter in initData and reused by setNewData; it holds at most
     * the one fetched post, because it is cleared before each add.
     */
    private List<CircleDynamicBean.DataBean.ListBean> listBeans;
    /**
     * Post id from the "id" extra, 0 when the extra is absent; getDynamicList sends it on every
     * reload.
     */
    private int id;
    private TDialog mDialog;
    /**
     * Signed-in member's id from SPUtils, 0 when nothing is stored. Author, commenter and liker
     * ids are compared with it to choose between the user's own page and a friend's page.
     */
    private int memberId;

    @Override
    protected int setLayoutId() {
        return R.layout.act_one_dynamic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        memberId = (int) SPUtils.get("member_id", 0);
        header.setCenterText("动态详情");
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is built on this same list object, so later clears and adds in the success
        // callback change what it shows.
        listBeans = new ArrayList<>();
        circleDynamicAdapter = new CircleDynamicAdapter(R.layout.item_circle_dynamic, listBeans);
        rvCircle.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
        rvCircle.setAdapter(circleDynamicAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCircle.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData fetches the post again whenever the user comes back
        // from a profile, goods page or other screen opened from this one.
        getDynamicList();
    }

    private void getDynamicList() {
        getP().getOneFriendDynamic(id);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Uses circleDynamicAdapter, so this needs initData to have created the adapter first, or
        // it fails with a null reference.
        circleDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtils reports as too close to the previous one are dropped,
                // so a double tap cannot open two screens or two dialogs.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                CircleDynamicBean.DataBean.ListBean listBean = (CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_icon:
                    case R.id.tv_name:
                        // The user's own avatar or name opens MineDynamicActivity. Anyone else's
                        // opens FriendCircleActivity with the author's member id and status 1, the
                        // same bundle every profile tap in this file builds.
                        if (listBean.getMember_id() == memberId) {
                            startActivity(MineDynamicActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", listBean.getMember_id());
                            bundle.putInt("status", 1);
                            startActivity(FriendCircleActivity.class, bundle);
                        }
                        break;
                    case R.id.rl_ping:
                    case R.id.rl_preferential:
                        // Both the ping and preferential rows open the goods page for the post's
                        // product_id.
                        GoodsHelper.launch(OneFriendCircleActivity.this,listBean.getProduct_id());
                        break;
                    case R.id.tv_comment:
                        // Passing 0 and 0 for comment id and replied member makes this a top-level
                        // comment on the post rather than a reply.
                        commitComment((CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position), 0, 0);
                        break;
                    case R.id.tv_like:
                        doLike((CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position));
                        break;
                }
            }
        });
        circleDynamicAdapter.setOnCommentItemClickListener(new CircleDynamicAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, CircleDynamicBean.DataBean.ListBean dynamicId, CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Tapping your own comment offers to delete it. Tapping anyone else's opens the
                // comment box as a reply, carrying that comment's friend_comment_id and
                // r_member_id.
                if (commentBean.getMember_id() == memberId) {
                    deleteComment(commentBean.getId());
                } else {
                    commitComment(dynamicId, commentBean.getFriend_comment_id(), commentBean.getR_member_id());
                }
            }

            @Override
            public void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                if (commentBean.getMember_id() == memberId) {
                    startActivity(MineDynamicActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", commentBean.getMember_id());
                    bundle.putInt("status", 1);
                    startActivity(FriendCircleActivity.class, bundle);
                }
            }

            @Override
            public void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // The second nickname in a comment row belongs to r_member_id, the replied-to
                // member, so that id decides the target screen here.
                if (commentBean.getR_member_id() == memberId) {
                    startActivity(MineDynamicActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", commentBean.getR_member_id());
                    bundle.putInt("status", 1);
                    startActivity(FriendCircleActivity.class, bundle);
                }
            }

            @Override
            public void onItemLikeClick(CircleDynamicBean.DataBean.ListBean.LikeBean likeBean) {
                // The like entry's id is compared with memberId and passed as the profile id, so
                // it is treated as a member id.
                if (likeBean.getId() == memberId) {
                    startActivity(MineDynamicActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", likeBean.getId());
                    bundle.putInt("status", 1);
                    startActivity(FriendCircleActivity.class, bundle);
                }
            }

            @Override
            public void onDeleteClick(int dynamicId, int action) {
                // Confirms, then either deletes the post or hides the author's posts.
                confirmDeleteOrHide(dynamicId, action);
            }
        });
    }

    /**
     * 发表评论
     *
     * @param bean
     */
    private void commitComment(CircleDynamicBean.DataBean.ListBean bean, int fcommentId, int reMemberId) {
        // Full-width bottom sheet, 44dp tall, with one text field. fcommentId and reMemberId go
        // straight into sendComment unchanged.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_commit_comment)
                .setScreenWidthAspect(this, 1.0f)
                .setHeight(SizeUtils.dp2px(44))
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                // Input is trimmed before the check, so whitespace-only text gets
                                // the "please enter" toast and the dialog stays open.
                                String comment = viewHolder.<EditText>getView(R.id.et_comment).getText().toString().trim();
                                if (StringUtils.isEmpty(comment)) {
                                    toast("请输入评论");
                                    return;
                                }
                                // The dialog closes right after the request is sent without
                                // waiting for a reply; the post is reloaded only when a success
                                // callback arrives.
                                getP().sendComment(bean.getId(), bean.getOrder_product_id(), comment, fcommentId, reMemberId);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)//底部显示
                .create()
                .show();
    }

    /**
     * 点赞
     *
     * @param listBean
     */
    private void doLike(CircleDynamicBean.DataBean.ListBean listBean) {
        // An is_like of 1 means the post is already liked, so the tap unlikes it by post id. Any
        // other value likes it, also sending the author's member id and order_product_id.
        if (listBean.getIs_like() == 1) {
            //已点赞，取消点赞
            getP().unClickLike(listBean.getId());
        } else {
            getP().clickLike(listBean.getMember_id(), listBean.getId(), listBean.getOrder_product_id());
        }
    }

    /**
     * The parameter id shadows the field, so the confirm button acts on the tapped post, not the
     * screen's extra. A type of 1 deletes that post; any other type calls setWatchFriend with it
     * and 0. The dialog is not cancelable by an outside tap, so only the two buttons close it.
     */
    private void confirmDeleteOrHide(final int id, final int type) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // The message follows the same type rule: 1 asks to delete the post,
                        // anything else asks to stop seeing this person's posts.
                        viewHolder.<TextView>getView(R.id.tv_message).setText(type == 1 ? "确定删除动态？" : "确定不看他的动态？");
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                if (type == 1) {
                                    getP().delFriendDynamic(id);
                                } else {
                                    getP().setWatchFriend(id, 0);
                                }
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

    /**
     * 删除评论
     *
     * @param commentId
     */
    private void deleteComment(int commentId) {
        // Bottom sheet asking to delete the comment. An outside tap does not close it; only cancel
        // or delete does, and delete sends commentId to delComment before dismissing.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_delete_comment)
                .setScreenWidthAspect(this, 1.0f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_delete)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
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
                        case R.id.tv_delete:
                            getP().delComment(commentId);
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)//底部显示
                .create()
                .show();
    }

    @Override
    protected MYCirclePresenter createPresenter() {
        return new MYCirclePresenter(this);
    }

    @Override
    public void onGetMessageListSuccess(CircleMessageListBean friendListBean) {

    }

    @Override
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean recommendFriendList) {

    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean applyFriendListBean) {

    }

    @Override
    public void onGetInfoSuccess(MyCircleInfoBean friendCenterBean) {

    }

    @Override
    public void onGetApplySuccess(ApplyFriendListBean applyFriendListBean) {

    }

    @Override
    public void onDeleteFriendSuccess(BaseResult baseResult) {

    }

    /**
     * Like, comment and cancel successes all toast the server's message and then reload the single
     * post so counts and lists come from the server.
     */
    @Override
    public void onLikeSuccess(BaseResult baseResult) {
        toast(baseResult.getMsg());
        getDynamicList();
    }

    @Override
    public void onCommentSuccess(BaseResult baseResult) {
        toast(baseResult.getMsg());
        getDynamicList();
    }

    @Override
    public void onCancelSuccess(BaseResult baseResult) {
        toast(baseResult.getMsg());
        getDynamicList();
    }

    @Override
    public void onGetOneCircleDynamicSuccess(OneCircleDynamicBean friendCircleBean) {
        // The empty view is hidden even when data is null. In that case the previous row, if any,
        // stays on screen.
        emptyView.setVisibility(View.GONE);
        if (friendCircleBean.getData() != null) {
            // Clearing before adding keeps the list at exactly one entry when data is present.
            // setId then hands the adapter the current member id.
            listBeans.clear();
            listBeans.add(friendCircleBean.getData());
            circleDynamicAdapter.setNewData(listBeans);
            circleDynamicAdapter.setId(memberId);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);
    }

    @Override
    public void onGetCircleDynamicSuccess(CircleDynamicBean friendCircleBean) {

    }

    private class TelBean {
        private String Name;
        private String Number;

        public void setName(String name) {
            Name = name;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }
    }

    /**
     * Builds a vertical DividerItemDecoration drawn with the given drawable resource; initData
     * uses it to draw the inset divider between rows.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawable));
        return itemDecoration;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
