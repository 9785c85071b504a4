/*
 * Fills one merchant's cart entries into swipeable rows showing a selection mark, image, name with
 * an optional badge, attributes, price, a purchase-limit hint, an amount control and two swipe
 * menu buttons. The quantity changes in two ways: through the amount control's own change
 * callback, or through text typed into it, which a TextWatcher checks against stock and purchase
 * limit. In both cases the new count is written into the cart entry and reported to the listener
 * with the entry's id and selection state. Selection is never changed here; a tap only reports the
 * opposite of the entry's current choose flag.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberCartListBan;
import dream.style.miaoy.util.view.AmountView;
import dream.style.miaoy.util.view.item.VerticalImageSpan;
import dream.style.miaoy.util.view.swipelistview.SwipeListAdapter;

import java.util.List;

/**
 * 购物车商品适配器
 */
public class ShoppingMerchantProductAdapter extends SwipeListAdapter {
  private OnViewClickListener onViewClickListener;
  private Context mContext;
  private List<MemberCartListBan.DataBean.ValidBean.CartListBean> listData;

  /**
   * The list is kept as given, and getCount reads its size directly.
   */
  public ShoppingMerchantProductAdapter(Context mContext, List<MemberCartListBan.DataBean.ValidBean.CartListBean> mList) {
    this.listData = mList;
    this.mContext = mContext;
  }

  @Override
  public int getCount() {
    return listData.size();
  }

  @Override
  public Object getItem(int position) {
    return listData.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    final MemberCartListBan.DataBean.ValidBean.CartListBean item = listData.get(position);
    // A fresh holder is used only for a newly inflated row; a reused row takes the holder from its
    // tag.
    ViewHolder holder = new ViewHolder();
    if (convertView == null) {
      convertView = View.inflate(mContext, R.layout.layout_item_shop_cart_store, null);
      holder.cb = convertView.findViewById(R.id.cb);
      holder.mAmountView = convertView.findViewById(R.id.num_change);
      holder.iv_icon = convertView.findViewById(R.id.iv_icon);
      holder.tv_name = convertView.findViewById(R.id.tv_name);
      holder.tv_hint = convertView.findViewById(R.id.tv_hint);
      holder.tv_price = convertView.findViewById(R.id.tv_price);
      holder.menu_tv1 = convertView.findViewById(R.id.menu_tv1);
      holder.menu_tv2 = convertView.findViewById(R.id.menu_tv2);
      holder.tv_attr = convertView.findViewById(R.id.tv_attr);
      holder.content_view = convertView.findViewById(R.id.content_view);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // A positive limit shows a hint such as "限购3件" for a limit of 3; otherwise the text is cleared
    // so that a reused row drops an old hint.
    if (item.getProduct_info().getLimit_purchase() > 0) {
      holder.tv_hint.setText("限购" + item.getProduct_info().getLimit_purchase() + "件");
    } else {
      holder.tv_hint.setText("");
    }

    if (item.isChoose()) {
      holder.cb.setImageResource(R.drawable.icon_select_fontprint);
    } else {
      holder.cb.setImageResource(R.drawable.ic_is_kong);
    }

    // The stock is passed to the amount control first, giving it this entry's upper bound.
    holder.mAmountView.setGoods_storage(item.getProduct_info().getStock());

    // A reused row still holds the previous entry's watcher in its tag; removing it keeps typing
    // in this row from updating the wrong cart entry.
    if (holder.mAmountView.getTag() instanceof TextWatcher) {
      holder.mAmountView.removeTextChangedListener((TextWatcher) holder.mAmountView.getTag());
    }

    final ViewHolder finalViewHolder = holder;
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is set in one of three ways. If the text exceeds stock, the control is reset
        // to the stock and the count becomes the remaining limit when a limit exists, or the stock
        // otherwise: with stock 10 and 15 typed, a limit of 3 with 1 already bought gives 2, and
        // no limit gives 10. Other non-empty text is parsed as it is. Empty text counts as 1.
        int number = 0;
        if (!TextUtils.isEmpty(s) && Integer.valueOf(s.toString()) > item.getProduct_info().getStock()) {
          finalViewHolder.mAmountView.setCurrentGoodsNum(item.getProduct_info().getStock());
          if (item.getProduct_info().getLimit_purchase() > 0) {
            number = item.getProduct_info().getLimit_purchase() - item.getProduct_info().getBuy_num();
          } else {
            number = item.getProduct_info().getStock();
          }

        } else if (!TextUtils.isEmpty(s)) {
          number = Integer.valueOf(s.toString());
        } else {
          number = 1;
        }
        item.setCart_num(number);
        // The stored count is written back to the control, so after a clamp it shows the
        // limit-based value and not just the stock.
        finalViewHolder.mAmountView.setCurrentAmount(item.getCart_num()); //设置商品数量
        if (onViewClickListener != null) {
          onViewClickListener.changeProductNumber(item, item.getId(), number, item.isChoose());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };

    // The count is set before the new watcher is attached, so filling the row reaches no watcher
    // of this row and reports no change.
    holder.mAmountView.setCurrentGoodsNum(item.getCart_num());
    holder.mAmountView.addTextChangedListener(textWatcher);
    // The watcher is kept in the tag so that the next bind of this view can remove it.
    holder.mAmountView.setTag(textWatcher);


    holder.mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
      @Override
      public void onAmountChange(View view, int amount) {
        // Changes from the control's own callback are stored and reported directly, without the
        // watcher's stock and limit handling.
        item.setCart_num(amount);
        if (onViewClickListener != null) {
          onViewClickListener.changeProductNumber(item, item.getId(), amount, item.isChoose());
        }
      }
    });
    holder.content_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onViewClickListener != null) {
          onViewClickListener.onClick(item.getProduct_id());
        }
      }
    });
    Glide.with(mContext).load(item.getProduct_info().getImage()).into(holder.iv_icon);
    if (item.getProduct_info().getOverseas_purchase_type() != 0) {
      // The leading space is a placeholder character that the image span covers, which places the
      // badge before the name.
      SpannableString spannableString = new SpannableString(" " + item.getProduct_info().getProduct_name());
      Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_haiwaiyouxuan);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      VerticalImageSpan span = new VerticalImageSpan(drawable);
      spannableString.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
      holder.tv_name.setText(spannableString);
    } else {
      holder.tv_name.setText(item.getProduct_info().getProduct_name());
    }
    // This check runs after the overseas one, so an item with both flags shows only this second
    // badge, because its setText replaces the earlier text.
    if (item.getProduct_info().getIs_jd() == 1) {
      SpannableString spannableString = new SpannableString(" " + item.getProduct_info().getProduct_name());
      Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      VerticalImageSpan span = new VerticalImageSpan(drawable);
      spannableString.setSpan(span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
      holder.tv_name.setText(spannableString);
    }
    holder.tv_price.setText("￥" + item.getProduct_info().getPrice());
    // Both menu buttons are reset on every bind (visibility, text, and the first button's orange
    // background), so a reused row is never left in another state.
    holder.menu_tv1.setVisibility(View.VISIBLE);
    holder.menu_tv1.setText(mContext.getResources().getString(R.string.move_to_favorites));
    holder.menu_tv1.setBackgroundColor(0xFFFF6622);
    holder.menu_tv2.setVisibility(View.VISIBLE);
    holder.menu_tv2.setText(mContext.getResources().getString(R.string.delete));

    holder.cb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onViewClickListener != null) {
          // The id passed here is the cart entry id, not the product id, along with this row's
          // position.
          onViewClickListener.onSelectGood(!item.isChoose(), item.getId(), position);
        }
      }
    });

    holder.tv_attr.setText(item.getProduct_info().getProduct_attr_values());
    return super.bindView(position, convertView);
  }

  public void setOnViewClickListener(OnViewClickListener listener) {
    this.onViewClickListener = listener;
  }

  /**
   * Callbacks raised by product rows; a quantity change also passes the entry itself so the
   * listener can read its other fields.
   */
  public interface OnViewClickListener {
    //商品选择或取消
    void onSelectGood(boolean select, int goods_id, int index);

    //删除商品
    void onDeteleGood(int id);

    //移到收藏夹
    void onCollection(int goodId, int cartId);

    //商品数量修改
    void changeProductNumber(MemberCartListBan.DataBean.ValidBean.CartListBean cartListBean, int carId, int number, boolean isSelect);

    void onClick(int pid);
  }

  class ViewHolder {
    LinearLayout content_view;
    ImageView cb, iv_icon;
    TextView tv_name, tv_hint, tv_price, tv_attr;
    TextView menu_tv1;//移到收藏夹
    TextView menu_tv2;//删除商品
    AmountView mAmountView;//加减号

  }
}
