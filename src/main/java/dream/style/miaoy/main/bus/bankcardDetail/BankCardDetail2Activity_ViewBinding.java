/*
 * Attaches BankCardDetail2Activity's view fields and its onViewClick handler to views in the
 * activity's layout, and detaches them in unbind. The one-argument constructor searches from the
 * window's decor view. Both clickable views are held in fields so unbind can take their listeners
 * off.
 */
package dream.style.miaoy.main.bus.bankcardDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.cardstack.CardStackView;

public class BankCardDetail2Activity_ViewBinding implements Unbinder {
  private BankCardDetail2Activity target;

  /**
   * Kept only so unbind can remove the click listener from this view; nulled afterwards.
   */
  private View btnMainView;

  private View llTopBackView;

  public BankCardDetail2Activity_ViewBinding(BankCardDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardDetail2Activity_ViewBinding(final BankCardDetail2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // one of these views fails when bound.
    target.mStackView = Utils.findRequiredViewAsType(source, R.id.stackview_main, "field 'mStackView'", CardStackView.class);
    target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", RelativeLayout.class);
    target.kong_layout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kong_layout'", LinearLayout.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.banknumber_layout = Utils.findRequiredViewAsType(source, R.id.banknumber_layout, "field 'banknumber_layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClick'");
    btnMainView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, then
    // forwards to onViewClick, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClick'");
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardDetail2Activity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStackView = null;
    target.tv_unbind = null;
    target.list_layout = null;
    target.kong_layout = null;
    target.tv_card_num = null;
    target.banknumber_layout = null;

    // Taking the listeners off drops their references back to the activity.
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
