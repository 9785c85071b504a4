package dream.style.miaoy.main.goods.detail;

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

/**
 * Binds the goods info part of the product detail and routes its row clicks to onViewClicked.
 */
public class GoodDetailGoodsFragment_ViewBinding implements Unbinder {
  private GoodDetailGoodsFragment target;

  private View llSelectStyleView;

  private View ivLoveView;

  private View llAddressView;

  private View goodsHintLlView;

  private View gouhuguojiLayoutView;

  private View groupPlayLayoutView;

  private View afterSaleLayoutView;

  private View couponLayoutView;

  private View tvGroupCheckallView;

  private View updateRlView;

  public GoodDetailGoodsFragment_ViewBinding(final GoodDetailGoodsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_style, "field 'llSelectStyle' and method 'onViewClicked'");
    target.llSelectStyle = Utils.castView(view, R.id.ll_select_style, "field 'llSelectStyle'", RelativeLayout.class);
    llSelectStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHasStock = Utils.findRequiredViewAsType(source, R.id.tv_has_stock, "field 'tvHasStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_love, "field 'ivLove' and method 'onViewClicked'");
    target.ivLove = Utils.castView(view, R.id.iv_love, "field 'ivLove'", ImageView.class);
    ivLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_marker_price = Utils.findRequiredViewAsType(source, R.id.tv_marker_price, "field 'tv_marker_price'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.styleTitle = Utils.findRequiredViewAsType(source, R.id.style_title, "field 'styleTitle'", TextView.class);
    target.couponView = Utils.findRequiredView(source, R.id.coupon_view, "field 'couponView'");
    target.couponView1 = Utils.findRequiredView(source, R.id.coupon_view1, "field 'couponView1'");
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvSales2 = Utils.findRequiredViewAsType(source, R.id.tv_sales2, "field 'tvSales2'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.couponHint = Utils.findRequiredViewAsType(source, R.id.coupon_hint, "field 'couponHint'", TextView.class);
    target.couponLine = Utils.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'coupon_layout' and method 'onViewClicked'");
    target.coupon_layout = Utils.castView(view, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freightTitle = Utils.findRequiredViewAsType(source, R.id.freight_title, "field 'freightTitle'", TextView.class);
    target.discount_recyclerview = Utils.findRequiredViewAsType(source, R.id.discount_recyclerview, "field 'discount_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.update_rl, "field 'updateRl' and method 'onViewClicked'");
    target.updateRl = Utils.castView(view, R.id.update_rl, "field 'updateRl'", RelativeLayout.class);
    updateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupHint = Utils.findRequiredViewAsType(source, R.id.group_hint, "field 'groupHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.after_sale_layout, "field 'after_sale_layout' and method 'onViewClicked'");
    target.after_sale_layout = Utils.castView(view, R.id.after_sale_layout, "field 'after_sale_layout'", LinearLayout.class);
    afterSaleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gouhuguoji_layout, "field 'gouhuguoji_layout' and method 'onViewClicked'");
    target.gouhuguoji_layout = Utils.castView(view, R.id.gouhuguoji_layout, "field 'gouhuguoji_layout'", LinearLayout.class);
    gouhuguojiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_play_layout, "field 'group_play_layout' and method 'onViewClicked'");
    target.group_play_layout = Utils.castView(view, R.id.group_play_layout, "field 'group_play_layout'", LinearLayout.class);
    groupPlayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvtime1 = Utils.findRequiredViewAsType(source, R.id.tvtime1, "field 'tvtime1'", TextView.class);
    target.tv_group_title = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tv_group_title'", TextView.class);
    target.tvtime2 = Utils.findRequiredViewAsType(source, R.id.tvtime2, "field 'tvtime2'", TextView.class);
    target.tvtime3 = Utils.findRequiredViewAsType(source, R.id.tvtime3, "field 'tvtime3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_hint_Ll, "field 'mGoodsHintLl' and method 'onViewClicked'");
    target.mGoodsHintLl = Utils.castView(view, R.id.goods_hint_Ll, "field 'mGoodsHintLl'", LinearLayout.class);
    goodsHintLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
    target.tvAttrGiftPackage = Utils.findRequiredViewAsType(source, R.id.tv_attr_gift_package, "field 'tvAttrGiftPackage'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.kill_layout = Utils.findRequiredViewAsType(source, R.id.kill_layout, "field 'kill_layout'", LinearLayout.class);
    target.tv_kill_title = Utils.findRequiredViewAsType(source, R.id.tv_kill_title, "field 'tv_kill_title'", TextView.class);
    target.tv_member_msg = Utils.findRequiredViewAsType(source, R.id.tv_member_msg, "field 'tv_member_msg'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.tv_pv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tv_pv'", TextView.class);
    target.tv_group_monty = Utils.findRequiredViewAsType(source, R.id.tv_group_monty, "field 'tv_group_monty'", TextView.class);
    target.tv_reach_num = Utils.findRequiredViewAsType(source, R.id.tv_reach_num, "field 'tv_reach_num'", TextView.class);
    target.group_time_layout = Utils.findRequiredViewAsType(source, R.id.group_time_layout, "field 'group_time_layout'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.iv_group_type = Utils.findRequiredViewAsType(source, R.id.iv_group_type, "field 'iv_group_type'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.join_group_list_layout = Utils.findRequiredViewAsType(source, R.id.join_group_list_layout, "field 'join_group_list_layout'", LinearLayout.class);
    target.memo_recyclerview = Utils.findRequiredViewAsType(source, R.id.memo_recyclerview, "field 'memo_recyclerview'", RecyclerView.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", LinearLayout.class);
    target.common_layout = Utils.findRequiredViewAsType(source, R.id.common_layout, "field 'common_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group_checkall, "field 'tvGroupCheckall' and method 'onViewClicked'");
    target.tvGroupCheckall = Utils.castView(view, R.id.tv_group_checkall, "field 'tvGroupCheckall'", TextView.class);
    tvGroupCheckallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_group_time1 = Utils.findRequiredViewAsType(source, R.id.tv_group_time1, "field 'tv_group_time1'", TextView.class);
    target.tv_group_time2 = Utils.findRequiredViewAsType(source, R.id.tv_group_time2, "field 'tv_group_time2'", TextView.class);
    target.tv_group_time3 = Utils.findRequiredViewAsType(source, R.id.tv_group_time3, "field 'tv_group_time3'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodDetailGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectStyle = null;
    target.tvHasStock = null;
    target.llAddress = null;
    target.ivNext = null;
    target.ivLove = null;
    target.tvPrice = null;
    target.tv_marker_price = null;
    target.tvProductName = null;
    target.styleTitle = null;
    target.couponView = null;
    target.couponView1 = null;
    target.tvSales = null;
    target.tvSales2 = null;
    target.tvAddress = null;
    target.couponHint = null;
    target.couponLine = null;
    target.coupon_layout = null;
    target.freightTitle = null;
    target.discount_recyclerview = null;
    target.updateRl = null;
    target.groupHint = null;
    target.after_sale_layout = null;
    target.gouhuguoji_layout = null;
    target.group_play_layout = null;
    target.tvtime1 = null;
    target.tv_group_title = null;
    target.tvtime2 = null;
    target.tvtime3 = null;
    target.mGoodsHintLl = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.tvAttrGiftPackage = null;
    target.tvIntegral = null;
    target.kill_layout = null;
    target.tv_kill_title = null;
    target.tv_member_msg = null;
    target.brandName = null;
    target.tv_pv = null;
    target.tv_group_monty = null;
    target.tv_reach_num = null;
    target.group_time_layout = null;
    target.tv_info = null;
    target.iv_group_type = null;
    target.recyclerview = null;
    target.join_group_list_layout = null;
    target.memo_recyclerview = null;
    target.group_layout = null;
    target.common_layout = null;
    target.tvGroupCheckall = null;
    target.tv_group_time1 = null;
    target.tv_group_time2 = null;
    target.tv_group_time3 = null;

    llSelectStyleView.setOnClickListener(null);
    llSelectStyleView = null;
    ivLoveView.setOnClickListener(null);
    ivLoveView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    goodsHintLlView.setOnClickListener(null);
    goodsHintLlView = null;
    gouhuguojiLayoutView.setOnClickListener(null);
    gouhuguojiLayoutView = null;
    groupPlayLayoutView.setOnClickListener(null);
    groupPlayLayoutView = null;
    afterSaleLayoutView.setOnClickListener(null);
    afterSaleLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    tvGroupCheckallView.setOnClickListener(null);
    tvGroupCheckallView = null;
    updateRlView.setOnClickListener(null);
    updateRlView = null;
  }
}
