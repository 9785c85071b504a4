/*
 * Shows coupons for order payment in a single status, fixed at construction. Each card shows the
 * amount with its font sized by length, plus the name, validity range and use scope. The button
 * and label depend on the status, and button taps go to the listener set by
 * setOnViewClickListener.
 */
package dream.style.miaoy.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.PersonalCenterCouponBean;

public class OrderPayCouponAdapter extends BaseQuickAdapter<PersonalCenterCouponBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Status key chosen at construction. Only "unused", "used" and "expired" change the button;
     * any other value leaves it as inflated or recycled.
     */
    String type;

    public OrderPayCouponAdapter(String type) {
        super(R.layout.item_coupon_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonalCenterCouponBean.DataBean.ListBean item) {

        TextView tvCouponNumber = helper.getView(R.id.tv_coupon_number);

        // The font size shrinks as the amount text grows: length 1 gives 50, 2 gives 40, 3 gives
        // 30 and 4 gives 26. For example, "100" has three characters and is shown at 30. Longer
        // text keeps whatever size the view already has.
        int count = item.getDesc_price().length();
        switch (count) {
            case 1:
                tvCouponNumber.setTextSize(50);
                break;
            case 2:
                tvCouponNumber.setTextSize(40);
                break;
            case 3:
                tvCouponNumber.setTextSize(30);
                break;
            case 4:
                tvCouponNumber.setTextSize(26);
                break;
        }
        tvCouponNumber.setText(item.getDesc_price());

        TextView tv_get = helper.getView(R.id.tv_get);

        helper.setText(R.id.tv_title1, item.getName());

        helper.getView(R.id.tv_hint).setVisibility(View.GONE);


        TextView tvTime = helper.getView(R.id.tv_time);

        // Takes the first ten characters of each time string. A value shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        tvTime.setText(item.getStart_time().substring(0, 10) + "-" + item.getEnd_time().substring(0, 10));


        // A switch on a String throws NullPointerException if type is null.
        switch (type) {
            case "unused":
                tv_get.setText(mContext.getResources().getString(R.string.immediate_use));
                tv_get.setTextColor(Color.parseColor("#FF8D231F"));
                helper.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon2);
                helper.setText(R.id.tv_status, "未使用");
                tv_get.setBackgroundResource(R.drawable.icon_background_1);
                break;
            case "used":
                tv_get.setText(mContext.getResources().getString(R.string.already_use));
                tv_get.setTextColor(Color.parseColor("#FFFFFFFF"));
                helper.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon2);
                helper.setText(R.id.tv_status, "已使用");
                tv_get.setBackgroundResource(R.drawable.icon_background_3);
                break;

            case "expired":
                tv_get.setText(mContext.getResources().getString(R.string.expired));
                tv_get.setTextColor(Color.parseColor("#FFFFFFFF"));
                helper.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon2);
                helper.setText(R.id.tv_status, "已过期");
                tv_get.setBackgroundResource(R.drawable.icon_background_3);
                break;
        }

        // The tap is forwarded for every status, including used and expired, and the listener
        // decides what to do with it.
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onUserCoupon(item);
                }
            }
        });

        helper.setText(R.id.tv_time, item.getStart_time().substring(0, 10) + "-" + item.getEnd_time().substring(0, 10));

        TextView tvUseType = helper.getView(R.id.tv_use_type);

        // Scope codes 1 to 5 map to two-character labels split by a newline, so the characters
        // stack vertically. Any other code leaves the previous text.
        switch (item.getUse_type()) {
            case 1:
                tvUseType.setText("全\n网");
                break;
            case 2:
                tvUseType.setText("店\n铺");
                break;
            case 3:
                tvUseType.setText("分\n类");
                break;
            case 4:
                tvUseType.setText("单\n品");
                break;
            case 5:
                tvUseType.setText("专\n区");
                break;
        }
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onUserCoupon(PersonalCenterCouponBean.DataBean.ListBean item);

    }
}
