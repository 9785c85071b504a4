/*
 * Binds one buyer-show card per list entry. The entry's first picture, or a default logo when it
 * has none, is loaded as a bitmap, turned grayscale and given rounded corners. Then the poster's
 * round avatar, nickname, like icon and like count are filled in. BaseQuickAdapter calls convert
 * for each visible row, and every value comes from the item and mContext, so rows can be bound
 * again in any order.
 */
package dream.style.miaoy.main.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantBuyerShowBean;
import dream.style.miaoy.util.play.ImageViewUtils;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class BuyShowAdapter extends BaseQuickAdapter<MerchantBuyerShowBean.DataBean.ListBean, BaseViewHolder> {

    public BuyShowAdapter() {
        super(R.layout.item_store_buy_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBuyerShowBean.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv);
        // A new corner transform with radius 5 is made on every bind. The four booleans passed to
        // setNeedCorner pick the corners to round, and the same instance is used by whichever load
        // branch below runs.
        GlideRoundCornersTrans glideRoundCornersTrans = new GlideRoundCornersTrans(mContext, 5);
        glideRoundCornersTrans.setNeedCorner(true, true, false, false);
        // A null pics list and an empty one both end in the default logo, loaded through the same
        // grayscale and corner chain, so placeholder cards look like real ones.
        if(item.getPics()!=null){
            if (item.getPics().size() > 0) {

                // Only the first picture is shown. Both transforms go in one MultiTransformation,
                // so grayscale and corner rounding run in that order.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getPics().get(0))
                        .apply(RequestOptions.bitmapTransform(
                                new MultiTransformation<>(new GrayscaleTransformation(), glideRoundCornersTrans)))
                        .into(iv);
            }else{
                Glide.with(mContext)
                        .asBitmap()
                        .load(mContext.getResources().getDrawable(R.drawable.ic_logo_default))
                        .apply(RequestOptions.bitmapTransform(
                                new MultiTransformation<>(new GrayscaleTransformation(), glideRoundCornersTrans)))
                        .into(iv);
            }
        }else{
            Glide.with(mContext)
                    .asBitmap()
                    .load(mContext.getResources().getDrawable(R.drawable.ic_logo_default))
                    .apply(RequestOptions.bitmapTransform(
                            new MultiTransformation<>(new GrayscaleTransformation(), glideRoundCornersTrans)))
                    .into(iv);
        }
        ImageViewUtils.loadCircleImage(helper.getView(R.id.iv_image),item.getHead_pic(),mContext);
        ImageView iv_is_like = helper.getView(R.id.iv_is_like);
        helper.setText(R.id.tv_nickname,item.getNickname());
        // Only an isLike value of exactly 0 shows xin1; every other value shows xin2. Setting the
        // background on each bind overwrites whatever a recycled row showed.
        if(item.getIsLike()==0){
            iv_is_like.setBackgroundResource(R.drawable.xin1);
        }else{
            iv_is_like.setBackgroundResource(R.drawable.xin2);
        }
        TextView tv_like_num = helper.getView(R.id.tv_like_num);
        // Appending an empty string turns the total into a String, so setText receives text such
        // as "12" built from a total of 12.
        tv_like_num.setText(item.getLike_total()+"");
    }
}
