/*
 * Binds the views of a MemberCartDialog. The constructor looks up each required child of the given
 * root view by resource id, casts it to the expected widget type and stores it in the dialog's
 * matching field. unbind clears those fields again. Every lookup goes through Utils and fails if
 * an id is missing or has the wrong type, so the layout must contain each listed view. unbind may
 * run only once, because it sets target to null and a second call then throws.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class MemberCartDialog_ViewBinding implements Unbinder {
  private MemberCartDialog target;

  public MemberCartDialog_ViewBinding(MemberCartDialog target, View source) {
    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    // vCancel is stored as a plain View, so no type check or cast is applied to it.
    target.vCancel = Utils.findRequiredView(source, R.id.v_cancel, "field 'vCancel'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberCartDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what turns a repeated unbind into the exception above
    // rather than a silent no-op.
    this.target = null;

    target.tvDelete = null;
    target.llView = null;
    target.l2 = null;
    target.vCancel = null;
    target.ivIcon = null;
    target.tvEmpty = null;
    target.tvEmpty1 = null;
    target.llEmpty = null;
    target.rvData = null;
  }
}
