/*
 * Renders one product cell of a merchant's search card, loading the product image as a bitmap into
 * a RoundedImageView and showing the price after a currency sign.
 */
package dream.style.miaoy.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantBean;

public class SearchMerchantProductAdapter extends BaseQuickAdapter<MerchantBean.DataBean.ListBean.ProductListBean, BaseViewHolder> {
    public SearchMerchantProductAdapter() {
        super(R.layout.layout_search_store_product);

    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBean.DataBean.ListBean.ProductListBean item) {
        //圆角
        RoundedImageView imageView = helper.getView(R.id.image);
        GlideRoundCornersTrans styleTransformation = new GlideRoundCornersTrans(mContext, 5);
        styleTransformation.setNeedCorner(false, false, true, false);
        Glide.with(mContext).asBitmap().load(item.getImage()).into(imageView);
        // getPrice is appended as returned, with no formatting or rounding applied here.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
    }


}
