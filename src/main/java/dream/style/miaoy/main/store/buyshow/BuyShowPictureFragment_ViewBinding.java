/*
 * Binds the fragment's iv_image field to the ImageView with id iv_image in the given view tree.
 * Unbinding clears both that field and the binding's own reference to the fragment, so a second
 * unbind throws instead of running twice.
 */
package dream.style.miaoy.main.store.buyshow;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class BuyShowPictureFragment_ViewBinding implements Unbinder {
  private BuyShowPictureFragment target;

  public BuyShowPictureFragment_ViewBinding(BuyShowPictureFragment target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyShowPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
