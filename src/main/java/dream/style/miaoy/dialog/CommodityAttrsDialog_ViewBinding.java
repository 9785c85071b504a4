/*
 * Connects a CommodityAttrsDialog to the views of its inflated layout. The constructor finds each
 * required view by id and assigns it to the matching field of the target. For the six clickable
 * views it also attaches a debouncing click listener that forwards to target.onViewClicked. Those
 * six views are kept in this binder's own fields so that unbind can detach their listeners later.
 * unbind may run only once: it clears the target reference first, then the target's view fields,
 * then the stored listener views.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.AmountView;

public class CommodityAttrsDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private CommodityAttrsDialog target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other ClickView fields
   * below follow the same pattern.
   */
  private View btnLeftClickView;

  private View btnRightClickView;

  private View btnGroupBuyClickView;

  private View startGroupClickView;

  private View joinGroupClickView;

  private View dimissDialogClickView;

  /**
   * Every lookup uses ButterKnife's required-view helpers, so a missing id or a view of the wrong
   * class fails here with an exception naming the field, instead of leaving a null field to fail
   * later.
   */
  public CommodityAttrsDialog_ViewBinding(final CommodityAttrsDialog target, View source) {
    this.target = target;

    View view;
    // The untyped view is fetched first because the click listener needs it; castView then checks
    // its type before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that follows another debounced tap too
    // closely, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, which has to tell the buttons apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handling, so no reference to them is kept for unbind.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_Bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.numChange = Utils.findRequiredViewAsType(source, R.id.num_change, "field 'numChange'", AmountView.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_group_buy, "field 'btn_group_buy' and method 'onViewClicked'");
    target.btn_group_buy = Utils.castView(view, R.id.btn_group_buy, "field 'btn_group_buy'", TextView.class);
    btnGroupBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_group, "field 'tv_start_group' and method 'onViewClicked'");
    target.tv_start_group = Utils.castView(view, R.id.tv_start_group, "field 'tv_start_group'", TextView.class);
    startGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_group, "field 'tv_join_group' and method 'onViewClicked'");
    target.tv_join_group = Utils.castView(view, R.id.tv_join_group, "field 'tv_join_group'", TextView.class);
    joinGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_least_num = Utils.findRequiredViewAsType(source, R.id.tv_least_num, "field 'tv_least_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dimess_dialog, "field 'iv_dimess_dialog' and method 'onViewClicked'");
    target.iv_dimess_dialog = Utils.castView(view, R.id.iv_dimess_dialog, "field 'iv_dimess_dialog'", ImageView.class);
    dimissDialogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityAttrsDialog target = this.target;
    // A second unbind throws here, because the target reference is cleared before any field.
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
    target.content = null;
    target.btn_group_buy = null;
    target.tv_start_group = null;
    target.tv_join_group = null;
    target.tv_least_num = null;
    target.iv_dimess_dialog = null;

    // Removing each listener cuts the views' link to the dialog through the anonymous listeners,
    // which capture target.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
    btnGroupBuyClickView.setOnClickListener(null);
    btnGroupBuyClickView = null;
    startGroupClickView.setOnClickListener(null);
    startGroupClickView = null;
    joinGroupClickView.setOnClickListener(null);
    joinGroupClickView = null;
    dimissDialogClickView.setOnClickListener(null);
    dimissDialogClickView = null;
  }
}
