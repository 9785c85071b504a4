/*
 * Connects StoreGoodTypeAdapterFragment's eighteen view fields to views under a given root, and
 * clears them later. The constructor looks up each id in source and assigns the cast view to the
 * matching field. findRequiredViewAsType throws if an id is missing or the view has another type,
 * and names the field in its message. unbind drops the target reference first and then nulls every
 * field.
 */
package dream.style.miaoy.main.store.fragment.viewpagerfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreGoodTypeAdapterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private StoreGoodTypeAdapterFragment target;

  /**
   * source must contain every id below, and the fields must be set before initData reads them.
   */
  public StoreGoodTypeAdapterFragment_ViewBinding(StoreGoodTypeAdapterFragment target,
      View source) {
    this.target = target;

    target.iv_icon_one = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'iv_icon_one'", ImageView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_title1_one = Utils.findRequiredViewAsType(source, R.id.tv_title1_one, "field 'tv_title1_one'", TextView.class);
    target.tv_title2_one = Utils.findRequiredViewAsType(source, R.id.tv_title2_one, "field 'tv_title2_one'", TextView.class);
    target.tv_title3_one = Utils.findRequiredViewAsType(source, R.id.tv_title3_one, "field 'tv_title3_one'", TextView.class);
    target.iv_icon_two = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'iv_icon_two'", ImageView.class);
    target.tv_name_two = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tv_name_two'", TextView.class);
    target.tv_title1_two = Utils.findRequiredViewAsType(source, R.id.tv_title1_two, "field 'tv_title1_two'", TextView.class);
    target.tv_title2_two = Utils.findRequiredViewAsType(source, R.id.tv_title2_two, "field 'tv_title2_two'", TextView.class);
    target.tv_title3_two = Utils.findRequiredViewAsType(source, R.id.tv_title3_two, "field 'tv_title3_two'", TextView.class);
    target.iv_icon_three = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'iv_icon_three'", ImageView.class);
    target.tv_name_three = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tv_name_three'", TextView.class);
    target.tv_title1_three = Utils.findRequiredViewAsType(source, R.id.tv_title1_three, "field 'tv_title1_three'", TextView.class);
    target.tv_title2_three = Utils.findRequiredViewAsType(source, R.id.tv_title2_three, "field 'tv_title2_three'", TextView.class);
    target.tv_title3_three = Utils.findRequiredViewAsType(source, R.id.tv_title3_three, "field 'tv_title3_three'", TextView.class);
    // The three container layouts are bound last; initData makes them visible per slot.
    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreGoodTypeAdapterFragment target = this.target;
    // Because target is cleared on the first call, a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds its views, and any later use of a field
    // throws NullPointerException.
    target.iv_icon_one = null;
    target.tv_name_one = null;
    target.tv_title1_one = null;
    target.tv_title2_one = null;
    target.tv_title3_one = null;
    target.iv_icon_two = null;
    target.tv_name_two = null;
    target.tv_title1_two = null;
    target.tv_title2_two = null;
    target.tv_title3_two = null;
    target.iv_icon_three = null;
    target.tv_name_three = null;
    target.tv_title1_three = null;
    target.tv_title2_three = null;
    target.tv_title3_three = null;
    target.layout_one = null;
    target.layout_two = null;
    target.layout_three = null;
  }
}
