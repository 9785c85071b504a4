/*
 * Looks up three required views of HomeUpdate2Fragment by id, checking each one's type, and stores
 * them in its fields. unbind clears those fields and the stored target.
 */
package dream.style.miaoy.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lishide.recyclerview.scroll.ScrollRecyclerView;

import dream.style.miaoy.R;

public class HomeUpdate2Fragment_ViewBinding implements Unbinder {
  private HomeUpdate2Fragment target;

  public HomeUpdate2Fragment_ViewBinding(HomeUpdate2Fragment target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollview'", NestedScrollView.class);
    target.iv_home_en_arrow_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_en_arrow_bg, "field 'iv_home_en_arrow_bg'", ImageView.class);
    target.recycler_product_cate = Utils.findRequiredViewAsType(source, R.id.recycler_product_cate, "field 'recycler_product_cate'", ScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeUpdate2Fragment target = this.target;
    // Because target is nulled next, a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.iv_home_en_arrow_bg = null;
    target.recycler_product_cate = null;
  }
}
