/*
 * Connects RewardFragment1's view fields to views under a given root, and clears them again. The
 * constructor fills each field or fails; unbind sets every field to null, which is what the
 * fragment's reply handler checks on nodata_layout before touching views.
 */
package dream.style.miaoy.main.bus.PAcountFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class RewardFragment1_ViewBinding implements Unbinder {
  private RewardFragment1 target;

  public RewardFragment1_ViewBinding(RewardFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is of another type;
    // the quoted text names the field in that error.
    target.reward_recyclerview = Utils.findRequiredViewAsType(source, R.id.reward_recyclerview, "field 'reward_recyclerview'", RecyclerView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RewardFragment1 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.reward_recyclerview = null;
    target.top_layout = null;
    target.tv_name = null;
    target.imageView = null;
    target.tv_sum = null;
    target.data_layout = null;
    target.nodata_layout = null;
    target.refresh = null;
  }
}
