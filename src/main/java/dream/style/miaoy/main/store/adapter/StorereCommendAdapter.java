/*
 * Binds each product row in a store list with a rounded image, name, price, a secondary label
 * chosen per product and user, two badges, and comment statistics. Rows are recycled, so convert
 * first restores the secondary label's original colour and clears its strike-through before
 * choosing what to show.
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
import dream.style.miaoy.util.play.ImageViewUtils;

/**
 * Item type is the list entry of MerchantProductsBean; each row uses the item_store_commend
 * layout.
 */
public class StorereCommendAdapter extends BaseQuickAdapter<MerchantProductsBean.DataBean.ListBean, BaseViewHolder> {


    public StorereCommendAdapter(){
        super(R.layout.item_store_commend);
    }

    @Override
    protected void convert(BaseViewHolder holder, MerchantProductsBean.DataBean.ListBean bean) {
        ImageView iv = holder.getView(R.id.image);
        // The image is loaded through ImageViewUtils with a corner value of 10.
        ImageViewUtils.filletImage(iv, bean.getImage(), 10, mContext);
        holder.setText(R.id.name, bean.getName());
        holder.setText(R.id.tv_price, "￥" + bean.getPrice());
        TextView tv_title = holder.getView(R.id.tv_title);
        // On the first bind of this view, the layout's own colour list is cached in a tag keyed by
        // the view id. Later binds read it back to undo the grey set below.
        if (tv_title.getTag(R.id.tv_title) == null) {
            tv_title.setTag(R.id.tv_title, tv_title.getTextColors());
        }
        tv_title.setTextColor((ColorStateList) tv_title.getTag(R.id.tv_title));
        tv_title.getPaint().setFlags(tv_title.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // The label has three cases. A positive pv shows the integral text plus pv. Otherwise a
        // large VIP sees the earn text plus the preferential price, and anyone else sees the
        // market price in grey.
        if (Double.valueOf(bean.getPv()) > 0) {
            tv_title.setText(mContext.getResources().getString(R.string.integral) + bean.getPv());
        } else {
            if (My.level.isLargeVip()) {
                tv_title.setText(mContext.getResources().getString(R.string.earn_) + bean.getPreferential_price());
            } else {
                tv_title.setText("￥" + bean.getMarket_price());
                // The strike-through flag is added to the existing paint flags; each bind first
                // restores the layout colour and clears this flag for recycled rows.
                tv_title.getPaint().setFlags(tv_title.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                tv_title.setTextColor(Color.parseColor("#ff999999"));
            }
        }

        TextView tv_is_new = holder.getView(R.id.tv_is_new);
        // An is_new value other than 0 or 1 changes nothing, so the badge keeps whatever state the
        // recycled view last had. The seckill badge below follows the same rule.
        if (bean.getIs_new() == 1) {
            tv_is_new.setVisibility(View.VISIBLE);
        } else if (bean.getIs_new() == 0) {
            tv_is_new.setVisibility(View.GONE);
        }
        TextView tv_is_seckill = holder.getView(R.id.tv_is_seckill);
        if (bean.getIs_seckill() == 1) {
            tv_is_seckill.setVisibility(View.VISIBLE);
        } else if (bean.getIs_seckill() == 0) {
            tv_is_seckill.setVisibility(View.GONE);
        }
        // Joins the comment total with two string resources, and shows the good-comment figure
        // followed by a percent sign.
        holder.setText(R.id.tv_comment_total, bean.getComment_total() + mContext.getString(R.string.strip) + mContext.getString(R.string.comment));
        holder.setText(R.id.tv_favorable_rate, mContext.getString(R.string.favorable_rate) + bean.getGood_comment() + "%");


    }
}
