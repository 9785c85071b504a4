/*
 * Offers three order filters in a list pinned to the top of the screen and reports the position of
 * the tapped row. The selection is also written to the static MyTeamDialogAdapter.index, which
 * outlives this dialog and is shared by every MyTeamDialogAdapter instance.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyTeamDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrderTypeDialog extends BaseDialog implements View.OnClickListener {

    private OnViewClickListener onViewClickListener;
    public ChooseOrderTypeDialog(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_choose_order_type;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        RecyclerView rv = holder.get(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        MyTeamDialogAdapter adapter = new MyTeamDialogAdapter();
        rv.setAdapter(adapter);
        // Row order defines the positions reported to the listener: 0 is all orders, 1 comment
        // orders and 2 assemble orders.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.all_order));
        list.add(getResources().getString(R.string.comment_order));
        list.add(getResources().getString(R.string.assemble_order));
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapte, View view, int i) {
                // index is set before setNewData, so when the same list is handed over again the
                // rows are bound with the new selection already in place.
                MyTeamDialogAdapter.index = i;
                baseQuickAdapte.setNewData(list);
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(i);
                }
                // The listener receives the position before the dialog is dismissed.
                dismiss();
            }
        });
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }

    /**
     * The field is read at tap time, so the listener may be set any time before a row is tapped;
     * when it is unset, a tap still updates index and dismisses.
     */
    public void setOnViewClickListener(ChooseOrderTypeDialog.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    @Override
    public void onClick(View v) {

    }

    public interface OnViewClickListener {
        void onClickItem(int position);
    }
}
