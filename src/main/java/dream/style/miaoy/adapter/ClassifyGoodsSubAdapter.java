/*
 * Fills one cell of a sub-category grid, using the fixed classifcation_product_list_time layout,
 * with the item's picture (loaded through GlideUtil with icon_def_cate as fallback) and its name.
 * A null item returns early without touching the cell's views.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CateDataBean;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class ClassifyGoodsSubAdapter extends BaseQuickAdapter<CateDataBean.DataBean.ListBeanX.ListBean , BaseViewHolder> {

    public ClassifyGoodsSubAdapter(List<CateDataBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.classifcation_product_list_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateDataBean.DataBean.ListBeanX.ListBean item) {
        if (item == null)
            return;
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        GlideUtil.loadPhoto(mContext, iv_pic, item.getPic(),R.drawable.icon_def_cate);
        helper.setText(R.id.tv_name, item.getName());
    }
}
