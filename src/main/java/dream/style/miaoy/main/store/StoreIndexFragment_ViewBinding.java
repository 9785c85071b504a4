/*
 * Binds thirteen views of StoreIndexFragment's layout onto its fields, and nulls them again on
 * unbind. It looks up the pager, four tab layouts and four labels by class, and the four underline
 * views as plain views. Any missing id throws with the quoted field name.
 */
package dream.style.miaoy.main.store;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreIndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run.
   */
  private StoreIndexFragment target;

  /**
   * The only constructor takes the root view explicitly, since a fragment has no window to search
   * from.
   */
  public StoreIndexFragment_ViewBinding(StoreIndexFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", RelativeLayout.class);
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", RelativeLayout.class);
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", RelativeLayout.class);
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_four, "field 'layout_four'", RelativeLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    // Fetched with findRequiredView and no type check, matching the plain View fields used only
    // for visibility.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_four = Utils.findRequiredView(source, R.id.view_four, "field 'view_four'");
  }

  @Override
  public void unbind() {
    // Clearing the target before the fields makes a repeated unbind throw rather than clear twice.
    StoreIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be released even though the fragment
    // instance may be reused.
    target.viewpager = null;
    target.layout_one = null;
    target.layout_two = null;
    target.layout_three = null;
    target.layout_four = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.view_four = null;
  }
}
