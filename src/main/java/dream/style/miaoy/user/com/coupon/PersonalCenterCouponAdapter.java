/*
 * Fills one coupon per list row, with the row's look chosen by the type string fixed at
 * construction. convert sets the amount, with a font size scaled to its length, then the name, the
 * validity period, the button and status for the type, and a two-line label for the coupon's use
 * scope. A tap on the button is forwarded, with the row's item, to whatever OnViewClickListener
 * was last set.
 */
package dream.style.miaoy.user.com.coupon;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.PersonalCenterCouponBean;

public class PersonalCenterCouponAdapter extends BaseQuickAdapter<PersonalCenterCouponBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * This is expected to be "unused", "used" or "expired"; any other value leaves the button and
     * status text as the layout, or a recycled row, had them.
     */
    String type;

    public PersonalCenterCouponAdapter(String type) {
        super(R.layout.item_goods_coupon);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonalCenterCouponBean.DataBean.ListBean item) {
        TextView tv_coupon_number = helper.getView(R.id.tv_coupon_number);
        // Shorter amounts get bigger text: "5" gives 50, "100" gives 30. A length of 0 or 5 and
        // more keeps whatever size the view already had, which for a recycled row is the size of
        // an earlier item.
        int length = item.getDesc_price().length();
        switch (length) {
            case 1:
                tv_coupon_number.setTextSize(50);
                break;
            case 2:
                tv_coupon_number.setTextSize(40);
                break;
            case 3:
                tv_coupon_number.setTextSize(30);
                break;
            case 4:
                tv_coupon_number.setTextSize(26);
                break;
        }
        tv_coupon_number.setText(item.getDesc_price());
        TextView tv_get = helper.getView(R.id.tv_get);
        helper.setText(R.id.tv_title1, item.getName());
        TextView tv_time = helper.getView(R.id.tv_time);
        // Only the first ten characters of each time string are kept; a string shorter than ten
        // characters makes substring throw.
        tv_time.setText(item.getStart_time().substring(0, 10) + "-" + item.getEnd_time().substring(0, 10));
        // Only "unused" gets the coloured button text and the first background; "used" and
        // "expired" share white text on the third background.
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
        // The listener field is read at tap time, so a listener set after the rows were bound
        // still receives the tap, and a null listener makes the tap do nothing.
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onUserCoupon(item);
                }
            }
        });
        helper.setText(R.id.tv_time, item.getStart_time().substring(0, 10) + "-" + item.getEnd_time().substring(0, 10));
        TextView tv_use_type = helper.getView(R.id.tv_use_type);
        // Use types 1 to 5 each map to a two-character label split over two lines; any other value
        // keeps the view's previous text.
        switch (item.getUse_type()) {
            case 1:
                tv_use_type.setText("全\n网");
                break;
            case 2:
                tv_use_type.setText("店\n铺");
                break;
            case 3:
                tv_use_type.setText("分\n类");
                break;
            case 4:
                tv_use_type.setText("单\n品");
                break;
            case 5:
                tv_use_type.setText("专\n区");
                break;

        }
    }

    /**
     * A single listener is kept, and each call to setOnViewClickListener replaces it.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onUserCoupon(PersonalCenterCouponBean.DataBean.ListBean item);
    }
}
