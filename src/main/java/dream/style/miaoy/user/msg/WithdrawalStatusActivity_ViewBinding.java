/*
 * Fills WithdrawalStatusActivity's fields from its layout and connects the back button and the
 * date label to onViewClicked(View); unbind() undoes both. Both click targets pass the clicked
 * view, and the activity tells them apart by its id. Each view is required, so a missing id or a
 * wrong view type makes the constructor throw. unbind() must run only once.
 */
package dream.style.miaoy.user.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class WithdrawalStatusActivity_ViewBinding implements Unbinder {
  private WithdrawalStatusActivity target;

  private View viewTopBack;

  /**
   * Like viewTopBack, this is kept only so unbind() can remove the date label's listener.
   */
  private View viewDate;

  public WithdrawalStatusActivity_ViewBinding(WithdrawalStatusActivity target) {
    // The decor view covers the activity's whole content, so the content view must be set before
    // this call.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalStatusActivity_ViewBinding(final WithdrawalStatusActivity target, View source
      ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // The date label is both a field and a click target, so it is looked up as a plain View, cast,
    // and also kept in viewDate.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewDate = view;
    // The debounce stops a quick double tap from opening two time pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalStatusActivity target = this.target;
    // Repeated calls throw here instead of failing later on the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.rv = null;
    target.ivTopRight = null;
    target.tvDate = null;
    target.tvAllMoney = null;

    // Both click listeners are removed so that neither view keeps a reference to the activity
    // after unbinding.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
  }
}
