/*
 * Connects MineVideoFragment2's layout views to its fields and the iv_video click to
 * onViewClicked, and undoes both in unbind. The constructor looks up info_rv, refreshLayout and
 * iv_video in source, failing if one is missing or has the wrong type. It keeps the iv_video view
 * in view7f0802f3 so its listener can be removed later.
 */
package dream.style.miaoy.main.video;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class MineVideoFragment2_ViewBinding implements Unbinder {
  private MineVideoFragment2 target;

  private View view7f0802f3;

  public MineVideoFragment2_ViewBinding(final MineVideoFragment2 target, View source) {
    this.target = target;

    target.mInfoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'mInfoRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view7f0802f3 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineVideoFragment2 target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoRv = null;
    target.mRefreshLayout = null;
    target.ivVideo = null;

    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
  }
}
