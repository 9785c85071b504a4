/*
 * Fills the @BindView fields of SearchActivity with views found by id, and clears them again;
 * ButterKnife.bind(this) in initData relies on it. The constructor looks up each id in the source
 * view and throws if a required view is missing or has the wrong type. The one-argument form
 * searches the activity window's decor view. unbind() nulls every bound field and drops the
 * target, so a second call throws IllegalStateException.
 */
package dream.style.miaoy.main.classification.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.TagContainerLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value marks the binding as already cleared.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.fr_back = Utils.findRequiredViewAsType(source, R.id.fr_back, "field 'fr_back'", FrameLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.search_history = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'search_history'", LinearLayout.class);
    target.im_delete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'im_delete'", ImageView.class);
    target.tag_hot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tag_hot'", TagContainerLayout.class);
    target.layout_history = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layout_history'", LinearLayout.class);
    target.tag_history = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tag_history'", TagContainerLayout.class);
    target.search_result = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'search_result'", LinearLayout.class);
    // The field name differs from the id here: pager is bound to R.id.vp_show.
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_show, "field 'pager'", ViewPager.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.iv_low_price = Utils.findRequiredViewAsType(source, R.id.iv_low_price, "field 'iv_low_price'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_four, "field 'layout_four'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against unbinding twice. The target is cleared just below, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fr_back = null;
    target.ed_search = null;
    target.tv_cancel = null;
    target.search_history = null;
    target.im_delete = null;
    target.tag_hot = null;
    target.layout_history = null;
    target.tag_history = null;
    target.search_result = null;
    target.pager = null;
    target.tv_one = null;
    target.iv_one = null;
    target.tv_two = null;
    target.iv_two = null;
    target.tv_three = null;
    target.iv_three = null;
    target.tv_four = null;
    target.iv_four = null;
    target.iv_low_price = null;
    target.tv_search = null;
    target.layout_four = null;
  }
}
