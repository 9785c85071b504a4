/*
 * Connects ShareToWeChatDialog's annotated fields and click handler to the views in its inflated
 * layout, and later undoes that. The constructor looks up each id in source, casts it to the
 * field's type and assigns it on the target. The four clickable rows also get a listener that
 * forwards to target.onViewClicked. It keeps its own references to those four views so unbind can
 * detach their listeners after clearing the target's fields; unbind may be called only once.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ShareToWeChatDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShareToWeChatDialog target;

  /**
   * Kept apart from target.llL1 because unbind nulls the target's fields before it removes the
   * listeners, and still needs the view then.
   */
  private View llL1View;

  private View llL2View;

  private View llL3View;

  private View tvCancel1View;

  public ShareToWeChatDialog_ViewBinding(final ShareToWeChatDialog target, View source) {
    this.target = target;

    // Reused for each clickable view so one lookup serves both the field cast and the listener
    // registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or of another type, so a layout change fails here rather than later with a null.
    target.ivGoodFriend = Utils.findRequiredViewAsType(source, R.id.iv_good_friend, "field 'ivGoodFriend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_l1, "field 'llL1' and method 'onViewClicked'");
    target.llL1 = Utils.castView(view, R.id.ll_l1, "field 'llL1'", LinearLayout.class);
    llL1View = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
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
    target.tvCancel1 = Utils.castView(view, R.id.tv_cancel1, "field 'tvCancel1'", TextView.class);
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
  public void unbind() {
    ShareToWeChatDialog target = this.target;
    // A second call ends here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops each view's reference to its anonymous listener, each of which
    // captures target.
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
