/*
 * Lets the user pick from a caller-supplied address list or choose to add a new address. setTitle,
 * setAdd and setAdater only store values, and convertView reads them when the view is built, so
 * they must be called before that. Cancel and the close icon just dismiss; the add row dismisses
 * and then calls OnViewClickListener.onAdd. The dialog itself registers no item click handling on
 * the list.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;

public class ChooseAddressDialog extends BaseDialog {


    private TextView tvCancel;
    private TextView tvAdd;
    private TextView tvTitle;

    private LinearLayout addAddressLl;

    private ImageView mCloseIv;
    /**
     * Zero means unset: resource ids are positive, so only values above zero replace the layout's
     * own text.
     */
    private int titleRes = 0;
    private int addRes = 0;
    private BaseQuickAdapter mAdapter;

    public ChooseAddressDialog(FragmentManager manager) {
        super(manager);
    }

    public static ChooseAddressDialog init(FragmentManager manager) {
        ChooseAddressDialog dialog = new ChooseAddressDialog(manager);
        return dialog;
    }

    private RecyclerView recyclerView;

    @Override
    public int setLayoutId() {
        return R.layout.dialog_choose_address;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        tvCancel = holder.get(R.id.tv_cancel);
        tvTitle = holder.get(R.id.tv_title);
        tvAdd = holder.get(R.id.tv_add);
        mCloseIv = holder.get(R.id.close_iv);
        addAddressLl=holder.get(R.id.ll_add_address);
        recyclerView = holder.get(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Without an adapter, the list gets only a layout manager and stays empty.
        if (null != mAdapter) {
            recyclerView.setAdapter(mAdapter);
        }
        if (titleRes > 0) {
            tvTitle.setText(titleRes);
        }
        if (addRes > 0) {
            tvAdd.setText(addRes);
        }

        setOnClick(tvCancel);
        setOnClick(addAddressLl);
        setOnClick(mCloseIv);
    }

    public ChooseAddressDialog setTitle(int resId) {
        titleRes = resId;
        return this;
    }

    public ChooseAddressDialog setAdd(int resId) {
        addRes = resId;
        return this;
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.ll_add_address:
                // Dismissal comes first, so onAdd runs after the dialog has started closing.
                dismiss();
                if (null != onViewClickListener) {
                    onViewClickListener.onAdd();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Takes a raw BaseQuickAdapter, and the same instance is attached each time the view is built.
     */
    public ChooseAddressDialog setAdater(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        return this;
    }

    private OnViewClickListener onViewClickListener;

    public ChooseAddressDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }


    public interface OnViewClickListener {
        void onAdd();
    }
}
