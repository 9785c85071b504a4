/*
 * Connects MemberCompaniesActivity's annotated view fields and its onViewClicked handler to the
 * activity's layout. The constructor looks up each required view by id, casts it to the field's
 * widget type and stores it. Four views, the back area, iv1 and the left and right buttons, also
 * get a click listener that forwards to onViewClicked. Those four views are kept in fields so
 * unbind can detach their listeners. unbind nulls every bound field, and a second call throws
 * because target is already cleared.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class MemberCompaniesActivity_ViewBinding implements Unbinder {
  private MemberCompaniesActivity target;

  private View llTopBackView;
  private View iv1View;
  private View tvBtnLeftView;
  private View tvBtnRightView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public MemberCompaniesActivity_ViewBinding(MemberCompaniesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCompaniesActivity_ViewBinding(final MemberCompaniesActivity target,
      View source) {
    this.target = target;

    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // the lookup failure.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one. This keeps rapid repeated taps from running onViewClicked several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.llReceiveAward = Utils.findRequiredViewAsType(source, R.id.ll_receive_award, "field 'llReceiveAward'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft' and method 'onViewClicked'");
    target.tvBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
    tvBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight' and method 'onViewClicked'");
    target.tvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
    tvBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCompaniesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.llTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.commonTop = null;
    target.iv0 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.tv3 = null;
    target.llReceiveAward = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // forwarding listener after unbinding.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    tvBtnLeftView.setOnClickListener(null);
    tvBtnLeftView = null;
    tvBtnRightView.setOnClickListener(null);
    tvBtnRightView = null;
  }
}
