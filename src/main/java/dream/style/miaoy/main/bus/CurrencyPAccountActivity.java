/*
 * Shows the account's balance figures, a three-page reward pager and a top-right menu, and routes
 * withdraw taps by the user's verification state. The four balance strings come straight from the
 * starting intent. After setup, levelSetting asks the server whether withdrawal is allowed and
 * shows or hides the withdraw button. The menu popup reuses one view inflated in initData, and the
 * window is dimmed while it is open. Both the popup's dismiss listener and the menu-entry handler
 * onClick restore the window afterwards.
 */
package dream.style.miaoy.main.bus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.view.LinPopWin;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.LevelSettingBean;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.aftersale.aftermarket.RuleActivity;
import dream.style.miaoy.main.bus.PAcountFragment.RewardFragment1;
import dream.style.miaoy.user.com.RealNameVerifyActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only to receive taps on the two popup menu entries, which
 * initData wires to this activity.
 */
public class CurrencyPAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.common_top)
    LinearLayout llCommonTop;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithDraw;
    @BindView(R.id.tv_cannot_withdraw)
    TextView tvCannotWithDraw;
    @BindView(R.id.tv_cumulative_income)
    TextView tvCumulativeInCome;
    @BindView(R.id.tv_withdraw)
    TextView tvWithDraw;
    @BindView(R.id.viewpager)
    MyViewPager viewPager;
    private FrAdapter fragmentAdapter;
    /**
     * Holds the three reward pages in order, so a list position is also the index passed to
     * setCurrentItem by the tab icons.
     */
    private List<Fragment> fragmentList = new ArrayList<>();//当前fragment集合
    /**
     * Replaced with a new popup on each tap of the top-right icon; onClick dismisses whichever
     * popup was assigned last.
     */
    private LinPopWin linPopWin;
    /**
     * Inflated once in initData and handed to every popup built afterwards, so its click listeners
     * only need to be attached once.
     */
    private View popView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_currency_p_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.currency_p_account);
        tvTopTitle.setTextColor(Color.WHITE);
        llCommonTop.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tvTopBack.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.arrow_left_ff, 0, 0, 0);
        ivTopRight.setImageResource(R.drawable.three_dot);
        ivTopRight.setVisibility(View.VISIBLE);
        setStatusBarColor(R.color.colorPrimary);
        // Each extra is shown unformatted; tvCanWithDraw's text is later read back as the
        // withdrawable amount handed to WithDrawActivity.
        String balance = getIntent().getStringExtra("balance");
        String canWithDraw = getIntent().getStringExtra("canWithDraw");
        String cannotWithDraw = getIntent().getStringExtra("cannotWithDraw");
        String earnings = getIntent().getStringExtra("earnings");
        tvBalance.setText(balance);
        tvCanWithDraw.setText(canWithDraw);
        tvCannotWithDraw.setText(cannotWithDraw);
        tvCumulativeInCome.setText(earnings);
        // Both menu entries call this activity's onClick, which opens the matching screen and then
        // dismisses the popup.
        popView = View.inflate(this, R.layout.layout_balance_detail, null);
        popView.findViewById(R.id.tv_p_rule).setOnClickListener(this);
        popView.findViewById(R.id.tv_balance_details).setOnClickListener(this);
        // The constructor argument matches the page position: 0, 1 and 2 fill pages 0, 1 and 2.
        fragmentList.add(new RewardFragment1(0));
        fragmentList.add(new RewardFragment1(1));
        fragmentList.add(new RewardFragment1(2));
        fragmentAdapter = new FrAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // Runs last, after the views are bound and the pager is set, because the response changes
        // tvWithDraw's visibility.
        levelSetting();
    }

    //会员程度配置
    private void levelSetting() {
        // Parses the body twice: first as a JSONObject to check that status is 200, then with Gson
        // into LevelSettingBean. An is_withdraw of 1 shows the button and any other value hides
        // it. A non-200 status or a parse exception leaves the visibility as it was.
        HttpUtil.levelSetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        LevelSettingBean levelSettingBean = new Gson().fromJson(body, LevelSettingBean.class);
                        if (levelSettingBean.getData().getIs_withdraw() == 1) {
                            tvWithDraw.setVisibility(View.VISIBLE);
                        } else {
                            tvWithDraw.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Receives taps on the back arrow, the menu icon, the withdraw and balance views, and the
     * three tab icons, all routed here by the view binding.
     */
    @OnClick(value = {R.id.ll_top_back, R.id.iv_top_right, R.id.tv_withdraw, R.id.tv_balance, R.id.iv_one, R.id.iv_two, R.id.iv_three})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                // With flag "1" the back arrow opens MainActivity before finishing. Without the
                // extra it simply finishes.
                if (getIntent().getStringExtra("flag") != null) {
                    if (getIntent().getStringExtra("flag").equals("1")) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_top_right:
                // A tap on any popup item dismisses the popup, and that dismissal triggers the
                // listener set below.
                linPopWin = new LinPopWin(view, popView) {
                    @Override
                    protected void showView(RvHolder holder) {
                        holder.setItemClick(v -> {
                            dismiss();
                        });
                    }
                }.showAt();

                // Drops the window alpha to 0.4 with FLAG_DIM_BEHIND while the popup is shown. The
                // dismiss listener sets alpha back to 1 and clears the flag.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.4f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);

                linPopWin.setOnDismissListener(new LinPopWin.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
                break;
            case R.id.tv_withdraw:
            case R.id.tv_balance:
                // Withdraw and balance taps fetch businessCenterInfo. Only a
                // BusinessSchoolIndexBean.DataBean result is acted on.
                net().get(My.net.businessCenterInfo, BusinessSchoolIndexBean.class, null,
                        new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                if (o instanceof BusinessSchoolIndexBean.DataBean) {
                                    BusinessSchoolIndexBean.DataBean data = (BusinessSchoolIndexBean.DataBean) o;
                                    // A has_real_name_verify of 1 opens WithDrawActivity with
                                    // withdraw_min_money and the shown withdrawable text. A value
                                    // of 0 sends the user to RealNameVerifyActivity with type 1
                                    // and the same minimum. Any other value does nothing.
                                    if (data.getHas_real_name_verify() == 1) {
                                        if (Double.parseDouble(tvCanWithDraw.getText().toString()) > 0) {
                                            startActivity(new Intent(getApplicationContext(), WithDrawActivity.class)
                                                    .putExtra("withdraw_min_money", data.getWithdraw_min_money())
                                                    .putExtra("current_money", tvCanWithDraw.getText().toString()));
                                        }else {
                                            startActivity(new Intent(getApplicationContext(), WithDrawActivity.class)
                                                    .putExtra("withdraw_min_money", data.getWithdraw_min_money())
                                                    .putExtra("current_money", tvCanWithDraw.getText().toString()));
                                        }
                                    } else if (data.getHas_real_name_verify() == 0) {
                                        Intent intent = myIntent(RealNameVerifyActivity.class).putExtra("withdraw_min_money", data.getWithdraw_min_money());
                                        intent.putExtra("type", 1);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                break;
            case R.id.iv_one:
                // The three icons select fixed pages 0, 1 and 2, matching the order of
                // fragmentList.
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_two:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_three:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Repeats the back-arrow rule after the default handling: with flag "1" MainActivity is
        // started, and with no flag the activity finishes.
        if (getIntent().getStringExtra("flag") != null) {
            if (getIntent().getStringExtra("flag").equals("1")) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the rules screen with type "p_coin" or the income and expenditure detail screen,
        // then dismisses the popup shown last.
        switch (view.getId()) {
            case R.id.tv_p_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "p_coin"));
                linPopWin.dismiss();
                break;
            case R.id.tv_balance_details:
                launch(IncomeExpendDetailActivity.class);
                linPopWin.dismiss();
                break;
        }
        // Resets alpha to 1 and clears the dim flag after any popup entry tap, the same way the
        // dismiss listener does.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }
}
