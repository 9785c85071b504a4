/*
 * Binds one product in the store's sorted goods list with a rounded image (radius 5), name, price
 * and a secondary price line. That line shows points when pv is above 0, the earn label with the
 * preferential price when the isLargeVip() check on My.level passes, and otherwise the market
 * price, struck through and gray. The new and seckill tags follow their 0/1 flags, then the
 * comment count and favourable rate are filled in. Which item layout is used is decided once, from
 * a static field read at construction.
 */
package dream.style.miaoy.main.store.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantProductsBean;
import dream.style.miaoy.main.store.fragment.home.home_good_sort.StoreSortGoodHomeFragment;
import dream.style.miaoy.util.play.ImageViewUtils;

public class StoreSortGoodAdapter extends BaseQuickAdapter<MerchantProductsBean.DataBean.ListBean, BaseViewHolder> {
    public StoreSortGoodAdapter() {
        // StoreSortGoodHomeFragment.changeLayout is read only here: 0 selects item_store_sort_g
        // and any other value item_store_sort_l. Changing the field later affects only adapters
        // created afterwards.
        super(StoreSortGoodHomeFragment.changeLayout == 0 ? R.layout.item_store_sort_g : R.layout.item_store_sort_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantProductsBean.DataBean.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        ImageViewUtils.filletImage(image, item.getImage(), 5, mContext);
        helper.setText(R.id.name, item.getProduct_name());


        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        TextView tv_title = helper.getView(R.id.tv_title);
        // The layout's colors are saved on the first bind of each view and restored on every bind,
        // together with clearing the strike-through, before a branch may apply the gray style.
        if (tv_title.getTag(R.id.tv_title) == null) {
            tv_title.setTag(R.id.tv_title, tv_title.getTextColors());
        }
        tv_title.getPaint().setFlags(tv_title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tv_title.setTextColor((ColorStateList) tv_title.getTag(R.id.tv_title));
        // pv must parse as a number. A value above 0 takes precedence over the VIP and
        // market-price branches.
        if (Double.valueOf(item.getPv()) > 0) {
            tv_title.setText(mContext.getResources().getString(R.string.integral) + item.getPv());
        } else {
            if (My.level.isLargeVip()) {
                tv_title.setText(mContext.getResources().getString(R.string.earn_) + item.getPreferential_price());
            } else {
                tv_title.setText("￥" + item.getMarket_price());
                // This adds the strike-through to the existing paint flags on tv_title.
                tv_title.getPaint().setFlags(tv_title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                tv_title.setTextColor(Color.parseColor("#ff999999"));//设置颜色
            }
        }

        TextView tv_is_new = helper.getView(R.id.tv_is_new);
        // Flags of exactly 1 show a tag and 0 hides it; other values leave the recycled view's
        // state unchanged.
        if (item.getIs_new() == 1) {
            tv_is_new.setVisibility(View.VISIBLE);
        } else if (item.getIs_new() == 0) {
            tv_is_new.setVisibility(View.GONE);
        }
        TextView tv_is_seckill = helper.getView(R.id.tv_is_seckill);
        if (item.getIs_seckill() == 1) {
            tv_is_seckill.setVisibility(View.VISIBLE);
        } else if (item.getIs_seckill() == 0) {
            tv_is_seckill.setVisibility(View.GONE);
        }

        // The count is joined with the strip and comment strings, and the rate gets a percent
        // sign, so a good_comment of 90 ends in "90%".
        helper.setText(R.id.tv_comment_total, item.getComment_total() + mContext.getString(R.string.strip) + mContext.getString(R.string.comment));
        helper.setText(R.id.tv_favorable_rate, mContext.getString(R.string.favorable_rate) + item.getGood_comment() + "%");
    }
}
