/*
 * Connects the views of a StoreHomeFragment2 layout to its fields and later releases them. The
 * constructor finds each view by id in source and casts it to the field's type. unbind, called
 * once afterwards, nulls the fragment reference and every bound field.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreHomeFragment2_ViewBinding implements Unbinder {
  private StoreHomeFragment2 target;

  /**
   * Every lookup is required: a missing id or a view of another type makes ButterKnife throw.
   * These are the same ids that StoreHomeFragment2.onClick switches on.
   */
  public StoreHomeFragment2_ViewBinding(StoreHomeFragment2 target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_chang_layout = Utils.findRequiredViewAsType(source, R.id.iv_chang_layout, "field 'iv_chang_layout'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_home_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_home_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_home_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_home_four, "field 'tv_four'", TextView.class);
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_home_four, "field 'layout_four'", LinearLayout.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Because this.target is nulled before the fields, a second call meets the null check and
    // throws IllegalStateException.
    StoreHomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.iv_chang_layout = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.layout_four = null;
    target.iv_price = null;
  }
}
