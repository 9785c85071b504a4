/*
 * Shows a list of withdrawal records and a month filter. initData hides the total-amount label and
 * fills rv with 20 rows of fixed date and amount text through an anonymous RvAdapter; tapping any
 * row opens WithdrawalDetailActivity with type 1. onViewClicked handles the back button and the
 * date label. The date label opens a year-and-month picker whose confirmed choice is written back
 * to the label. The picked month does not change the list.
 */
package dream.style.miaoy.user.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

public class WithdrawalStatusActivity extends BaseActivity {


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
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdrawal_status_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.withdrawal_status);
        tvAllMoney.setVisibility(View.GONE);
        // The row count of 20 is fixed and does not depend on any data.
        RvAdapter adapter = new RvAdapter(rv, R.layout.layout_item_money_withdraw, 20) {
            @Override
            protected void showView(RvHolder holder, int position) {
                // showViewInIndex receives v_gap and position 4, a constant, so every row gets the
                // same call.
                holder.showViewInIndex(R.id.v_gap, 4);
                holder.setText(R.id.tv_time, "2019-09-09");
                holder.setText(R.id.tv_money, "+88.00");
                holder.setItemClick(view -> {
                    Intent intent = WithdrawalStatusActivity.this.myIntent(WithdrawalDetailActivity.class);
                    // Type 1 makes WithdrawalDetailActivity show its progress-list layout.
                    intent.putExtra("withdrawal_detail_type", 1);
                    WithdrawalStatusActivity.this.startActivity(intent);
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context mContext) {
                return verticalLinearManager();
            }
        };
        adapter.show();
    }

    @OnClick({R.id.ll_top_back, R.id.tv_date})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach here, and any other id falls through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_date:
                // The picker is built anew on each tap, and the callback runs only when the user
                // confirms.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    // Date.getYear() counts from 1900 and getMonth() starts at 0, so March 2020
                    // gives 120 + 1900 = 2020 and 2 + 1 = 3, written as "2020-3" with no zero
                    // padding.
                    int year = date.getYear() + 1900;
                    int month = date.getMonth() + 1;
                    String time = year + "-" + month;
                    tvDate.setText(time);
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText(getString(R.string.cancel))
                        .setCancelColor(0xff3785d7)
                        .setSubmitText(getString(R.string.determine))
                        .setSubmitColor(0xff3785d7)
                        .build();
                pvTime.show();
                break;
        }
    }
}
