/*
 * Base class for one section inside a DelegateAdapter. Every row inflates the same layout
 * resource, binding is handed to the subclass's showView, and the section reports itemCount rows.
 * The subclass supplies the section's LayoutHelper through setLayoutHelper; the constructor and
 * updateItemCount store its result, and onCreateLayoutHelper returns it. Protected helpers build
 * single, linear and grid layout helpers with sizes given in dp, and getRvAdapter caches nested
 * RvAdapters per type for rows that hold their own lists.
 */
package dream.style.club.miaoy.ad;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import dream.style.club.miaoy.com.My;

public abstract class DvAdapter<T> extends DelegateAdapter.Adapter<RvHolder> {
    private static final boolean DEBUG = My.DEBUG;
    private static final String TAG = DvAdapter.class.getSimpleName();
    private static final boolean setTag = false;
    private Context mContext;
    /**
     * Set by both count-update methods and cleared by the next getItemCount call.
     */
    boolean isUpdate = false;
    private int viewType = 0;
    private int itemCount;
    private int mResLayout;
    private LayoutHelper layoutHelper;
    private SparseArray<RvAdapter> rvAdapters;


    public DvAdapter(@LayoutRes int mReslayout) {
        this(mReslayout, 1);
    }

    /**
     * A negative count becomes 0. setLayoutHelper runs inside this superclass constructor, so a
     * subclass override runs before the subclass's own fields and constructor body are
     * initialised.
     */
    public DvAdapter(@LayoutRes int mReslayout, int count) {
        mResLayout = mReslayout;
        itemCount = count < 0 ? 0 : count;
        layoutHelper = setLayoutHelper();
        layoutHelper.setItemCount(getItemCount());
    }

    /**
     * Called by AdMan. A negative count keeps the previous value (for example 3 stays 3 on -1). It
     * also swaps in a freshly built LayoutHelper before notifying.
     */
    DvAdapter updateItemCount(int count) {
        isUpdate = true;
        itemCount = count < 0 ? itemCount : count;
        layoutHelper = setLayoutHelper();
        notifyDataSetChanged();
        log("VL Update Item To:" + itemCount);
        return this;
    }

    /**
     * Same count rule as updateItemCount, but it keeps the current LayoutHelper instead of
     * rebuilding it.
     */
    private DvAdapter updateItemCountAndUi(int count) {
        isUpdate = true;
        itemCount = count < 0 ? itemCount : count;
        log("VL Update Item To:" + itemCount);
        notifyDataSetChanged();
        return this;
    }

    public void onViewRecycled(RvHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Its result becomes what onCreateLayoutHelper returns, and it is called again on each
     * updateItemCount.
     */
    public abstract LayoutHelper setLayoutHelper();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * viewType is ignored, so every row in this section inflates mResLayout. It is inflated
     * against the parent without attaching, so the parent's layout params apply.
     */
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mResLayout, parent, false);
        return getViewHolder(view);
    }

    private RvHolder getViewHolder(View view) {
        return new RvHolder(view);
    }

    public void onBindViewHolder(RvHolder holder, int position) {
        showView(holder, position);
    }

    @Override
    protected void onBindViewHolderWithOffset(@NonNull RvHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Uses the system display density and adds 0.5 to round: 14 dp at density 2.75 gives 38.5 +
     * 0.5 = 39 px.
     */
    protected static int dp2px(int dpi) {
        return (int) (dpi * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    protected abstract void showView(RvHolder holder, int position);

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        if (isUpdate) {
            isUpdate = false;
        }
        return itemCount;
    }

    public Context getContext() {
        return mContext;
    }

    private void log(String msg) {
        if (DEBUG) Log.e(TAG, msg);
    }

    /**
     * @return 单层广告布局
     */
    protected SingleLayoutHelper getSingleLayoutHelper() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);
        return singleLayoutHelper;
    }

    /**
     * Same as the two-argument version, but with a default 14 dp margin on both sides.
     */
    protected SingleLayoutHelper getSingleLayoutHelperDefaultHor(int top, int bottom) {
        return getSingleLayoutHelper(top, bottom, 14);
    }

    protected SingleLayoutHelper getSingleLayoutHelper(int top, int bottom) {
        return getSingleLayoutHelper(top, bottom, 0);
    }

    /**
     * All three arguments are in dp, and the horizontal value is applied to both left and right
     * margins.
     */
    private SingleLayoutHelper getSingleLayoutHelper(int top, int bottom, int hor) {
        SingleLayoutHelper singleLayoutHelper = getSingleLayoutHelper();
        int horp = dp2px(hor);
        singleLayoutHelper.setMargin(horp, dp2px(top), horp, dp2px(bottom));
        return singleLayoutHelper;
    }

    protected LinearLayoutHelper getLinearLayoutHelper(int dh) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(dp2px(dh));
        return linearLayoutHelper;
    }

    protected LinearLayoutHelper getLinearLayoutHelper(int dh, int hor) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(dp2px(dh));
        int horp = dp2px(hor);
        linearLayoutHelper.setMargin(horp, 0, horp, 0);
        return linearLayoutHelper;
    }

    /**
     * Auto-expand is off, so a last row with fewer items than spanCount is not stretched to fill
     * the width.
     */
    protected GridLayoutHelper getGridLayoutHelper(int spanCount) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(spanCount);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    /**
     * A single dp value is used for both the vertical and the horizontal gap.
     */
    public LayoutHelper getGridLayoutHelper(int spanCount, int tb) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount);
        layoutHelper.setAutoExpand(false);
        layoutHelper.setGap(dp2px(tb));
        return layoutHelper;
    }

    protected LayoutHelper getGridLayoutHelper(int spanCount, int v, int h, int l, int r) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount);
        layoutHelper.setAutoExpand(false);
        layoutHelper.setVGap(dp2px(v));
        layoutHelper.setHGap(dp2px(h));
        layoutHelper.setPadding(dp2px(l), 0, dp2px(r), 0);
        return layoutHelper;
    }

    protected LayoutHelper getGridLayoutHelper(int spanCount, int v, int h, int l, int t, int r, int b) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount);
        layoutHelper.setAutoExpand(false);
        layoutHelper.setVGap(dp2px(v));
        layoutHelper.setHGap(dp2px(h));
        layoutHelper.setPadding(dp2px(l), dp2px(t), dp2px(r), dp2px(b));
        return layoutHelper;
    }

    /**
     * Side margins are 14 dp and the divider is converted from dp, but top is passed as raw
     * pixels. A divider is set only when dh is greater than 0.
     */
    protected LayoutHelper getVerticalLinearMarginTopHelper(int top, int dh) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        int l = dp2px(14);
        linearLayoutHelper.setMargin(l, top, l, 0);
        if (dh > 0) linearLayoutHelper.setDividerHeight(dp2px(dh));
        return linearLayoutHelper;
    }

    /**
     * The argument becomes the divider height, with a top margin of 0.
     */
    protected LayoutHelper getVerticalLinearMarginTopHelper(int l) {
        return getVerticalLinearMarginTopHelper(0, l);
    }

    /**
     * Builds the adapter for a type only on the first request and caches it, so later calls return
     * the same instance and never look at rv. For example, the first call for type 2 creates the
     * adapter, and the second call returns that same one. A null from setRvAdapter throws.
     */
    protected RvAdapter getRvAdapter(RecyclerView rv, int type) {
        if (rvAdapters == null) rvAdapters = new SparseArray<>();
        RvAdapter adapter = rvAdapters.get(type);
        if (adapter == null) {
            adapter = setRvAdapter(rv, type);
            if (adapter == null) {
                throw new RuntimeException("You need override setRvAdapter() without return null.");
            }
            rvAdapters.put(type, adapter);
        }
        log("当前 sa 容量：" + rvAdapters.size());
        return adapter;
    }

    @Nullable
    protected RvAdapter setRvAdapter(RecyclerView rv, int type) {
        return null;
    }
}
