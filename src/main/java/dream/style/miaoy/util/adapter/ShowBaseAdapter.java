package dream.style.miaoy.util.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单列表的 RecyclerView 适配器基类: 子类给出每行的布局和绑定,
 * clickable() 为 true 时整行点击回调 onItemClick
 */
public abstract class ShowBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * 第 position 行的布局 id
     */
    public abstract int getLayoutID(int position);

    /**
     * 绑定第 position 行
     */
    public abstract void onBindView(BaseViewHolder holder, int position);

    /**
     * 行是否可点击
     */
    public boolean clickable() {
        return false;
    }

    /**
     * 行被点击
     */
    public void onItemClick(View view, int position) {
    }

    /**
     * 布局 id 当作 viewType, 不同布局的行各自复用
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutID(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // 先设点击, 子类在 onBindView 里设的监听会覆盖它
        if (clickable()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClick(v, pos);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
        onBindView(holder, position);
    }
}
