/*
 * Attaches a MineVideoActivity to its views. It finds every annotated view under a root view,
 * stores each one in the activity and sends taps on five of them to the activity's
 * onViewClicked(View). unbind clears all of the fields and listeners, and it may be called only
 * once.
 */
package dream.style.miaoy.main.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.miaoy.R;
import dream.style.miaoy.view.CustomViewPager;

public class MineVideoActivity_ViewBinding implements Unbinder {
  private MineVideoActivity target;

  /**
   * These five fields keep each clickable view so that unbind can remove its listener afterwards.
   */
  private View view2131231751;

  private View view2131231577;

  private View view2131231962;

  private View view2131232371;

  private View view2131232736;

  public MineVideoActivity_ViewBinding(MineVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once, naming the
   * field in the message.
   */
  public MineVideoActivity_ViewBinding(final MineVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", BGAImageView.class);
    target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_rl, "field 'noticeRl' and method 'onViewClicked'");
    target.noticeRl = Utils.castView(view, R.id.notice_rl, "field 'noticeRl'", RelativeLayout.class);
    view2131231751 = view;
    // All five listeners pass the tapped view on, and onViewClicked picks the action by the view's
    // id. Taps that come while an earlier tap is still being handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; this view gets no click listener.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131231962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_back, "field 'tv_top_back' and method 'onViewClicked'");
    target.tv_top_back = Utils.castView(view, R.id.tv_top_back, "field 'tv_top_back'", TextView.class);
    view2131232736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivNext is also bound without a listener.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    view2131232371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineVideoActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's references to its views be released.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivArrow = null;
    target.noticeCount = null;
    target.noticeRl = null;
    target.ivMessage = null;
    target.ivDelete = null;
    target.tvName = null;
    target.tvFinish = null;
    target.tv_top_back = null;
    target.ivNext = null;
    target.rlUserInfo = null;

    // Removes each listener before its view field is cleared, so the view holds no reference back
    // to the activity after unbind.
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131231962.setOnClickListener(null);
    view2131231962 = null;
    view2131232736.setOnClickListener(null);
    view2131232736 = null;
    view2131232371.setOnClickListener(null);
    view2131232371 = null;
  }
}
