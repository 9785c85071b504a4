/*
 * Binds a ShareGroupDialog to its layout. Nine views are looked up and stored in the dialog's
 * fields. The four tappable ones, the three share rows and the cancel icon, get debouncing
 * listeners that forward to onViewClicked. unbind clears all nine fields and removes the four
 * listeners; a second call throws IllegalStateException.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ShareGroupDialog_ViewBinding implements Unbinder {
  private ShareGroupDialog target;

  /**
   * Only views with click listeners are kept here, so unbind can detach them; the others are
   * reached only through the dialog's fields.
   */
  private View llL1View;

  private View llL2View;

  private View llL3View;

  private View tvCancel1View;

  @UiThread
  public ShareGroupDialog_ViewBinding(final ShareGroupDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here, before the
    // dialog can use it.
    target.ivGoodFriend = Utils.findRequiredViewAsType(source, R.id.iv_good_friend, "field 'ivGoodFriend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_l1, "field 'llL1' and method 'onViewClicked'");
    target.llL1 = Utils.castView(view, R.id.ll_l1, "field 'llL1'", LinearLayout.class);
    llL1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFriendRing = Utils.findRequiredViewAsType(source, R.id.iv_friend_ring, "field 'ivFriendRing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_l2, "field 'llL2' and method 'onViewClicked'");
    target.llL2 = Utils.castView(view, R.id.ll_l2, "field 'llL2'", LinearLayout.class);
    llL2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_l3, "field 'llL3' and method 'onViewClicked'");
    target.llL3 = Utils.castView(view, R.id.ll_l3, "field 'llL3'", LinearLayout.class);
    llL3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel1, "field 'tvCancel1' and method 'onViewClicked'");
    // tv_cancel1 is cast to ImageView, so the layout has to declare it as one.
    target.tvCancel1 = Utils.castView(view, R.id.tv_cancel1, "field 'tvCancel1'", ImageView.class);
    tvCancel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'llBottom1'", LinearLayout.class);
    target.llShareTo = Utils.findRequiredViewAsType(source, R.id.ll_share_to, "field 'llShareTo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the check above.
    this.target = null;

    target.ivGoodFriend = null;
    target.llL1 = null;
    target.ivFriendRing = null;
    target.llL2 = null;
    target.ivVideo = null;
    target.llL3 = null;
    target.tvCancel1 = null;
    target.llBottom1 = null;
    target.llShareTo = null;

    // Listeners are removed from the kept views so the views no longer refer to the dialog.
    llL1View.setOnClickListener(null);
    llL1View = null;
    llL2View.setOnClickListener(null);
    llL2View = null;
    llL3View.setOnClickListener(null);
    llL3View = null;
    tvCancel1View.setOnClickListener(null);
    tvCancel1View = null;
  }
}
