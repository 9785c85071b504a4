package dream.style.miaoy.user.meimeidou.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.adapter.IncomeExpendDetailAdapter;
import dream.style.miaoy.bean.MyLogBean;

/**
 * 美美豆账单: one row per day, holding that day's entries (remark, amount, time) in a nested list.
 */
public class MeiMeiAdapter extends BaseQuickAdapter<MyLogBean, BaseViewHolder> {

    public MeiMeiAdapter() {
        super(R.layout.item_meimei);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogBean item) {
        // A fresh inner adapter on every bind, so a recycled row never shows another day's entries.
        IncomeExpendDetailAdapter detailAdapter = new IncomeExpendDetailAdapter();
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(detailAdapter);
        detailAdapter.setNewData(item.getListBeans());
        helper.setText(R.id.name, item.getName());
    }
}
