/*
 * Wires GoodDetailTopFragment's pager and counter fields to views found by id in the root view,
 * and unbind clears them; calling unbind twice throws.
 */
package dream.style.miaoy.main.goods;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class GoodDetailTopFragment_ViewBinding implements Unbinder {
  private GoodDetailTopFragment target;

  public GoodDetailTopFragment_ViewBinding(GoodDetailTopFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodDetailTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_current = null;
  }
}
