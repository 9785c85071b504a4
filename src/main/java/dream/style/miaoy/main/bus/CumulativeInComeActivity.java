/*
 * Shows the cumulative income screen with a white title on a primary-colored header and status
 * bar, and closes when the back row is tapped.
 */
package dream.style.miaoy.main.bus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

public class CumulativeInComeActivity extends BaseActivity  {
  @BindView(R.id.common_top)
  LinearLayout llCommonTop;
  @BindView(R.id.ll_top_back)
  LinearLayout ll_top_back;
  @BindView(R.id.tv_top_back)
  TextView tvTopBack;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;

  @Override
  protected void initData(Bundle savedInstanceState) {
    tvTopTitle.setText(R.string.cumulative_income);
    tvTopTitle.setTextColor(Color.WHITE);
    llCommonTop.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    // Colors the status bar to match the header background set just above.
    setStatusBarColor(R.color.colorPrimary);
  }

  @OnClick(R.id.ll_top_back)
  public void onViewClick(View view) {
    // Only ll_top_back is wired to this handler, so the id check passes for every tap it receives.
    if (view.getId() == R.id.ll_top_back) {
      finish();
    }
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_cumulative_income;
  }
}
