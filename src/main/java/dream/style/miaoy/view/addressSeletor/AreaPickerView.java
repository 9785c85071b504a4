package dream.style.miaoy.view.addressSeletor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.miaoy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 选择所在地区的底部弹窗：依次选省、市、区县、乡镇，上面的标签显示已选的各级，点标签可回到那一级重选。
 * 选到没有下一级的一项（最多到乡镇）就关闭，并把各级选中的下标交给回调，如 {2, 0, 5} 表示
 * 第 3 个省、它的第 1 个市、那个市的第 6 个区县。
 */
public class AreaPickerView extends Dialog {

    private static final int LEVELS = 4;

    private final List<AddressBean> addressBeans;
    /** 各级选中的下标，-1 为未选 */
    private final int[] mSelected = {-1, -1, -1, -1};
    /** 当前列表显示的级别：0 省、1 市、2 区县、3 乡镇 */
    private int mLevel;
    private AreaPickerViewCallback areaPickerViewCallback;

    private final TextView[] mTabs = new TextView[LEVELS];
    private RecyclerView mRecyclerView;
    private final ProvinceAdapter provinceAdapter;
    private final CityAdapter cityAdapter;
    private final AreaAdapter areaAdapter;
    private final VillageAdapter villageAdapter;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        // A region file that could not be read gives null: the picker then shows an empty list.
        this.addressBeans = addressBeans == null ? new ArrayList<>() : addressBeans;
        provinceAdapter = new ProvinceAdapter(R.layout.area_picker_view_item, this.addressBeans);
        cityAdapter = new CityAdapter(R.layout.area_picker_view_item, new ArrayList<>());
        areaAdapter = new AreaAdapter(R.layout.area_picker_view_item, new ArrayList<>());
        villageAdapter = new VillageAdapter(R.layout.area_picker_view_item, new ArrayList<>());
        BaseQuickAdapter<?, ?>[] adapters = {provinceAdapter, cityAdapter, areaAdapter, villageAdapter};
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            adapters[i].setOnItemClickListener((adapter, view, position) -> onPick(level, position));
        }
        setContentView(buildView(context));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
    }

    private View buildView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xff333333);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setTextColor(0xff999999);
        close.setPadding(dp(16), 0, dp(16), 0);
        close.setOnClickListener(v -> dismiss());
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            tab.setMaxEms(6);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(v -> showLevel(level));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
            mTabs[i] = tab;
        }
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(0xffeeeeee);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));
        return root;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 第 level 级的列表（level 1 到 3），由上一级的选择决定；上一级未选时为空
     */
    private List<AddressBean.Bean> listOf(int level) {
        if (level < 1 || mSelected[0] < 0 || mSelected[0] >= addressBeans.size()) {
            return Collections.emptyList();
        }
        List<AddressBean.Bean> list = addressBeans.get(mSelected[0]).getChildren();
        for (int i = 1; i < level; i++) {
            if (list == null || mSelected[i] < 0 || mSelected[i] >= list.size()) {
                return Collections.emptyList();
            }
            list = list.get(mSelected[i]).getChildren();
        }
        return list == null ? Collections.<AddressBean.Bean>emptyList() : list;
    }

    private int sizeOf(int level) {
        return level == 0 ? addressBeans.size() : listOf(level).size();
    }

    /** 按 mSelected 标出这一级列表里选中的项 */
    private void markStatus(int level) {
        if (level == 0) {
            for (int i = 0; i < addressBeans.size(); i++) {
                addressBeans.get(i).setStatus(i == mSelected[0]);
            }
        } else {
            List<AddressBean.Bean> list = listOf(level);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setStatus(i == mSelected[level]);
            }
        }
    }

    private void showLevel(int level) {
        if (level > 0 && sizeOf(level) == 0) {
            return;
        }
        mLevel = level;
        markStatus(level);
        BaseQuickAdapter<?, ?> adapter;
        switch (level) {
            case 0:
                adapter = provinceAdapter;
                provinceAdapter.notifyDataSetChanged();
                break;
            case 1:
                adapter = cityAdapter;
                cityAdapter.setNewData(new ArrayList<>(listOf(1)));
                break;
            case 2:
                adapter = areaAdapter;
                areaAdapter.setNewData(new ArrayList<>(listOf(2)));
                break;
            default:
                adapter = villageAdapter;
                villageAdapter.setNewData(new ArrayList<>(listOf(3)));
                break;
        }
        if (mRecyclerView.getAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }
        mRecyclerView.scrollToPosition(Math.max(mSelected[level], 0));
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = mTabs[i];
            // A level's tab shows once the level above is chosen and this level has entries.
            boolean shown = i == 0 || (mSelected[i - 1] >= 0 && sizeOf(i) > 0);
            tab.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                continue;
            }
            int selected = mSelected[i];
            String label = null;
            if (selected >= 0 && selected < sizeOf(i)) {
                label = i == 0 ? addressBeans.get(selected).getLabel() : listOf(i).get(selected).getLabel();
            }
            tab.setText(label == null ? "请选择" : label);
            tab.setTextColor(i == mLevel ? 0xffe60021 : 0xff333333);
        }
    }

    private void onPick(int level, int position) {
        mSelected[level] = position;
        for (int i = level + 1; i < LEVELS; i++) {
            mSelected[i] = -1;
        }
        markStatus(level);
        if (level + 1 < LEVELS && sizeOf(level + 1) > 0) {
            showLevel(level + 1);
            return;
        }
        // No further level: done, with one index per chosen level.
        updateTabs();
        int[] indexes = Arrays.copyOf(mSelected, level + 1);
        dismiss();
        if (areaPickerViewCallback != null) {
            areaPickerViewCallback.callback(indexes);
        }
    }

    /**
     * 打开前恢复上次的选择；null 从选省开始
     */
    public void setSelect(int... value) {
        Arrays.fill(mSelected, -1);
        int deepest = 0;
        if (value != null) {
            for (int i = 0; i < value.length && i < LEVELS; i++) {
                // Stops at the first index that does not fit the tree.
                if (value[i] < 0 || value[i] >= sizeOf(i)) {
                    break;
                }
                mSelected[i] = value[i];
                markStatus(i);
                deepest = i;
            }
        }
        showLevel(deepest);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * 选好后回调各级选中的下标（2 到 4 个）
     */
    public interface AreaPickerViewCallback {
        void callback(int... value);
    }
}
