/*
 * Fills the activity's eleven view fields from the given view tree, each by its layout id. The
 * pager field comes from id vp_show; every other field uses the id of the same name. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set already. A missing or wrongly typed view makes the lookup fail, with the field name in its
 * message. Unbinding nulls every field.
 */
package dream.style.miaoy.main.store.classification_sort;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreSearchSortActivity_ViewBinding implements Unbinder {
  private StoreSearchSortActivity target;

  public StoreSearchSortActivity_ViewBinding(StoreSearchSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSearchSortActivity_ViewBinding(StoreSearchSortActivity target, View source) {
    this.target = target;

    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_low_price = Utils.findRequiredViewAsType(source, R.id.iv_low_price, "field 'iv_low_price'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_show, "field 'pager'", ViewPager.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.fr_back = Utils.findRequiredViewAsType(source, R.id.fr_back, "field 'fr_back'", FrameLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreSearchSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above rejects any later
    // call.
    this.target = null;

    target.tv_one = null;
    target.iv_one = null;
    target.tv_two = null;
    target.iv_two = null;
    target.tv_three = null;
    target.iv_three = null;
    target.iv_low_price = null;
    target.pager = null;
    target.ed_search = null;
    target.fr_back = null;
    target.tv_cancel = null;
  }
}
