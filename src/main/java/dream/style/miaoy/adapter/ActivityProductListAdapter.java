package dream.style.miaoy.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.util.view.item.VerticalImageSpan;

/**
 * 活动/分类页的商品（两列）：图片、名称、价格、划线原价和成长值（为 0 时隐藏）。
 * 活动 id 为 2（京东专区）时名称前加京东角标，与活动专区的列表一致。
 */
public class ActivityProductListAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {

    private int activityId;

    public ActivityProductListAdapter(int activityId) {
        super(R.layout.item_activity_product_list);
        this.activityId = activityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics())));
        Glide.with(mContext).load(item.getImage()).apply(options).into(image);

        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        tv1.setText("¥" + item.getPrice());
        tv2.setText("￥" + item.getMarket_price());
        tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv2.setTextColor(Color.parseColor("#ff999999"));
        double pv = 0;
        try {
            pv = Double.parseDouble(item.getPv());
        } catch (Exception ignored) {
        }
        tv3.setVisibility(pv == 0 ? View.GONE : View.VISIBLE);
        tv3.setText(mContext.getString(R.string.growth_value) + item.getPv());

        if (activityId == 2) {
            SpannableString ss = new SpannableString(" " + item.getProduct_name());
            Drawable d = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ss.setSpan(new VerticalImageSpan(d), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.name, ss);
        } else {
            helper.setText(R.id.name, item.getProduct_name());
        }
    }
}
