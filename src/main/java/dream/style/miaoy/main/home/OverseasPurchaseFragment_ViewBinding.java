/*
 * Butter Knife binding for OverseasPurchaseFragment. It looks up four required views under the
 * fragment's root view, stores them in the fragment's fields, binds no click handlers, and nulls
 * the same fields on unbind.
 */
package dream.style.miaoy.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import dream.style.miaoy.R;

public class OverseasPurchaseFragment_ViewBinding implements Unbinder {
  private OverseasPurchaseFragment target;

  /**
   * There is only this constructor: the caller supplies the fragment's inflated root view as the
   * source.
   */
  public OverseasPurchaseFragment_ViewBinding(OverseasPurchaseFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cate_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.product_recyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'product_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OverseasPurchaseFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.banner = null;
    target.recyclerView = null;
    target.product_recyclerview = null;
  }
}
