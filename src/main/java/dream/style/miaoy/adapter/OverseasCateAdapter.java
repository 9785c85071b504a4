/*
 * Binds overseas category items, each shown as a picture and a name. Glide loads the picture and
 * crops it to a circle, using the context that the base adapter provides.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.OverseasCateBean;

public class OverseasCateAdapter extends BaseQuickAdapter<OverseasCateBean.DataBean, BaseViewHolder> {
    public OverseasCateAdapter() {
        super(R.layout.item_overseas_cate);
    }

    @Override
    protected void convert(BaseViewHolder holder, OverseasCateBean.DataBean item) {
        // CircleCrop as a bitmap transform turns the loaded picture into a circle before it is
        // shown in the view.
        ImageView image = holder.getView(R.id.image);
        //创建请求工具
        Glide.with(mContext)
                .load(item.getPic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);

        holder.setText(R.id.name,item.getName());

    }
}
