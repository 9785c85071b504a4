/*
 * Shows the given strings as a list at the top of the screen. A row tap stores its position in
 * MyTeamDialogAdapter's static index and rebinds the same list so the rows redraw with that index.
 * It then hands the row's string to the optional listener and dismisses. A single list reference
 * serves as both the adapter data and the source of the string that is reported.
 */
package dream.style.miaoy.dialog;

import android.view.Gravity;
import android.view.View;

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

public class MyTeamDialog extends BaseDialog implements View.OnClickListener{
    List<String> strings;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * The reference is kept as given, and each row tap reads the string back from it by position.
     */
    public MyTeamDialog(FragmentManager fragmentManager, List<String> strings) {
        super(fragmentManager);
        this.strings = strings;


    }
    @Override
    public int setLayoutId() {
        return R.layout.dialog_my_team;
    }
    @Override
    public void convertView(RvHolder rvHolder, BaseDialog baseDialog) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyTeamDialogAdapter adapter= new MyTeamDialogAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(strings);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the selected index is shared through the adapter's static field
                MyTeamDialogAdapter.index = position;
                // Setting the same data again redraws every row after index has changed.
                adapter.setNewData(strings);
                // The listener is optional. With none set, a tap still updates index and closes
                // the dialog.
                if (onViewClickListener!=null)onViewClickListener.onClickItem(strings.get(position));
                dismiss();
            }
        });
    }
    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }
    @Override
    public void onClick(View view) {
        view.getId();
    }
    private OnViewClickListener onViewClickListener;
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;

    }


    /**
     * Gets the tapped string. For example, tapping position 1 of [a, b, c] passes b.
     */
    public interface OnViewClickListener {
        void onClickItem(String str);
    }


}
