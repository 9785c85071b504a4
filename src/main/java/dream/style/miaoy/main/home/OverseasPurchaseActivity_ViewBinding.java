/*
 * Butter Knife binding for OverseasPurchaseActivity. It fills the activity's header fields and
 * sends clicks on the back row and the share icon to the same onViewClicked(View), which tells
 * them apart by id. unbind nulls the fields and detaches both listeners.
 */
package dream.style.miaoy.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class OverseasPurchaseActivity_ViewBinding implements Unbinder {
  private OverseasPurchaseActivity target;

  private View topBackView;

  /**
   * The share icon has no field of its own, so this reference is the only way unbind can reach it
   * and remove its listener.
   */
  private View topRightView;

  public OverseasPurchaseActivity_ViewBinding(OverseasPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverseasPurchaseActivity_ViewBinding(final OverseasPurchaseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    // This view is looked up only for its click binding and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "method 'onViewClicked'");
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OverseasPurchaseActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;

    // Both listeners are detached so that neither view keeps the activity alive.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
