/*
 * Binds eighteen views found under a root view onto the fields of a StoreActivity, and clears
 * those fields again on unbind. The constructor fills every field once, and unbind nulls the same
 * set. Each lookup goes through Utils.findRequiredViewAsType, which throws with the quoted field
 * name when the id is absent under the root or the view has another type. A second unbind is
 * rejected, so each binding can be released only once.
 */
package dream.style.miaoy.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the fields are already cleared.
   */
  private StoreActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs, or every required lookup fails.
   */
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field must be written in the order shown only for readability; any single missing id or
   * wrong class aborts the whole binding with an exception.
   */
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // The quoted text is only used in the error message when the view is missing or has the wrong
    // type.
    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.iv_store_top_right = Utils.findRequiredViewAsType(source, R.id.iv_store_top_right, "field 'iv_store_top_right'", ImageView.class);
    // The pager is bound here but not given an adapter; the activity must do that after binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_store_icon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'iv_store_icon'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_like = Utils.findRequiredViewAsType(source, R.id.tv_store_like, "field 'tv_store_like'", TextView.class);
    target.like_layout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'like_layout'", LinearLayout.class);
    target.iv_xin = Utils.findRequiredViewAsType(source, R.id.iv_xin, "field 'iv_xin'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.iv_store_background = Utils.findRequiredViewAsType(source, R.id.iv_store_background, "field 'iv_store_background'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference and clears the field first, so a second call finds null and throws
    // instead of clearing twice.
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released with the window while the activity object
    // itself may live on.
    target.layout_one = null;
    target.iv_one = null;
    target.tv_one = null;
    target.layout_two = null;
    target.iv_two = null;
    target.tv_two = null;
    target.layout_three = null;
    target.iv_three = null;
    target.tv_three = null;
    target.iv_store_top_right = null;
    target.viewpager = null;
    target.iv_store_icon = null;
    target.tv_store_name = null;
    target.tv_store_like = null;
    target.like_layout = null;
    target.iv_xin = null;
    target.tv_1 = null;
    target.iv_store_background = null;
  }
}
