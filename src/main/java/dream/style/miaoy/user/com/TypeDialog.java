/*
 * Shows a dialog that lists the entries from My.test's "类型" list in a vertical RecyclerView. A tap
 * on a row remembers that entry. The right header button passes the entry to the listener and
 * closes the dialog, and the left button closes it without a call. Callers build the dialog with
 * init and attach a listener with setOnSelectListener.
 */
package dream.style.miaoy.user.com;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.ad.RvHolder;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;

import java.util.ArrayList;

public class TypeDialog extends BaseDialog {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_choose_top)
    LinearLayout llChooseTop;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Filled once in the constructor; the adapter takes its item count from this list when
     * convertView runs.
     */
    private final ArrayList<Object> listType = new ArrayList<>();
    //回调
    private OnSelectListener listener;
    private RvAdapter adType;
    //选中的item
    private Object selectItem;


    /**
     * Private, so instances come only from init.
     */
    private TypeDialog(FragmentManager fm) {
        super(fm);
        listType.addAll(My.test.getListString("类型"));
    }

    public static TypeDialog init(FragmentManager fm) {
        return new TypeDialog(fm);
    }

    @Override
    protected float setHeightWeight() {
        // 1f / 3 is float division, giving about 0.333; the integer form 1 / 3 would give 0.
        return 1f / 3;
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_dialog_choose_type;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // The item count is fixed at creation, so entries added to listType later would not be
        // shown by this adapter.
        new RvAdapter(rvContent, R.layout.layout_item_tv, listType.size()) {
            @Override
            protected void showView(RvHolder holder, int position) {
                TextView tv = (TextView) holder.get(R.id.tv_name);
                // Padding values are in pixels: 10 left and right, 30 top and bottom.
                tv.setPadding(10, 30, 10, 30);
                tv.setText("" + listType.get(position));
                // A tap records the entry that confirm hands to the listener.
                tv.setOnClickListener(v -> selectItem = listType.get(position));
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context mContext) {
                return verticalLinearManager();
            }
        }.show();
    }


    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes without calling the listener, and the remembered entry is not reported.
            case R.id.tv_left:
                dismiss();

                break;
            // The listener receives the last tapped entry, or null when none was tapped.
            case R.id.tv_right:
                if (listener != null)
                    listener.onSelect(selectItem);
                dismiss();

                break;
        }
    }

    /**
     * Returns the dialog so it can be chained, as in TypeDialog.init(fm).setOnSelectListener(l).
     */
    public TypeDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void onSelect(Object item);
    }
}
