/*
 * A dialog lists withdrawal entries through an adapter the caller supplies, with an empty layout,
 * an optional title, optional add-row text and an add action. The chained setters only store
 * values, and convertView reads them when the view is built, so they must be called before then.
 * Cancel, close and the add row each dismiss the dialog; only the add row then calls onAdd.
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

public class WithDrawDialog extends BaseDialog {

    /**
     * 0 means keep the text from the layout; convertView applies only positive resource ids.
     */
    private int titleRes = 0;
    private int addRes = 0;
    private BaseQuickAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Count from the caller that alone chooses between the list and the empty layout; the
     * adapter's own item count is not consulted.
     */
    private int mCount;
    private LinearLayout mEmptyLl;
    private ImageView mCloseIv;
    private LinearLayout addAddressLl;
    private TextView tvTitle, tvAdd, tvCancel;


    /**
     * Same as the constructor; returns the new dialog so the setters can be chained.
     */
    public static WithDrawDialog init(FragmentManager manager, int count) {
        return new WithDrawDialog(manager, count);
    }

    public WithDrawDialog(FragmentManager manager, int count) {
        super(manager);
        mCount = count;
    }


    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        tvCancel = (TextView) holder.get(R.id.tv_cancel);
        tvTitle = (TextView) holder.get(R.id.tv_title);
        tvAdd = (TextView) holder.get(R.id.tv_add);
        mEmptyLl = (LinearLayout) holder.get(R.id.empty_Ll);
        mCloseIv = (ImageView) holder.get(R.id.close_iv);
        addAddressLl = (LinearLayout) holder.get(R.id.ll_add_address);

        recyclerView = (RecyclerView) holder.get(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // With no adapter set, the list has none; if mCount is above 0 it still shows that empty
        // list while the empty layout stays hidden.
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }

        if (mCount > 0) {
            mEmptyLl.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);

        }

        if (titleRes > 0) {
            tvTitle.setText(titleRes);
        }

        if (addRes > 0) {
            tvAdd.setText(addRes);
        }
        // The three views registered here carry the three ids that processClick handles.
        setOnClick(tvCancel);
        setOnClick(addAddressLl);
        setOnClick(mCloseIv);
    }

    public WithDrawDialog setTitle(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public WithDrawDialog setAdd(int addRes) {
        this.addRes = addRes;
        return this;
    }

    public WithDrawDialog setAdater(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        return this;
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_add_address:
                // Dismisses first and then calls onAdd, so the listener runs with the dialog
                // already dismissed.
                dismiss();
                if (onViewClickListener != null) {
                    onViewClickListener.onAdd();
                }
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    private OnViewClickListener onViewClickListener;

    public WithDrawDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_witd_draw;
    }




    public interface OnViewClickListener {
        void onAdd();
    }
}
