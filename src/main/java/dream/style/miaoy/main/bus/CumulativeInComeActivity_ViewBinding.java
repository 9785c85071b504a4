/*
 * Binds the four header views of CumulativeInComeActivity and routes taps on the back row to
 * onViewClick; unbind clears those fields and that one listener. The target field also serves as
 * the bound flag: it is null after unbind, so a second unbind throws.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CumulativeInComeActivity_ViewBinding implements Unbinder {
  private CumulativeInComeActivity target;

  private View llTopBackView;

  /**
   * Uses the decor view as the root, so the activity's content view must be set first or the
   * required lookups throw.
   */
  public CumulativeInComeActivity_ViewBinding(CumulativeInComeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CumulativeInComeActivity_ViewBinding(final CumulativeInComeActivity target, View source) {
    this.target = target;

    View view;
    target.llCommonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'llCommonTop'", LinearLayout.class);
    // Kept in llTopBackView because unbind must remove this listener after the target's fields are
    // cleared.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CumulativeInComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonTop = null;
    target.ll_top_back = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;

    // Removing the listener stops the back row from keeping the activity reachable after
    // unbinding.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
