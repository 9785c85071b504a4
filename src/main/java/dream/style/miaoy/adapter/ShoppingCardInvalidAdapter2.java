/*
 * Binds a cart's invalid products into swipeable rows, each showing the product's image, name,
 * attribute values and price. Data arrives only through setData, which replaces the list and asks
 * the list view to redraw; until then the adapter reports no rows. Each row is inflated once, and
 * its view lookups are kept in a view holder stored in the view's tag so that a reused row skips
 * them.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberCartListBan;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.miaoy.util.view.swipelistview.SwipeListAdapter;

import java.util.List;

/**
 * 购物车失效的商品适配器
 */
public class ShoppingCardInvalidAdapter2 extends SwipeListAdapter {
  private OnViewClickListener onViewClickListener;
  private Context mContext;
  private List<MemberCartListBan.DataBean.InvalidBean> listData;

  public ShoppingCardInvalidAdapter2(Context mContext) {
    this.mContext = mContext;
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the adapter can be attached before setData has been called.
    return listData == null ? 0 : listData.size();
  }

  @Override
  public Object getItem(int position) {
    return listData.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public void setData(List<MemberCartListBan.DataBean.InvalidBean> listData) {
    // The caller's list is kept as given, and a redraw is requested at once so the rows match it.
    this.listData = listData;
    notifyDataSetChanged();
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    // This fresh holder is used only when a new row is inflated; for a reused row it is replaced
    // by the holder stored in the tag.
    ViewHolder holder = new ViewHolder();
    if (convertView == null) {
      convertView = View.inflate(mContext, R.layout.layout_item_shop_cart_invalid2, null);
      holder.iv_icon = convertView.findViewById(R.id.iv_icon);
      holder.tv_name = convertView.findViewById(R.id.tv_name);
      holder.tv_price = convertView.findViewById(R.id.tv_price);
      holder.tv_attr = convertView.findViewById(R.id.tv_attr);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    ImageViewUtils.filletImage(holder.iv_icon, listData.get(position).getProduct_info().getImage()
            , 8, mContext);

    holder.tv_name.setText(listData.get(position).getProduct_info().getProduct_name());
    holder.tv_attr.setText(listData.get(position).getProduct_info().getProduct_attr_value());
    // The price is prefixed with a yuan sign, so a price of 59.9 reads "￥59.9".
    holder.tv_price.setText("￥" + listData.get(position).getProduct_info().getPrice());

    // The filled row is returned through the base class's bindView rather than directly.
    return super.bindView(position, convertView);
  }

  public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
    this.onViewClickListener = onViewClickListener;
  }

  public interface OnViewClickListener {
  }

  /**
   * Holds the four views looked up once per inflated row.
   */
  class ViewHolder {
    ImageView iv_icon;
    TextView tv_name;
    TextView tv_price;
    TextView tv_attr;
  }

}
