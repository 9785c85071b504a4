/*
 * Binds the seven view fields of VideoCommentGetListDialog to the views with matching ids under a
 * source view, and clears them again on unbind.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class VideoCommentGetListDialog_ViewBinding implements Unbinder {
  private VideoCommentGetListDialog target;

  public VideoCommentGetListDialog_ViewBinding(VideoCommentGetListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is of another type, so each id must exist under source.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoCommentGetListDialog target = this.target;
    // A second unbind throws, because the first one sets target to null; after that, each view
    // field is nulled so the dialog no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nodata_layout = null;
    target.et_comment = null;
    target.tv_send = null;
    target.tvNum = null;
    target.ivClose = null;
    target.srl = null;
  }
}
