package dream.style.miaoy.main.goods.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

/**
 * Binds the product detail screen's views and routes its bottom-bar clicks to onViewClicked.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  private View collectionLayoutView;

  private View tvCartView;

  private View tvGroupLoneBuyView;

  private View tvToBuyView;

  private View tvAddToCartView;

  private View tvToBuy1View;

  private View tvKefuView;

  private View tvKefu1View;

  private View tvStartGroupView;

  private View tvStoreView;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.llBottom111 = Utils.findRequiredViewAsType(source, R.id.ll_bottom111, "field 'llBottom111'", LinearLayout.class);
    target.llBottom112 = Utils.findRequiredViewAsType(source, R.id.ll_bottom112, "field 'llBottom112'", LinearLayout.class);
    target.buy_layout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buy_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collection_layout' and method 'onViewClicked'");
    target.collection_layout = Utils.castView(view, R.id.collection_layout, "field 'collection_layout'", LinearLayout.class);
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onViewClicked'");
    target.tvToBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    tvToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_buy1, "field 'tvToBuy1' and method 'onViewClicked'");
    target.tvToBuy1 = Utils.castView(view, R.id.tv_to_buy1, "field 'tvToBuy1'", TextView.class);
    tvToBuy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_lone_buy, "field 'tv_group_lone_buy' and method 'onViewClicked'");
    target.tv_group_lone_buy = Utils.castView(view, R.id.tv_group_lone_buy, "field 'tv_group_lone_buy'", TextView.class);
    tvGroupLoneBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommend_recyclerView'", ViewPager.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", NestedScrollView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tv_add_to_cart' and method 'onViewClicked'");
    target.tv_add_to_cart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tv_add_to_cart'", TextView.class);
    tvAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", ImageView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = Utils.castView(view, R.id.tv_kefu, "field 'llKeFu'", LinearLayout.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
    tvCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu1, "method 'onViewClicked'");
    tvKefu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_group, "method 'onViewClicked'");
    tvStartGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "method 'onViewClicked'");
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom111 = null;
    target.llBottom112 = null;
    target.buy_layout = null;
    target.collection_layout = null;
    target.group_layout = null;
    target.tvToBuy = null;
    target.tvToBuy1 = null;
    target.tv_group_lone_buy = null;
    target.recommend_recyclerView = null;
    target.loading_view = null;
    target.tvtitle = null;
    target.tv_add_to_cart = null;
    target.webView = null;
    target.iv_share = null;
    target.iv_back = null;
    target.tv_collection = null;
    target.sv = null;
    target.llKeFu = null;
    target.frame_layout = null;

    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    tvCartView.setOnClickListener(null);
    tvCartView = null;
    tvGroupLoneBuyView.setOnClickListener(null);
    tvGroupLoneBuyView = null;
    tvToBuyView.setOnClickListener(null);
    tvToBuyView = null;
    tvAddToCartView.setOnClickListener(null);
    tvAddToCartView = null;
    tvToBuy1View.setOnClickListener(null);
    tvToBuy1View = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvKefu1View.setOnClickListener(null);
    tvKefu1View = null;
    tvStartGroupView.setOnClickListener(null);
    tvStartGroupView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
  }
}
