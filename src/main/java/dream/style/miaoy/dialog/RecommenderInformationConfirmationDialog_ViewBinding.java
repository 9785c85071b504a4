/*
 * Binds the twelve views of RecommenderInformationConfirmationDialog's layout onto that dialog's
 * fields and clears them again. The constructor looks up each id in the given root view and stores
 * the typed result straight into the target's field, so the dialog can use those fields only after
 * this binder has been built. unbind drops the target and nulls every field, and it may run only
 * once.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class RecommenderInformationConfirmationDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here afterwards marks the binding as already cleared.
   */
  private RecommenderInformationConfirmationDialog target;

  @UiThread
  public RecommenderInformationConfirmationDialog_ViewBinding(
      RecommenderInformationConfirmationDialog target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the quoted field if the id is absent from
    // source or the view is not of the given class, so a layout change breaks here rather than
    // later with a null field.
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'ivLevelIcon'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.ivIdentityIcon = Utils.findRequiredViewAsType(source, R.id.iv_identity_icon, "field 'ivIdentityIcon'", ImageView.class);
    target.tvIdentityName = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'tvIdentityName'", TextView.class);
    target.ivAgentIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_icon, "field 'ivAgentIcon'", ImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvRefereeName = Utils.findRequiredViewAsType(source, R.id.tv_referee_name, "field 'tvRefereeName'", TextView.class);
    target.tvRefereePhone = Utils.findRequiredViewAsType(source, R.id.tv_referee_phone, "field 'tvRefereePhone'", TextView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the views below can still be cleared through
    // it; a second call finds null and throws.
    RecommenderInformationConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTile = null;
    target.ivImage = null;
    target.ivLevelIcon = null;
    target.tvLevelName = null;
    target.ivIdentityIcon = null;
    target.tvIdentityName = null;
    target.ivAgentIcon = null;
    target.tvAgentName = null;
    target.tvRefereeName = null;
    target.tvRefereePhone = null;
    target.positiveButton = null;
    target.negativeButton = null;
  }
}
