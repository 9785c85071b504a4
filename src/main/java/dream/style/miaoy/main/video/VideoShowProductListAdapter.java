/*
 * Binds product entries of a video detail to rows of the item_video_show_product layout. For each
 * row, convert loads the product image with rounded corners and a crossfade, then fills in the
 * name, price and a growth-value line.
 */
package dream.style.miaoy.main.video;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MiaoYVideoDetailBean;

public class VideoShowProductListAdapter extends BaseQuickAdapter<MiaoYVideoDetailBean.ListBean.ProductListBean, BaseViewHolder> {

    public VideoShowProductListAdapter() {
        super(R.layout.item_video_show_product);

    }

    @Override
    protected void convert(BaseViewHolder helper, MiaoYVideoDetailBean.ListBean.ProductListBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The 5 dp radius is turned into pixels with the device's display metrics and truncated by
        // the int cast. For example, at density 3.0 this gives 15 px.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics())));
        // The crossfade runs when Glide replaces the image view's current content with the loaded
        // image.
        Glide.with(mContext).load(item.getImage()).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(imageView);
        helper.setText(R.id.tv_content, item.getProduct_name());
        helper.setText(R.id.tv_price, item.getPrice());
        TextView textView = helper.getView(R.id.tv_title);
        // The string resource is joined to getPv() by string concatenation, so the value appears
        // straight after the label text.
        textView.setText(mContext.getResources().getString(R.string.growth_value) + item.getPv());
    }
}
