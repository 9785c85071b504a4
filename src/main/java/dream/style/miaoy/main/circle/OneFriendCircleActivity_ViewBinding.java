/*
 * Connects OneFriendCircleActivity's header, emptyView and rvCircle fields to the views with
 * matching ids, and clears those fields again on unbind.
 */
package dream.style.miaoy.main.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.view.SimpleHeader;

public class OneFriendCircleActivity_ViewBinding implements Unbinder {
  private OneFriendCircleActivity target;

  @UiThread
  public OneFriendCircleActivity_ViewBinding(OneFriendCircleActivity target) {
    // Searches the activity window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneFriendCircleActivity_ViewBinding(OneFriendCircleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SimpleHeader.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFriendCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    this.target = null;

    target.header = null;
    target.emptyView = null;
    target.rvCircle = null;
  }
}
