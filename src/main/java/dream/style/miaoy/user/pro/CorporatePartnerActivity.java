/*
 * Shows a partner area screen built from three RecyclerView sections managed by AdMan: a profile
 * header, an account balance card and a row of shortcut icons. initData registers the section
 * adapters through setAd and then starts two network requests in getDa. Each request callback
 * stores its result in a field, either personalData or bean, and asks AdMan to redraw the section
 * that reads that field. Adapters return early while their field is still null, so the page can
 * draw before any data arrives. Pull-to-refresh reruns both requests, and load-more is turned off.
 */
package dream.style.miaoy.user.pro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.ad.AdMan;
import dream.style.club.miaoy.ad.DvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.data.YourIcon;
import dream.style.miaoy.R;
import dream.style.miaoy.main.bus.CanWithDrawActivity;
import dream.style.miaoy.main.bus.CurrencyPAccountActivity;
import dream.style.miaoy.main.bus.MyTeamActivity;

/**
 * @文件路径 dream.style.miaoy.user.pro.CorporatePartnerActivity
 */
public class CorporatePartnerActivity extends BaseActivity {
    /**
     * Created on rv in initData before setAd runs, because every adapter and section key is
     * registered on this instance.
     */
    private AdMan adMan;
    /**
     * Latest account data. It is written only by the school-data callback and read by the account
     * card adapter.
     */
    private BusinessSchoolIndexBean.DataBean bean;
    /**
     * Latest profile data from the server. The header adapter reads it and skips the badge rows
     * while it is still null.
     */
    private PcInfoBean.DataBean personalData;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    /**
     * Parallel lists of icons, labels and target activities for the grid, built once by
     * getGridData.
     */
    private YourIcon yourIcon;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.f32b70);
        tvTopTitle.setText(R.string.agent_area);
        // Shows the back button and hides the customer-service and message entries in the shared
        // top bar.
        llLeft.setVisibility(View.VISIBLE);
        llKf.setVisibility(View.GONE);
        llMsg.setVisibility(View.GONE);

        adMan = new AdMan(rv);
        // setAd must run before getDa, because the callbacks in getDa redraw sections by keys that
        // setAd registers.
        setAd();
        getDa();
        srl.setEnableLoadMore(false);
        // A refresh repeats both requests; the spinner is stopped only by the school-data
        // callback.
        srl.setOnRefreshListener(refreshLayout -> getDa());
    }

    private void getDa() {
        SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
            @Override
            protected void updateUi(PcInfoBean.DataBean dataBean) {
                personalData = dataBean;
                // Redraws only the header section, which is the one that reads personalData.
                adMan.updateAdUi(My.ad.top_layout, 1);
            }
        });
        SuperNet.updateSchoolData(net(), new SuperNet.Back<BusinessSchoolIndexBean.DataBean>() {
            @Override
            protected void updateUi(BusinessSchoolIndexBean.DataBean dataBean) {
                // finishRefresh runs before the null check, so the spinner stops even when no data
                // came back.
                srl.finishRefresh();
                if (dataBean == null) {
                    // On null data the previous bean is kept and the account card is not redrawn.
                    return;
                }
                bean = dataBean;
                adMan.updateAdUi(My.ad.account_view, 1);
            }
        });
    }

    private void setAd() {
        // Header section: the portrait and name come from the locally stored user, and the three
        // badge rows come from personalData.
        DvAdapter topAdapter = new DvAdapter<String>(R.layout.layout_common_personal_main_pro) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelper();
            }

            @Override
            protected void showView(RvHolder holder, int position) {
                holder.loadCircleImage(R.id.iv_icon, SpGo.user().getUserPortrait());
                holder.setText(R.id.tv_name, SpGo.user().getUserName());
                if (personalData == null) {
                    // Before the profile response arrives, only the portrait and name are shown.
                    return;
                }
                // A badge row is hidden only when both its icon and its name are empty; if either
                // one is present, both are applied.
                if (TextUtils.isEmpty(personalData.getLevel_icon())
                        && TextUtils.isEmpty(personalData.getLevel_name())) {
                    holder.gone(R.id.l_level);
                } else {
                    holder.loadImage(R.id.iv_level_icon, personalData.getLevel_icon());
                    holder.setText(R.id.tv_level_name, personalData.getLevel_name());
                }

                if (TextUtils.isEmpty(personalData.getIdentity_icon())
                        && TextUtils.isEmpty(personalData.getIdentity_name())) {
                    holder.gone(R.id.l_identity);
                } else {
                    holder.loadImage(R.id.iv_identity_icon, personalData.getIdentity_icon());
                    holder.setText(R.id.tv_identity_name, personalData.getIdentity_name());
                }

                if (TextUtils.isEmpty(personalData.getAgent_icon())
                        && TextUtils.isEmpty(personalData.getAgent_name())) {
                    holder.gone(R.id.l_agent);
                } else {
                    holder.loadImage(R.id.iv_agent_icon, personalData.getAgent_icon());
                    holder.setText(R.id.tv_agent_name, personalData.getAgent_name());
                }
            }
        };
        adMan.addAdapter(My.ad.top_layout, "头部布局", topAdapter);

        DvAdapter pbAdapter = new DvAdapter(R.layout.layout_item_pb_account) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getSingleLayoutHelperDefaultHor(15, 10);
            }


            @Override
            protected void showView(RvHolder holder, int position) {
                if (bean == null) {
                    return;
                }
                // The lambdas below capture this local snapshot, so a tap uses the data that was
                // on screen when the card was bound.
                BusinessSchoolIndexBean.DataBean b = bean;
                String balance = b.getBalance();
                String canWithDraw = b.getCan_withdraw_balance();
                String cannotWithDraw = b.getNo_withdraw_balance();
                String earnings = b.getEarnings();
                holder.setText(R.id.tv_balance, balance);
                holder.setText(R.id.tv_can_withdraw, canWithDraw);
                holder.setText(R.id.tv_cannot_withdraw, cannotWithDraw);
                holder.setText(R.id.tv_cumulative_income, earnings);
                holder.get(R.id.tv_can_withdraw).setOnClickListener(v -> {
                    // type 0 opens the withdrawable view and type 1 the non-withdrawable view; the
                    // whole bean goes along as a fastjson string.
                    Intent intent = myIntent(CanWithDrawActivity.class)
                            .putExtra("type", 0)
                            .putExtra("bean", JSON.toJSON(b).toString());
                    startActivity(intent);
                });
                holder.get(R.id.tv_cannot_withdraw).setOnClickListener(v -> {
                    Intent intent = myIntent(CanWithDrawActivity.class)
                            .putExtra("type", 1)
                            .putExtra("bean", JSON.toJSON(b).toString());
                    startActivity(intent);
                });
                holder.get(R.id.tv_cumulative_income).setOnClickListener(v -> {

                });
                holder.get(R.id.tv_balance).setOnClickListener(v -> {
                    // The balance page receives the four amounts as separate string extras, not as
                    // the serialized bean.
                    Intent intent = myIntent(CurrencyPAccountActivity.class);
                    intent.putExtra("balance", balance);
                    intent.putExtra("canWithDraw", canWithDraw);
                    intent.putExtra("cannotWithDraw", cannotWithDraw);
                    intent.putExtra("earnings", earnings);
                    startActivity(intent);
                });
            }
        };
        adMan.addAdapter(My.ad.account_view, "账户信息", pbAdapter);


        // getGridData has to run first, because yourIcon.size() is read both in this constructor
        // and in setLayoutHelper.
        getGridData();
        DvAdapter gridAdapter = new DvAdapter<String>(R.layout.layout_item_iv_tv_match, yourIcon.size()) {
            @Override
            public LayoutHelper setLayoutHelper() {
                return getGridLayoutHelper(yourIcon.size(), 5, 0, 14, 14);
            }


            @Override
            protected void showView(RvHolder holder, int position) {


                LinearLayout ll = (LinearLayout) holder.get(R.id.ll);
                // Only the first and last cells get rounded backgrounds; with four icons, position
                // 0 gets the left drawable, 3 gets the right one, and 1 and 2 keep their default.
                if (position == 0) {
                    ll.setBackgroundResource(R.drawable.bg_r10_left_ff);
                } else if (position == yourIcon.size() - 1) {
                    ll.setBackgroundResource(R.drawable.bg_r10_right_ff);
                }
                // Each cell fills its grid column.
                ll.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.loadCircleImage(R.id.iv_icon, yourIcon.getIconId(position));
                TextView tvName = (TextView) holder.get(R.id.tv_name);
                tvName.setText(yourIcon.getNameId(position));
                tvName.setTextSize(13);
                tvName.setTextColor(0xff666666);
                // A tap opens the activity at the same index and passes the cell's label text as
                // the "title" extra.
                holder.setItemClick(v -> startActivity(new Intent(getContext(), yourIcon.getClazz(position))
                        .putExtra("title", getResources().getString(yourIcon.getNameId(position)))));
            }
        };
        adMan.addAdapter(My.ad.single_grid, "底部表格", gridAdapter);

        // Sections appear in the order they are added here: header, account card, then grid; the
        // single notify call draws them all.
        adMan.addAd(My.ad.top_layout);
        adMan.addAd(My.ad.account_view);
        adMan.addAd(My.ad.single_grid);
        adMan.notifyDataSetChanged();
    }

    /**
     * Builds the grid lists only on first use. The icon, name and class at each index form one
     * cell, so an entry must be added to all three lists at the same position.
     */
    private void getGridData() {
        if (yourIcon == null) {
            yourIcon = new YourIcon();
            yourIcon.addIcons(new int[]{
                    R.drawable.corporate_corporate_poster,
                    R.drawable.corporate_reward_details,
                    R.drawable.corporate_withdrawals_record,
                    R.drawable.corporate_my_team
            });
            yourIcon.addNames(new int[]{R.string.corporate_poster,
                    R.string.reward_details,
                    R.string.withdrawals_record,
                    R.string.my_team});

            yourIcon.addClass(ShareCorporateMembersActivity.class,
                    RewardDetailsActivity.class,
                    WithdrawalsRecordActivity.class,
                    MyTeamActivity.class);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_corporate_partner;
    }
    /**
     * Only the back button is bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_left) {
            finishAc();
        }
    }
}
