/*
 * Renders the product cards inside one merchant-home section, either as list rows or as grid cells
 * depending on the type passed to the constructor. Each bind loads the rounded product image and
 * name, then fills three price lines. The first line always holds the price, and the second shows
 * points, VIP earnings or a struck-through market price. Because rows are recycled, the second
 * line's original colors are kept in a view tag and its strike-through is cleared before a branch
 * sets them again.
 */
package dream.style.miaoy.main.store.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantHomeBean;
import dream.style.miaoy.util.play.ImageViewUtils;

public class MerchantHomeProductAdapter extends BaseQuickAdapter<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean, BaseViewHolder> {


    /**
     * Type "1" selects layout_merchant_home_product_item_l and any other value selects
     * layout_merchant_home_product_item_g. StoreGoodTypeAdapter passes "1" for its linear list and
     * "2" or "0" for its two-column grid, and the layout stays fixed for the adapter's lifetime.
     */
    public MerchantHomeProductAdapter(String type) {
        super(type.equals("1") ? R.layout.layout_merchant_home_product_item_l : R.layout.layout_merchant_home_product_item_g);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean item) {
        ImageView image = helper.getView(R.id.image);
        helper.setText(R.id.name, item.getProduct_name());
        ImageViewUtils.filletImage(image, item.getImage(), 5, mContext);
        // Parsed on every bind, so the field must hold a number or NumberFormatException is
        // thrown. Concatenating the float later normalises it: "12" prints as "12.0" and "9.50" as
        // "9.5".
        float preferentialPrice = Float.valueOf(item.getPreferential_price());
        TextView tv_title1 = helper.getView(R.id.tv_title1);
        TextView tv_title2 = helper.getView(R.id.tv_title2);
        TextView tv_title3 = helper.getView(R.id.tv_title3);
        // On first use the view's own text colors are saved with its id as the tag key. Restoring
        // them and clearing the strike-through undoes the gray, struck-through look a recycled
        // view may carry from a non-VIP row.
        if (tv_title2.getTag(R.id.tv_title2) == null) {
            tv_title2.setTag(R.id.tv_title2, tv_title2.getTextColors());
        }
        tv_title2.setTextColor((ColorStateList) tv_title2.getTag(R.id.tv_title2));
        tv_title2.getPaint().setFlags(tv_title2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Points take priority: any pv above 0 shows the points line even for VIP users, and pv
        // must parse as a number.
        if (Double.valueOf(item.getPv()) > 0) {//如果是积分商品
            tv_title1.setText("￥" + item.getPrice());
            tv_title2.setText(mContext.getString(R.string.integral) + item.getPv());
            tv_title3.setText("");
        } else if (My.level.isLargeVip()) {//如果是vip
            tv_title1.setText("￥" + item.getPrice());
            tv_title2.setText(mContext.getString(R.string.earn_) + "￥" + preferentialPrice);
            tv_title3.setText("");
        } else {
            tv_title1.setText("￥" + item.getPrice());
            tv_title2.setText("￥" + item.getMarket_price());
            // The strike-through is added to the paint flags already on the view.
            tv_title2.getPaint().setFlags(tv_title2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
            tv_title2.setTextColor(Color.parseColor("#ff999999"));//设置颜色
            tv_title3.setText("");
        }
    }
}
