/*
 * Binds purchase product cards with a crossfaded image that has 10 dp rounded corners, price lines
 * and an icon-prefixed name. The second price line depends on the item's pv and the member level.
 * A positive pv shows points. Otherwise a large VIP sees the earn amount, and any other member
 * sees the market price struck through in grey. tv2's style is reset on every bind so a recycled
 * row does not carry over the previous branch's look.
 */
package dream.style.miaoy.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.util.view.item.VerticalImageSpan;

public class OverseasPuchaseProductAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {

    public OverseasPuchaseProductAdapter() {
        super(R.layout.item_overseas_puchase_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        // Converts 10 dp to pixels using the display density; at density 3 the radius is 30 px.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics())));
        Glide.with(mContext).load(item.getImage()).transition(DrawableTransitionOptions.withCrossFade()).
                apply(requestOptions).into(image);
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        // Keep the layout's own colours for tv2 so a recycled view can be put back to them.
        if (tv2.getTag(R.id.tv2) == null) {
            tv2.setTag(R.id.tv2, tv2.getTextColors());
        }
        // Clears any strike-through and restores the stored colours before branching, so only the
        // non-VIP branch below ends up with them.
        tv2.setPaintFlags(tv2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tv2.setTextColor((ColorStateList) tv2.getTag(R.id.tv2));
        // A positive pv shows the integral label followed by pv on tv2; zero or negative falls
        // through to the member-level check.
        if (Double.valueOf(item.getPv()) > 0) {

            tv1.setText("¥" + item.getPrice());

            tv2.setText(mContext.getResources().getString(R.string.integral) + item.getPv());
            // tv3 is emptied in every branch, and tv1 always shows the yuan-prefixed price.
            tv3.setText("");

        } else {
            // The member level is read from the static My.level at bind time, so a level change
            // shows only on rows bound after it.
            if (My.level.isLargeVip()) {

                tv1.setText("¥" + item.getPrice());

                tv2.setText(mContext.getResources().getString(R.string.earn) + "¥" + item.getPreferential_price());

                tv3.setText("");
            } else {

                tv1.setText("¥" + item.getPrice());
                tv3.setText("");
                tv2.setText("￥" + item.getMarket_price());
                // The strike-through is added to the existing paint flags; the reset above clears
                // it and the grey colour when the view is recycled for another branch.
                tv2.setPaintFlags(tv2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv2.setTextColor(Color.parseColor("#ff999999"));
            }
        }


        // A leading space is replaced by the icon span at index 0 to 1. The drawable gets its
        // minimum size as bounds so the span can draw it.
        SpannableString spanString = new SpannableString(" " + item.getProduct_name());
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_haiwaiyouxuan);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(d);
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.name, spanString);
    }


}
