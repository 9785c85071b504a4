/*
 * Shows a list of circle posts with pull-to-refresh, paged loading, a profile header and an
 * unread-message badge on the header's right icon. Requests go out through getP() and results come
 * back through the MYCircleView callbacks, most of which this screen leaves empty. onResume
 * reloads the profile and page 1 of the list and checks the message count. onGetInfoSuccess stores
 * the user's id, which later decides whether a tapped comment is deleted or replied to. The like,
 * comment and cancel callbacks reset page to 1 and reload the list, and every dialog click first
 * passes the FastClickUtils check.
 */
package dream.style.miaoy.main.circle;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CircleDynamicAdapter;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.bean.HomeCircleMsgBean;
import dream.style.miaoy.bean.MyCircleInfoBean;
import dream.style.miaoy.bean.OneCircleDynamicBean;
import dream.style.miaoy.bean.RecommendFriendListBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.MYCirclePresenter;
import dream.style.miaoy.mvp.view.MYCircleView;
import dream.style.miaoy.user.com.PersonalInfoActivity;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.view.SimpleHeader;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MineDynamicActivity extends BaseActivity<MYCirclePresenter> implements MYCircleView {
    @BindView(R.id.header)
    SimpleHeader header;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private TDialog mDialog;
    private CircleDynamicAdapter circleDynamicAdapter;
    /**
     * A 1-based page index sent with each list request. It is reset to 1 before every full reload
     * and incremented only by the load-more listener.
     */
    private int page = 1;
    /**
     * Null until the first page arrives. After that it holds the rows shown by the adapter, and
     * later pages are appended to it before the adapter is notified.
     */
    private List<CircleDynamicBean.DataBean.ListBean> listBeans;
    /**
     * The user id from onGetInfoSuccess, which is 0 until that arrives. Comment and like ids are
     * compared with it to choose between acting on the user's own item and opening another
     * member's page.
     */
    private int id;
    private QBadgeView mQBadgeView1;


    @Override
    protected MYCirclePresenter createPresenter() {
        return new MYCirclePresenter(this);
    }


    /**
     * Builds the header buttons, the post list and the badge. initListener uses the
     * circleDynamicAdapter created here, so it depends on this method having run first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header.bindRightView(R.drawable.ic_circle_message, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CircleMessageActivity.class);
            }
        });
        circleDynamicAdapter = new CircleDynamicAdapter(R.layout.item_circle_dynamic, listBeans);
        rvCircle.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
        rvCircle.setAdapter(circleDynamicAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCircle.setLayoutManager(manager);
        // The badge is bound to the header's right icon. Its text size and offsets are given in dp
        // because of the true flags, and onResume shows or hides it.
        mQBadgeView1 = new QBadgeView(this);
        mQBadgeView1.bindTarget(header.getRightView());
        mQBadgeView1.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        mQBadgeView1.setBadgeGravity(Gravity.END | Gravity.TOP);
        mQBadgeView1.setBadgeTextSize(6, true);
        mQBadgeView1.setGravityOffset(15, 7, true);

    }

    /**
     * Runs on every return to the screen, so the profile header and posts are reloaded from page 1
     * each time, for example after coming back from CircleMessageActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getP().getMyInfo(0);
        page = 1;
        getDynamicList();
        // Only a HomeCircleMsgBean.DataBean result changes the badge. A num above 0 shows it with
        // empty text, 0 or less hides it, and any other object leaves it as it was.
        net().get(My.net.circleMsg, HomeCircleMsgBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object obj) {
                if (obj instanceof HomeCircleMsgBean.DataBean) {
                    if (((HomeCircleMsgBean.DataBean) obj).getNum() > 0) {
                        mQBadgeView1.setVisibility(View.VISIBLE);
                        mQBadgeView1.setBadgeText("");
                    } else {
                        mQBadgeView1.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests page number page with a page size of 10. The 10 must match the size check in
     * onGetCircleDynamicSuccess that ends load-more.
     */
    private void getDynamicList() {
        getP().getFriendDynamicList(2, 0, page, 10);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_mine_dynamic;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Child clicks are dispatched by view id, and the clicked row is taken from
        // adapter.getData() at the given position. Registered children with any other id fall
        // through the switch and do nothing.
        circleDynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (FastClickUtils.getInstance().isFastClick()) return;
            switch (view.getId()) {
                case R.id.tv_comment:
                    // The comment button always starts a top-level comment, so the reply ids are
                    // passed as 0.
                    commitComment((CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position), 0, 0);
                    break;
                case R.id.tv_like:
                    CircleDynamicBean.DataBean.ListBean b = (CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position);
                    doLike(b);
                    break;
                case R.id.rl_ping:
                case R.id.rl_preferential:
                    CircleDynamicBean.DataBean.ListBean listBean = (CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position);
                    // Both rl_ping and rl_preferential open GoodsHelper with the post's product
                    // id.
                    GoodsHelper.launch(this, listBean.getProduct_id());
                    break;
            }
        });
        circleDynamicAdapter.setOnCommentItemClickListener(new CircleDynamicAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, CircleDynamicBean.DataBean.ListBean dataBean, CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Tapping one's own comment offers to delete it. Tapping anyone else's opens a
                // reply that carries that comment's friend_comment_id and author id. Until
                // onGetInfoSuccess sets id it is 0, so only a comment with member id 0 would count
                // as the user's own.
                if (commentBean.getMember_id() == id) {
                    deleteComment(commentBean.getId());
                } else {
                    commitComment(dataBean, commentBean.getFriend_comment_id(), commentBean.getMember_id());
                }
            }

            @Override
            public void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Tapping another member's nickname opens FriendCircleActivity with their id and
                // status 1. The user's own nickname does nothing.
                if (commentBean.getMember_id() != id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", commentBean.getMember_id());
                    bundle.putInt("status", 1);
                    startActivity(FriendCircleActivity.class, bundle);
                }
            }

            @Override
            public void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Same as the nickname case, but for the member being replied to (r_member_id).
                if (commentBean.getR_member_id() != id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", commentBean.getR_member_id());
                    bundle.putInt("status", 1);
                    startActivity(FriendCircleActivity.class, bundle);
                }
            }

            @Override
            public void onItemLikeClick(CircleDynamicBean.DataBean.ListBean.LikeBean likeBean) {
                // For likes, the like's own id is compared with the user's id.
                if (likeBean.getId() != id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", likeBean.getId());
                    bundle.putInt("status", 1);
                    startActivity(FriendCircleActivity.class, bundle);
                }
            }

            // Here the parameter id shadows the field: it is the post id passed up by the adapter,
            // and type chooses between deleting (1) and hiding (any other value).
            @Override
            public void onDeleteClick(int id, int type) {
                confirmDeleteOrHide(id, type);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes onGetCircleDynamicSuccess replace the
                // list instead of appending to it.
                page = 1;
                getP().getMyInfo(0);
                getDynamicList();
            }
        });
        rvCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list has no children or its first
                // visible child has not scrolled above the top. For example, a top of -30 px after
                // scrolling disables it, and a top of 0 enables it again.
                refresh.setEnabled((recyclerView.getChildCount() == 0) || (recyclerView.getChildAt(0).getTop() >= 0));
            }
        });
        circleDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page moves forward before the request, so when the result arrives page is above
                // 1 and the result is appended.
                page++;
                getDynamicList();
            }
        }, rvCircle);
    }

    /**
     * Shows a centred confirmation dialog that cannot be closed by tapping outside. Its message
     * text depends on type. On confirm, type 1 sends delFriendDynamic(id) and any other value
     * sends setWatchFriend(id, 0). The dialog is dismissed either way.
     */
    private void confirmDeleteOrHide(final int id, final int type) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)//dialog布局文件id
                .setScreenWidthAspect(this, 0.7f)//dialog宽度（屏幕宽度比例值）
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView textView = viewHolder.getView(R.id.tv_message);
                        textView.setText(type == 1 ? "确定删除动态？" : "确定不看他的动态？");
                    }
                })//dialog中view的操作或设置
                //dialog中view的点击事件监听
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (FastClickUtils.getInstance().isFastClick()) return;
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
                })//点击事件监听
                .setCancelableOutside(false)//点击空白处是否允许关闭弹窗
                .setGravity(Gravity.CENTER)//dialog对齐方式
                .create()
                .show();
    }

    /**
     * Opens a full-width input bar 44dp high at the bottom. firend_comment_id and r_member_id are
     * 0 for a top-level comment and carry the replied comment's ids otherwise.
     */
    private void commitComment(final CircleDynamicBean.DataBean.ListBean dataBean, final int firend_comment_id, int r_member_id) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_commit_comment)//dialog布局文件id
                .setScreenWidthAspect(this, 1f)//dialog宽度（屏幕宽度比例值）
                .setHeight(SizeUtils.dp2px(44))
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })//dialog中view的操作或设置
                //dialog中view的点击事件监听
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (FastClickUtils.getInstance().isFastClick()) return;
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                EditText editText = viewHolder.getView(R.id.et_comment);
                                String comment = editText.getText().toString().trim();
                                // An empty comment after trimming only shows a toast and returns
                                // before dismiss, so the bar stays open for another try.
                                if (StringUtils.isEmpty(comment)) {
                                    toast("请输入评论");
                                    return;
                                } else {
                                    getP().sendComment(dataBean.getId(), dataBean.getOrder_product_id(), comment, firend_comment_id, r_member_id);
                                }
                                tDialog.dismiss();
                                break;
                        }
                    }
                })//点击事件监听
                .setCancelableOutside(true)//点击空白处是否允许关闭弹窗
                .setGravity(Gravity.BOTTOM)//dialog对齐方式
                .create()
                .show();
    }

    /**
     * Toggles the like. is_like 1 means the post is already liked, so the like is removed by post
     * id. Any other value adds a like using the author, post and order product ids.
     */
    private void doLike(CircleDynamicBean.DataBean.ListBean bean) {
        if (bean.getIs_like() == 1) {
            getP().unClickLike(bean.getId());
        } else {
            getP().clickLike(bean.getMember_id(), bean.getId(), bean.getOrder_product_id());
        }
    }

    /**
     * A bottom sheet whose tv_delete label is set in bindView. Only tv_delete sends delComment,
     * and both buttons close the sheet.
     */
    private void deleteComment(int comment_id) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_delete_comment)//dialog布局文件id
                .setScreenWidthAspect(this, 1f)//dialog宽度（屏幕宽度比例值）
                .addOnClickListener(R.id.tv_cancel, R.id.tv_delete)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView textView = viewHolder.getView(R.id.tv_delete);
                        textView.setText("删除评论");
                    }
                })//dialog中view的操作或设置
                //dialog中view的点击事件监听
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) return;
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_delete:
                            getP().delComment(comment_id);
                            tDialog.dismiss();
                            break;
                    }
                })//点击事件监听
                .setCancelableOutside(false)//点击空白处是否允许关闭弹窗
                .setGravity(Gravity.BOTTOM)//dialog对齐方式
                .create()
                .show();
    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean applyFriendListBean) {

    }

    @Override
    public void onGetCircleDynamicSuccess(CircleDynamicBean circleDynamicBean) {
        emptyView.setVisibility(View.GONE);
        // Page 1 replaces the list. A later page is appended, and a page with fewer than 10 items
        // ends load-more. For example, 10 items calls loadMoreComplete so the next scroll asks for
        // the following page, while 6 items calls loadMoreEnd.
        if (page == 1) {
            listBeans = circleDynamicBean.getData().getList();
            circleDynamicAdapter.setNewData(listBeans);
        } else {
            if (circleDynamicBean.getData().getList().size() < 10) {
                circleDynamicAdapter.loadMoreEnd();
            } else {
                circleDynamicAdapter.loadMoreComplete();
            }
            listBeans.addAll(circleDynamicBean.getData().getList());
            circleDynamicAdapter.notifyDataSetChanged();
        }
        // The empty view depends on the total after merging, so an empty later page keeps the
        // earlier rows visible.
        if (listBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Stops the spinner for pull-to-refresh as well as for reloads from onResume and the
        // action callbacks.
        refresh.setRefreshing(false);
    }

    @Override
    public void onGetApplySuccess(ApplyFriendListBean getApplySuccess) {

    }

    @Override
    public void onDeleteFriendSuccess(BaseResult baseResult) {

    }

    @Override
    public void onGetOneCircleDynamicSuccess(OneCircleDynamicBean oneCircleDynamicBean) {

    }

    /**
     * After a like or unlike, the whole list is reloaded from page 1 to get fresh like data, which
     * drops any later pages already loaded.
     */
    @Override
    public void onLikeSuccess(BaseResult baseResult) {
        toast(baseResult.getMsg());
        page = 1;
        getDynamicList();
    }

    /**
     * After a comment is sent, the list is reloaded from page 1 in the same way, so the new
     * comment appears with its row.
     */
    @Override
    public void onCommentSuccess(BaseResult baseResult) {
        toast(baseResult.getMsg());
        page = 1;
        getDynamicList();
    }

    /**
     * Same reload from page 1, after a cancel result.
     */
    @Override
    public void onCancelSuccess(BaseResult baseResult) {
        toast(baseResult.getMsg());
        page = 1;
        getDynamicList();
    }

    /**
     * Runs after each getMyInfo call and fills a newly inflated header with the avatar and
     * nickname from the result.
     */
    @Override
    public void onGetInfoSuccess(MyCircleInfoBean circleInfoBean) {
        RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.header_my_dynamic, null, false);
        TextView tv_name = relativeLayout.findViewById(R.id.tv_name);
        BGAImageView imageView = relativeLayout.findViewById(R.id.iv_arrow);
        GlideUtil.loadPhoto(this, imageView, circleInfoBean.getData().getHead_pic(), R.drawable.icon_def_cate);
        tv_name.setText(StringUtils.isEmptyString(circleInfoBean.getData().getNickname()));
        // The header is added only while the adapter has none, so repeated profile loads from
        // onResume and refresh never stack headers.
        if (circleDynamicAdapter.getHeaderLayoutCount() == 0) {
            circleDynamicAdapter.addHeaderView(relativeLayout);
        }
        // Stored for the own-item checks in the comment and like listeners, and also passed to the
        // adapter.
        id = circleInfoBean.getData().getId();
        if (circleDynamicAdapter != null) {
            circleDynamicAdapter.setId(circleInfoBean.getData().getId());
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonalInfoActivity.class);
            }
        });
    }

    @Override
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean recommendFriendListBean) {

    }

    @Override
    public void onGetMessageListSuccess(CircleMessageListBean circleMessageListBean) {

    }

    /**
     * Any failed request also stops the refresh spinner after the base handling runs.
     */
    @Override
    public void onError(int errCode, String error) {
        super.onError(errCode, error);
        refresh.setRefreshing(false);
    }

    private class TelBean {
        private String Name;
        private String Number;

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getName() {
            return this.Name;
        }

        public String getNumber() {
            return this.Number;
        }
    }

    /**
     * Builds a vertical divider drawn with the given drawable; initData uses it for the post list.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(int resId) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(resId));
        return itemDecoration;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
