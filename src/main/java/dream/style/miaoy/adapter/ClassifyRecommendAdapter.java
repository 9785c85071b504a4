/*
 * Binds a recommended product's image, name and price, plus a second line whose content and look
 * depend on the product. A positive pv shows the integral text; otherwise, if
 * My.level.isLargeVip() returns true, it shows the earn text with the preferential price;
 * otherwise it shows the market price struck through in grey. Because rows are recycled, the first
 * two cases undo the strike-through and grey through resetTitle1, which uses the view's original
 * colours kept in a tag.
 */
package dream.style.miaoy.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductChannelListBean;
import dream.style.miaoy.util.play.GlideUtil;

public class ClassifyRecommendAdapter extends BaseQuickAdapter<ProductChannelListBean.DataBean.ListBean, BaseViewHolder> {

    public ClassifyRecommendAdapter() {
        super(R.layout.layout_item_classify_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductChannelListBean.DataBean.ListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideUtil.loadPhoto(mContext, iv_icon, item.getImage(), R.drawable.icon_def_cate);
        helper.setText(R.id.tv_title, item.getProduct_name());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        String earn = item.getPreferential_price();
        TextView tv_title1 = helper.getView(R.id.tv_title1);
        // The original text colours are saved once per view, keyed by the view's own id, before
        // any branch changes them, so resetTitle1 can restore them later.
        if (tv_title1.getTag(R.id.tv_title1) == null) {
            tv_title1.setTag(R.id.tv_title1, tv_title1.getTextColors());
        }
        // Example: pv 0 with isLargeVip false takes the third branch; pv 5 takes the integral
        // branch whatever the VIP level.
        if (Double.valueOf(item.getPv())>0) {
            helper.setText(R.id.tv_title1, mContext.getString(R.string.integral)  + item.getPv());
            resetTitle1(tv_title1);
        } else if (My.level.isLargeVip()) {
            helper.setText(R.id.tv_title1, mContext.getString(R.string.earn_)  + earn);
            resetTitle1(tv_title1);
        } else {
            // The strike-through flag and grey colour are reset in the other branches, so a
            // recycled view does not keep them.
            tv_title1.setText("￥" + item.getMarket_price());
            tv_title1.setPaintFlags(tv_title1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_title1.setTextColor(Color.parseColor("#ff999999"));
            helper.setText(R.id.tv_title2,"");
        }
    }

    /**
     * Clears only the strike-through bit and keeps the other paint flags, then restores the
     * colours saved in the tag. convert always stores that tag before any call reaches here.
     */
    private static void resetTitle1(TextView tv) {
        tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_title1));
    }
}
