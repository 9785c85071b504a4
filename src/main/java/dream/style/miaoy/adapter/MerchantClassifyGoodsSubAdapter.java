/*
 * Shows a merchant category's sub-items as a grid of grayscale, rounded-corner pictures with their
 * names. The constructor fixes the classifcation_product_list_time layout and uses the given list
 * as the adapter's data.
 */
package dream.style.miaoy.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantCategoriesBean;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class MerchantClassifyGoodsSubAdapter extends BaseQuickAdapter<MerchantCategoriesBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {


    public MerchantClassifyGoodsSubAdapter(List<MerchantCategoriesBean.DataBean.ListBeanX.ListBean> categoriesList) {
        super(R.layout.classifcation_product_list_time, categoriesList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCategoriesBean.DataBean.ListBeanX.ListBean item) {

        // A null entry returns before any view is touched, so that row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        // The corner radius is 10 and all four corners are rounded. A new transform object is
        // built on every bind.
        GlideRoundCornersTrans glideRoundCornersTrans=new GlideRoundCornersTrans(mContext,10.0F);
        glideRoundCornersTrans.setNeedCorner(true, true, true, true);

        // Grayscale and rounded corners are applied together as one bitmap transform.
        Glide.with(mContext).asBitmap()
                .load(item.getPic())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                        new GrayscaleTransformation(),//设置灰度
                        glideRoundCornersTrans)))
                .into((ImageView) helper.getView(R.id.iv_pic));
        // The name comes straight from getName(); the picture arrives later through Glide's
        // asynchronous load.
        helper.setText(R.id.tv_name, item.getName());

    }
}
