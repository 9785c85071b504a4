/*
 * Connects LivePreviewActivity's annotated fields to views found under a root view and routes
 * clicks on four of them to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as that root. unbind undoes the work once: it
 * nulls every bound field and detaches the four listeners, and a second call throws.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import dream.style.miaoy.R;

public class LivePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private LivePreviewActivity target;

  /**
   * These four references are kept only so unbind can remove their click listeners.
   */
  private View btnMainView;
  private View ivIconView;
  private View frCloseView;
  private View frReverseView;

  public LivePreviewActivity_ViewBinding(LivePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePreviewActivity_ViewBinding(final LivePreviewActivity target, View source) {
    this.target = target;

    // Fails with a message built from the description string if the id is missing or the view has
    // a different type.
    target.videoViewFullScreen = Utils.findRequiredViewAsType(source, R.id.video_view_full_screen, "field 'videoViewFullScreen'", TXCloudVideoView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
    target.anchorTop1 = Utils.findRequiredViewAsType(source, R.id.anchor_top_1, "field 'anchorTop1'", LinearLayout.class);
    target.tvIconTip = Utils.findRequiredViewAsType(source, R.id.tv_icon_tip, "field 'tvIconTip'", TextView.class);
    target.anchorTop2 = Utils.findRequiredViewAsType(source, R.id.anchor_top_2, "field 'anchorTop2'", LinearLayout.class);
    View view;
    // Found and cast in two steps so the same view reference can be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot start the same
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fr_close, "field 'frClose' and method 'onViewClicked'");
    target.frClose = Utils.castView(view, R.id.fr_close, "field 'frClose'", FrameLayout.class);
    frCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_reverse, "field 'frReverse' and method 'onViewClicked'");
    target.frReverse = Utils.castView(view, R.id.fr_reverse, "field 'frReverse'", FrameLayout.class);
    frReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.frMain = Utils.findRequiredViewAsType(source, R.id.fr_main, "field 'frMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the work below, so any later call sees null and throws.
    LivePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewFullScreen = null;
    target.tvClose = null;
    target.tvReverse = null;
    target.anchorTop1 = null;
    target.tvIconTip = null;
    target.anchorTop2 = null;
    target.btnMain = null;
    target.ll = null;
    target.ivIcon = null;
    target.etTitle = null;
    target.frClose = null;
    target.frReverse = null;
    target.frMain = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    frCloseView.setOnClickListener(null);
    frCloseView = null;
    frReverseView.setOnClickListener(null);
    frReverseView = null;
  }
}
