/*
 * Shows one member's circle feed with a profile header and friend actions, driven by the "id" and
 * "status" intent extras. Requests go through the presenter from getP(), and results return
 * through the MYCircleView callbacks, which fill the adapter, the header and the shared page
 * counter. onResume and pull-to-refresh reload the profile and page 1. Scrolling to the end asks
 * for the next page. Like, comment and cancel successes reset to page 1 and reload. Status picks
 * the list type, whether the delete menu appears and which header button shows; the friend-deleted
 * callback sets it to 0. TDialog dialogs collect confirmations and input before each presenter
 * call.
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
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.FriendCircleDynamicAdapter;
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
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.view.SimpleHeader;

import java.util.List;

public class FriendCircleActivity extends BaseActivity<MYCirclePresenter> implements MYCircleView {


    @BindView(R.id.header)
    SimpleHeader header;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Page number sent with each list request: 1 means the list is replaced and larger values
     * append. Resume, refresh and every like, comment or cancel success reset it to 1; load-more
     * increments it.
     */
    private int page = 1;

    private FriendCircleDynamicAdapter circleDynamicAdapter;

    /**
     * Holds the rows shown so far; set from the first page response and extended by later pages
     * before notifyDataSetChanged.
     */
    private List<CircleDynamicBean.DataBean.ListBean> listBeans;
    /**
     * Logged-in member id read from SPUtils under "member_id", defaulting to 0; taps on that
     * member's name open MineDynamicActivity instead of another friend screen.
     */
    private int memberId;
    /**
     * Member whose feed is shown; starts from the intent extra and is replaced by the id in each
     * profile response.
     */
    private int id;
    /**
     * Relationship code from the intent: 1 shows the delete menu and permission entry, 0 an
     * enabled add button, 2 a disabled one. It also picks the list type in getDynamicList.
     */
    private int status;
    /**
     * Header views found in onGetInfoSuccess; they stay null until the first profile response, and
     * the apply and delete callbacks write to them.
     */
    TextView tvPermission;
    private TextView tvAdd;

    @Override
    protected int setLayoutId() {
        return R.layout.act_mine_dynamic;
    }

    @Override
    protected MYCirclePresenter createPresenter() {
        return new MYCirclePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        memberId = (Integer) SPUtils.get("member_id", 0);
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The delete-friend menu is bound only when the screen opens with status 1;
        // onDeleteFriendSuccess hides it again.
        if (status == 1) {
            header.bindRightView(R.drawable.ic_more, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFriend();
                }
            });
        }
        // listBeans is not assigned yet at this point; rows reach the adapter through setNewData
        // when the first page response arrives.
        circleDynamicAdapter = new FriendCircleDynamicAdapter(R.layout.item_circle_dynamic, listBeans, status);
        rvCircle.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
        rvCircle.setAdapter(circleDynamicAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCircle.setLayoutManager(linearLayoutManager);
    }

    private TDialog mDialog;

    /**
     * First step of removing a friend: a bottom sheet with cancel and delete. Delete only opens
     * the centered deleteConfirm dialog with the current id and closes the sheet; the presenter is
     * called from that second dialog.
     */
    private void deleteFriend() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_delete_comment)
                .setScreenWidthAspect(this, 1f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_delete)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // FastClickUtils drops a tap that follows another too quickly, so a double tap
                    // cannot open two confirmations.
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_delete:
                            deleteConfirm(id);
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }


    /**
     * Second confirmation for removing a friend; only tv_confirm calls delFriend, whose success
     * arrives in onDeleteFriendSuccess.
     */
    private void deleteConfirm(int id) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        tvMessage.setText("您是否确认删除这位好友？");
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
                                // Uses the id parameter captured when the sheet opened, so a later
                                // profile response that changes the field does not change this
                                // request.
                                getP().delFriend(id);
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


    @Override
    protected void onResume() {
        super.onResume();
        // Profile and page 1 are fetched each time the activity comes to the foreground, including
        // the first start. page is reset before getDynamicList because that method reads it.
        getP().getMyInfo(id);
        page = 1;
        getDynamicList();
    }

    /**
     * Requests ten rows of the current page. Statuses 0 and 2 send list type 3, and any other
     * status sends 2; e.g. status 2 on page 3 sends (3, id, 3, 10).
     */
    private void getDynamicList() {
        if (status == 2 || status == 0) {
            getP().getFriendDynamicList(3, id, page, 10);
        } else {
            getP().getFriendDynamicList(2, id, page, 10);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Child taps in a feed row: either product area opens the goods detail for the row's
        // product_id, the like view toggles the like, and the comment view opens a top-level
        // comment box.
        circleDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.rl_ping:
                    case R.id.rl_preferential:
                        CircleDynamicBean.DataBean.ListBean listBean = (CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position);
                        GoodsHelper.launch(FriendCircleActivity.this, listBean.getProduct_id());
                        break;
                    case R.id.tv_like:

                        doLike((CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position));
                        break;
                    case R.id.tv_comment:
                        // Zero for both reply ids marks a comment that answers no earlier comment.
                        commitComment((CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position), 0, 0);
                        break;

                }
            }
        });

        circleDynamicAdapter.setOnCommentItemClickListener(new FriendCircleDynamicAdapter.onItemClickListener() {

            @Override
            public void onItemClick(int position, CircleDynamicBean.DataBean.ListBean itemBean, CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Tapping a comment opens a reply to it, carrying that comment's id and its
                // r_member_id, unless the comment's author is the member whose feed is shown.
                if (commentBean.getMember_id() != id) {
                    commitComment(itemBean, commentBean.getFriend_comment_id(), commentBean.getR_member_id());
                }

            }

            @Override
            public void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Name taps skip the profile already on screen, send the logged-in member to
                // MineDynamicActivity, and open any other member in a new FriendCircleActivity
                // with status 1.
                if (commentBean.getMember_id() != id) {
                    if (commentBean.getMember_id() == memberId) {
                        startActivity(MineDynamicActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", commentBean.getMember_id());
                        bundle.putInt("status", 1);
                        startActivity(FriendCircleActivity.class, bundle);
                    }

                }

            }

            @Override
            public void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Same routing as onItemNickClick, applied to the member being replied to.
                if (commentBean.getR_member_id() != id) {
                    if (commentBean.getR_member_id() == memberId) {
                        startActivity(MineDynamicActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", commentBean.getR_member_id());
                        bundle.putInt("status", 1);
                        startActivity(FriendCircleActivity.class, bundle);
                    }

                }

            }

            @Override
            public void onItemLikeClick(CircleDynamicBean.DataBean.ListBean.LikeBean likeBean) {
                // Same routing again, using the id of the member who liked the row.
                if (likeBean.getId() != id) {
                    if (likeBean.getId() == memberId) {
                        startActivity(MineDynamicActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", likeBean.getId());
                        bundle.putInt("status", 1);
                        startActivity(FriendCircleActivity.class, bundle);
                    }

                }

            }

            @Override
            public void onDeleteClick(int p, int c) {

                // Passes type 0, so the dialog takes the setWatchFriend branch with p as its
                // argument.
                confirmDeleteOrHide(p, 0);
            }


        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same order as onResume: profile first, then page 1. The spinner stops in
                // onGetCircleDynamicSuccess or onError.
                page = 1;
                getP().getMyInfo(id);
                getDynamicList();

            }
        });
        rvCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only when the list has no children or the first
                // attached child's top edge is at or below the list's top, so a downward drag
                // mid-list scrolls instead of refreshing.
                refresh.setEnabled(recyclerView.getChildCount() == 0 ? true : recyclerView.getChildAt(0).getTop() >= 0 ? true : false);
            }
        });
        circleDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so onGetCircleDynamicSuccess sees a page
                // above 1 and appends.
                page++;
                getDynamicList();
            }
        }, rvCircle);
    }

    /**
     * Bottom input box, 44dp high, for a comment or a reply. friend_comment_id and r_member_id go
     * to sendComment unchanged and are 0 for a top-level comment.
     */
    private void commitComment(CircleDynamicBean.DataBean.ListBean itemBean, int friend_comment_id, int r_member_id) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_commit_comment)
                .setScreenWidthAspect(this, 1f)
                .setHeight(SizeUtils.dp2px(44))
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                }).setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                switch (view.getId()) {

                    case R.id.tv_confirm:
                        EditText mEtComment = viewHolder.getView(R.id.et_comment);
                        String etCommentStr = mEtComment.getText().toString().trim();
                        // Empty or whitespace-only input shows a toast, and the return skips
                        // dismiss, so the box stays open.
                        if (StringUtils.isEmpty(etCommentStr)) {
                            toast("请输入评论");
                            return;
                        }
                        // A successful send arrives in onCommentSuccess, which reloads page 1.
                        getP().sendComment(itemBean.getId(), itemBean.getOrder_product_id(), etCommentStr, friend_comment_id, r_member_id);
                        tDialog.dismiss();

                        break;
                }
            }
        })
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();

    }

    /**
     * An is_like of 1 means the row is already liked, so the tap removes the like by dynamic id.
     * Any other value adds a like with the author id, dynamic id and order product id.
     */
    private void doLike(CircleDynamicBean.DataBean.ListBean likeItem) {
        if (likeItem.getIs_like() == 1) {
            getP().unClickLike(likeItem.getId());
        } else {
            getP().clickLike(likeItem.getMember_id(), likeItem.getId(), likeItem.getOrder_product_id());
        }
    }


    /**
     * Confirmation shared by two actions: type 1 deletes the dynamic given by index through
     * delFriendDynamic, and any other type calls setWatchFriend(index, 0). The prompt text follows
     * the same type check.
     */
    private void confirmDeleteOrHide(int index, int type) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        tvMessage.setText(type == 1 ? "确定删除动态？" : "确定不看他的动态？");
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
                                    getP().delFriendDynamic(index);

                                } else {
                                    getP().setWatchFriend(index, 0);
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
     * 申请添加朋友
     *
     * @param id
     */
    private void friendApply(int id) {
        // Centered request dialog. The remark must be non-empty after trimming, or a toast keeps
        // the dialog open. The id is sent to friendApplyCommit as a string together with 1 and the
        // remark.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_friend_check)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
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
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                EditText editText = viewHolder.getView(R.id.et_remark);
                                String remark = editText.getText().toString().trim();
                                if (StringUtils.isEmpty(remark)) {
                                    toast("请填写验证信息");
                                    return;
                                }
                                getP().friendApplyCommit(id + "", 1, remark);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.CENTER)
                .create()
                .show();

    }

    @Override
    public void onGetCircleDynamicSuccess(CircleDynamicBean bean) {
        // Hidden first, then set again below from the list size after the replace or append.
        emptyView.setVisibility(View.GONE);
        // Page 1 replaces the whole list, so a refresh or a reload after a like shows the fresh
        // first page instead of adding it below the old rows.
        if (page == 1) {
            listBeans = bean.getData().getList();
            circleDynamicAdapter.setNewData(listBeans);
        } else {
            // A page shorter than the page size marks the end of the data, so load-more stops.
            if (bean.getData().getList().size() < 10) {
                circleDynamicAdapter.loadMoreEnd();
            } else {
                circleDynamicAdapter.loadMoreComplete();
            }
            // Example: page 2 with 10 rows calls loadMoreComplete, then page 3 with 4 rows calls
            // loadMoreEnd. Both sets of rows are appended here.
            listBeans.addAll(bean.getData().getList());
            circleDynamicAdapter.notifyDataSetChanged();
        }

        // The empty view shows when the combined list has no rows, e.g. page 1 returning an empty
        // list.
        if (listBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // Stops the pull-to-refresh spinner for both first-page and next-page responses.
        refresh.setRefreshing(false);


    }

    @Override
    public void onLikeSuccess(BaseResult baseResult) {
        // After a like the message is shown and the feed is reloaded from page 1, which drops any
        // pages loaded beyond it.
        toast(baseResult.getMsg());
        page = 1;
        getDynamicList();

    }

    @Override
    public void onCommentSuccess(BaseResult baseResult) {
        // Same reload from page 1 after a comment is sent.
        toast(baseResult.getMsg());
        page = 1;
        getDynamicList();

    }

    @Override
    public void onCancelSuccess(BaseResult baseResult) {
        // Same reload from page 1 after a cancel succeeds.
        toast(baseResult.getMsg());
        page = 1;
        getDynamicList();
    }

    @Override
    public void onGetOneCircleDynamicSuccess(OneCircleDynamicBean bean) {

    }

    @Override
    public void onGetMessageListSuccess(CircleMessageListBean bean) {

    }

    @Override
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean bean) {

    }

    @Override
    public void onGetInfoSuccess(MyCircleInfoBean infoBean) {
        // The header is inflated and added only once. Later profile responses reuse the shown
        // header, so its name, photo and buttons are updated in place.
        RelativeLayout headerView = circleDynamicAdapter.getHeaderLayoutCount() == 0
                ? (RelativeLayout) getLayoutInflater().inflate(R.layout.header_my_dynamic, null, false)
                : (RelativeLayout) circleDynamicAdapter.getHeaderLayout().getChildAt(0);

        // Views are looked up on every response because the header may be the reused one.
        // tvPermission and tvAdd are kept for the apply and delete callbacks.
        TextView tvName = headerView.findViewById(R.id.tv_name);
        BGAImageView headPic = headerView.findViewById(R.id.iv_arrow);
        tvPermission = headerView.findViewById(R.id.tv_permission);
        tvAdd = headerView.findViewById(R.id.tv_add);
        GlideUtil.loadPhoto(this, headPic, infoBean.getData().getHead_pic(), R.drawable.icon_def_cate);
        tvName.setText(StringUtils.isEmptyString(infoBean.getData().getNickname()));
        // Checked again so the header is added only on the first response.
        if (circleDynamicAdapter.getHeaderLayoutCount() == 0) {
            circleDynamicAdapter.addHeaderView(headerView);
        }
        // The field takes the server's id, which later list requests, comment and name filters and
        // the add button use; the adapter gets the same id.
        id = infoBean.getData().getId();
        if (circleDynamicAdapter != null) {
            circleDynamicAdapter.setId(infoBean.getData().getId());
        }

        // Sets the header buttons from status. A value outside 0 to 2 leaves them as the layout
        // defines them.
        switch (status) {
            case 0://不是
                tvPermission.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                tvAdd.setEnabled(true);
                tvAdd.setText("添加好友");
                break;
            case 1://是
                tvPermission.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
                break;
            case 2://请求中

                tvPermission.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                tvAdd.setEnabled(false);
                tvAdd.setText("等待通过");
                break;
        }
        // Listeners are set again on each response. The permission screen gets the id from this
        // response, while tvAdd reads the id field when clicked.
        tvPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", infoBean.getData().getId());
                startActivity(CirclePermissionActivity.class, bundle);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendApply(id);
            }
        });


    }

    @Override
    public void onGetApplySuccess(ApplyFriendListBean bean) {
        // A sent request puts the add button in the disabled waiting state, matching how status 2
        // is shown.
        toast(bean.getMsg());
        tvAdd.setEnabled(false);
        tvAdd.setText("等待通过");


    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean bean) {

    }

    @Override
    public void onDeleteFriendSuccess(BaseResult baseResult) {
        // Switches the header to the non-friend layout and hides the delete menu. Setting status
        // to 0 makes later list requests use type 3 and the next profile response show the enabled
        // add button.
        toast(baseResult.getMsg());
        tvPermission.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);
        header.getRightView().setVisibility(View.GONE);
        status = 0;
    }


    @Override
    public void onError(int type, String msg) {
        // Stops the spinner so a failed refresh or page request does not leave it running.
        super.onError(type, msg);
        refresh.setRefreshing(false);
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
     * Vertical divider drawn between rows with the given drawable; initData adds it to the feed
     * list.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(final int drawableId) {
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(drawableId));
        return divider;
    }
}
