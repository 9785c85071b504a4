/*
 * Shows the detail screen for one withdrawal, choosing between two layouts from the
 * "withdrawal_detail_type" intent extra, which defaults to 1. Type 1 shows the llView1 and
 * llView11 sections with fixed amount, status and recipient text, and fills rv with a progress
 * list built by an anonymous RvAdapter. Type 2 hides llView11, shows llView1, llView2 and
 * llView22, and sets fixed payment-method text. Any other value leaves the views as the layout
 * defines them and sets only the title. The back button finishes the activity.
 */
package dream.style.miaoy.user.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;

import java.util.List;

public class WithdrawalDetailActivity extends BaseActivity {


    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_view1)
    LinearLayout llView1;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_view2)
    LinearLayout llView2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_view22)
    LinearLayout llView22;
    @BindView(R.id.tv_l)
    TextView tvL;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.ll_view11)
    LinearLayout llView11;

    @Override
    protected int setLayoutId() {
        // BaseActivity inflates this layout, and ButterKnife binds the @BindView fields against it
        // before initData runs.
        return R.layout.activity_withdrawal_detail;
    }

    /**
     * Assigned only in showView1; the adapter reads its size to find the last row, so it must be
     * set before the adapter is built.
     */
    private List<String> list;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.cash_withdrawal_details);
        // A missing extra gives 1, so a plain launch shows the progress layout.
        int anInt = getIntent().getIntExtra("withdrawal_detail_type", 1);
        // WithdrawalStatusActivity always passes 1 when it opens this screen.
        if (anInt == 1) {
            showView1();
        } else if (anInt == 2){
            showView2();
        }
    }

    private void showView2() {
        tvMoney.setText("100.00");
        tvState.setText("支付宝提现");
        tvL.setText(R.string.payment_method);
        tvR.setText("支付宝");
        llView1.setVisibility(View.VISIBLE);
        llView11.setVisibility(View.GONE);
        llView2.setVisibility(View.VISIBLE);
        llView22.setVisibility(View.VISIBLE);
        tvType.setText("提现");
    }

    private void showView1() {
        tvMoney.setText("100.00");
        tvState.setText("处理中");
        tvL.setText(R.string.withdraw_to);
        tvR.setText("用户一");
        llView1.setVisibility(View.VISIBLE);
        llView11.setVisibility(View.VISIBLE);
        llView2.setVisibility(View.GONE);
        llView22.setVisibility(View.GONE);

        // The row count comes from this list's size, and row content depends only on position,
        // never on the strings in the list.
        list = My.test.getHowManyString(5, null);
        // show() is called on the new adapter directly, so no reference to it is kept.
        new RvAdapter(rv, R.layout.layout_item_progress, list.size()) {
            // Chooses which end of the progress list is highlighted. When true, the first row gets
            // the pink colour and icon and the later rows grey; when false, the reverse. Nothing
            // here reassigns it.
            private boolean isOk = true;

            @Override
            protected void showView(RvHolder holder, int position) {
                TextView tvIcon = (TextView) holder.get(R.id.tv_icon);
                // Row 0 is the "submit application" step, the last row is "withdrawal succeeded",
                // and every row between is "bank processing". With 5 rows, row 0 is the first
                // step, rows 1 to 3 are the middle step and row 4 is the last step. With a single
                // row, position 0 matches first, so the last-step branch never runs.
                if (position == 0) {
                    if (isOk) {
                        tvIcon.setBackgroundResource(R.drawable.jd_top);
                        TextView tvName = (TextView) holder.get(R.id.tv_name);
                        tvName.setTextColor(0xffe81758);
                        tvName.setText("发起申请");
                    } else {
                        tvIcon.setBackgroundResource(R.drawable.jd_t);
                        TextView tvName = (TextView) holder.get(R.id.tv_name);
                        tvName.setTextColor(0xff666666);
                        tvName.setText("发起申请");
                    }
                } else if (position == WithdrawalDetailActivity.this.list.size() - 1) {
                    if (!isOk) {
                        tvIcon.setBackgroundResource(R.drawable.jd_end);
                        TextView tvName = (TextView) holder.get(R.id.tv_name);
                        tvName.setTextColor(0xffe81758);
                        tvName.setText("提现成功");
                    } else {
                        tvIcon.setBackgroundResource(R.drawable.jd_e);
                        TextView tvName = (TextView) holder.get(R.id.tv_name);
                        tvName.setTextColor(0xff666666);
                        tvName.setText("提现成功");
                    }
                } else {
                    if (!isOk) {
                        tvIcon.setBackgroundResource(R.drawable.jd_ing);
                        TextView tvName = (TextView) holder.get(R.id.tv_name);
                        tvName.setTextColor(0xffe81758);
                        tvName.setText("银行处理");
                    } else {
                        tvIcon.setBackgroundResource(R.drawable.jd_i);
                        TextView tvName = (TextView) holder.get(R.id.tv_name);
                        tvName.setTextColor(0xff666666);
                        tvName.setText("银行处理");
                    }
                }
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                // The layout manager comes from RvAdapter's own helper, which sets rows vertically
                // in rv.
                return verticalLinearNoScrollLayoutManager();
            }
        }.show();
    }

    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        // Reached through the debounced listener in WithdrawalDetailActivity_ViewBinding.
        finishAc();
    }
}
