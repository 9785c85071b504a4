/*
 * Shows each coupon string in a number view whose text size shrinks as the string gets longer, so
 * short values are drawn larger.
 */
package dream.style.miaoy.main.store.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;

public class StoreActivityCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StoreActivityCouponAdapter() {
        super(R.layout.item_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv_coupon_number = helper.getView(R.id.tv_coupon_number);
        int length = item.length();
        // Sizes are in sp, setTextSize's default unit. Length 1 gives 50, length 2 gives 40 and
        // length 3 gives 30. Length 4, longer strings and an empty string keep the size already on
        // the view.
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
                break;
            default:
                break;
        }

        tv_coupon_number.setText(item);

    }

}
