/*
 * Binds the three view fields of VideoShowProductDialog by id under a source view, failing with
 * IllegalStateException if a required view is missing or of another type, and nulls them on
 * unbind.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class VideoShowProductDialog_ViewBinding implements Unbinder {
  private VideoShowProductDialog target;

  public VideoShowProductDialog_ViewBinding(VideoShowProductDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoShowProductDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_close = null;
    target.tv_top = null;
  }
}
