/*
 * Lists the products of one activity in a RecyclerView through BaseQuickAdapter. The constructor
 * picks the row layout from the display type and keeps the activity id. convert then fills each
 * row: type 5 rows load a card image as the background, and other types load a grey,
 * round-cornered product image. Every row gets its price, struck-through market price and optional
 * growth value. Activity 2 rows get their own cart icon and an icon before the product name.
 */
package dream.style.miaoy.main.activity_zone;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.util.view.item.VerticalImageSpan;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class ActivityZoneProductAdapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean, BaseViewHolder> {

    int activityId = 0;
    int display_type = 0;

    public ActivityZoneProductAdapter(int type, int activityId) {
        // Maps the display type to a row layout: 1 gives the "l" layout, 2 gives "g" and 5 gives
        // "b". Any other value, for example 3 or 0, falls back to "g".
        super((type == 1) ? R.layout.item_activity_product_l : (type == 2) ? R.layout.item_activity_product_g : (type == 5) ? R.layout.item_activity_product_b : R.layout.item_activity_product_g);
        this.activityId = activityId;
        display_type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityZoneDetailBean.DataBean.ActivityListBean.ListBean item) {
        // The grayscale filter runs first and the rounded corners (radius 10, all four corners)
        // after it, in the order given to MultiTransformation.
        if (display_type != 5) {
            ImageView iv = holder.getView(R.id.image);
            GlideRoundCornersTrans glideRoundCornersTrans = new GlideRoundCornersTrans(mContext, 10);
            glideRoundCornersTrans.setNeedCorner(true, true, true, true);
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getImage()).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), glideRoundCornersTrans)))
                    .into(iv);
        }
        // Type 5 rows show the product's card image rather than the regular image.
        if (display_type == 5) {
            ImageView iv_bg = holder.getView(R.id.bg_iv);
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getCard_image()).into(iv_bg);
        }
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);

        tv1.setText("¥" + item.getPrice());
        // pv must be a numeric string, because parseDouble throws on null or non-numeric text. "0"
        // and "0.00" both parse to 0 and hide the growth line, while "12.5" shows it.
        tv3.setVisibility(Double.parseDouble(item.getPv()) == 0 ? View.GONE : View.VISIBLE);
        tv3.setText(mContext.getString(R.string.growth_value) + item.getPv());
        tv2.setText("￥" + item.getMarket_price());
        tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加中间横线
        // Greys out the old price so it stands apart from the current price in tv1.
        tv2.setTextColor(Color.parseColor("#ff999999"));
        ImageView iv_buy = holder.getView(R.id.iv_buycard);
        // Sets the plain name first. The activity 2 branch below replaces it with a spanned
        // version.
        holder.setText(R.id.name, item.getProduct_name());
        if (activityId != 2) {
            iv_buy.setBackgroundResource(R.drawable.ic_huiyuan_gouwuche);
        } else {
            iv_buy.setBackgroundResource(R.drawable.icon_cart_jd);
            // The leading space is a one-character slot at index 0. The span over 0..1 draws the
            // icon in its place, and the name follows it.
            SpannableString ss = new SpannableString(" " + item.getProduct_name());
            Drawable d = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd);
            // An ImageSpan draws nothing useful until its drawable has bounds, so they are set to
            // the drawable's minimum size.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ss.setSpan(new VerticalImageSpan(d), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.setText(R.id.name, ss);
        }

    }

}
