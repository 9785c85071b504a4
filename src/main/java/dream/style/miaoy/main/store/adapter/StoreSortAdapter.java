/*
 * Binds one product row of a store sort list: rounded image (radius 10), name, price, a secondary
 * price line, tags, comment count and favourable rate. The secondary line is chosen in order:
 * points when pv is above 0, the earn label with the preferential price when the isLargeVip()
 * check on My.level passes, else the struck-through market price in gray. Original text colors are
 * saved once in a view tag and restored on every bind, so recycled rows start from the layout's
 * look.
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

public class StoreSortAdapter extends BaseQuickAdapter<MerchantProductsBean.DataBean.ListBean, BaseViewHolder> {
    public StoreSortAdapter() {
        super(R.layout.item_store_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantProductsBean.DataBean.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        ImageViewUtils.filletImage(image,item.getImage(),10,mContext);
        helper.setText(R.id.name,item.getProduct_name());
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
        TextView tv_title =  helper.getView(R.id.tv_title);
        // Stored once per view, on its first bind, before any gray color has been applied, with
        // the view's id as the tag key.
        if(tv_title.getTag(R.id.tv_title)==null){
            tv_title.setTag(R.id.tv_title, tv_title.getTextColors());
        }
        // Only the strike-through bit is cleared and the other paint flags stay as they are, so a
        // row that showed a market price is reset.
        tv_title.getPaint().setFlags(tv_title.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tv_title.setTextColor((ColorStateList) tv_title.getTag(R.id.tv_title));
        // pv must parse as a double; a value above 0 shows the points label and skips the VIP
        // check.
        if(Double.valueOf(item.getPv())>0){
            tv_title.setText(mContext.getResources().getString(R.string.integral) +item.getPv());
        }else {
            if(My.level.isLargeVip()) {
                tv_title.setText(mContext.getResources().getString(R.string.earn_) + item.getPreferential_price());
            }else{
                tv_title.setText("￥"+item.getMarket_price());
                // The strike-through bit is added to the current paint flags, so flags already on
                // the paint are kept.
                tv_title.getPaint().setFlags(tv_title.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                tv_title.setTextColor(Color.parseColor("#ff999999"));//设置颜色
            }
        }

        TextView tv_is_new = helper.getView(R.id.tv_is_new);
        // 1 shows the new tag and 0 hides it; any other value leaves the recycled view's
        // visibility in place.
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
        tv_is_seckill.setVisibility(View.GONE);
        // The count is followed by the strip and comment strings; the rate is printed with a
        // trailing percent sign, so 95 becomes "95%".
        helper.setText(R.id.tv_comment_total,item.getComment_total()+mContext.getString(R.string.strip)+mContext.getString(R.string.comment));
        helper.setText(R.id.tv_favorable_rate,mContext.getString(R.string.favorable_rate)+item.getGood_comment()+"%");
    }


}
