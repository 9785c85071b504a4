/*
 * Binds MiaoYVideoActivity's nine view fields to views found under a root, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root, so it needs the
 * content view already set. Each lookup throws if its id is missing or the view has another type.
 * unbind clears the target reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package dream.style.miaoy.main.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.miaoy.R;

public class MiaoYVideoActivity_ViewBinding implements Unbinder {
  private MiaoYVideoActivity target;

  public MiaoYVideoActivity_ViewBinding(MiaoYVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MiaoYVideoActivity_ViewBinding(MiaoYVideoActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    // Bound as a BGAImageView; onGetTipSuccess loads the avatar into it.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", BGAImageView.class);
    target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", TextView.class);
    target.noticeRl = Utils.findRequiredViewAsType(source, R.id.notice_rl, "field 'noticeRl'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // onResume shows or hides this by login state, and a click on it opens MineVideoActivity.
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MiaoYVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any callback that touches these fields throws NullPointerException.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvTopBack = null;
    target.ivArrow = null;
    target.noticeCount = null;
    target.noticeRl = null;
    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.llUser = null;
  }
}
