/*
 * Binds overseas product cards with a rounded product image, a yuan-prefixed price, an "earn" line
 * showing the preferential price, and a name. The name is prefixed by an inline icon.
 */
package dream.style.miaoy.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.OverseasProdeuctBean;
import dream.style.miaoy.util.play.ImageViewUtils;
import dream.style.miaoy.util.view.item.VerticalImageSpan;

public class OverseasProductAdapter extends BaseQuickAdapter<OverseasProdeuctBean.DataBean.ListBean, BaseViewHolder> {
    public OverseasProductAdapter() {
        super(R.layout.item_overseas_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, OverseasProdeuctBean.DataBean.ListBean item) {
        ImageView image = holder.getView(R.id.image);
        // The 15 is the corner value handed to the helper together with the adapter's context.
        ImageViewUtils.filletImage(image, item.getImage(), 15, mContext);

        holder.setText(R.id.price, "￥" + item.getPrice());
        holder.setText(R.id.preferential_price, mContext.getResources().getString(R.string.earn) + item.getPreferential_price());

        // The leading space is a placeholder character that the image span replaces, covering
        // index 0 to 1; EXCLUSIVE_EXCLUSIVE keeps text inserted next to it from joining the span.
        SpannableString spanString = new SpannableString(" " + item.getProduct_name());
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_haiwaiyouxuan);
        // The drawable is given its minimum width and height as bounds, because a span draws a
        // drawable only within its bounds.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(d);
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.name, spanString);

    }
}
