/*
 * Connects BuyShowPictureActivity's sixteen view fields to views found by id, and unbind sets them
 * back to null. The one-argument constructor uses the activity's decor view as the root for every
 * lookup. The two-argument constructor does the lookups against any given view.
 */
package dream.style.miaoy.main.store.buyshow;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class BuyShowPictureActivity_ViewBinding implements Unbinder {
  private BuyShowPictureActivity target;

  /**
   * For an activity, the window's decor view is the source, so every id in the activity layout can
   * be reached.
   */
  public BuyShowPictureActivity_ViewBinding(BuyShowPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyShowPictureActivity_ViewBinding(BuyShowPictureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name appears in that error, so the layout must contain all sixteen ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_is_like = Utils.findRequiredViewAsType(source, R.id.iv_is_like, "field 'iv_is_like'", ImageView.class);
    target.tv_like_total = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tv_like_total'", TextView.class);
    target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.flag_layout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flag_layout'", LinearLayout.class);
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.et_layout = Utils.findRequiredViewAsType(source, R.id.et_layout, "field 'et_layout'", LinearLayout.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.tv_send1 = Utils.findRequiredViewAsType(source, R.id.tv_send1, "field 'tv_send1'", TextView.class);
    // Both send buttons are bound as separate fields, even though the activity handles them the
    // same way.
    target.tv_send2 = Utils.findRequiredViewAsType(source, R.id.tv_send2, "field 'tv_send2'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyShowPictureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, and the activity
    // must not use them after this.
    target.viewPager = null;
    target.ll_top_back = null;
    target.tv_top_title = null;
    target.tv_index = null;
    target.iv = null;
    target.iv_is_like = null;
    target.tv_like_total = null;
    target.tv_comment_total = null;
    target.tv_comment = null;
    target.flag_layout = null;
    target.tv_flag = null;
    target.et_comment = null;
    target.et_layout = null;
    target.frame_layout = null;
    target.tv_send1 = null;
    target.tv_send2 = null;
  }
}
