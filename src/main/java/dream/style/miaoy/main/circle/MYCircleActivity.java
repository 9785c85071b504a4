package dream.style.miaoy.main.circle;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CircleDynamicAdapter;
import dream.style.miaoy.adapter.CircleHeaderAdapter;
import dream.style.miaoy.adapter.DialogFriendAdapter;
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
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 我的社交圈
 */
public class MYCircleActivity extends BaseActivity<MYCirclePresenter> implements MYCircleView {
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_arrow)
    BGAImageView ivArrow;
    @BindView(R.id.notice_count)
    TextView noticeCount;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private List<RecommendFriendListBean.DataBean.ListBean> recommendList;
    private List<CircleDynamicBean.DataBean.ListBean> listBeans;
    private CircleDynamicAdapter circleDynamicAdapter;
    /**
     * 0 means a granted permission loads contacts to fetch recommendations. 1 means it opens the
     * contacts-friend page instead. Only the add button sets 1, and nothing shown resets it.
     */
    private int jumpType = 0;  //点击进入到通讯录
    private TDialog mDialog;
    private int page = 1;
    private int id;
    private StringBuffer tels;
    private CircleHeaderAdapter headerAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.act_my_circle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recommendList = new ArrayList<>();
        listBeans = new ArrayList<>();
        circleDynamicAdapter = new CircleDynamicAdapter(R.layout.item_circle_dynamic, listBeans);
        rvCircle.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
        rvCircle.setAdapter(circleDynamicAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCircle.setLayoutManager(linearLayoutManager);
        rvFriends.setNestedScrollingEnabled(false);
        rvFriends.setHasFixedSize(false);
        rvFriends.setFocusable(false);
        rvCircle.setNestedScrollingEnabled(true);
        rvCircle.setHasFixedSize(true);
        rvCircle.setFocusable(false);
        checkMailListPer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads own info and the first page of posts. Any pages loaded before are
        // replaced when page 1 returns.
        getP().getMyInfo(0);
        page = 1;
        getDynamicList();
        net().get(My.net.circleMsg, HomeCircleMsgBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof HomeCircleMsgBean.DataBean) {
                    // The notice badge shows only for a positive count. A response of another type
                    // leaves the badge unchanged.
                    if (((HomeCircleMsgBean.DataBean) o).getNum() > 0) {
                        noticeCount.setVisibility(View.VISIBLE);
                    } else {
                        noticeCount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    private void getDynamicList() {
        // Posts are requested in pages of 10, with the page number taken from the page field.
        getP().getFriendDynamicList(1, 0, page, 10);
    }

    @OnClick({R.id.tv_top_back, R.id.tv_top_title, R.id.iv_top_right, R.id.tv_add, R.id.iv_arrow})
    public void onViewClicked(View view) {
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                break;
            case R.id.tv_top_title:
                startActivity(MineDynamicActivity.class);
                break;
            case R.id.iv_top_right:
                startActivity(MineFriendActivity.class);
                break;
            case R.id.iv_arrow:
                startActivity(MineDynamicActivity.class);
                break;
            case R.id.tv_add:
                jumpType = 1;
                checkMailListPer();
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        circleDynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (FastClickUtils.getInstance().isFastClick()) {
                return;
            }
            CircleDynamicBean.DataBean.ListBean listBean = (CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_comment:
                    // Passing 0 for both the comment id and the replied-member id makes this a
                    // top-level comment, not a reply.
                    commitComment((CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position), 0, 0);
                    break;
                case R.id.tv_like:
                    doLike((CircleDynamicBean.DataBean.ListBean) adapter.getData().get(position));
                    break;
                case R.id.rl_preferential:
                case R.id.rl_ping:  //商品详情
                    GoodsHelper.launch(MYCircleActivity.this, listBean.getProduct_id());
                    break;
                case R.id.iv_icon:
                case R.id.tv_name:
                    // Tapping the user's own avatar or name opens their own post list. Anyone else
                    // opens the friend page with status 1.
                    if (listBean.getMember_id() == id) {
                        startActivity(MineDynamicActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", listBean.getMember_id());
                        bundle.putInt("status", 1);
                        startActivity(FriendCircleActivity.class, bundle);
                    }
                    break;
            }
        });

        circleDynamicAdapter.setOnCommentItemClickListener(new CircleDynamicAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, CircleDynamicBean.DataBean.ListBean item, CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                // Tapping one's own comment offers deletion. Tapping someone else's comment opens
                // a reply tied to that comment and its author.
                if (commentBean.getMember_id() == id) {
                    deleteComment(commentBean.getId());
                } else {
                    commitComment(item, commentBean.getFriend_comment_id(), commentBean.getMember_id());
                }
            }

            @Override
            public void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                if (commentBean.getMember_id() == id) {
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
                if (commentBean.getR_member_id() == id) {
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
                // The like entry's getId is compared against the member id here, and passed as the
                // member id below.
                if (likeBean.getId() == id) {
                    startActivity(MineDynamicActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", likeBean.getId());
                    bundle.putInt("status", 1);
                    startActivity(FriendCircleActivity.class, bundle);
                }
            }

            @Override
            public void onDeleteClick(int tag, int type) {
                confirmDeleteOrHide(tag, type);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads recommendations, own info and the first page of posts
                // together.
                page = 1;
                checkMailListPer();
                getP().getMyInfo(0);
                getDynamicList();
            }
        });
        rvCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list is empty or its first visible
                // child starts at or below the top edge. This stops a downward swipe in mid-list
                // from starting a reload instead of scrolling.
                refresh.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });
        circleDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the callback sees page > 1 and
                // appends.
                page++;
                getDynamicList();
            }
        }, rvCircle);
    }

//输入好友验证

    private void friendApply(RecommendFriendListBean.DataBean.ListBean listBean) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_friend_check)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder tViewHolder) {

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
                                String trim = editText.getText().toString().trim();
                                // An empty or whitespace-only message is rejected, and the dialog
                                // stays open.
                                if (StringUtils.isEmpty(trim)) {
                                    toast("请填写验证信息");
                                    return;
                                }
                                // The member id is sent as a string because the same call also
                                // takes a comma-joined list of ids.
                                getP().friendApplyCommit(listBean.getMember_id() + "", 1, trim);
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

    //输入评论
    private void commitComment(CircleDynamicBean.DataBean.ListBean bean, int friend_comment_id, int r_member_id) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_commit_comment)
                .setScreenWidthAspect(this, 1.0f)
                .setHeight(SizeUtils.dp2px(44))
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder tViewHolder) {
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
                                EditText editText = viewHolder.getView(R.id.et_comment);
                                String trim = editText.getText().toString().trim();
                                if (StringUtils.isEmpty(trim)) {
                                    toast("请输入评论");
                                    return;
                                }
                                // A reply sends the parent comment id and its author. A top-level
                                // comment sends 0 for both.
                                getP().sendComment(bean.getId(), bean.getOrder_product_id(), trim, friend_comment_id, r_member_id);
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


    //点赞

    private void doLike(CircleDynamicBean.DataBean.ListBean bean) {
        // An is_like of 1 means already liked, so the tap removes the like. Any other value adds
        // one.
        if (bean.getIs_like() == 1) {
            getP().unClickLike(bean.getId());
        } else {
            getP().clickLike(bean.getMember_id(), bean.getId(), bean.getOrder_product_id());
        }
    }


    //1.删除动态    其他.不看他的动态

    private void confirmDeleteOrHide(int tag, int type) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView textView = viewHolder.getView(R.id.tv_message);
                        // Type 1 asks to delete the post. Any other value asks to stop seeing that
                        // member's posts.
                        textView.setText(type == 1 ? "确定删除动态？" : "确定不看他的动态？");
                    }
                })
                .setOnViewClickListener((bindViewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            if (type == 1) {
                                getP().delFriendDynamic(tag);
                            } else {
                                // The 0 passed here turns off watching that member's posts.
                                getP().setWatchFriend(tag, 0);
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

    //删除评论

    private void deleteComment(int id) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_delete_comment)
                .setScreenWidthAspect(this, 1.0f)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_delete)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView textView = viewHolder.getView(R.id.tv_delete);
                        textView.setText("删除评论");
                    }
                })
                .setOnViewClickListener((bindViewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_delete:
                            getP().delComment(id);
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }

    //通讯录相关

    @Override
    protected MYCirclePresenter createPresenter() {
        return new MYCirclePresenter(this);
    }


    /**
     * The request uses constantRequest and asks only for READ_CONTACTS. The branch taken on
     * success depends on jumpType.
     */
    private void checkMailListPer() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(android.Manifest.permission.READ_CONTACTS)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Nothing happens unless every requested permission was granted. A partial
                        // grant is treated like no action.
                        if (all) {
                            if (jumpType == 1) {
                                // The contacts page opens once per tap on add; later checks reload
                                // the recommendations.
                                jumpType = 0;
                                startActivity(MyMailFriendActivity.class);
                            } else {
                                getContactInfo();
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // "never" means the user blocked future prompts, so the only way forward
                        // is the system settings page offered by openPermission.
                        if (never) {

                            openPermission();
                        } else {
                            System.out.println("测试失败了");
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
                    public void bindView(BindViewHolder tViewHolder) {

                    }
                })
                .setOnViewClickListener((bindViewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            XXPermissions.gotoPermissionSettings(MYCircleActivity.this);
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }


    private void getContactInfo() {
        List<TelBean> contactList = new ArrayList<>();
        //1.获得ContentResolver
        ContentResolver resolver = getContentResolver();
        //2.查询联系人的姓名、是否有电话号码及ID
        String[] projection = new String[]{
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts._ID
        };
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            String Name;
            String ID;
            int HasPhone;
            while (cursor.moveToNext()) {
                TelBean contactBean = new TelBean();
                //获取联系人的姓名
                Name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contactBean.setName(Name);
                //获取是否有电话号码及联系人ID
                HasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                ID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Log.d(TAG, "ContactsContract.Contacts._ID: ----" + ID);
                // 获取联系人电话号码
                if (!TextUtils.isEmpty(Name) && HasPhone == 1) {

                    // This queries phone rows for one contact id, bound as a selection argument. A
                    // contact with several numbers yields several rows.
                    Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{ID}, null);
                    if (phones != null) {
                        while (phones.moveToNext()) {
                            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // One bean per number, so a contact's earlier numbers are kept.
                            contactBean = new TelBean();
                            contactBean.setName(Name);
                            contactBean.setNumber(phoneNumber);
                            contactList.add(contactBean);
                            Log.d(TAG, "获取联系人---- Name== " + Name + "----" + "Number== " + phoneNumber);
                        }
                        phones.close();
                    }
                }

            }
            cursor.close();

            Log.d(TAG, "Contact Count==: " + contactList.size());
            tels = new StringBuffer();
            // With no collected numbers, no recommendation request is sent. The header and empty
            // view then keep their current state.
            if (contactList.size() > 0) {
                for (int i = 0; i < contactList.size(); i++) {
                    // Spaces are stripped from each number before joining, so a stored "138 0000
                    // 0000" is sent as "13800000000".
                    String replace = contactList.get(i).getNumber().replace(" ", "");
                    tels.append(replace + ",");
                }
                // This drops the trailing comma left by the loop, so "123,456," becomes "123,456".
                // It only runs when at least one number was appended, so the buffer is never empty
                // here.
                tels.deleteCharAt(tels.length() - 1);
                getP().getRecommendFriendList(1, 10, tels.toString());
            }
        }

    }

    @Override
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean bean) {
        // The adapter and layout manager are recreated on every callback, so each refresh rebuilds
        // the horizontal header list.
        recommendList = bean.getData().getList();
        headerAdapter = new CircleHeaderAdapter(R.layout.item_circle_header, recommendList);
        rvFriends.setAdapter(headerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MYCircleActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFriends.setLayoutManager(linearLayoutManager);
        headerAdapter.setNewData(recommendList);
        // With recommendations present, the header and content are shown. Without them the header
        // is hidden, and the empty view appears only if no posts are loaded yet.
        if (recommendList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
        } else {
            // When posts exist, this leaves the empty view as it was. onGetCircleDynamicSuccess
            // decides it from both lists.
            if (listBeans.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            llHeader.setVisibility(View.GONE);
        }
        // The listener is re-set on each callback, which replaces the earlier one rather than
        // adding another.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0. On return, onActivityResult re-runs the contacts check, whatever
                // the result code.
                startActivityForResult(new Intent(MYCircleActivity.this, MyMailFriendActivity.class), 0);
            }
        });
        headerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_add:
                        friendApply(headerAdapter.getData().get(position));
                        break;
                }
            }
        });
        //第一次进入
        if ((int) SPUtils.get("first_into_circle", 0) == 0 && recommendList.size() > 0) {
            initDialog();
        }
    }

    @Override
    public void onGetApplySuccess(ApplyFriendListBean bean) {
        toast("已发送好友验证给对方");
        // After an application is sent, the recommendation list is reloaded.
        checkMailListPer();
    }

    @Override
    public void onDeleteFriendSuccess(BaseResult result) {

    }

    @Override
    public void onGetCircleDynamicSuccess(CircleDynamicBean bean) {
        emptyView.setVisibility(View.GONE);
        if (page == 1) {
            // The first page replaces the list reference, and later pages append to it through the
            // adapter, which holds the same list. The empty-view check below relies on listBeans
            // holding every loaded item.
            listBeans = bean.getData().getList();
            circleDynamicAdapter.setNewData(bean.getData().getList());
        } else {
            // A page shorter than the page size marks the end of the data, so load-more stops.
            if (bean.getData().getList().size() < 10) {
                circleDynamicAdapter.loadMoreEnd();
            } else {
                circleDynamicAdapter.loadMoreComplete();
            }
            circleDynamicAdapter.addData(bean.getData().getList());
        }
        // The empty view shows only when there are no posts and no recommended friends.
        if (listBeans.size() > 0 || recommendList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        refresh.setRefreshing(false);
    }

    @Override
    public void onGetOneCircleDynamicSuccess(OneCircleDynamicBean bean) {

    }

    /**
     * Likes, comments and cancels all reload from page 1, so counts and states come from the
     * server.
     */
    @Override
    public void onLikeSuccess(BaseResult result) {
        toast(result.getMsg());
        page = 1;
        getDynamicList();
    }

    @Override
    public void onCommentSuccess(BaseResult result) {
        toast(result.getMsg());
        page = 1;
        getDynamicList();
    }

    @Override
    public void onCancelSuccess(BaseResult result) {
        toast(result.getMsg());
        page = 1;
        getDynamicList();
    }

    @Override
    public void onGetAppyFriendListSuccess(ApplyFriendListBean bean) {

    }

    @Override
    public void onGetInfoSuccess(MyCircleInfoBean bean) {
        GlideUtil.loadPhoto(this, ivArrow, bean.getData().getHead_pic(), R.drawable.icon_def_cate);
        // id holds 0 until this callback arrives. Until then, no member-id comparison against it
        // will match a real member.
        id = bean.getData().getId();
        // The member id is also saved to preferences so other screens can read it.
        SPUtils.put("member_id", bean.getData().getId());
        // The adapter gets the id so it can tell the user's own posts and comments apart.
        if (circleDynamicAdapter != null) {
            circleDynamicAdapter.setId(bean.getData().getId());
        }
    }

    @Override
    public void onGetMessageListSuccess(CircleMessageListBean bean) {

    }

    @Override
    public void onError(int code, String reason) {
        super.onError(code, reason);
        // The refresh spinner is stopped on any error, so it does not spin forever.
        refresh.setRefreshing(false);
    }

    /**
     * This holds one contact's display name and its last read phone number while the contact list
     * is built.
     */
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


    private void initDialog() {
        mDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_friends)
                .setScreenWidthAspect(this, 0.8f)
                .setScreenHeightAspect(this, 0.7f)
                .addOnClickListener(R.id.iv_btn, R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
                        DialogFriendAdapter dialogFriendAdapter = new DialogFriendAdapter(R.layout.item_dlg_friend, recommendList);
                        recyclerView.setAdapter(dialogFriendAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MYCircleActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        dialogFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            }
                        });
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.iv_btn:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                StringBuffer ids = new StringBuffer();
                                // This collects only the rows the user ticked, as a comma list
                                // such as "5,9".
                                if (recommendList.size() > 0) {
                                    for (int i = 0; i < recommendList.size(); i++) {
                                        if (recommendList.get(i).isSelected()) {
                                            ids.append(recommendList.get(i).getMember_id() + ",");
                                        }
                                    }
                                }
                                // With nothing selected, no request is sent and the dialog simply
                                // closes.
                                if (ids.length() > 0) {
                                    ids.deleteCharAt(ids.length() - 1);
                                    // The batch request sends an empty verification message.
                                    getP().friendApplyCommit(ids.toString(), 1, "");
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
        // The flag is written right after show(), so a later recommendation callback in this same
        // instance does not open a second dialog.
        SPUtils.put("first_into_circle", 1);
    }

    /**
     * This builds a vertical divider drawn with the given drawable between the post rows.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableId) {
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawableId));
        return itemDecoration;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the flag here means the next launch of this screen can show the recommendation
        // dialog again.
        SPUtils.put("first_into_circle", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity triggers the permission check again, which reloads the
        // recommendations.
        super.onActivityResult(requestCode, resultCode, data);
        //刷新数据
        checkMailListPer();
    }
}
