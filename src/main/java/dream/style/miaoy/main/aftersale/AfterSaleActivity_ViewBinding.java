/*
 * Binds the AfterSaleActivity views to its fields, and wires the back button so its clicks call
 * onViewClick. The one-argument constructor searches the activity's whole window. unbind clears
 * every field and removes the back button's listener, and it may run only once.
 */
package dream.style.miaoy.main.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View llTopBackView;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // The window's decor view is the root of the activity's view tree, so every id in the layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    // The description names both the field and the method, so a missing ll_top_back view fails
    // with a message that covers both uses.
    View view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
    target.viewPager = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;

    // Removing the listener drops the anonymous class, which holds the activity, from the view.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
