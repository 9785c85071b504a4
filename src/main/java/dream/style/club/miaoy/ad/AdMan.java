/*
 * Builds a RecyclerView with a VirtualLayoutManager and a DelegateAdapter, and keeps a registry of
 * DvAdapter sections keyed by an integer tag. Callers register sections with addAdapter, then
 * choose which ones to show, in order, with addAd or addAdWithCount, usually after prepare() has
 * cleared the previous choice. Nothing reaches the screen until notifyDataSetChanged hands the
 * chosen list to the DelegateAdapter. updateAdUi and hideAd change a section's row count in place,
 * and addRvListener attaches first-layout, scroll-edge and jump-to-top callbacks to the same
 * RecyclerView.
 */
package dream.style.club.miaoy.ad;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import dream.style.club.miaoy.com.My;

import java.util.ArrayList;
import java.util.List;

public class AdMan {
    private static final String TAG = AdMan.class.getSimpleName();
    private static final boolean DEBUG = My.DEBUG;
    private Context context;
    private VirtualLayoutManager layoutManager;

    private DelegateAdapter adapters;
    private RecyclerView.RecycledViewPool viewPool;

    private int itemType = 0;
    private boolean hasmore = true;
    /**
     * Tag-to-section registry: registering a tag a second time replaces the earlier bean, while
     * adList holds the chosen sections in display order.
     */
    private SparseArray<AdBean<?>> beans;
    private List<DelegateAdapter.Adapter> adList, subList;

    public AdMan(RecyclerView rv, int l, int t, int r, int b) {
        // Fails at construction so that every later method can rely on the view, layout manager
        // and adapter being set.
        if (rv == null) throw new NullPointerException("RecyclerView is null");
        // The list is made unfocusable and its parent (when it is a ViewGroup) focusable, so focus
        // lands on the parent rather than on the list.
        rv.setFocusable(false);
        rv.setFocusableInTouchMode(false);
        ViewParent parent = rv.getParent();
        if (parent instanceof ViewGroup) {
            ((View) parent).setFocusable(true);
            ((View) parent).setFocusableInTouchMode(true);
        }
        rv.setPadding(l, t, r, b);
        rv.setHasFixedSize(true);
        context = rv.getContext();
        layoutManager = new VirtualLayoutManager(context);
        // The layout manager has to be in place before the DelegateAdapter below is built from it
        // and attached.
        rv.setLayoutManager(layoutManager);//初始化
        viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        adapters = new DelegateAdapter(layoutManager, false);
        beans = new SparseArray<>();
        adList = new ArrayList<>();
        subList = new ArrayList<>();
        rv.setAdapter(adapters);//初始化
    }

    public AdMan(RecyclerView rv) {
        this(rv, 0, 0, 0, 0);
    }

    public AdMan(RecyclerView rv, int t, int b) {
        this(rv, 0, t, 0, b);
    }

    private static class AdBean<T> {
        private DvAdapter<T> adapter;
        private int tag;
        private String name;

        AdBean(int tag, String name, DvAdapter<T> adapter) {
            this.tag = tag;
            this.name = name;
            this.adapter = adapter;
        }
    }

    /**
     * The manager's context is filled in only when the adapter has none yet, so an adapter that
     * already carries its own context keeps it.
     */
    public <T> AdMan addAdapter(int tag, String name, DvAdapter<T> adapter) {
        if (adapter.getContext() == null) adapter.setContext(context);
        beans.put(tag, new AdBean<>(tag, name, adapter));
        return this;
    }

    /**
     * An unknown tag is only logged. Adding the same tag twice appends the section twice, and the
     * change shows only after notifyDataSetChanged.
     */
    public AdMan addAd(int tag) {
        DvAdapter da = get(tag);
        if (da != null) adList.add(da);
        return this;
    }

    /**
     * Sets the row count before appending, so with count 3 the section already reports 3 rows when
     * notifyDataSetChanged pushes adList.
     */
    public AdMan addAdWithCount(int tag, int count) {
        DvAdapter da = get(tag);
        if (da != null) {
            da.updateItemCount(count);
            da.setHasStableIds(true);
            adList.add(da);
        }
        return this;
    }

    /**
     * Returns null in two logged cases: the tag was never registered, or its bean holds no
     * adapter.
     */
    private DvAdapter get(int tag) {
        AdBean<?> bean = beans.get(tag);
        if (bean == null) { log("亲，您还没有添加该适配器：" + tag); } else if (bean.adapter != null) {
            return bean.adapter;
        } else log("无法解释：" + tag);
        return null;
    }

    /**
     * Replaces the DelegateAdapter's whole section list with adList, so anything removed from
     * adList disappears from the screen.
     */
    public void notifyDataSetChanged() {
        adapters.setAdapters(adList);
        adapters.notifyDataSetChanged();
        log("适配器更新完成");
    }

    /**
     * A registered tag has its count changed in place. Otherwise the fallback resolves the tag the
     * same way, gets null again, and only logs.
     */
    public void updateAdUi(int tag, int count) {
        DvAdapter da = get(tag);
        if (da != null) {
            da.updateItemCount(count);
        } else {
            addAdWithCount(tag, count);
        }
    }

    /**
     * Empties both the chosen list and the DelegateAdapter; the registry in beans is kept, so tags
     * can be added again straight away.
     */
    public void prepare() {
        adList.clear();
        adapters.clear();
    }

    /**
     * The section stays in adList with zero rows rather than being removed, so a later updateAdUi
     * with a positive count shows it again.
     */
    public AdMan hideAd(int tag) {
        updateAdUi(tag, 0);
        return this;
    }

    /**
     * Can be null, which is why addRvListener returns early without attaching anything.
     */
    public RecyclerView getRv() {
        return layoutManager.getRecyclerView();
    }

    public abstract static class RvListener {
        public void widthAndHeight(int w, int h) {}

        public abstract void handleStart();

        public void handleInEnd() {}

        public void handleNoInTop() {
        }

        public void handleInTop() {
        }

        public View setViewClickToTop() {
            return null;
        }
    }

    public void addRvListener(final RvListener rvListener) {
        final RecyclerView rv = getRv();
        if (rv == null) return;
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first call, so widthAndHeight and handleStart run once,
                // after the first layout, with measured sizes.
                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                log("Rv宽高（w,h）={" + rv.getMeasuredWidth() + "," + rv.getMeasuredHeight() + "}");
                if (rvListener != null) rvListener.widthAndHeight(rv.getMeasuredWidth(), rv.getMeasuredHeight());
                if (rvListener != null) rvListener.handleStart();
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // canScrollVertically(1) being false means the bottom has been reached.
                // handleInEnd then fires on every scroll event while there, not just once.
                if (!rv.canScrollVertically(1)) {
                    log("滑动到底部");
                    if (rvListener != null) rvListener.handleInEnd();
                }
                // Each scroll event calls exactly one of handleNoInTop or handleInTop.
                if (rv.canScrollVertically(-1)) {
                    if (rvListener != null) {
                        rvListener.handleNoInTop();
                    }
                } else {
                    log("滑动到顶部");
                    if (rvListener != null) rvListener.handleInTop();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        if (rvListener != null) {
            View view = rvListener.setViewClickToTop();
            // The click jumps straight to position 0 without a smooth-scroll animation.
            if (view != null) view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rv.scrollToPosition(0);
                }
            });
        }
    }

    public AdMan scrollToTop() {
        // Asks the layout manager for position 0, the same way the click-to-top button does.
        getRv().scrollToPosition(0);
        return this;
    }

    private static void log(String msg) {
        // Logging happens only when My.DEBUG is true.
        if (DEBUG) Log.e(TAG, msg);
    }

}
