/*
 * Lists after-sale requests as cards showing the product, quantity, request number, a type label
 * and action buttons. The type string given at construction selects the screen mode; only
 * "process" can show the cancel button, while the add-express and logistics buttons depend on each
 * item. Cancel and modify taps go to this adapter's own OnViewClickListener with the whole item.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ReturnListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.ImageViewUtils;

public class ReturnListAdapter extends BaseQuickAdapter<ReturnListBean.DataBean.ListBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;
    /**
     * Compared with "process" on each bind; a null value throws NullPointerException at that
     * comparison.
     */
    String type;

    public ReturnListAdapter(String type) {
        super(R.layout.item_after_sale_processing);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ReturnListBean.DataBean.ListBean item) {
        ImageView iv_product_pic = holder.getView(R.id.image);
        // Rounds the product image's corners with a radius of 5 through ImageViewUtils.
        ImageViewUtils.filletImage(iv_product_pic, item.getOrder_product().getProduct_image(), 5, mContext);
        holder.setText(R.id.name, item.getOrder_product().getProduct_name());
        holder.setText(R.id.number, mContext.getResources().getString(R.string.num) + item.getReturn_num());

        TextView tv_returned_goods = holder.getView(R.id.tv_returned_goods);
        TextView tv_exchange_goods = holder.getView(R.id.tv_exchange_goods);
        // Return type 1 shows the returned-goods label; any other value shows the exchange label.
        if (item.getReturn_type() == 1) {
            tv_returned_goods.setVisibility(View.VISIBLE);
            tv_exchange_goods.setVisibility(View.GONE);
        } else {
            tv_returned_goods.setVisibility(View.GONE);
            tv_exchange_goods.setVisibility(View.VISIBLE);
        }
        TextView tv_add_express = holder.getView(R.id.tv_add_express);
        TextView tv_modify_apply = holder.getView(R.id.tv_modify_apply);
        TextView tv_cancel_apply = holder.getView(R.id.tv_cancel_apply);
        TextView tv_check_memo = holder.getView(R.id.tv_check_memo);
        // The same two labels are set again from apply_status. Because this runs later, status 0
        // shows the returned-goods label and any other status shows the exchange label, whatever
        // the return type.
        if (item.getApply_status() == 0) {
            tv_returned_goods.setVisibility(View.VISIBLE);
            tv_exchange_goods.setVisibility(View.GONE);
        } else {
            tv_returned_goods.setVisibility(View.GONE);
            tv_exchange_goods.setVisibility(View.VISIBLE);
        }
        // In "process" mode, a request with apply_status 0 shows the cancel button. Otherwise, and
        // in every other mode, both cancel and modify are hidden, so in the states shown here the
        // modify button stays hidden.
        if (type.equals("process")) {
            if (item.getApply_status() == 0) {
                tv_cancel_apply.setVisibility(View.VISIBLE);
                tv_modify_apply.setVisibility(View.GONE);
            } else {
                tv_cancel_apply.setVisibility(View.GONE);
                tv_modify_apply.setVisibility(View.GONE);
            }
            StringUtils.isEmpty(item.getReturn_waybill_number());

        } else {
            tv_cancel_apply.setVisibility(View.GONE);
            tv_modify_apply.setVisibility(View.GONE);
        }
        // The check-memo button appears only when the return waybill number is not empty.
        if (StringUtils.isEmpty(item.getReturn_waybill_number())) {
            tv_check_memo.setVisibility(View.GONE);
        } else {
            tv_check_memo.setVisibility(View.VISIBLE);
        }
        // show_add_express equal to 1 shows the add-express button; any other value hides it.
        if (item.getShow_add_express() == 1) {
            tv_add_express.setVisibility(View.VISIBLE);
        } else {
            tv_add_express.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_order_sn, mContext.getResources().getString(R.string.after_sales_order_no) + item.getReturn_sn());
        tv_modify_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.editApply(item);
                }
            }
        });
        ImageView iv_type = holder.getView(R.id.iv_type);
        TextView tv_type = holder.getView(R.id.tv_type);
        // Only types 1 and 3 set an icon and label; any other type leaves iv_type and tv_type as
        // this recycled view last had them.
        if (item.getReturn_type() == 1) {
            iv_type.setBackgroundResource(R.drawable.icon_return_good);
            tv_type.setText(mContext.getResources().getString(R.string.returned_goods));

        } else if (item.getReturn_type() == 3) {
            iv_type.setBackgroundResource(R.drawable.icon_return_money);
            tv_type.setText(mContext.getResources().getString(R.string.return_money));
        }
        // The listener receives the whole item, so the receiver can read any field of the request
        // being cancelled.
        tv_cancel_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.cancelApply(item);
                }
            }
        });
        // These two buttons report through BaseQuickAdapter's child click listener, not through
        // onViewClickListener, so a screen must register both listeners to handle every button.
        holder.addOnClickListener(R.id.tv_add_express);
        holder.addOnClickListener(R.id.tv_check_memo);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void editApply(ReturnListBean.DataBean.ListBean item);

        void cancelApply(ReturnListBean.DataBean.ListBean item);

    }
}
