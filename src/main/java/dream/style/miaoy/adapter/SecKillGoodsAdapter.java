/*
 * Binds the product cards of one time section, where a status set from outside switches every card
 * between a stock-limit view with a start label and a sales-count view with a buy button. Each
 * item's all_sale then enables or disables that buy button. Prices are shown with the market price
 * struck through, and taps on the content area are registered as child clicks for the owning
 * screen.
 */
package dream.style.miaoy.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.SecKillGoodsBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class SecKillGoodsAdapter extends BaseQuickAdapter<SecKillGoodsBean.DataBean.SeckillSectionBean.ProductListBean, BaseViewHolder> {
    /**
     * Compared only with 3; any other value, including the default 0, picks the sales-count
     * branch. Call setStatus and then refresh the list, because rows already bound keep their old
     * layout.
     */
    private int status = 0;

    public SecKillGoodsAdapter(int layoutResId, @Nullable List<SecKillGoodsBean.DataBean.SeckillSectionBean.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillGoodsBean.DataBean.SeckillSectionBean.ProductListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSales = helper.getView(R.id.tv_sales);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvOrderPrice = helper.getView(R.id.tv_order_price);
        TextView tvPing = helper.getView(R.id.tv_ping);
        TextView tvGoBuy = helper.getView(R.id.tv_go_buy);
        TextView tvStart = helper.getView(R.id.tv_start);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        tvName.setText(StringUtils.isEmptyString(item.getProduct_name()));
        if (status == 3) {
            tvGoBuy.setVisibility(View.GONE);
            tvStart.setVisibility(View.VISIBLE);
            tvSales.setText("限量" + item.getStock() + "件");
        } else {
            tvGoBuy.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.GONE);
            tvSales.setText("已抢" + item.getSales() + "件");
        }
        // Values other than 0 and 1 leave the button's enabled state and text as the recycled view
        // last had them.
        switch (item.getAll_sale()) {
            case 0:
                tvGoBuy.setEnabled(true);
                tvGoBuy.setText("去抢购");
                break;
            case 1:
                tvGoBuy.setEnabled(false);
                tvGoBuy.setText("已抢光");
                break;
        }
        tvPrice.setText("¥" + item.getSeckill_price());
        tvOrderPrice.setText("¥" + item.getMarket_price());
        tvPing.setText("拼值" + item.getPv());
        tvOrderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        GlideUtil.loadPhoto(mContext, ivIcon, item.getImage(), R.drawable.icon_def_cate);
        helper.addOnClickListener(R.id.rl_content);
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
