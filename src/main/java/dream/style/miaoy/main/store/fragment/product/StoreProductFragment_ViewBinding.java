/*
 * Connects StoreProductFragment's pager, three tab layouts with their labels and marker views, and
 * its price icon to views found in a root view, and clears those references on unbind. The
 * fragment's code reads these fields directly, so they stay null until this constructor has run.
 */
package dream.style.miaoy.main.store.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreProductFragment_ViewBinding implements Unbinder {
  private StoreProductFragment target;

  public StoreProductFragment_ViewBinding(StoreProductFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", RelativeLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    // Marker views are fetched as plain View, which is all that changeOne, changeTwo and
    // changeThree need to call setVisibility.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", RelativeLayout.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", RelativeLayout.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    // Every lookup is required: a missing id stops binding with an exception that names the field.
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  /**
   * Clears target first so that a second unbind throws. It then nulls every field the constructor
   * set, dropping the fragment's references to its views.
   */
  @Override
  public void unbind() {
    StoreProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.layout_one = null;
    target.tv_one = null;
    target.view_one = null;
    target.layout_two = null;
    target.tv_two = null;
    target.view_two = null;
    target.layout_three = null;
    target.tv_three = null;
    target.view_three = null;
    target.iv_price = null;
  }
}
