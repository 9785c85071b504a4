/*
 * Binds sixteen views under a root view onto StoreDetailActivity's fields, and nulls them all
 * again on unbind. The store image is not among them, since the activity looks up R.id.image
 * itself. Each lookup throws with the quoted field name when its id is absent or the view has
 * another class. The target is cleared on the first unbind, so a second call throws.
 */
package dream.style.miaoy.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; set to null by unbind.
   */
  private StoreDetailActivity target;

  /**
   * Uses the decor view as the search root, which requires the content view to be set before
   * binding.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required view must be found here; a single missing id stops the binding with an
   * exception.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    this.target = target;

    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_like = Utils.findRequiredViewAsType(source, R.id.tv_store_like, "field 'tv_store_like'", TextView.class);
    target.like_layout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'like_layout'", LinearLayout.class);
    target.iv_xin = Utils.findRequiredViewAsType(source, R.id.iv_xin, "field 'iv_xin'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The three score bars are typed as ProgressBar, so the layout's views with these ids must be
    // ProgressBar or a subclass.
    target.product_score_progressBar = Utils.findRequiredViewAsType(source, R.id.product_score_progressBar, "field 'product_score_progressBar'", ProgressBar.class);
    target.service_score_progressBar = Utils.findRequiredViewAsType(source, R.id.service_score_progressBar, "field 'service_score_progressBar'", ProgressBar.class);
    target.shipping_score_progressBar = Utils.findRequiredViewAsType(source, R.id.shipping_score_progressBar, "field 'shipping_score_progressBar'", ProgressBar.class);
    target.tv_good_comment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tv_good_comment'", TextView.class);
    target.tv_product_score = Utils.findRequiredViewAsType(source, R.id.tv_product_score, "field 'tv_product_score'", TextView.class);
    target.tv_service_score = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'tv_service_score'", TextView.class);
    target.tv_shipping_score = Utils.findRequiredViewAsType(source, R.id.tv_shipping_score, "field 'tv_shipping_score'", TextView.class);
    target.tv_entry_time = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'tv_entry_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking the reference and nulling the field up front makes a repeated unbind fail instead of
    // running twice.
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity holds no views from the destroyed window.
    target.ll_top_back = null;
    target.tv_top_title = null;
    target.tv_store_name = null;
    target.tv_store_like = null;
    target.like_layout = null;
    target.iv_xin = null;
    target.tv1 = null;
    target.product_score_progressBar = null;
    target.service_score_progressBar = null;
    target.shipping_score_progressBar = null;
    target.tv_good_comment = null;
    target.tv_product_score = null;
    target.tv_service_score = null;
    target.tv_shipping_score = null;
    target.tv_entry_time = null;
    target.tv_address = null;
  }
}
