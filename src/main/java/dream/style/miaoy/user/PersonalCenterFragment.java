/*
 * Personal-center screen: it loads the user's profile and fills the header, the collection and
 * coupon counters, a five-column order-status grid with badges, and a vertical menu list, and each
 * tap opens the matching activity. initData builds both adapters and sets up pull-to-refresh, then
 * asks whether the user has a live room. When that request ends, it builds the icon data and loads
 * the personal data. updateUserDataUi fills the views, writes the badge counts into adOhArr, and
 * adds or removes the live-room and corporate menu entries from noShowLiveRoom and the server
 * flag. updateUIOk, noShowLiveRoom and the two YourIcon sets are state shared across these
 * callbacks, so later reloads repeat the same insert/delete decisions on the same menu data.
 */
package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.data.YourIcon;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveMyRoomBean;
import dream.style.miaoy.bean.SystemConfigBean;
import dream.style.miaoy.main.aftersale.AfterSaleActivity;
import dream.style.miaoy.main.assemble.assemblerank.AssembleRankActivity;
import dream.style.miaoy.main.bus.CurrencyPAccountActivity;
import dream.style.miaoy.main.home.GoldMemberActivity;
import dream.style.miaoy.main.live.LivePreviewActivity;
import dream.style.miaoy.main.order.MyOrderActivity;
import dream.style.miaoy.user.com.AddressManagementActivity;
import dream.style.miaoy.user.com.CommonPersonInformationActivity;
import dream.style.miaoy.user.com.CommonProblemActivity;
import dream.style.miaoy.user.com.MyCollectionUpdateActivity;
import dream.style.miaoy.user.com.PersonalInfoActivity;
import dream.style.miaoy.user.com.SettingActivity;
import dream.style.miaoy.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.miaoy.user.meimeidou.MyMeiMeiDouActivity;
import dream.style.miaoy.user.msg.MessageCenterActivity;
import dream.style.miaoy.user.pro.CorporatePartnerActivity;
import dream.style.miaoy.user.pro.MemberCompaniesActivity;
import dream.style.miaoy.user.pro.ShareCorporateMembersActivity;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.SerializableUtil;
import dream.style.miaoy.util.play.SrlUtil;

public class PersonalCenterFragment extends BaseFragment {
    /**
     * Menu position for the corporate entry when the live-room entry is shown; without it,
     * position 2 is used instead (see updateUserDataUi).
     */
    private static final int CORPORATEINDEX =3;
    /**
     * Menu position where the live-room entry is inserted, right after the first base entry.
     */
    private static final int IWANTTOSTART=1;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.rv_oh)
    RecyclerView rvOh;
    @BindView(R.id.myorder_layout)
    LinearLayout myorder_layout;
    /**
     * Set from the room request; stays at the Java default false if no room data ever arrives, and
     * then the live-room entry is inserted.
     */
    boolean noShowLiveRoom;
    /**
     * Parallel to tis: five order states whose positions match the adOhArr slots filled in
     * updateUserDataUi (0 payment, 1 ship, 2 receipt, 3 comment, 4 after-sale).
     */
    private final int [] img1=new int[]{
            R.drawable.pending_payment,R.drawable.pending_ship,
            R.drawable.pending_receipt,R.drawable.pending_comment,
            R.drawable.pending_after_sale,
    };
    private final int [] tis =new int[]{
            R.string.pending_payment,R.string.pending_ship,
            R.string.pending_receipt,R.string.pending_comment,
            R.string.after_sale,
    };
    private YourIcon yourOh;
    /**
     * Badge count per order-grid item, indexed like yourOh; allocated in getRvData and refilled on
     * every personal-data load.
     */
    private int [] adOhArr;
    YourIcon yourIcon;
    private RvAdapter adOh,adMenu;
    /**
     * Builds each icon set only while it is null, so repeat calls from checkLiveRoom and
     * updateUserDataUi keep the entries already inserted into yourIcon and the array adOhArr
     * points to.
     */
    private void getRvData() {
        if (yourOh == null) {
            yourOh=new YourIcon();
            yourOh.addIcons(img1);
            yourOh.addNames(tis);
            // Only two classes: the click handler opens the second for the last grid item and the
            // first, with a type extra, for all the others.
            yourOh.addClass(MyOrderActivity.class, AfterSaleActivity.class);
            // Sized after the entries are added, so it has one slot per grid item.
            adOhArr=new int[yourOh.size()];
        }
        if(yourIcon==null) {
            yourIcon =new YourIcon();
            yourIcon.addIcons(R.drawable.me_leaderboard,R.drawable.me_invite_friends,R.drawable.me_changyongren,R.drawable.me_address
                    ,R.drawable.me_question,R.drawable.me_setting);
            yourIcon.addNames(
                    R.string.leaderboard,R.string.invite_friends,R.string.common_person_information,R.string.address_management
                    ,R.string.feedback,R.string.setting,R.string.test);
            yourIcon.addClass(AssembleRankActivity.class,ShareCorporateMembersActivity.class
                    ,CommonPersonInformationActivity.class,AddressManagementActivity.class,
                    CommonProblemActivity.class,
                    SettingActivity.class,MyMeiMeiDouActivity.class);
        }
    }

    @Override
    public void onError(int tag, String msg) {
        // Stops the pull-to-refresh spinner so a failed request does not leave it running.
        super.onError(tag, msg);
        srl.finishRefresh();
    }

    private boolean firstInitOk;
    @Override
    protected void initData(Bundle bundle) {
        // Adapters are created before any request starts, because the async callbacks end in
        // updateUserDataUi, which calls updateItemCount on adOh and adMenu.
        setAd();
        checkLiveRoom();
        String temp=getResources().getString(R.string.corporate_gift_pack);

       // Cached config stored under "sys_team_config"; temp holds one placeholder, filled with the
       // configured text or, if there is no config or its text is empty, with the app name.
       SystemConfigBean.DataBean bean=(SystemConfigBean.DataBean)SerializableUtil.readObject("sys_team_config");
        if(bean==null||TextUtils.isEmpty(bean.getMember_center_text()))
            tvLibao1.setText(String.format(temp,getResources().getString(R.string.app_name)));
        else
            tvLibao1.setText(String.format(temp,bean.getMember_center_text()));
        // Load-more is off; a pull only reloads the personal data.
        SrlUtil.people(srl).noLoadMoreData().canRefreshData(new SrlUtil.RefreshListener() {
            @Override
            protected void refresh() {
                updateData();
            }
        });
    }
    /**
     * back records only whether the room info is null. getRvData and updateData are called from
     * ending, so the personal-data load is chained to this request's completion and is made
     * whether or not room data came back.
     */
    private void checkLiveRoom(){
        net().get(My.net.myRoom, LiveMyRoomBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if(data instanceof LiveMyRoomBean.DataBean){
                    LiveMyRoomBean.DataBean bean=(LiveMyRoomBean.DataBean)data;
                    if(bean.getRoomInfo()==null) noShowLiveRoom=true;
                    else
                        noShowLiveRoom=false;
                }
            }

            @Override
            protected void ending() {
                super.ending();
                getRvData();
                updateData();
            }
        });

    }
    @BindView(R.id.rv)
    RecyclerView rv;
    private void setAd() {
        // Order-status grid, five items per row.
        adOh=new RvAdapter(rvOh,R.layout.layout_item_icon_name_v,0) {
            @Override
            protected void showView(RvHolder holder, int index) {
                holder.loadImage(R.id.iv_icon,yourOh.getIconId(index));
                holder.setText(R.id.tv_name,yourOh.getNameId(index));
                // Badge rule: above 99 shows "99+" (150 gives "99+"), 1 to 99 shows the number (7
                // gives "7"), zero or negative hides the badge.
                int count=adOhArr[index];
                if(count>0){
                    holder.show(R.id.tv_num);
                    if(count>99)
                        holder.setText(R.id.tv_num,"99+");
                    else holder.setText(R.id.tv_num,""+count);
                }else{
                    holder.gone(R.id.tv_num);
                }
                holder.setItemAntiQuickClick(view -> {
                    // The last item (after-sale) opens the second class; any other index opens the
                    // order list with type index+1, so pending payment at index 0 sends type 1,
                    // while the header's myorder_layout sends type 0.
                    if(index==yourOh.size()-1){
                        launch(yourOh.getClazz(1));
                    }else
                        startActivity(new Intent(getActivity(), yourOh.getClazz(0)).putExtra("type",index+1));
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return gridLayoutManager(5);
            }
        }.show();
        // Menu list laid out vertically without its own scrolling.
        adMenu=new RvAdapter(rv,R.layout.layout_item_icon_name_h,0) {
            @Override
            protected void showView(RvHolder holder, int index) {
                holder.loadImage(R.id.iv_icon, yourIcon.getIconId(index));
                holder.setText(R.id.tv_name, yourIcon.getNameId(index));
                holder.setItemAntiQuickClick(view -> {
                    // Matched by name id, not by position, because inserting or removing the live
                    // and corporate entries shifts indexes.
                    if(yourIcon.getNameId(index)!=R.string.i_want_to_start)
                        launch(yourIcon.getClazz(index));
                    else{//有无直播间
                        // Room state is fetched again on each tap, which also refreshes
                        // noShowLiveRoom. With no room info nothing happens. end_time is compared
                        // in seconds: end_time 1000 and now 1001 gives the expired toast, while
                        // now 1000 still launches.
                        net().get(My.net.myRoom, LiveMyRoomBean.class, null, new NetGo.Listener() {
                            @Override
                            public void back(Object data) {
                                if(data instanceof LiveMyRoomBean.DataBean){
                                    LiveMyRoomBean.DataBean bean=(LiveMyRoomBean.DataBean)data;
                                    noShowLiveRoom=bean.getRoomInfo()==null;
                                    if(!noShowLiveRoom){
                                        long x=bean.getRoomInfo().getEnd_time();
                                        long sec=System.currentTimeMillis()/1000;
                                        if(sec>x){
                                            toast(getString(R.string.your_broadcast_room_has_expired));
                                        }else
                                            launch(yourIcon.getClazz(index));
                                    }
                                }
                            }
                        });
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearNoScrollLayoutManager();
            }
        }.show();
    }

    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num2a)
    TextView tvNum2a;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    /**
     * updateUi may receive a null bean; updateUserDataUi treats that as no data.
     */
    private void updateData(){
        SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
            @Override
            protected void updateUi(PcInfoBean.DataBean bean) {
                updateUserDataUi(bean);
            }
        });
    }

    @Override
    protected void updateFragmentData() {
        super.updateFragmentData();
        // Skips the reload once the UI has been filled and no update is flagged. The next line is
        // not part of the if: it clears the flag before each reload.
        if(updateUIOk&&!My.is.needUpdatePersonalCenter())return;
            My.operate.updatePersonalCenterFinish();
        updateData();
    }
    @BindView(R.id.srl) SmartRefreshLayout srl;
    private boolean updateUIOk;
    private void updateUserDataUi(PcInfoBean.DataBean bean) {
        // Stops the refresh spinner on both paths, including when the bean is null.
        if(srl!=null)srl.finishRefresh();
        if(bean==null){
            // Without data the avatar cannot be tapped, so the personal-info screen cannot be
            // opened; the other views keep their previous content.
            ivIcon.setEnabled(false);
            return;
        }
        ivIcon.setEnabled(true);
        RvHolder.loadCircleImg(getActivity(),bean.getHead_pic(),ivIcon);
        tvName.setText(bean.getNickname());
        tvUid.setText("ID:"+bean.getId());
        // Only ever shows the enterprise badge here; a later load with a different flag does not
        // hide it again.
        if(bean.getIs_enterprise()==1){
            ivIdentity.setImageResource(R.drawable.member_companies);
            ivIdentity.setVisibility(View.VISIBLE);
        }
        // Wraps the level block in an RvHolder to reuse its gone/load/setText helpers. Each of the
        // three badges is hidden only when both its icon and its name are empty.
        RvHolder holder=new RvHolder(llLevelInformation);
        if(TextUtils.isEmpty(bean.getLevel_icon())&&TextUtils.isEmpty(bean.getLevel_name()))
            holder.gone(R.id.l_level);
        else {
            holder.loadImage(R.id.iv_level_icon, bean.getLevel_icon());
            holder.setText(R.id.tv_level_name, bean.getLevel_name());
        }
        if(TextUtils.isEmpty(bean.getIdentity_icon())&&TextUtils.isEmpty(bean.getIdentity_name()))
            holder.gone(R.id.l_identity);
        else {
            holder.loadImage(R.id.iv_identity_icon, bean.getIdentity_icon());
            holder.setText(R.id.tv_identity_name,bean.getIdentity_name());
        }
        if(TextUtils.isEmpty(bean.getAgent_icon())&&TextUtils.isEmpty(bean.getAgent_name()))
              holder.gone(R.id.l_agent);
        else {
            holder.loadImage(R.id.iv_agent_icon,bean.getAgent_icon());
            holder.setText(R.id.tv_agent_name,bean.getAgent_name());
        }
        tvNum1.setText(String.valueOf(bean.getCollect_product()));
        tvNum2.setText(String.valueOf(bean.getCollect_merchant()));
        tvNum3.setText(String.valueOf(bean.getCoupon_num()));

        // Makes sure yourOh, yourIcon and adOhArr exist before they are written below.
        getRvData();
        // Slot order must match img1/tis, or the counts land on the wrong icons.
        adOhArr[0]=bean.getPending_payment_count();
        adOhArr[1]=bean.getPending_delivered_count();
        adOhArr[2]=bean.getPending_receipt_count();
        adOhArr[3]=bean.getPending_comment_count();
        adOhArr[4]=bean.getAfter_sale_count();
        adOh.updateItemCount(adOhArr.length);
        int isShowEnterpriseBtn=bean.getIs_show_enterprise_btn();
        // Live-room entry is removed when there is no room, otherwise inserted at position 1.
        if(noShowLiveRoom){
            yourIcon.deleteIconIfHas(R.drawable.me_i_want_to_start,R.string.i_want_to_start,LivePreviewActivity.class);
        }else {
            yourIcon.insertIcon(IWANTTOSTART, R.drawable.me_i_want_to_start, R.string.i_want_to_start, LivePreviewActivity.class);
        }
        if (isShowEnterpriseBtn!=1) {
            yourIcon.deleteIconIfHas(R.drawable.me_corporate_partner,R.string.agent_area,CorporatePartnerActivity.class);
        }else {
            // Example with base entries leaderboard(0), invite(1): with the live entry at 1,
            // invite moves to 2 and the corporate entry goes to 3; without it, it goes to 2.
            // Either way it sits right after invite.
            yourIcon.insertIcon(noShowLiveRoom?2:CORPORATEINDEX, R.drawable.me_corporate_partner, R.string.agent_area, CorporatePartnerActivity.class);
        }
        // Rebinds the menu with its size after the insertions or removals.
        adMenu.updateItemCount(yourIcon.size());
        // Marks the first full render; updateFragmentData uses it to skip needless reloads.
        updateUIOk=true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("code == "+requestCode);
        // Screens started with operate_data (personal info, collections) trigger a reload when
        // they return.
        if(requestCode==My.operate.operate_data){
            updateData();
        }
    }
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll2a)
    LinearLayout ll2a;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @OnClick({R.id.iv_icon,R.id.ll1,R.id.ll2,R.id.ll3,R.id.ll_kf,R.id.myorder_layout,R.id.rl_1,R.id.rl_2,R.id.ll_msg,R.id.ll_leader_board})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myorder_layout:
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("type",0));
                break;
            case R.id.iv_icon:
                PersonalInfoActivity.launchForResult(this,My.operate.operate_data);
                break;
            case R.id.rl_1:
                startActivity(myIntent(MemberCompaniesActivity.class));
                break;
            case R.id.ll_kf:
                launch(EChatActivity.class);
                break;
            case R.id.ll_leader_board:
                // Loads balance data first and opens the account screen with four balance extras
                // only if the bean is non-null; otherwise the tap does nothing.
                SuperNet.updateSchoolData(net(), new SuperNet.Back<BusinessSchoolIndexBean.DataBean>() {
                    @Override
                    protected void updateUi(BusinessSchoolIndexBean.DataBean bean) {
                        srl.finishRefresh();
                        if(bean!=null){
                            Intent intent=myIntent(CurrencyPAccountActivity.class);
                            intent.putExtra("balance",bean.getBalance());
                            intent.putExtra("canWithDraw",bean.getCan_withdraw_balance());
                            intent.putExtra("cannotWithDraw",bean.getNo_withdraw_balance());
                            intent.putExtra("earnings",bean.getEarnings());
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.rl_2:
                startActivity(new Intent(getContext(), GoldMemberActivity.class));
                break;
            case R.id.ll1:
                // Tab keys "product" and "merchant" pick the opening tab, and both return with
                // operate_data so the counters reload.
                MyCollectionUpdateActivity.launchTabIndexForResult(this,"product",My.operate.operate_data);
                break;
            case R.id.ll2:
                MyCollectionUpdateActivity.launchTabIndexForResult(this,"merchant",My.operate.operate_data);
                break;
            case R.id.ll3:
                launch(PersonalCenterCouponActivity.class);
                break;
            case R.id.ll_msg:
                launch(MessageCenterActivity.class);
                break;
        }
    }
    /**
     * Needs a drawable with positive intrinsic width and height; a drawable that reports -1 makes
     * Bitmap.createBitmap throw.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap.Config config;
        // 获取 drawable 长宽
        int width = drawable.getIntrinsicWidth();
        int heighth = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get RGB_565 at 2 bytes
        // per pixel instead of 4.
        config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, heighth,   config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable renders into an empty area of the
        // canvas.
        drawable.setBounds(0, 0, width, heighth);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }
    private static final  int[] member_rank = new int[]{
            R.drawable.member_ordinary, R.drawable.member_companies};
    private static final int[] member_type = new int[]{
            R.drawable.member_type_com,
            R.drawable.member_type_vip,
            R.drawable.member_type_gold_card,
            R.drawable.member_type_service_provider,
            R.drawable.member_type_purchaser};
    @BindView(R.id.iv_huiyuan)
    ImageView ivHuiyuan;
    @BindView(R.id.iv_libao)
    ImageView ivLibao;
    @BindView(R.id.tv_huiyuan1)
    TextView tvHuiyuan1;
    @BindView(R.id.tv_huiyuan2)
    TextView tvHuiyuan2;
    @BindView(R.id.tv_libao1)
    TextView tvLibao1;
    @BindView(R.id.tv_libao2)
    TextView tvLibao2;
    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.ll_apply_member)
    LinearLayout llApplyMember;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_agent_icon)
    ImageView ivAgentIcon;
    @BindView(R.id.l_agent)
    LinearLayout lAgent;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_level_icon)
    ImageView ivLevelIcon;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.l_level)
    LinearLayout lLevel;
    @BindView(R.id.iv_identity_icon)
    ImageView ivIdentityIcon;
    @BindView(R.id.tv_identity_name)
    TextView tvIdentityName;
    @BindView(R.id.l_identity)
    LinearLayout lIdentity;
    @BindView(R.id.ll_level_information)
    LinearLayout llLevelInformation;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_personal;
    }
}
