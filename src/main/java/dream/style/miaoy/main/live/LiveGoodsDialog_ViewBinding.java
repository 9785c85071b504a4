/*
 * Connects LiveGoodsDialog's four view fields to views in an inflated layout and clears them
 * again. findRequiredViewAsType throws if an id is missing or the view has another type. unbind
 * nulls the fields and throws IllegalStateException when called a second time.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class LiveGoodsDialog_ViewBinding implements Unbinder {
  private LiveGoodsDialog target;

  public LiveGoodsDialog_ViewBinding(LiveGoodsDialog target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.rv = null;
    target.vBottom = null;
    target.l2 = null;
  }
}
