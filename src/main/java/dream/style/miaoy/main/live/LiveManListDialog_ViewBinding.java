/*
 * Assigns LiveManListDialog's rv and tvTitle from an inflated layout, throwing if either id is
 * missing or has another type. unbind nulls them and throws IllegalStateException on a second
 * call.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class LiveManListDialog_ViewBinding implements Unbinder {
  private LiveManListDialog target;

  public LiveManListDialog_ViewBinding(LiveManListDialog target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveManListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
  }
}
