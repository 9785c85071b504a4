/*
 * Shows one day group per row. convert writes the group name into the row header and puts a
 * FansDetailAdapter holding that group's order rows on the row's inner RecyclerView.
 */
package dream.style.miaoy.user.fans.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyBusinessTeamOrderLogBean;

public class FansAdapter extends BaseQuickAdapter<MyBusinessTeamOrderLogBean, BaseViewHolder> {


    public FansAdapter() {
        super(R.layout.item_meimei);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessTeamOrderLogBean item) {
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // shows rows from the group it held before.
        FansDetailAdapter fansDetailAdapter = new FansDetailAdapter();
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(fansDetailAdapter);
        fansDetailAdapter.setNewData(item.getListBeans());
        helper.setText(R.id.name, item.getName());

    }

}
