/*
 * Attaches a MiaoYVideoFragment to its layout. The constructor looks up the info list, the refresh
 * layout and the video icon under source, stores them in the fragment and wires the icon's taps to
 * onViewClicked. unbind nulls those fields and removes the listener again.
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

public class MiaoYVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the binding as released.
   */
  private MiaoYVideoFragment target;

  /**
   * Holds the icon so that unbind can remove its listener.
   */
  private View view2131231432;

  public MiaoYVideoFragment_ViewBinding(final MiaoYVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.mInfoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'mInfoRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view2131231432 = view;
    // Taps that arrive while an earlier tap is still being handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MiaoYVideoFragment target = this.target;
    // Stops a repeated unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoRv = null;
    target.mRefreshLayout = null;
    target.ivVideo = null;

    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
