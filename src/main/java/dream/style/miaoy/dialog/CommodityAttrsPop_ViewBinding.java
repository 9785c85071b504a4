/*
 * Assigns the views of a CommodityAttrsPop's inflated popup layout to its @BindView fields and
 * clears them again on unbind. Each lookup is typed and required, so a missing id or a wrong view
 * class fails during construction. No click listeners are attached, so unbind only sets fields to
 * null.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.AmountView;

public class CommodityAttrsPop_ViewBinding implements Unbinder {
  private CommodityAttrsPop target;

  /**
   * Reached through ButterKnife.bind in CommodityAttrsPop.init, with the inflated popup view as
   * source. Every field is set here before the popup's setData reads them.
   */
  public CommodityAttrsPop_ViewBinding(CommodityAttrsPop target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_Bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.numChange = Utils.findRequiredViewAsType(source, R.id.num_change, "field 'numChange'", AmountView.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", LinearLayout.class);
    target.btn_group_buy = Utils.findRequiredViewAsType(source, R.id.btn_group_buy, "field 'btn_group_buy'", TextView.class);
    target.tv_start_group = Utils.findRequiredViewAsType(source, R.id.tv_start_group, "field 'tv_start_group'", TextView.class);
    target.tv_join_group = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'tv_join_group'", TextView.class);
    target.iv_dimess_dialog = Utils.findRequiredViewAsType(source, R.id.iv_dimess_dialog, "field 'iv_dimess_dialog'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommodityAttrsPop target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.layoutBottom = null;
    target.tvPrice = null;
    target.rv = null;
    target.ivIcon = null;
    target.tvWeight = null;
    target.numChange = null;
    target.group_layout = null;
    target.btn_group_buy = null;
    target.tv_start_group = null;
    target.tv_join_group = null;
    target.iv_dimess_dialog = null;
  }
}
