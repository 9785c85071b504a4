/*
 * Binds the layout views that StoreHomeFragment3 declares as fields and later releases them. The
 * constructor looks up each view by its resource id inside the given root view, casts it to the
 * expected widget class and assigns it straight into the fragment's field. unbind then nulls those
 * same fields. Construction must come first, and unbind may succeed only once per instance, since
 * a second call finds the stored target already cleared and throws.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.viewpager_pointindicator.PointIndicator;

public class StoreHomeFragment3_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  private StoreHomeFragment3 target;

  public StoreHomeFragment3_ViewBinding(StoreHomeFragment3 target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view is of another class,
    // the call throws, and the quoted field name appears in that error message.
    target.kill_indicater = Utils.findRequiredViewAsType(source, R.id.kill_indicater, "field 'kill_indicater'", PointIndicator.class);
    target.kill_viewpager = Utils.findRequiredViewAsType(source, R.id.kill_viewpager, "field 'kill_viewpager'", ViewPager.class);
    target.begin_indicater = Utils.findRequiredViewAsType(source, R.id.begin_indicater, "field 'begin_indicater'", PointIndicator.class);
    target.begin_viewpager = Utils.findRequiredViewAsType(source, R.id.begin_viewpager, "field 'begin_viewpager'", ViewPager.class);
    target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'coupon_recyclerview'", RecyclerView.class);
    target.more_coupon_layout = Utils.findRequiredViewAsType(source, R.id.more_coupon_layout, "field 'more_coupon_layout'", LinearLayout.class);
    target.kill_layout = Utils.findRequiredViewAsType(source, R.id.kill_layout, "field 'kill_layout'", RelativeLayout.class);
    target.begin_layout = Utils.findRequiredViewAsType(source, R.id.begin_layout, "field 'begin_layout'", RelativeLayout.class);
    target.all_coupon_layout = Utils.findRequiredViewAsType(source, R.id.all_coupon_layout, "field 'all_coupon_layout'", LinearLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreHomeFragment3 target = this.target;
    // A second unbind fails here because the first one set the field to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment while it releases
    // the views.
    this.target = null;

    target.kill_indicater = null;
    target.kill_viewpager = null;
    target.begin_indicater = null;
    target.begin_viewpager = null;
    target.coupon_recyclerview = null;
    target.more_coupon_layout = null;
    target.kill_layout = null;
    target.begin_layout = null;
    target.all_coupon_layout = null;
    target.nodata_layout = null;
    target.data_layout = null;
  }
}
