/*
 * A top-aligned dialog that lists strings in a RecyclerView through MyTeamDialogAdapter. Its three
 * view fields are assigned by IncomeExpendDetailDialog_ViewBinding, and convertView expects them
 * to be bound already. Tapping an item stores its position in the static MyTeamDialogAdapter.index
 * and resubmits the list. The tapped string then goes to the optional listener, and the dialog
 * dismisses. The back layout only dismisses.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyTeamDialogAdapter;

import java.util.List;

public class IncomeExpendDetailDialog extends BaseDialog {

    /**
     * These fields are package-private so that IncomeExpendDetailDialog_ViewBinding, in the same
     * package, can assign and clear them.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;

    private OnViewClickListener onViewClickListener;

    /**
     * The same list serves as the adapter data and as the lookup for the tapped item, so a row
     * position always maps back into it.
     */
    List<String> strings;
    public IncomeExpendDetailDialog(FragmentManager fg,List<String> strings) {
        super(fg);
        this.strings = strings;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_incom_expend_detail;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyTeamDialogAdapter myTeamDialogAdapter = new MyTeamDialogAdapter();
        recyclerView.setAdapter(myTeamDialogAdapter);

        myTeamDialogAdapter.setNewData(strings);

        myTeamDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // index is a static field on the adapter class, so the selection outlives this
                // dialog instance and is shared by every adapter.
                MyTeamDialogAdapter.index = position;

                // Resubmitting the same list makes the adapter rebind its rows after index
                // changes.
                adapter.setNewData(strings);

                if (onViewClickListener != null) {
                    // For example, tapping the third row (position 2) reports strings.get(2).
                    onViewClickListener.onClickItem(strings.get(position));
                }

                dismiss();

            }
        });

        tv_top_title.setText(getResources().getString(R.string.income_expenditure_details));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected int setGravity(int gravity) {
        // The requested gravity is ignored; the dialog is always pinned to the top.
        return Gravity.TOP;
    }

    public interface OnViewClickListener {

        void onClickItem(String name);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
