/*
 * Butter Knife binding for ArticleWebActivity: it finds each bound view by id and stores it in the
 * activity's field, throwing if a view is missing or of the wrong type. For the five ids in the
 * @OnClick list it also installs a debouncing listener that forwards to onViewClicked, and keeps
 * those views in its own fields so unbind can remove the listeners. unbind clears the activity's
 * fields and can run only once.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import dream.style.miaoy.R;

public class ArticleWebActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind and then serves as the guard against a
   * second unbind.
   */
  private ArticleWebActivity target;

  /**
   * This field and the four below hold the clickable views, so unbind can detach their listeners
   * after the activity's own fields are cleared.
   */
  private View llTopBackView;

  private View tvCommentView;

  private View tvShareView;

  private View tvLikeView;

  private View ivTopRightView;

  @UiThread
  public ArticleWebActivity_ViewBinding(ArticleWebActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleWebActivity_ViewBinding(final ArticleWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent;
    // the text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClicked'");
    // castView checks the type and throws if the view is not a LinearLayout.
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    // The debouncing listener drops extra clicks until the next frame, so two quick taps reach
    // onViewClicked once. The listener holds target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShare is both a bound field and clickable; levelSetting later toggles its visibility.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // The activity's onSuccess and onDestroy both use this field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The player view used by PlayerUtils.setPlayer in initVideo.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleWebActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field goes back to null; code that runs afterwards has to null-check, as
    // onDestroy does for webView.
    target.ll_top_back = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.ivIcon = null;
    target.tvAuthor = null;
    target.tvTitle = null;
    target.tvComment = null;
    target.tvShare = null;
    target.tvLike = null;
    target.tvViewCount = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.webView = null;
    target.tvTopBack = null;
    target.ivTopRight = null;
    target.tvTime = null;
    target.mNiceVideoPlayer = null;
    target.ivPlay = null;

    // Removing the listeners drops their hold on target through the views, and then the view
    // fields are cleared too.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
  }
}
