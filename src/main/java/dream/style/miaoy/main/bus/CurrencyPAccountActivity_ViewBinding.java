/*
 * Binds CurrencyPAccountActivity's annotated fields to views found under a source view, and sends
 * taps from seven views to its onViewClick. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which fail with the quoted description when an id is missing. The
 * clickable views are also kept in this class's own fields, so unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.MyViewPager;

public class CurrencyPAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as bindings already cleared.
   */
  private CurrencyPAccountActivity target;

  /**
   * The seven view fields exist only so unbind can remove the click listeners. iv_one, iv_two and
   * iv_three have no field in the activity at all.
   */
  private View llTopBackView;

  private View ivTopRightView;

  private View tvBalanceView;

  private View tvWithdrawView;

  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set; otherwise the
   * required lookups fail.
   */
  public CurrencyPAccountActivity_ViewBinding(CurrencyPAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurrencyPAccountActivity_ViewBinding(final CurrencyPAccountActivity target, View source) {
    this.target = target;

    View view;
    target.llCommonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'llCommonTop'", LinearLayout.class);
    // Each clickable view is looked up once and used three ways: cast into the activity field,
    // kept here for unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before
    // forwarding the view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClick'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCanWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithDraw'", TextView.class);
    target.tvCannotWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_cannot_withdraw, "field 'tvCannotWithDraw'", TextView.class);
    target.tvCumulativeInCome = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_income, "field 'tvCumulativeInCome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithDraw' and method 'onViewClick'");
    target.tvWithDraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithDraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
    // The three tab icons are bound only for their clicks, so they are not cast to any type.
    view = Utils.findRequiredView(source, R.id.iv_one, "method 'onViewClick'");
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "method 'onViewClick'");
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "method 'onViewClick'");
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyPAccountActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set by the constructor, so the activity holds no view references
    // from this binding.
    target.llCommonTop = null;
    target.ll_top_back = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.tvBalance = null;
    target.tvCanWithDraw = null;
    target.tvCannotWithDraw = null;
    target.tvCumulativeInCome = null;
    target.tvWithDraw = null;
    target.viewPager = null;

    // Removes each listener so the views can no longer call back into the activity, then drops
    // this class's own reference.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
  }
}
