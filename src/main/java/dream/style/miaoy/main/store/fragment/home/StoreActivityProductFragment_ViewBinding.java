/*
 * Binds the eight views of StoreActivityProductFragment's layout to its fields and releases them
 * again. The constructor looks up each id in the source view and assigns it with its type; a
 * missing or mismatched view throws with the field's name. unbind may be called once: it clears
 * the target, then nulls each of the same eight fields, and a second call throws
 * IllegalStateException.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreActivityProductFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private StoreActivityProductFragment target;

  public StoreActivityProductFragment_ViewBinding(StoreActivityProductFragment target,
      View source) {
    this.target = target;

    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvtime1 = Utils.findRequiredViewAsType(source, R.id.tvtime1, "field 'tvtime1'", TextView.class);
    target.tvtime2 = Utils.findRequiredViewAsType(source, R.id.tvtime2, "field 'tvtime2'", TextView.class);
    target.tvtime3 = Utils.findRequiredViewAsType(source, R.id.tvtime3, "field 'tvtime3'", TextView.class);
    target.tv_kill = Utils.findRequiredViewAsType(source, R.id.tv_kill, "field 'tv_kill'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivityProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so that a repeated call fails at the null check
    // above.
    this.target = null;

    target.tv_product_name = null;
    target.iv_image = null;
    target.tv_price = null;
    target.tv_title = null;
    target.tvtime1 = null;
    target.tvtime2 = null;
    target.tvtime3 = null;
    target.tv_kill = null;
  }
}
