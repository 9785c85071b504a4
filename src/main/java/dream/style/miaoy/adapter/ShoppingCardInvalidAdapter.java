/*
 * Lists cart items that are no longer valid, showing each product's image, with the launcher logo
 * as placeholder, and its name. Taps on the row layout go to the listener as an adapter position
 * rather than an item.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberCartListBan;

public class ShoppingCardInvalidAdapter extends BaseQuickAdapter<MemberCartListBan.DataBean.InvalidBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public ShoppingCardInvalidAdapter() {
        super(R.layout.layout_item_shop_cart_invalid);
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberCartListBan.DataBean.InvalidBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getProduct_info().getImage()).
                apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).
                into(ivIcon);
        LinearLayout layout_1 = helper.getView(R.id.layout);
        // A fresh click listener is set on every bind and reads getAdapterPosition at click time,
        // so the reported index follows the row's current place even after items above it change.
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onClickItem(helper.getAdapterPosition());
            }
        });
        helper.setText(R.id.tv_name, item.getProduct_info().getProduct_name());
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(int position);
    }
}
