/*
 * Connects WithdrawalDetailActivity's layout views to its fields and sends back-button clicks to
 * onViewClicked(); unbind() clears them again. Every field the activity reads in showView1 and
 * showView2 is assigned here, so a layout without one of these ids makes construction throw. The
 * one-argument constructor needs the content view already set, because it searches from the
 * window's decor view. unbind() nulls the fields and detaches the listener, and a second call
 * throws.
 */
package dream.style.miaoy.user.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailActivity target;

  /**
   * Kept only so that unbind() can detach the click listener it was given.
   */
  private View viewTopBack;

  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
    // The decor view is the root of the window, so ids from the activity's content layout are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailActivity_ViewBinding(final WithdrawalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message that ButterKnife throws when the view
    // is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    // Clicks within ButterKnife's debounce window of a handled click are dropped, so rapid taps
    // call finishAc() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    // The RecyclerView gets the progress rows in showView1; for type 2 it stays as the layout
    // leaves it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'llView1'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llView22 = Utils.findRequiredViewAsType(source, R.id.ll_view22, "field 'llView22'", LinearLayout.class);
    target.tvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tvL'", TextView.class);
    target.tvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.llView11 = Utils.findRequiredViewAsType(source, R.id.ll_view11, "field 'llView11'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailActivity target = this.target;
    // This guard makes a repeated unbind() fail loudly instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.rv = null;
    target.tvMoney = null;
    target.tvState = null;
    target.llView1 = null;
    target.tvType = null;
    target.llView2 = null;
    target.tvTime = null;
    target.llView22 = null;
    target.tvL = null;
    target.tvR = null;
    target.llView11 = null;

    // Clearing the listener breaks the reference from the view back to the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
