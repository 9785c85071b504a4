/*
 * Binds recommended products into home-page goods cards: image, title, price, a struck-through
 * market price, a hot-sales tag and an optional growth-value line. Every visibility is set on each
 * bind, so recycled cards do not carry over tags from other products.
 */
package dream.style.miaoy.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RecommendProductListBean;
import dream.style.miaoy.util.play.GlideUtil;

public class RecommendedForYouAdapter extends BaseQuickAdapter<RecommendProductListBean.DataBean.ListBean, BaseViewHolder> {

    public RecommendedForYouAdapter() {
        super(R.layout.item_home_goods);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RecommendProductListBean.DataBean.ListBean item) {
        RelativeLayout content_Rl = (RelativeLayout) holder.getView(R.id.content_Rl);
        // Sets the card background on every bind, overriding whatever the shared layout declares.
        content_Rl.setBackgroundResource(R.drawable.bg_r10_ff);
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        // icon_def_cate is the fallback drawable when the image cannot be loaded.
        GlideUtil.loadPhoto(mContext, iv_icon, item.getImage(), R.drawable.icon_def_cate);
        holder.setText(R.id.tv_title, item.getProduct_name());
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        TextView hot = (TextView) holder.getView(R.id.hot);
        // Only is_hot_sales equal to 1 shows the tag; every other value hides it.
        hot.setVisibility((item.getIs_hot_sales() == 1) ? View.VISIBLE : View.GONE);

        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        tv_old_price.setText("￥" + item.getMarket_price());
        // setFlags sets the whole flag set, leaving only STRIKE_THRU_TEXT_FLAG on this view's
        // paint.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_old_price.setTextColor(Color.parseColor("#ff999999"));

        TextView joint_value = holder.getView(R.id.joint_value);
        // pv is parsed as a number: "0" or "0.00" hides the line and any other number shows it. A
        // non-numeric value throws NumberFormatException, and a null one throws
        // NullPointerException.
        joint_value.setVisibility(Double.parseDouble(item.getPv()) == 0 ? View.GONE : View.VISIBLE);
        joint_value.setText(mContext.getString(R.string.growth_value) + item.getPv());
    }
}
