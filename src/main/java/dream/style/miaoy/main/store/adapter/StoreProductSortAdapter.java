/*
 * Binds one product row with a rounded image (radius 10), name, price, a secondary price line, new
 * and seckill tags, comment count and favourable rate. The secondary line shows points when pv is
 * above 0, the earn label plus preferential price when the isLargeVip() check on My.level passes,
 * and otherwise the market price in a fixed gray. The line's original colors are kept in a view
 * tag, so each bind resets a recycled row before picking a branch.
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

public class StoreProductSortAdapter extends BaseQuickAdapter<MerchantProductsBean.DataBean.ListBean, BaseViewHolder> {
    public StoreProductSortAdapter() {
        super(R.layout.item_store_product_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantProductsBean.DataBean.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        ImageViewUtils.filletImage(image,item.getImage(),10,mContext);
        helper.setText(R.id.name,item.getProduct_name());
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
        TextView tv_title =  helper.getView(R.id.tv_title);
        // The tag uses the view's own id as key and is set only on that view's first bind, so it
        // holds the layout's colors rather than the gray applied later.
        if (tv_title.getTag(R.id.tv_title) == null) tv_title.setTag(R.id.tv_title, tv_title.getTextColors());
        tv_title.getPaint().setFlags(tv_title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tv_title.setTextColor((ColorStateList) tv_title.getTag(R.id.tv_title));
        // pv must parse as a double, and any value above 0 wins over the VIP and market-price
        // cases.
        if(Double.valueOf(item.getPv())>0){
            tv_title.setText(mContext.getResources().getString(R.string.integral) +item.getPv());
        }else {
            if(My.level.isLargeVip()) {
                tv_title.setText(mContext.getResources().getString(R.string.earn_) + item.getPreferential_price());
            }else{
                tv_title.setText("￥"+item.getMarket_price());
                tv_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                tv_title.setTextColor(Color.parseColor("#ff999999"));//设置颜色
            }
        }

        TextView tv_is_new = helper.getView(R.id.tv_is_new);
        // is_new and is_seckill use 1 to show and 0 to hide their tag; other values leave the
        // visibility unchanged.
        if(item.getIs_new()==1){
            tv_is_new.setVisibility(View.VISIBLE);
        }else if(item.getIs_new()==0){
            tv_is_new.setVisibility(View.GONE);
        }
        TextView tv_is_seckill = helper.getView(R.id.tv_is_seckill);
        if(item.getIs_seckill()==1){
            tv_is_seckill.setVisibility(View.VISIBLE);
        }else if(item.getIs_seckill()==0){
            tv_is_seckill.setVisibility(View.GONE);
        }
        // The comment count is followed by the strip and comment strings, and the rate gets a
        // percent sign, so a good_comment of 98 shows the favourable_rate text and then "98%".
        helper.setText(R.id.tv_comment_total,item.getComment_total()+mContext.getString(R.string.strip)+mContext.getString(R.string.comment));
        helper.setText(R.id.tv_favorable_rate,mContext.getString(R.string.favorable_rate)+item.getGood_comment()+"%");
    }

}
