/*
 * Connects MYCircleActivity's view fields to views found by id in a source view, and sends clicks
 * from five of them to the activity's single onViewClicked(View) handler. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity's
 * content view has been set. Each clickable view is also kept in a private field so that unbind()
 * can remove its listener. unbind() clears the activity's fields and those listeners, and it may
 * run only once.
 */
package dream.style.miaoy.main.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import dream.style.miaoy.R;

public class MYCircleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private MYCircleActivity target;

  /**
   * These views are kept only so unbind() can remove the click listeners set on them; the activity
   * holds the same views in its own typed fields.
   */
  private View tvTopBackView;

  private View tvTopTitleView;

  private View ivArrowView;

  private View ivTopRightView;

  private View tvAddView;

  public MYCircleActivity_ViewBinding(MYCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MYCircleActivity_ViewBinding(final MYCircleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered in a private field, then given a listener.
    View view;
    // findRequiredView throws if the id is missing from the source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    tvTopBackView = view;
    // DebouncingOnClickListener passes clicks on to doClick. All five views share onViewClicked,
    // which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", BGAImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on get no click listener, so no private field is kept for them and unbind()
    // only clears them on the activity.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    MYCircleActivity target = this.target;
    // Guards against unbinding twice, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.ivArrow = null;
    target.ivTopRight = null;
    target.tvAdd = null;
    target.emptyView = null;
    target.llContent = null;
    target.llHeader = null;
    target.rvCircle = null;
    target.rvFriends = null;
    target.refresh = null;
    target.noticeCount = null;
    target.tvAll = null;

    // Listeners are removed from the remembered views so the views stop holding the anonymous
    // listeners that capture the activity.
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
