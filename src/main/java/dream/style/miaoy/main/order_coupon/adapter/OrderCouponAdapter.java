package dream.style.miaoy.main.order_coupon.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyProductCouponBean;

import java.util.List;

/**
 * 下单时选优惠券的列表. flag 1: 可用券, 点击选中/取消 (is_choose); flag 2: 不可用券, 只展示置灰
 */
public class OrderCouponAdapter extends BaseQuickAdapter<MyProductCouponBean, BaseViewHolder> {

    private final int flag;

    public OrderCouponAdapter(List<MyProductCouponBean> data, int flag) {
        super(R.layout.item_order_coupon, data);
        this.flag = flag;
        if (flag == 1) {
            setOnItemClickListener((adapter, view, position) -> {
                MyProductCouponBean bean = getData().get(position);
                bean.setIs_choose(!bean.isIs_choose());
                notifyItemChanged(position);
            });
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyProductCouponBean item) {
        holder.setText(R.id.tv_coupon_number, item.getDesc_price());
        holder.setText(R.id.tv_title1, item.getName());
        holder.setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());
        holder.setText(R.id.tv_condition, mContext.getString(R.string.order_coupon_condition, item.getMax_price()));
        holder.setText(R.id.tv_use_type, useTypeName(item.getUse_type()));

        ImageView ivChoose = holder.getView(R.id.iv_choose);
        if (flag == 1) {
            holder.setBackgroundRes(R.id.ll_coupon, R.drawable.icon_background_coupon1);
            ivChoose.setVisibility(View.VISIBLE);
            ivChoose.setImageResource(item.isIs_choose() ? R.drawable.icon_select_fontprint : R.drawable.icon_unselect_fontprint);
        } else {
            holder.setBackgroundRes(R.id.ll_coupon, R.drawable.icon_background_coupon2);
            ivChoose.setVisibility(View.GONE);
        }
    }

    private String useTypeName(int useType) {
        switch (useType) {
            case 1:
                return "全\n网";
            case 2:
                return "店\n铺";
            case 3:
                return "分\n类";
            case 4:
                return "单\n品";
            case 5:
                return "专\n区";
            default:
                return "";
        }
    }
}
