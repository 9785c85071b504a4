/*
 * Binds the two top-bar view fields of InvalidGoodActivity to views found by id, and clears them
 * again in unbind.
 */
package dream.style.miaoy.main.goods.invalid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class InvalidGoodActivity_ViewBinding implements Unbinder {
  private InvalidGoodActivity target;

  public InvalidGoodActivity_ViewBinding(InvalidGoodActivity target) {
    // With no root view given, the search starts at the window's decor view, so it covers the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvalidGoodActivity_ViewBinding(InvalidGoodActivity target, View source) {
    this.target = target;

    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  public void unbind() {
    InvalidGoodActivity target = this.target;
    // unbind can run only once, because target is nulled on the first call and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
  }
}
