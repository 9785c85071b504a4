/*
 * Binds one product line of an order confirmation list. It shows the image as a grey bitmap with
 * rounded top corners, the name with an optional leading badge, an optional purchase limit, price,
 * quantity, specification and a gift label. Each badge is an image span placed over a space added
 * in front of the name.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import dream.style.miaoy.bean.ConfirmOrderBean;
import dream.style.miaoy.util.view.item.VerticalImageSpan;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.ProductInfoBean.ProductListBean, BaseViewHolder> {

    Context context;

    private OnViewClickListener onViewClickListener;

    public ConfirmOrderAdapter(Context context) {
        super(R.layout.layout_confirmorder_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean.ProductInfoBean.ProductListBean item) {

        // 只给上方两个角加圆角
        GlideRoundCornersTrans roundCornersTransform = new GlideRoundCornersTrans(mContext, 5);
        roundCornersTransform.setNeedCorner(true, true, false, false);

        // MultiTransformation applies its transformations in the order given, so the grey filter
        // runs before the corners are rounded.
        Glide.with(mContext).asBitmap()
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                        new GrayscaleTransformation(),   //加上灰色滤镜，饱和程度调节
                        roundCornersTransform)))   //加圆角
                .into((ImageView) helper.getView(R.id.im_maip));

        //判断是否是海外购
        if (item.getOverseas_purchase_type() != 0) {
            // The leading space gives the badge span a character to cover; the span runs from
            // index 0 to 1, that space only.
            SpannableString spannableString = new SpannableString(" " + item.getProduct_name());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_haiwaiyouxuan);
            // An image span draws nothing useful until bounds are set; the drawable's minimum size
            // keeps the badge at its own size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            //spannableString对应imageSpan的位置
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置TextView的显示内容为SpannableString
            helper.setText(R.id.product_name, spannableString);
        } else {
            helper.setText(R.id.product_name, item.getProduct_name());
        }

        // Only a positive limit writes text; a limit of 3 gives "限购3件".
        if (item.getLimit_purchase() > 0){
            helper.setText(R.id.tv_limit_num, "限购" + item.getLimit_purchase() + "件");
        }

        // When an item also has a non-zero overseas type, this runs after that branch and replaces
        // its text, so this branch's badge is the one shown.
        if (item.getIs_jd() == 1) {
            SpannableString spannableString = new SpannableString(" " + item.getProduct_name());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            //spannableString对应imageSpan的位置
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置TextView的显示内容为SpannableString
            helper.setText(R.id.product_name, spannableString);
        }

        helper.setText(R.id.price, item.getPrice()); //商品价格
        helper.setText(R.id.tv_num, "x" + item.getNum()); //商品数量
        // The attribute values are appended straight after the string resource, with no separator
        // added here.
        helper.setText(R.id.size, mContext.getString(R.string.style) + item.getProduct_attr_values()); //商品规格
        //赠品
        TextView textView = helper.getView(R.id.tv_label_gift);
        // A null and an empty gift name both hide the label with INVISIBLE, so the row keeps the
        // label's space.
        if (item.getGift_name() != null) {
            if (!item.getGift_name().equals("")) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.getGift_name());
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(int position);

        void deleteItem(int position);
    }

}
