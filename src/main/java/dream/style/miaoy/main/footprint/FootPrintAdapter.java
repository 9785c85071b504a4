/*
 * Binds groups of footprint products into rows. Each group has a name and its own product list,
 * and each row holds a nested vertical list. Every bind builds a new FootPrintProductAdapter for
 * the row and relays its selectProduct callbacks to this adapter's listener, so the caller needs
 * one listener for every product in every group.
 */
package dream.style.miaoy.main.footprint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.main.footprint.bean.MyFootPrintBean;

public class FootPrintAdapter extends BaseQuickAdapter<MyFootPrintBean, BaseViewHolder> {

    public FootPrintAdapter() {
        super(R.layout.item_footprint);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFootPrintBean item) {
        // A new inner adapter is made on each bind, so a recycled row drops the previous group's
        // data and listener.
        FootPrintProductAdapter adapter = new FootPrintProductAdapter();
        RecyclerView rv = helper.getView(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setNewData(item.getMyFootPrintProductBeans());
        adapter.setOnViewClickListener(new FootPrintProductAdapter.OnViewClickListener() {
            @Override
            public void selectProduct(boolean choose, int id) {
                // The outer listener is read at click time, so one set after binding still
                // receives clicks; while it is null, clicks are dropped.
                if (onViewClickListener != null){
                    onViewClickListener.selectProduct(choose,id);
                }
            }
        });
        helper.setText(R.id.name,item.getName());
    }

    private OnViewClickListener onViewClickListener;
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void selectProduct(boolean choose,int id);
    }
}
