/*
 * Fills each recommended-product row from a RecommendBean entry with its picture, product name and
 * a price prefixed with U+FFE5. BaseQuickAdapter inflates cart_shopping_recommend_list_time and
 * calls convert once per bound item.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RecommendBean;

public class HomeRecommenAdapter extends BaseQuickAdapter<RecommendBean.DataBean.ListBean,BaseViewHolder> {

    public HomeRecommenAdapter() {
        super(R.layout.cart_shopping_recommend_list_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.DataBean.ListBean item) {
        ImageView iv_icon=helper.getView(R.id.iv_icon);
        TextView tv_title=helper.getView(R.id.tv_title);

        // The launcher logo is the placeholder while the picture loads; no error drawable is set.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(iv_icon);
        tv_title.setText(item.getProduct_name());
        helper.setText(R.id.tv_price,"\uffe5"+item.getPrice());
    }


}
