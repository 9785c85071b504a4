/*
 * Groups the products of an order being confirmed by merchant. Each row shows a merchant's name
 * and a nested vertical list of that merchant's products, drawn by ConfirmOrderAdapter.
 */
package dream.style.miaoy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ConfirmOrderBean;

public class FillOrderMemchantOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.ProductInfoBean, BaseViewHolder> {

    //上下文
    Context context;


    public FillOrderMemchantOrderAdapter(Context context) {
        super(R.layout.item_fillorder_memchant);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean.ProductInfoBean item) {
        helper.setText(R.id.tv_memchant_name,item.getMerchant_info().getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new nested adapter is made on each bind, so a recycled row shows only the current
        // merchant's products. setNewData then gives it this merchant's product list.
        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(confirmOrderAdapter);
        confirmOrderAdapter.setNewData(item.getProduct_list());

    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Declares no callbacks.
     */
    public interface OnViewClickListener {
    }
}
