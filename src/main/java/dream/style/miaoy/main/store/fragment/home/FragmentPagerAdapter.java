package dream.style.miaoy.main.store.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 版的分页适配器（配合 RecyclerViewPager 按页滑动）：每一页是一个 Fragment，
 * 放在该页自己的容器里；页面滑进屏幕时把 Fragment 加进去，滑走被回收时再移除。
 */
public class FragmentPagerAdapter extends RecyclerView.Adapter<FragmentPagerAdapter.PageHolder> {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    /**
     * One container id per page, kept for the adapter's life so a page always goes back into a
     * container with the same id.
     */
    private final int[] containerIds;

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerIds = new int[fragments.size()];
    }

    /**
     * Callers set no layout manager, so pages are laid out side by side, one screen wide each.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PageHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        if (containerIds[position] == 0) {
            containerIds[position] = View.generateViewId();
        }
        holder.container.setId(containerIds[position]);
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * The container must be in the window before the fragment manager can find it by id.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull PageHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.position;
        if (position < 0 || position >= fragments.size() || fragmentManager.isDestroyed()) {
            return;
        }
        Fragment fragment = fragments.get(position);
        if (fragment.isAdded() && fragment.getView() != null && fragment.getView().getParent() == holder.container) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.remove(fragment);
            commit(transaction);
            transaction = fragmentManager.beginTransaction();
        }
        transaction.add(holder.container.getId(), fragment);
        commit(transaction);
    }

    @Override
    public void onViewRecycled(@NonNull PageHolder holder) {
        super.onViewRecycled(holder);
        int position = holder.position;
        if (position < 0 || position >= fragments.size() || fragmentManager.isDestroyed()) {
            return;
        }
        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            commit(transaction);
        }
        holder.position = RecyclerView.NO_POSITION;
    }

    /**
     * Runs the transaction now; while the fragment manager is busy it is queued instead.
     */
    private void commit(FragmentTransaction transaction) {
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            transaction.commitAllowingStateLoss();
        }
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final FrameLayout container;
        int position = RecyclerView.NO_POSITION;

        PageHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }
    }
}
