/*
 * Binds LiveVideoDialog's five view fields by resource id from a given root view and clears them
 * in unbind, which may be called only once.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class LiveVideoDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null so that a second call can be detected.
   */
  private LiveVideoDialog target;

  public LiveVideoDialog_ViewBinding(LiveVideoDialog target, View source) {
    this.target = target;

    target.vBgTop = Utils.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop'");
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveVideoDialog target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBgTop = null;
    target.tvTop = null;
    target.rv = null;
    target.vBottom = null;
    target.l2 = null;
  }
}
