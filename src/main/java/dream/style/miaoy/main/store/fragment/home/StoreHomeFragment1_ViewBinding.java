/*
 * Connects the views of an inflated layout to the fields of a StoreHomeFragment1, and later clears
 * them. The constructor looks up each view by its resource id in source and stores it on the
 * fragment, cast to the field's type. unbind then drops the fragment reference and nulls every
 * field. The two calls run once each, in that order, and a second unbind throws.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreHomeFragment1_ViewBinding implements Unbinder {
  private StoreHomeFragment1 target;

  /**
   * Every lookup is required: if the id is absent from source or the view has another type,
   * ButterKnife throws, and the quoted field description appears in the message.
   */
  public StoreHomeFragment1_ViewBinding(StoreHomeFragment1 target, View source) {
    this.target = target;

    target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'coupon_recyclerview'", RecyclerView.class);
    target.goodtype_recyclerview = Utils.findRequiredViewAsType(source, R.id.goodtype_recyclerview, "field 'goodtype_recyclerview'", RecyclerView.class);
    // Despite its name, viewpager_recyclerview is bound as a ViewPager, so the element with this
    // id in the layout must be a ViewPager.
    target.viewpager_recyclerview = Utils.findRequiredViewAsType(source, R.id.viewpager_recyclerview, "field 'viewpager_recyclerview'", ViewPager.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_home_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_home_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_home_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_home_four, "field 'tv_four'", TextView.class);
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_home_four, "field 'layout_four'", LinearLayout.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", LinearLayout.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first makes unbind one-shot, because a
    // repeated call meets the null check and throws IllegalStateException.
    StoreHomeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_recyclerview = null;
    target.goodtype_recyclerview = null;
    target.viewpager_recyclerview = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.layout_four = null;
    target.sort_layout = null;
    target.iv_price = null;
  }
}
