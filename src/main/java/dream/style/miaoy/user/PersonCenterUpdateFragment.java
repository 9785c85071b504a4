package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.PersonButtonListAdapter;
import dream.style.miaoy.adapter.PersonMyServiceAdapter;
import dream.style.miaoy.bean.EchantSignBean;
import dream.style.miaoy.bean.MessagesTypeGetListBean;
import dream.style.miaoy.dialog.FocusServiceDialog;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.main.aftersale.AfterSaleActivity;
import dream.style.miaoy.main.bus.bankcardDetail.BankCardDetail2Activity;
import dream.style.miaoy.main.footprint.FootPrintActivity;
import dream.style.miaoy.main.order.MyOrderActivity;
import dream.style.miaoy.user.com.AddressManagementActivity;
import dream.style.miaoy.user.com.CommonProblemActivity;
import dream.style.miaoy.user.com.MyCollectionUpdateActivity;
import dream.style.miaoy.user.com.PersonalInfoActivity;
import dream.style.miaoy.user.com.SettingActivity;
import dream.style.miaoy.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.miaoy.user.fans.MyFansActivity;
import dream.style.miaoy.user.group.MyGroupListActivity;
import dream.style.miaoy.user.meimeidou.MyMeiMeiDouActivity;
import dream.style.miaoy.user.msg.MessageCenterActivity;
import dream.style.miaoy.user.pro.ShareCorporateMembersActivity;
import dream.style.miaoy.user.vip_integral.VipIntegralActivity;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.club.miaoy.view.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Personal centre screen showing the profile header, order shortcuts, a server-driven tool list
 * and a service grid. It reloads its data every time it resumes and on pull-to-refresh.
 */
public class PersonCenterUpdateFragment extends BaseFragment {
    private ImageView mIvIcon;
    private TextView mTvPhone;
    private TextView mTvUpPhone;
    private TextView mTvUid;
    private RecyclerView mOhRv;
    private RvAdapter mOrderAdapter;
    private NestedScrollView mScrollView;
    private LinearLayout mMyOrderLayout;

    private MessagesTypeGetListBean messagesTypeGetListBean;
    private TextView mTvName;

    private List<PcInfoBean.DataBean.MyServicesBean> mButtonsList = new ArrayList<>();
    private List<PcInfoBean.DataBean.MyServicesBean> mMyServiceList = new ArrayList<>();
    private RecyclerView mButtonRv;
    private LinearLayout mButtonLl;
    private PersonButtonListAdapter mPersonButtonListAdapter;

    private RelativeLayout mButtonTitleRl;
    private View mGridBottom;
    private RecyclerView mServiceRv;
    private TextView mVip;
    private ImageView mLevelIv;
    private TextView mMyNameCard;
    private TextView mMyTeam;
    private TextView mMyAccount;
    private RelativeLayout mNoticeRl;
    private TextView mNoticeCount;
    private RelativeLayout mQrCodeRl;
    private SmartRefreshLayout mSrl;
    private RelativeLayout mTopButtonRl;
    private PersonMyServiceAdapter mPersonMyServiceAdapter;
    private ImageView mTopBgIv;
    private RelativeLayout mOpenRl;
    private TextView mOpenHint;
    private PcInfoBean.DataBean mBean;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_person_center_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {

        super.initView(view);


        mNoticeRl = view.findViewById(R.id.notice_rl);
        mNoticeCount = view.findViewById(R.id.notice_count);
        mQrCodeRl = view.findViewById(R.id.qr_code_rl);

        mIvIcon = view.findViewById(R.id.iv_icon);
        mTvName = view.findViewById(R.id.tv_name);
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvUpPhone = view.findViewById(R.id.tv_up_phone);
        mTvUid = view.findViewById(R.id.tv_uid);
        mVip = view.findViewById(R.id.vip);
        mLevelIv = view.findViewById(R.id.level_iv);
        mMyNameCard = view.findViewById(R.id.my_name_card);
        mMyTeam = view.findViewById(R.id.my_team);
        mMyAccount = view.findViewById(R.id.my_account);
        mTopButtonRl = view.findViewById(R.id.top_button_rl);
        // Pads the top bar below the status bar. Devices reported as having a Huawei notch get an
        // extra margin on top of that.
        StatusBarUtil.setPadding(getActivity(), mTopButtonRl);
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())) {
            StatusBarUtil.setMargin20(getActivity(), mTopButtonRl);
        }
        mSrl = view.findViewById(R.id.srl);
        mOhRv = view.findViewById(R.id.rv_oh);
        mMyOrderLayout = view.findViewById(R.id.myorder_layout);
        mButtonLl = view.findViewById(R.id.button_Ll);
        mButtonTitleRl = view.findViewById(R.id.button_title_rl);
        mGridBottom = view.findViewById(R.id.grid_bottom);
        mButtonRv = view.findViewById(R.id.button_rv);
        // Nested scrolling is off so these lists scroll together with the outer scroll view
        // instead of on their own.
        mButtonRv.setNestedScrollingEnabled(false);
        mServiceRv = view.findViewById(R.id.service_rv);
        // The service grid is fixed at 3 columns. The tool list gets its layout manager only once
        // data arrives.
        mServiceRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mServiceRv.setNestedScrollingEnabled(false);
        mTopBgIv = view.findViewById(R.id.top_bg_iv);
        mOpenRl = view.findViewById(R.id.open_rl);
        mOpenHint = view.findViewById(R.id.open_hint);
        setButtonListData();
        setMyServiceListData();
        setListener();
    }

    /**
     * The adapter keeps a reference to mMyServiceList, which updateUserDataUi later refills in
     * place.
     */
    private void setMyServiceListData() {
        mPersonMyServiceAdapter = new PersonMyServiceAdapter(getActivity(), mMyServiceList);
        mServiceRv.setAdapter(mPersonMyServiceAdapter);
    }

    /**
     * The adapter keeps a reference to mButtonsList. Its layout manager and type are set later
     * from the server's menu type.
     */
    private void setButtonListData() {
        mPersonButtonListAdapter = new PersonButtonListAdapter(getActivity(), mButtonsList, 2);
        mButtonRv.setAdapter(mPersonButtonListAdapter);
    }

    private void setListener() {
        mOpenRl.setOnClickListener(v -> PrivilegeDetailActivity.newInstance(getActivity()));
        mPersonMyServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps that come too soon after a previous one are ignored, so the target screen
                // is not opened twice.
                if (FastClickUtils.getInstance().isFastClick()) {

                } else {
                    PcInfoBean.DataBean.MyServicesBean myServicesBean = mMyServiceList.get(position);
                    switch (myServicesBean.getCode()) {
                        case "my_privilege":
                            MyPrivilegeActivity.newInstance(getActivity());
                            break;

                        case "contact_customer_service":
                            openService();
                            break;

                        case "attention_service_number":
                            if (mBean == null) {
                                return;
                            }
                            new FocusServiceDialog(getChildFragmentManager(), mBean.getService_number_code()).show();
                            break;
                    }
                }
            }
        });
        mMyNameCard.setOnClickListener(v -> {
            if (FastClickUtils.getInstance().isFastClick()) {

            } else {
                MyNameCardActivity.newInstance(getActivity());

            }
        });
        mMyAccount.setOnClickListener(v -> {
            if (FastClickUtils.getInstance().isFastClick()) {

            } else {
                MyAccountActivity.newInstance(getActivity());
            }
        });
        mMyTeam.setOnClickListener(v -> {
            if (FastClickUtils.getInstance().isFastClick()) {

            } else {
                MyTeamActivity.newInstance(getActivity());

            }
        });
        mNoticeRl.setOnClickListener(v -> {
            if (FastClickUtils.getInstance().isFastClick()) {

            } else {
                launch(MessageCenterActivity.class);
            }
        });
        mQrCodeRl.setOnClickListener(v -> {
            if (FastClickUtils.getInstance().isFastClick()) {

            } else {
                ShareCorporateMembersActivity.newInstance(getActivity(), getString(R.string.invite_friends));

            }
        });

        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                updateData();
            }
        });
        // Only pull-to-refresh is used; there is nothing to page in.
        mSrl.setEnableLoadMore(false);

        mIvIcon.setOnClickListener(v -> {
            if (FastClickUtils.getInstance().isFastClick()) {

            } else {
                PersonalInfoActivity.launchForResult(PersonCenterUpdateFragment.this,
                        My.operate.operate_data);
            }

        });

        mPersonButtonListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is read before the fast-click check here, unlike the service grid, so
                // the position lookup happens even for ignored taps.
                PcInfoBean.DataBean.MyServicesBean myServicesBean = mButtonsList.get(position);

                if (FastClickUtils.getInstance().isFastClick()) {

                } else {
                    switch (myServicesBean.getCode()) {

                        case "setting":
                            launch(SettingActivity.class);
                            break;
                        case "collect":
                            MyCollectionUpdateActivity.launchTabIndexForResult(PersonCenterUpdateFragment.this, "merchant",
                                    My.operate.operate_data);
                            break;
                        case "contact":
                            openService();
                            break;
                        case "feedback":
                            CommonProblemActivity.newInstance(getActivity());
                            break;
                        case "helper":
                            HelpCenterActivity.newInstance(getActivity());
                            break;
                        case "vip_integral":
                            startActivity(new Intent(getContext(), VipIntegralActivity.class).putExtra("type", "-1"));
                            break;
                        case "address":
                            AddressManagementActivity.newInstance(getActivity(), 0);
                            break;

                        case "my_team"://我的粉丝
                            startActivity(new Intent(getContext(), MyFansActivity.class));
                            break;
                        case "product_view_log":
                            startActivity(new Intent(getContext(), FootPrintActivity.class));
                            break;
                        case "my_money":
                            startActivity(new Intent(getContext(), MyMeiMeiDouActivity.class).putExtra("type", "p_income_detail"));
                            break;
                        case "coupon":
                            startActivity(new Intent(getContext(), PersonalCenterCouponActivity.class));
                            break;
                        case "my_open_group":
                            MyGroupListActivity.newInstance(getActivity());
                            break;
                        case "bank_card":
                            startActivity(new Intent(mContext, BankCardDetail2Activity.class));
                            break;
                        case "invite_friend":
                            MyNameCardActivity.newInstance(getActivity());
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        // The header row opens the order list with type 0, unlike the per-status cells.
        mMyOrderLayout.setOnClickListener(v -> startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("type", 0)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("code == " + requestCode);
        // Both the profile screen and the collection screen are started with this request code.
        // Either result triggers a reload whatever the result code is.
        if (requestCode == My.operate.operate_data) {
            updateData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from screens opened here. The profile and the
        // unread badge are refreshed each time the fragment becomes visible.
        updateData();
        getData();
    }

    private void openService() {
        // The chat opens only once every requested camera permission is granted. If the user chose
        // never to be asked again, they are sent to the system settings instead.
        XXPermissions.with(mContext)
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            HttpUtil.echatSign(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    EchantSignBean echantSignBean = new Gson().fromJson(response.body(), EchantSignBean.class);
                                    if (echantSignBean == null || echantSignBean.getData() == null) {
                                        return;
                                    }
                                    EChatActivity.openChat(getContext(), "522002", "", echantSignBean.getData().getMetadata(), null, "", "361");
                                }
                            });
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            toast("秒丫需要照相机权限,请开启权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            System.out.println("测试失败了");
                        }
                    }
                });
    }

    private void updateData() {
        SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
            @Override
            protected void updateUi(PcInfoBean.DataBean body) {
                updateUserDataUi(body);
            }
        });
    }

    private void getData() {// 获取未读消息数
        HttpUtil.MessagesTypeGetList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // The badge is only touched when the status is 200. Any other status, or a
                    // parse failure, leaves the previous badge as it was.
                    if (jsonObject.getInt("status") == 200) {
                        messagesTypeGetListBean = new Gson().fromJson(string, MessagesTypeGetListBean.class);

                        // A count above zero shows the exact number with no 99+ cap, unlike the
                        // order badges.
                        if (messagesTypeGetListBean.getData().getNo_read() > 0) {
                            mNoticeCount.setVisibility(View.VISIBLE);
                            mNoticeCount.setText("" + messagesTypeGetListBean.getData().getNo_read());
                        } else {
                            mNoticeCount.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception ignore) {

                }
            }
        });
    }

    private void updateUserDataUi(PcInfoBean.DataBean body) {
        if (mSrl != null) {
            mSrl.finishRefresh();
        }
        // finishRefresh runs before the null check so the pull spinner always stops. A null body
        // disables the avatar, which keeps the profile screen from opening before any data has
        // loaded.
        if (body == null) {
            mIvIcon.setEnabled(false);
            return;
        } else {
            // Kept for the "attention_service_number" click, which does nothing until the first
            // non-null body arrives.
            mBean = body;
            mIvIcon.setEnabled(true);
        }
        RvHolder.loadCircleImg(getActivity(), body.getHead_pic(), mIvIcon);
        mTvName.setText(body.getNickname());
        mTvPhone.setText("手机: " + body.getMobile());
        if (StringUtils.isEmpty(body.getParent_mobile())) {

            // INVISIBLE rather than GONE keeps the row's space, so the header layout does not
            // shift when there is no sharer.
            mTvUpPhone.setVisibility(View.INVISIBLE);
        } else {
            mTvUpPhone.setVisibility(View.VISIBLE);
            mTvUpPhone.setText("分享人: " + body.getParent_mobile());
        }
        mTvUid.setText("ID:" + body.getId());
        mVip.setText(body.getLevel_name());

        // "1" selects a 4-column grid with its title and bottom divider. Any other value gives a
        // plain vertical list without them.
        if ("1".equals(body.getTool_menu_type())) {
            //显示九宫格
            mButtonTitleRl.setVisibility(View.VISIBLE);
            mGridBottom.setVisibility(View.VISIBLE);
            mButtonRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        } else {
            mButtonTitleRl.setVisibility(View.GONE);
            mGridBottom.setVisibility(View.GONE);
            mButtonRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        }
        // Both lists are the same instances handed to the adapters in initView, so they are
        // cleared and refilled in place. Assigning a new list would leave the adapters showing the
        // old one.
        mButtonsList.clear();
        mButtonsList.addAll(body.getMy_tool_list());
        // The grid or list choice above only checks for "1", but the adapter type comes from
        // parsing the same string. So tool_menu_type must be a numeric string here.
        mPersonButtonListAdapter.setType(Integer.parseInt(body.getTool_menu_type()));
        mPersonButtonListAdapter.notifyDataSetChanged();

        // An unset preference reads as 0, which hides the customer service entry. Only a stored
        // non-zero value shows it.
        int isShowCustomerService = (Integer) SPUtils.get("is_show_customer_service", Integer.valueOf(0));
        mMyServiceList.clear();
        mMyServiceList.addAll(body.getMy_service_list());
        if (isShowCustomerService == 0) {
            // Only the first matching entry is removed. The loop breaks right after remove, so the
            // index shift it causes never affects the iteration.
            for (int i = 0; i < mMyServiceList.size(); i++) {
                if ("contact_customer_service".equals(mMyServiceList.get(i).getCode())) {
                    mMyServiceList.remove(i);
                    break;
                }
            }
        }
        mPersonMyServiceAdapter.notifyDataSetChanged();

        setOrderTitleData(body, body.getMy_order_list());
        // getCenter_bg must be non-null in the response, because its image URL is read directly.
        GlideUtil.loadPhoto(getActivity(), mTopBgIv, body.getCenter_bg().getImage_url());
        GlideUtil.loadPhoto(getActivity(), mLevelIv, body.getLevel_icon());
        // The upgrade banner needs both the flag set to 1 and a non-empty next level name.
        // Otherwise it is hidden.
        if (body.getIs_show_privilege_btn() == 1 && !TextUtils.isEmpty(body.getNext_level_name())) {
            mOpenRl.setVisibility(View.VISIBLE);
            mOpenHint.setText("成为" + body.getNext_level_name() + "，玩赚秒丫");
        } else {
            mOpenRl.setVisibility(View.GONE);
        }
    }

    private void setOrderTitleData(PcInfoBean.DataBean dataBean, List<PcInfoBean.DataBean.MyOrderListBean> myOrderList) {
        // Each server order entry gets its badge count from the matching top-level counter, looked
        // up by code. Entries with any other code keep the count they arrived with.
        for (int i = 0; i < myOrderList.size(); i++) {
            switch (myOrderList.get(i).getCode()) {
                case "pending_payment":
                    myOrderList.get(i).setCount(dataBean.getPending_payment_count());
                    break;
                case "pending_delivered":
                    myOrderList.get(i).setCount(dataBean.getPending_delivered_count());
                    break;
                case "pending_receipt":
                    myOrderList.get(i).setCount(dataBean.getPending_receipt_count());
                    break;
                case "pending_share":
                    myOrderList.get(i).setCount(dataBean.getPending_share_count());
                    break;
                case "pending_comment":
                    myOrderList.get(i).setCount(dataBean.getPending_comment_count());
                    break;
                case "after_sale":
                    myOrderList.get(i).setCount(dataBean.getAfter_sale_count());
                    break;
            }
        }
        // A new adapter is built on each update and laid out as a 6-column grid, one cell per
        // order entry.
        mOrderAdapter = new RvAdapter(mOhRv, R.layout.layout_item_icon_name_v, 0) {
            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return gridLayoutManager(6);
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                holder.loadImage(R.id.iv_icon, myOrderList.get(position).getIcon());
                holder.setText(R.id.tv_name, myOrderList.get(position).getName());
                int countNum = myOrderList.get(position).getCount();
                // A count of 0 or less hides the badge, 5 shows "5", and 150 shows "99+".
                if (countNum > 0) {
                    holder.show(R.id.tv_num);
                    if (countNum > 99) {//超过99则显示99+
                        holder.setText(R.id.tv_num, "99+");
                    } else {
                        holder.setText(R.id.tv_num, "" + countNum);
                    }
                } else {
                    holder.gone(R.id.tv_num);
                }
                holder.setItemAntiQuickClick(view -> {
                    // Maps each order code to the tab type sent to the order list: payment 1,
                    // share 2, delivered 3, receipt 4, comment 5. After-sale opens its own screen
                    // instead.
                    switch (myOrderList.get(position).getCode()) {
                        case "pending_payment":
                            startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 1));

                            break;
                        case "pending_delivered":
                            startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 3));
                            break;
                        case "pending_receipt":
                            startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 4));
                            break;
                        case "pending_share":
                            startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 2));
                            break;
                        case "pending_comment":
                            startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("type", 5));
                            break;
                        case "after_sale":
                            launch(AfterSaleActivity.class);
                            break;
                    }
                });
            }
        }.show();
        mOrderAdapter.updateItemCount(myOrderList.size());
    }
}
