/*
 * Adapter for a list of live-room product entries, inflating layout_item_goods_4 per row and
 * created without data, so items must be supplied later.
 */
package dream.style.miaoy.main.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveRoomProductsBean;

public class LiveGoodsAdapter extends BaseQuickAdapter<LiveRoomProductsBean.DataBean.ListBean, BaseViewHolder> {

    public LiveGoodsAdapter() {
        super(R.layout.layout_item_goods_4, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomProductsBean.DataBean.ListBean item) {
    }


}
