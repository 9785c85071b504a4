/*
 * Lists an order's products grouped by merchant. Each merchant row shows the merchant name and
 * builds its own nested product list with OrderDetailAdapter. Product taps in that list are passed
 * up to this adapter's listener.
 */
package dream.style.miaoy.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.OrderDetailBean;

public class OrderDetailMemchantAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.ProductInfoBean, BaseViewHolder> {


    public OrderDetailMemchantAdapter() {
        super(R.layout.item_order_detail_memchant);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.DataBean.ProductInfoBean item) {

        // getMerchant_info must return non-null for every item.
        helper.setText(R.id.tv_memchant_name, item.getMerchant_info().getName());

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        // A new child adapter and layout manager are created on every bind, so a recycled row
        // always shows only the current merchant's products.
        OrderDetailAdapter adapter = new OrderDetailAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setAdapter(adapter);

        adapter.setNewData(item.getOrder_product());

        // The child's click is forwarded by reading this adapter's listener at click time, so a
        // listener set after binding still works.
        adapter.setOnViewClickListener(new OrderDetailAdapter.OnViewClickListener() {
            @Override
            public void onApplyClick(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean item) {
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

    public interface OnViewClickListener {
        void onApplyClick(
                OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean item);
    }
}
