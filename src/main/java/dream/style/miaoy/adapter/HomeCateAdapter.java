/*
 * Binds product category beans into item_nav_list rows, loading each icon from its URL into
 * iv_menu_icon and putting the name into tv_menu_text; BaseQuickAdapter inflates one row per bean.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.ImageViewUtils;

public class HomeCateAdapter extends BaseQuickAdapter<HomeBean.DataBean.ProductCateBean, BaseViewHolder> {
    public HomeCateAdapter() {
        super(R.layout.item_nav_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ProductCateBean item) {
        ImageView imageView = helper.getView(R.id.iv_menu_icon);
        ImageViewUtils.loadImageByUrl(imageView, item.getIcon(), mContext);
        helper.setText(R.id.tv_menu_text, item.getName());
    }

}
