/* Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout), written from this app's
 * calls: one RecyclerView adapter made of sub-adapters laid end to end. Item counts add up, each
 * sub-adapter's view types get their own global types (unless hasConsistItemType), creation and
 * binding go to the owning sub-adapter with its local position, and a change announced by any
 * sub-adapter re-reads the layout helpers and refreshes the whole list. */
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 没有 LayoutHelper 的子适配器按整行排 */
    private static final LayoutHelper FULL_ROW = new LayoutHelper() {
    };

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final IdentityHashMap<Adapter, RecyclerView.AdapterDataObserver> observers = new IdentityHashMap<>();

    private final IdentityHashMap<Adapter, SparseIntArray> localToGlobal = new IdentityHashMap<>();
    private final SparseArray<Adapter> typeOwner = new SparseArray<>();
    private final SparseIntArray globalToLocal = new SparseIntArray();
    private int nextType = 0;

    /**
     * @param hasConsistItemType true: 各子适配器的 viewType 全局通用; false: 每个子适配器的 viewType 各自独立
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
        layoutManager.setDelegate(this);
    }

    /** 替换全部子适配器 (调用方随后 notifyDataSetChanged) */
    public void setAdapters(List<Adapter> list) {
        for (java.util.Map.Entry<Adapter, RecyclerView.AdapterDataObserver> e : observers.entrySet()) {
            e.getKey().unregisterAdapterDataObserver(e.getValue());
        }
        observers.clear();
        adapters.clear();
        if (list != null) {
            for (Adapter adapter : list) {
                if (adapter == null) continue;
                adapters.add(adapter);
                if (!observers.containsKey(adapter)) {
                    RecyclerView.AdapterDataObserver observer = new SubObserver();
                    adapter.registerAdapterDataObserver(observer);
                    observers.put(adapter, observer);
                }
            }
        }
        layoutManager.refreshSpanCount();
    }

    /** 移除全部子适配器并刷新 */
    public void clear() {
        setAdapters(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (Adapter adapter : adapters) total += adapter.getItemCount();
        return total;
    }

    /** {子适配器下标, 区域内位置}, 越界时为 null */
    private int[] find(int position) {
        if (position < 0) return null;
        int offset = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < offset + count) return new int[]{i, position - offset};
            offset += count;
        }
        return null;
    }

    private static LayoutHelper helperOf(Adapter adapter) {
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        return helper == null ? FULL_ROW : helper;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        if (at == null) return -1;
        Adapter adapter = adapters.get(at[0]);
        int local = adapter.getItemViewType(at[1]);
        if (hasConsistItemType) {
            if (typeOwner.get(local) == null) typeOwner.put(local, adapter);
            return local;
        }
        SparseIntArray map = localToGlobal.get(adapter);
        if (map == null) localToGlobal.put(adapter, map = new SparseIntArray());
        int index = map.indexOfKey(local);
        if (index >= 0) return map.valueAt(index);
        int global = nextType++;
        map.put(local, global);
        typeOwner.put(global, adapter);
        globalToLocal.put(global, local);
        return global;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Adapter adapter = typeOwner.get(viewType);
        if (adapter == null) throw new IllegalStateException("No sub-adapter for view type " + viewType);
        int local = hasConsistItemType ? viewType : globalToLocal.get(viewType);
        return adapter.onCreateViewHolder(parent, local);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        if (at == null) return;
        adapters.get(at[0]).onBindViewHolderWithOffset(holder, at[1], position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = typeOwner.get(holder.getItemViewType());
        if (adapter != null) adapter.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        layoutManager.attachTo(recyclerView);
    }

    // ---- 供 VirtualLayoutManager 使用 ----

    /** 各区域列数的最小公倍数 */
    int columnsLcm() {
        int lcm = 1;
        for (Adapter adapter : adapters) {
            int c = Math.max(1, helperOf(adapter).getColumns());
            lcm = lcm / gcd(lcm, c) * c;
        }
        return lcm;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    int spanSizeOf(int position, int spanCount) {
        int[] at = find(position);
        if (at == null) return spanCount;
        Adapter adapter = adapters.get(at[0]);
        int size = helperOf(adapter).getSpanSize(at[1], adapter.getItemCount(), spanCount);
        return Math.max(1, Math.min(size, spanCount));
    }

    void itemOffsets(Rect out, int position, int spanCount, int width) {
        out.set(0, 0, 0, 0);
        int[] at = find(position);
        if (at == null) return;
        Adapter adapter = adapters.get(at[0]);
        helperOf(adapter).getItemOffsets(out, at[1], adapter.getItemCount(), spanCount, width);
    }

    private class SubObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            layoutManager.refreshSpanCount();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    /** 子适配器: 给出自己的 LayoutHelper, 按区域内位置绑定 */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        /**
         * @param position    区域内位置
         * @param offsetTotal 在整个列表中的位置
         */
        protected void onBindViewHolderWithOffset(@NonNull VH holder, int position, int offsetTotal) {
            onBindViewHolder(holder, position);
        }
    }
}
