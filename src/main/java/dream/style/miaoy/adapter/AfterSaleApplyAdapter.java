package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AfterSaleApplyBean;

/**
 * 可申请售后的订单商品：订单号、下单时间、商品图、名称、单价和数量；"申请售后"把该行交给 OnViewClickListener。
 */
public class AfterSaleApplyAdapter extends BaseQuickAdapter<AfterSaleApplyBean.DataBean.ListBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public AfterSaleApplyAdapter() {
        super(R.layout.item_after_sale_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AfterSaleApplyBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_sn, mContext.getString(R.string.order_number) + item.getOrder_sn());
        helper.setText(R.id.tv_time, item.getAdd_time());
        Glide.with(mContext).load(item.getProduct_image()).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getProduct_name());
        helper.setText(R.id.tv_price, "¥" + item.getItem_price());
        helper.setText(R.id.tv_num, "x" + item.getNum());
        helper.setOnClickListener(R.id.tv_apply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickApply(item);
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickApply(AfterSaleApplyBean.DataBean.ListBean data);
    }
}
