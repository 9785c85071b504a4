/*
 * Binds flash-sale product entries through BaseQuickAdapter, whose convert callback fills each
 * row's image, sales count, sale price and struck-through market price. The row layout is chosen
 * by the caller in the constructor, and taps on the content area arrive through the base adapter's
 * child-click mechanism.
 */
package dream.style.miaoy.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class HomeKillAdapter extends BaseQuickAdapter<HomeBean.DataBean.SeckillBean.ListBean, BaseViewHolder> {

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomeKillAdapter(int layoutResId, @Nullable List<HomeBean.DataBean.SeckillBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.SeckillBean.ListBean item) {
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        ImageView iv_qiang = (ImageView) helper.getView(R.id.iv_qiang);
        TextView tv_sales = (TextView) helper.getView(R.id.tv_sales);
        TextView symbol = (TextView) helper.getView(R.id.symbol);
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        CardView card_view = (CardView) helper.getView(R.id.card_view);
        TextView tv_old_price = (TextView) helper.getView(R.id.tv_old_price);

        // mContext is the context held by BaseQuickAdapter; icon_def_cate is the placeholder.
        GlideUtil.loadPhoto(mContext, iv_icon, item.getImage(), R.drawable.icon_def_cate);

        // A sales count of 12 shows as 已抢12件.
        tv_sales.setText("已抢" + item.getSales() + "件");
        // The sale price goes in without a currency sign, because the sign has its own view set on
        // the next line.
        tv_price.setText(item.getSeckill_price());
        symbol.setText("¥");
        tv_old_price.setText("¥" + item.getMarket_price());
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间的横线
        // Registers content_Rl for child clicks, so taps on it reach a child-click listener set on
        // the base adapter.
        helper.addOnClickListener(R.id.content_Rl);
    }
}
