/*
 * Shows the valid cart entries grouped by merchant, each row holding the merchant name, a
 * select-all mark for that merchant and a nested swipe list of its products. On each bind a new
 * ShoppingMerchantProductAdapter is built over the merchant's cart list, and its callbacks are
 * forwarded to the single listener set on this adapter, with the merchant's row position added
 * when a product selection is reported. Swipe menu taps in the nested list are handled here and
 * become move-to-favorites or delete calls for the cart entry at the tapped position. This adapter
 * only reads selection flags from the item and never changes them, so a mark changes only when the
 * row is bound again.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberCartListBan;
import dream.style.miaoy.util.view.swipelistview.OnSwipeListItemClickListener;
import dream.style.miaoy.util.view.swipelistview.SwipeListView;

/**
 * 购物车商家适配器
 */
public class ShoppingMerchantAdapter extends BaseQuickAdapter<MemberCartListBan.DataBean.ValidBean, BaseViewHolder> {
  private OnViewClickListener onViewClickListener;
  private Context context;

  public ShoppingMerchantAdapter(Context mContext) {
    super(R.layout.layout_item_shop_cart);
    this.context = mContext;
  }

  @Override
  protected void convert(final BaseViewHolder helper, final MemberCartListBan.DataBean.ValidBean item) {
    // cb_is_select is an ImageView, so the selected state is shown by swapping its image, not by a
    // checkbox state.
    ImageView cb_is_select = helper.getView(R.id.cb_is_select);
    TextView tv_name = helper.getView(R.id.tv_name);

    tv_name.setText(item.getMerchant_info().getName());

    //判断该归类下是否全选
    if (item.isCheckbox()) {
      cb_is_select.setImageResource(R.drawable.icon_select_fontprint);
    } else {
      cb_is_select.setImageResource(R.drawable.ic_is_kong);
    }

    // A new product adapter is made on every bind, so a reused row never keeps the previous
    // merchant's products.
    ShoppingMerchantProductAdapter shoppingProductAdapter = new ShoppingMerchantProductAdapter(mContext, item.getCart_list());
    SwipeListView swipeListView = helper.getView(R.id.listView);
    swipeListView.setAdapter(shoppingProductAdapter);

    // The trailing int array lists the swipe menu view ids; OnControlClick receives the tapped
    // view's id as index, and the switch matches it against those ids.
    swipeListView.setListener(new OnSwipeListItemClickListener() {
      @Override
      public void OnClick(View v, int position) {
      }

      @Override
      public boolean OnLongClick(View v, int position) {

        return false;
      }

      @Override
      public void OnControlClick(int index, View v, int position) {
        switch (index) {
          case R.id.menu_tv1://移到收藏夹
            // Both the product id and the cart entry id of the swiped entry are passed, then every
            // open swipe menu is closed.
            onViewClickListener.onCollection(item.getCart_list().get(position).getProduct_id(), item.getCart_list().get(position).getId());
            swipeListView.closeAllSwipeListViewScroll();
            break;
          case R.id.menu_tv2://删除商品
            onViewClickListener.onDeteleGood(item.getCart_list().get(position).getId());
            swipeListView.closeAllSwipeListViewScroll();
            break;

        }

      }
    }, new int[]{R.id.menu_tv2, R.id.menu_tv1});

    shoppingProductAdapter.setOnViewClickListener(new ShoppingMerchantProductAdapter.OnViewClickListener() {
      @Override
      public void onSelectGood(boolean select, int goods_id, int index) {
        if (onViewClickListener != null) {
          // The merchant's adapter position is read at tap time, not at bind time, so it stays
          // correct after rows above have moved; the product's own index is passed as the last
          // argument.
          onViewClickListener.onSelectGood(select, goods_id, helper.getAdapterPosition(), index);
        }
      }

      @Override
      public void changeProductNumber(MemberCartListBan.DataBean.ValidBean.CartListBean bean, int cart_id, int number, boolean isSelect) {
        if (onViewClickListener != null) {
          onViewClickListener.changeProductNumber(bean, cart_id, number, isSelect);
        }
      }

      @Override
      public void onDeteleGood(int cart_id) {
        if (onViewClickListener != null) {
          onViewClickListener.onDeteleGood(cart_id);
        }
      }

      @Override
      public void onCollection(int goodId, int cartId) {
        if (onViewClickListener != null) {
          onViewClickListener.onCollection(goodId, cartId);
        }
      }

      @Override
      public void onClick(int product_id) {
        if (onViewClickListener != null) {
          onViewClickListener.onClick(product_id);
        }
      }
    });

    //单个商家全选,反选
    cb_is_select.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onViewClickListener != null) {
          // The requested state is the opposite of the merchant's current flag, so a fully
          // selected merchant sends false, together with the merchant id and its row position.
          onViewClickListener.onSelectMerchant(!item.isCheckbox(), item.getMerchant_info().getId(), helper.getAdapterPosition());
        }
      }
    });

  }

  public void setOnViewClickListener(OnViewClickListener listener) {
    this.onViewClickListener = listener;
  }

  /**
   * Cart screen callbacks; those coming from nested product rows arrive through the forwarding set
   * up in convert.
   */
  public interface OnViewClickListener {
    //根据商家获取优惠券
    void onCouponDialogShow(MemberCartListBan.DataBean.ValidBean merchantListBean);

    //商品选择或取消
    void onSelectGood(boolean select, int goods_id, int type, int index);

    //删除商品
    void onDeteleGood(int id);

    //移到收藏夹
    void onCollection(int goodId, int cartId);

    //商家选择或取消
    void onSelectMerchant(boolean select, int goodId, int index);

    //商品数量修改
    void changeProductNumber(MemberCartListBan.DataBean.ValidBean.CartListBean cartListBean, int cart_id, int number, boolean isSelect);

    void onClick(int product_id);
  }
}
