/*
 * Lists the products of one order section: image, name, price, quantity, chosen attributes and any
 * after-sale count. A tap on a row is reported to the listener set by setOnViewClickListener.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.OrderDetailBean;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean, BaseViewHolder> {

    public OrderDetailAdapter() {
        super(R.layout.order_payment_list_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean item) {

        ImageView imageView = helper.getView(R.id.iv_icon);

        // Loads the product image, showing the launcher logo as a placeholder while it loads.
        Glide.with(mContext)
                .load(item.getProduct_image())
                .apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher))
                .into(imageView);

        helper.setText(R.id.tv_name, item.getProduct_name());

        TextView tvAfterNum = helper.getView(R.id.tv_after_num);

        // The after-sale count shows only when the return number is above zero. Otherwise it
        // becomes INVISIBLE, which keeps its space so the rows line up.
        if (item.getReturn_num() > 0) {
            tvAfterNum.setVisibility(View.VISIBLE);
            tvAfterNum.setText("售后数量: " + item.getReturn_num());
        } else {
            tvAfterNum.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_price, "￥" + item.getItem_price());
        helper.setText(R.id.tv_number, item.getNum() + "");

        helper.setText(R.id.tv_style, item.getProduct_attr_value());

        RelativeLayout content_Rl = helper.getView(R.id.content_Rl);

        // The listener is read at click time, so one set after binding still receives taps. With
        // none set, the tap is ignored.
        content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onViewClickListener) {
                    onViewClickListener.onApplyClick(item);
                }
            }
        });
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Receives the product item of the tapped row.
     */
    public interface OnViewClickListener {
        void onApplyClick(
                OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean item);
    }
}
