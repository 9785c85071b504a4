/*
 * Fills one comment row with a circle-cropped avatar loaded by Glide, the commenter's nickname,
 * the comment text and a formatted add time, all read straight from the bound item.
 */
package dream.style.miaoy.main.store.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantBuyerShowCommentList;
import dream.style.miaoy.util.play.Utils;

public class BuyShowCommonAdapter extends BaseQuickAdapter<MerchantBuyerShowCommentList.DataBean.ListBean, BaseViewHolder> {

    public BuyShowCommonAdapter() {
        super(R.layout.item_dialog_buyshow_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBuyerShowCommentList.DataBean.ListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getHead_pic())
                .apply(
                        new RequestOptions().circleCrop()//圆形裁剪
                )
                .into(iv_icon);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_comment,item.getComment());
        // The add time is concatenated into a String because timeStamp2Date takes its timestamp as
        // text; the second argument is passed as null.
        helper.setText(R.id.tv_add_time,Utils.timeStamp2Date(""+item.getAdd_time(),null));

    }


}
