/*
 * Finds six views by id in the fragment's inflated root view, casts each one to its field's type
 * and assigns it to the fragment. unbind sets the same fields back to null.
 */
package dream.style.miaoy.main.goods.topfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.VideoWidgetPlayer;

public class GooddetailTopViewpagerFragment_ViewBinding implements Unbinder {
  private GooddetailTopViewpagerFragment target;

  /**
   * There is no decor-view constructor here, because a fragment has no window of its own; the
   * caller must pass the inflated root as source.
   */
  public GooddetailTopViewpagerFragment_ViewBinding(GooddetailTopViewpagerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from source or the view has another
    // type. A broken layout therefore shows up during binding instead of later as a null field.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'detailPlayer'", VideoWidgetPlayer.class);
    target.iv_video_collect = Utils.findRequiredViewAsType(source, R.id.iv_video_collect, "field 'iv_video_collect'", ImageView.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", FrameLayout.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    target.iv_theme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'iv_theme'", ImageView.class);
  }

  @Override
  public void unbind() {
    GooddetailTopViewpagerFragment target = this.target;
    // Binding can be cleared only once; this.target is nulled before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.detailPlayer = null;
    target.iv_video_collect = null;
    target.video_layout = null;
    target.tv_video_time = null;
    target.iv_theme = null;
  }
}
