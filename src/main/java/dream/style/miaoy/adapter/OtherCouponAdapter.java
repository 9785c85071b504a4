/*
 * Binds coupon cards. The face value is shown with a font size chosen by its character count,
 * alongside the validity period, the title and a vertical label for the use scope. Whether the
 * coupon is claimed and used decides the background image, the status text and the action button
 * text. A tap on the button is routed to the listener as either a use or a claim request, so
 * setOnViewClickListener must be called first.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyProductCouponBean;

public class OtherCouponAdapter extends BaseQuickAdapter<MyProductCouponBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;
    
    public OtherCouponAdapter() {
        super(R.layout.item_goods_coupon);
    }
    
    
    @Override
    protected void convert(BaseViewHolder holder, MyProductCouponBean item) {
        TextView textView = holder.getView(R.id.tv_status);
        ImageView imageView = holder.getView(R.id.iv_status);
        TextView couponNumberTv = holder.getView(R.id.tv_coupon_number);
        // The font shrinks as the value gets longer: "5" gets 50, "50" gets 40, "500" gets 30,
        // "5000" gets 26. Lengths of 0 or 5 and above leave the view's current size unchanged.
        int length = item.getDesc_price().length();
        switch (length) {
            case 1:
                couponNumberTv.setTextSize(50);
                break;
            case 2:
                couponNumberTv.setTextSize(40);
                break;
            case 3:
                couponNumberTv.setTextSize(30);
                break;
            case 4:
                couponNumberTv.setTextSize(26);
                break;
        }
        couponNumberTv.setText(item.getDesc_price());

        holder.setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());
        TextView textView2 = holder.getView(R.id.tv_get);
        // Three states. Claimed with use_status 0 is shown as unused. A claimed coupon with any
        // other status is shown as used; both claimed states use the coupon2 background. An
        // unclaimed coupon gets the coupon1 background and the uncollected string.
        if (item.isIs_have()) {//已领取
            if (item.getUse_status() == 0) { //0：未使用，1：已使用
                imageView.setBackgroundResource(R.drawable.icon_background_coupon2);
                textView.setText("未使用");
                textView2.setText("立即使用");
            } else {
                imageView.setBackgroundResource(R.drawable.icon_background_coupon2);
                textView.setText("已使用");
                textView2.setText("已使用");
            }
        } else {
            textView2.setText("\u7acb\u5373\u62a2\u52b5");
            imageView.setBackgroundResource(R.drawable.icon_background_coupon1);
            textView.setText(mContext.getResources().getString(R.string.uncollected));
        }
        // A claimed, unused coupon asks to be used. A claimed coupon in any other state does
        // nothing. An unclaimed one asks to be claimed, passing the position read from the holder
        // at tap time rather than at bind time.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isIs_have()) {//已领取
                    if (item.getUse_status() == 0) { //0：未使用，1：已使用
                        onViewClickListener.onUseCoupon(item);
                    }
                } else {
                    onViewClickListener.onGetCoupon(item, holder.getAdapterPosition());
                }
            }
        });
        holder.setText(R.id.tv_title1, item.getName());

        TextView textView1 = holder.getView(R.id.tv_use_type);
        // Scope codes 1 to 5 map to two-character labels split by a newline so they stack
        // vertically; any other code leaves the view's previous text.
        switch (item.getUse_type()) {
            case 1:
                textView1.setText("全\n网");
                break;
            case 2:
                textView1.setText("店\n铺");
                break;
            case 3:
                textView1.setText("分\n类");
                break;
            case 4:
                textView1.setText("单\n品");
                break;
            case 5:
                textView1.setText("专\n区");
                break;
        }

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Implemented by the host to act on the button's use and claim requests.
     */
    public interface OnViewClickListener {

        void onUseCoupon(MyProductCouponBean item);

        void onGetCoupon(MyProductCouponBean item, int position);
    }
}
