/*
 * Copies CheckPhotoDialog's view_pager and tv_top_title views from a source view into the dialog's
 * fields, throwing if either id is missing or has the wrong type. unbind later sets those fields
 * back to null.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CheckPhotoDialog_ViewBinding implements Unbinder {
  private CheckPhotoDialog target;

  @UiThread
  public CheckPhotoDialog_ViewBinding(CheckPhotoDialog target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhotoDialog target = this.target;
    // A second unbind call is refused with IllegalStateException, because the first call already
    // dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_top_title = null;
  }
}
