package dream.style.miaoy.main.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的列表适配器：子类只需创建 holder (onCreateHolder) 并绑定一条数据 (onHolder)。
 */
public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {

    private List<T> list;
    /**
     * Set from the parent list in onCreateViewHolder, so it is usable in onCreateHolder and
     * onHolder.
     */
    public Context context;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /**
     * Replaces the data; the caller refreshes the list with notifyDataSetChanged.
     */
    public void setNewData(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getData() {
        return list;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        this.context = parent.getContext();
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inflates an item layout into the list, not yet attached.
     */
    public View getViewByRes(int res) {
        return LayoutInflater.from(context).inflate(res, parent, false);
    }

    public abstract void onHolder(K holder, T bean, int position);

    public abstract K onCreateHolder();
}
