/*
 * Shows the agent area screen and lets the user act on their agent membership state. On start it
 * registers for EventBus refresh events and loads the member status and a banner. The status
 * response picks the labels of the left and right buttons from identity_status, or from several
 * legacy flags when that status is -1. Button clicks are dispatched on the same status fields, so
 * they act on whatever the last status response stored. Returning from the license, purchase or
 * order screens with the operate_data request code, or receiving a RefreshEvent, calls getData
 * again and recomputes the buttons.
 */
package dream.style.miaoy.user.pro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.RewardStatusBean;
import dream.style.miaoy.bean.StatusBean;
import dream.style.miaoy.event.RefreshEvent;
import dream.style.miaoy.main.bus.business_license.UploadBusinessLicenseActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCompaniesActivity extends BaseActivity {
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_receive_award)
    LinearLayout llReceiveAward;
    @BindView(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView tvBtnRight;

    /**
     * These legacy flags are filled only by theOldLogicCode, which runs for identity_status -1,
     * and are read again by theOldClickLogicCode and the iv1 click.
     */
    private boolean isBuy;
    private boolean isSelectGoods;
    private boolean isApplyLicense;
    private boolean userOldLogic;
    private int applyStatus;

    /**
     * A pending id of 0 means no pending order on the legacy path. Any other value is an order id
     * that toPay opens. identity_status stays 0 until a status response arrives, so an early tap
     * on the right button takes the back branch.
     */
    private int payPendingId,goodsPendingId,rewardPendingId,identity_status;
    /**
     * Resource id of the right button's label. The status handling and the failure handler write
     * it, and both agentZoneLogicCode and the request's ending apply it to tvBtnRight.
     */
    private int btnString =R.string.back;
    /**
     * Reward status from the rewardStatus request. It stays null until that request returns, and
     * the iv1 click uses the null case to call the bonus endpoint instead of opening a dialog.
     */
    private RewardStatusBean.DataBean bean;
    private SlidingTabLayout mTabLayout;
    /**
     * When this is non-empty, statuses 1 and 7 open the existing order in OrderDetailActivity
     * instead of starting a new agent purchase.
     */
    private String master_order_sn;

    /**
     * Finishing the caller right after starting this screen means Back from here does not return
     * to it.
     */
    public static void launchAndFinish(BaseActivity from) {
        from. startActivity(new Intent(from,MemberCompaniesActivity.class));
        from.finish();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_member_companies;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registration here is paired with the unregister in onDestroy, and it lets onEvent
        // trigger a reload while the screen is alive.
        EventBus.getDefault().register(this);
        tvTopTitle.setText(R.string.agent_area);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends two independent requests, one for member status, which drives the buttons, and one for
     * the banner image. It is called from initData, onActivityResult and onEvent, so each call
     * fully refreshes the screen.
     */
    private void getData() {
        net().get(My.net.status, StatusBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                // Only a StatusBean.DataBean payload is handled. Any other payload leaves the
                // button state untouched apart from what ending writes.
                if(data instanceof StatusBean.DataBean){
                   agentZoneLogicCode(data);
                }
            }
            @Override
            protected void handle(String message) {
                super.handle(message);
                toast(message);
                // On failure the right button falls back to the back label, which the case 0 click
                // branch recognises by its text.
                btnString=R.string.back;
            }
            @Override
            protected void ending() {
                super.ending();
                // Writes whatever btnString holds when the request finishes, so a label chosen in
                // back or handle also reaches the button here.
                tvBtnRight.setText(btnString);
            }
        });
        SuperNet.getBanner(net(), 0, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(List<BannerBean.DataBean> list) {
                // Only the first banner entry is shown. An empty list or a null first entry leaves
                // iv0 as it is.
                if (list.size() < 1) return;
                BannerBean.DataBean bean = list.get(0);
                if (bean == null) return;
                String image_url = bean.getImage_url();
                RvHolder.loadFilletImgWarpWidth(MemberCompaniesActivity.this, iv0, image_url, 0);
                // FIT_XY stretches the loaded image to fill the view bounds, ignoring its aspect
                // ratio.
                iv0.setScaleType(ImageView.ScaleType.FIT_XY);
                String width = bean.getWidth();
                String height = bean.getHeight();
                if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                    int wid = Integer.valueOf(width);
                    int heh = Integer.valueOf(height);
                }

            }
        });
    }


    /**
     * Sets up the buttons according to the agent identity status.
     */
    private void agentZoneLogicCode(Object data) {
        StatusBean.DataBean statusBean=(StatusBean.DataBean) data;
        identity_status=statusBean.getIdentity_status();
        master_order_sn=statusBean.getMaster_order_sn();
        // The left button is hidden on every refresh, so it stays visible only for statuses 1 and
        // 7, which show it again below.
        if(tvBtnLeft!=null){
            tvBtnLeft.setVisibility(View.GONE);
        }
        My.test.printMemberOpenState(identity_status,master_order_sn);
        // A status not listed here, such as 4, leaves btnString at its previous value. For
        // example, a label of select_goods from an earlier load would stay on the button.
        switch (identity_status){
            // Status -1 hands over to the legacy flag logic, which chooses btnString itself and
            // may start the reward status request.
            case -1:theOldLogicCode(data); break;
            case 0:btnString =R.string.back;break;
            case 1:tvBtnLeft.setVisibility(View.VISIBLE);
                   tvBtnLeft.setText(R.string.view_package);
                   btnString =R.string.open_agent;break;
            case 2:btnString =R.string.select_goods;break;
            case 3:btnString =R.string.upload_business_license;break;
            case 5:btnString =R.string.under_review_of_business_license;break;
            case 6:btnString =R.string.the_review_failed_please_reupload_the_business_license;break;
            case 7:tvBtnLeft.setVisibility(View.VISIBLE);
                tvBtnLeft.setText(R.string.keep_buying);
                btnString =R.string.upgrade_agent;break;
            case 8:btnString =R.string.shop_again;break;
        }
        tvBtnRight.setText(btnString);
    }

    /**
     * @Description: 以前的逻辑处理
     */
    private void theOldLogicCode(Object data) {
        StatusBean.DataBean statusBean=(StatusBean.DataBean) data;
        isBuy = statusBean.getBuy_status() == 1;
        isSelectGoods = statusBean.getChoose_product_status() == 1;
        isApplyLicense = statusBean.getIs_apply_status() == 1;
        applyStatus = statusBean.getReview_status();
        payPendingId = statusBean.getPending_payment();
        goodsPendingId = statusBean.getChoose_product_pending_payment();
        rewardPendingId = statusBean.getReward_product_pending_payment();
            // The ladder picks the first unmet step as the label. For example, buy_status 1,
            // choose_product_pending_payment 0, choose_product_status 1, is_apply_status 1 and
            // review_status 2 end at title54, while buy_status 0 always gives open_agent.
            if (isBuy){//购买大礼包
                if (goodsPendingId == 0) {//付款
                    if (isSelectGoods) {//选购企业大礼包
                        if (isApplyLicense) {//上传营业执照
                            if (applyStatus == 1) {//审核状体
                                // The reward status request runs only when review status is 1. Its
                                // callback stores bean, then either shows the task countdown in
                                // tv3 or, when a reward is claimable and a reward payment is
                                // pending, switches btnString.
                                net().get(My.net.rewardStatus, RewardStatusBean.class, null, new NetGo.Listener() {
                                    @Override
                                    public void back(Object data) {
                                        if(data instanceof  RewardStatusBean.DataBean){
                                            bean = (RewardStatusBean.DataBean) data;
                                            if (bean.getCan_reward_status() == 0) {
                                                // The text joins the number of days and the number
                                                // of children with two string resources. For
                                                // example, task_future_day 7 and task_children_num 3
                                                // yield "7", the days text, "3" and the reward text.
                                                String s = bean.getTask_future_day() + getString(R.string.direct_push_in_days) + bean.getTask_children_num() + getString(R.string.a_gold_card_will_receive_a_generous_reward);
                                                tv3.setText(s);
                                            } else {
                                                if (rewardPendingId != 0) {//有没完成的奖励支付
                                                    btnString =R.string.you_have_chosen_a_reward_but_haven_t_paid_yet;
                                                }
                                            }
                                        }

                                    }
                                });
                                tv2.setText(R.string.push_the_gold_card_to_get_rewards);
                                llReceiveAward.setVisibility(View.VISIBLE);
                                btnString =R.string.share_corporate_members_to_friends;
                            } else if (applyStatus == 2) {
                                btnString =R.string.title54;
                            } else {
                                btnString =R.string.view_audit_results;
                            }
                        } else {
                            btnString =R.string.upload_business_license;
                        }
                    } else {
                        btnString =R.string.pick_gift_packs_now;
                    }
                } else {
                    btnString =R.string.gift_packs_already_exist_for_payment;

                }
            }else{
                btnString =R.string.open_agent;

            }

    }

    private void toPay(int id) {
        // The order id is passed as a string extra under orderId, with request code 1000.
        startActivityForResult(new Intent(this, OrderDetailActivity.class).putExtra("orderId",id+""),1000);
    }



    @OnClick({R.id.iv1, R.id.ll_top_back,R.id.tv_btn_right,R.id.tv_btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                // iv1 reacts only in the reviewed state (applyStatus 1) of the legacy path. If
                // bean has not arrived yet, it only fires a bonus PUT whose result is ignored,
                // then returns.
                if (applyStatus == 1) {
                    if (bean == null) {
                        net().put(My.net.bonus, NullBean.class, null, new NetGo.Listener() {
                            @Override
                            public void back(Object data) {

                            }
                        });
                        return;
                    }

                    // A claimable reward either opens the choice dialog or, when a reward order is
                    // still unpaid, opens that order. When the reward is not claimable, a dialog
                    // shows how many direct pushes are missing.
                    if (bean.getCan_reward_status() == 1) {
                        if (rewardPendingId == 0) {
                            showCongratulationsDialog();
                        } else {
                            toPay(rewardPendingId);
                        }
                    } else {
                       showDirectPushDialog();
                    }
                }
                break;

            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_btn_left:
                // Only statuses 1 and 7 have a left-button action, matching the two statuses for
                // which agentZoneLogicCode makes the button visible.
                switch (identity_status){
                    case 1://查看套餐
                        BigGiftPackageActivity.launchForResult(this, My.operate.hide_big_gift_package_operate);
                        break;
                    case 7://继续购买
                         BigGiftPackageActivity.launchForResult(this, My.operate.rebuy_big_gift_package_operate);
                        break;
                }
                break;
            case R.id.tv_btn_right:
                    switch (identity_status){
                        case -1:
                            theOldClickLogicCode();
                            break;
                        case 0://返回
                            // Finishes only if the label still reads back. It compares the
                            // displayed text with the string resource, not btnString.
                            if(getString(R.string.back).equals(tvBtnRight.getText().toString())){
                               finishAc();
                            }
                            break;
                        case 1://现在开通
                            // With no master order, the user goes to the agent purchase screen.
                            // Otherwise the existing master order opens so it can be paid or
                            // viewed.
                            if(TextUtils.isEmpty(master_order_sn)){
                               // 购买大礼包
                                AgentAreaActivity.launchForResult(this, My.operate.operate_data);
                            }else{
                                // 我的订单
                                startActivityForResult(new Intent(this, OrderDetailActivity.class).putExtra("master_order_sn",master_order_sn),1000);
                            }
                           break;
                        case 2://立即挑选
                            // This uses request code 1000. onActivityResult reloads only when the
                            // request code equals My.operate.operate_data.
                            BigGiftPackageActivity.launchForResult(this, 1000);
                            break;
                        case 3://上传营业执照，
                        case 6://审核失败，请重新上传营业执照
                            UploadBusinessLicenseActivity.launchForResult(this, My.operate.operate_data);
                            break;
                        case 5:
                            // The waiting notice has an empty click handler, so the screen's state
                            // stays the same.
                            LinDialog.showDialog1(this, getString(R.string.please_wait_for_check), false, v -> {
                            });
                            break;

                         case 7://升级代理
                            if(TextUtils.isEmpty(master_order_sn)){
                                // This is the same branching as status 1, except the extra true
                                // argument is passed to AgentAreaActivity.
                                AgentAreaActivity.launchForResult(this, true,My.operate.operate_data);
                            }else{
                                // 我的订单
                                startActivityForResult(new Intent(this, OrderDetailActivity.class).putExtra("master_order_sn",master_order_sn),1000);
                            }
                            break;
                         case 8:
                             BigGiftPackageActivity.launchForResult(this, My.operate.rebuy_big_gift_package_operate);//重新购买
                             break;
                    }

                break;
        }
    }

    /**
     * Mirrors the ladder in theOldLogicCode, so each label it chose leads to the matching action.
     * For example, a non-zero goodsPendingId opens that unpaid order, and a missing license opens
     * the upload screen.
     */
    private void theOldClickLogicCode() {
        // For low gold cards this first reacts to the back and open_agent labels. The ladder below
        // still runs afterwards, but does nothing when isBuy is false.
        if(My.level.isLowGoldCard()){
            String s = tvBtnRight.getText().toString();
            if (getString(R.string.back).equals(s)) {
                finish();
            } else if (getString(R.string.open_agent).equals(s)) {
                toast(R.string.please_upgrade_to_a_gold_member_first);
            }
        }

            if (isBuy) {//购买大礼包
                    if (goodsPendingId == 0) {//付款
                        if (isSelectGoods) {//选购企业大礼包
                            if (isApplyLicense) {//上传营业执照
                                if (applyStatus == 1) {//审核状体
                                    if (rewardPendingId == 0) {
                                        startActivity(new Intent(this, ShareCorporateMembersActivity.class).putExtra("title", getString(R.string.exclusive_poster)));
                                    } else {
                                        toPay(rewardPendingId);
                                    }
                                } else if (applyStatus == 2) {
                                    startActivityForResult(myIntent(UploadBusinessLicenseActivity.class), My.operate.operate_data);
                                } else {
                                    toast(getResources().getString(R.string.title58));
                                }
                            } else {
                                startActivityForResult(myIntent(UploadBusinessLicenseActivity.class), My.operate.operate_data);
                            }
                        } else {
                            BigGiftPackageActivity.launchForResult(this, 1000);
                        }
                    } else {
                        toPay(goodsPendingId);
                    }
           }
    }

    /**
     * Offers two reward options. The first field tracks the choice and starts as true to match the
     * initial backgrounds. OK dismisses the dialog, then either shows the selected reward result
     * and finishes this screen, or opens the gift package pool and stays.
     */
    private void showCongratulationsDialog() {
        LinDialog.showMyViewCenter(this, R.layout.layout_dialog_confratulations, new int[]{R.id.ll_l1, R.id.ll_l2, R.id.tv_ok}, new LinDialog.Call() {
            private boolean first = true;
            private RvHolder holder;

            @Override
            protected void initMyView(RvHolder holder) {
                this.holder = holder;
                this.holder.setBackgroundRes(R.id.tv1, R.drawable.ic_is_select);
                this.holder.setBackgroundRes(R.id.tv2, R.drawable.ic_no_select);
            }

            @Override
            protected void handler(int viewId, Dialog dialog) {
                switch (viewId) {
                    case R.id.ll_l1:
                        holder.setBackgroundRes(R.id.tv1, R.drawable.ic_is_select);
                        holder.setBackgroundRes(R.id.tv2, R.drawable.ic_no_select);
                        first = true;
                        break;
                    case R.id.ll_l2:
                        holder.setBackgroundRes(R.id.tv1, R.drawable.ic_no_select);
                        holder.setBackgroundRes(R.id.tv2, R.drawable.ic_is_select);
                        first = false;
                        break;
                    case R.id.tv_ok:
                        dialog.dismiss();
                        if (first) {
                            launch(SelectRewardResultActivity.class);
                            finishAc();
                        } else {
                            launch(GiftPackagePoolActivity.class);
                        }
                        break;
                }
            }
        });
    }
    /**
     * Reads bean without a null check. It is reached only from the iv1 branch after bean has been
     * checked.
     */
    private void showDirectPushDialog(){
        LinDialog.showOneCenter(this, null, new LinDialog.Call() {
            @Override
            protected void handleContent(TextView tvContent) {
                tvContent.setTextSize(16);
                // Two text segments are coloured separately: the requirement sentence in dark grey
                // and the remaining count in light grey. For example, a difference_num of 2 gives
                // the _left text, "2" and the _zhang text.
                tvContent.setText(
                        getColorString(new String[]{getString(R.string.you_haven_t_reached) + bean.getTask_future_day() + getString(R.string.direct_push_in_days) + bean.getTask_children_num() + getString(R.string.zhang_jinka_should_be_qualified_to_push_straight),
                                getString(R.string._left) + bean.getDifference_num() + getString(R.string._zhang)},
                                new int[]{0xff333333, 0xff999999}));
            }

            @Override
            protected void handleTop(LinearLayout ll, TextView tv1) {
                gone(ll, tv1);
            }

            @Override
            protected void handleOne(TextView tv3) {
                tv3.setText(getString(R.string.go_straight));
                tv3.setTextColor(0xffe81758);
                tv3.setTextSize(16);
            }

            // Any click id opens the share poster screen, and the dialog is not dismissed here.
            @Override
            protected void handler(int viewId, Dialog dialog) {
                //分享
                startActivity(new Intent(getApplicationContext(),ShareCorporateMembersActivity.class).putExtra("title",getResources().getString(R.string.exclusive_poster)));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10000 with data is passed on to this screen's own caller. The launching
        // intent is reused with flag "1", and this screen finishes.
        if(resultCode==10000 && data != null){
            Intent intent = getIntent();
            intent.putExtra("flag","1");
            setResult(10000,intent);
            finish();
        }
        // Reload after a screen started with operate_data returns. This check runs even after
        // finish was requested above.
        if (requestCode == My.operate.operate_data) {
            getData();
        }
    }

    /**
     * MAIN delivery keeps getData and its view updates on the UI thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refresh) {
        getData();
    }
}
