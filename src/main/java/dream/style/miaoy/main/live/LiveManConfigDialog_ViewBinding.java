/*
 * Binds LiveManConfigDialog's fields to an inflated layout and wires its four FrameLayout rows to
 * onViewClicked. Each clickable row is found with findRequiredView, cast with castView, kept in a
 * private field and given a DebouncingOnClickListener that forwards the clicked view. unbind nulls
 * the dialog's fields and removes those listeners. A second unbind throws IllegalStateException.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class LiveManConfigDialog_ViewBinding implements Unbinder {
  private LiveManConfigDialog target;

  /**
   * These references are kept only so unbind can detach the listeners; they are separate from the
   * dialog's own fields.
   */
  private View frMutedView;

  private View frExitView;

  private View frCancelView;

  private View frSetAdminView;

  public LiveManConfigDialog_ViewBinding(final LiveManConfigDialog target, View source) {
    this.target = target;

    // Reused for each clickable row, so one lookup serves both the field cast and the listener.
    View view;
    target.tvSetAdmin = Utils.findRequiredViewAsType(source, R.id.tv_set_admin, "field 'tvSetAdmin'", TextView.class);
    // line1 is declared as a plain View, so it needs no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvMuted = Utils.findRequiredViewAsType(source, R.id.tv_muted, "field 'tvMuted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_muted, "field 'frMuted' and method 'onViewClicked'");
    target.frMuted = Utils.castView(view, R.id.fr_muted, "field 'frMuted'", FrameLayout.class);
    frMutedView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked maps its id to a position.
        target.onViewClicked(p0);
      }
    });
    // The text views get no listener; only the FrameLayouts around them receive clicks.
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_exit, "field 'frExit' and method 'onViewClicked'");
    target.frExit = Utils.castView(view, R.id.fr_exit, "field 'frExit'", FrameLayout.class);
    frExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_cancel, "field 'frCancel' and method 'onViewClicked'");
    target.frCancel = Utils.castView(view, R.id.fr_cancel, "field 'frCancel'", FrameLayout.class);
    frCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_set_admin, "field 'frSetAdmin' and method 'onViewClicked'");
    target.frSetAdmin = Utils.castView(view, R.id.fr_set_admin, "field 'frSetAdmin'", FrameLayout.class);
    frSetAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveManConfigDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetAdmin = null;
    target.line1 = null;
    target.tvMuted = null;
    target.frMuted = null;
    target.tvExit = null;
    target.frExit = null;
    target.tvCancel = null;
    target.frCancel = null;
    target.frSetAdmin = null;

    // Listeners are cleared before the references are dropped, because afterwards nothing points
    // at the views to reach them.
    frMutedView.setOnClickListener(null);
    frMutedView = null;
    frExitView.setOnClickListener(null);
    frExitView = null;
    frCancelView.setOnClickListener(null);
    frCancelView = null;
    frSetAdminView.setOnClickListener(null);
    frSetAdminView = null;
  }
}
