/*
 * Wires the views of a ReleaseVideoActivity's layout into its fields and sends clicks on five of
 * them to its single onViewClicked method, then undoes all of it in unbind. The constructor looks
 * each view up by id inside a source view and casts it to the field's type. For each clickable
 * view it also keeps its own reference, so unbind can remove that listener after the activity's
 * fields are cleared. unbind works once per binding, and a second call throws.
 */
package dream.style.miaoy.main.video;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.view.ShapedImageView;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  private ReleaseVideoActivity target;

  /**
   * Only views given a click listener get a reference here, because unbind needs them to remove
   * those listeners.
   */
  private View tvTopBackView;

  private View tvReleaseView;

  private View rlVideoView;

  private View tvReselectView;

  private View tvSelectPicView;

  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    tvTopBackView = view;
    // The listener is debounced, so rapid repeated taps on the same view do not each reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step, and no reference is kept for
    // unbind.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_change_number, "field 'tvChangeNumber'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ShapedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reselect, "field 'tvReselect' and method 'onViewClicked'");
    target.tvReselect = Utils.castView(view, R.id.tv_reselect, "field 'tvReselect'", TextView.class);
    tvReselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ShapedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_pic, "field 'tvSelectPic' and method 'onViewClicked'");
    target.tvSelectPic = Utils.castView(view, R.id.tv_select_pic, "field 'tvSelectPic'", TextView.class);
    tvSelectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTopBack = null;
    target.tvRelease = null;
    target.etReason = null;
    target.tvChangeNumber = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.tvReselect = null;
    target.ivPic = null;
    target.tvSelectPic = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
    // activity, from a view that may outlive this binding.
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    tvReselectView.setOnClickListener(null);
    tvReselectView = null;
    tvSelectPicView.setOnClickListener(null);
    tvSelectPicView = null;
  }
}
