/*
 * Wraps a RecyclerView so a subclass supplies only a layout manager, one item layout and a
 * per-position binding, while the adapter tracks an item count instead of a data list. The
 * constructor builds a helper that records which kind of layout manager the subclass chose. show()
 * then installs that manager, the optional decoration and animator, and attaches the adapter;
 * after that, updateItemCount and removePosAndUpdateUi notify RecyclerView and call the empty and
 * data hooks on transitions. On each bind the holder gets its position and count, the helper
 * applies layout-specific work such as fixed item width or scrolling to the end, and then the
 * subclass's showView runs. A single-choice mode keeps the chosen index in curClick and leaves row
 * styling and click redirection to a Clicker.
 */
package dream.style.club.miaoy.ad;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import dream.style.club.miaoy.com.My;

/**
 * 封装RecyclerView，简化适配器的开发
 */
public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    private static final String TAG = "RvAdapter";
    /**
     * Gates log(): error-level log lines are written only when this is true.
     */
    private static final boolean DEBUG = My.DEBUG;
    /**
     * Set once at class initialization and, in this code, read only by dp2px.
     */
    private static float density = My.screen.ds();
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * The single item layout inflated for every row, because onCreateViewHolder ignores the view
     * type.
     */
    private int layoutId;
    /**
     * The adapter keeps no data list, so this count is the whole model; subclasses look up their
     * own data by position in showView.
     */
    private int itemCount;
    /**
     * Set once removals drain the list, so showEmptyDataUi is not repeated. It is cleared by the
     * next removal that leaves items, which also calls showDataBefore.
     */
    private boolean lastIsEmpty;
    private int simpleLineColor = My.config.simple_line_color;
    /**
     * Created once in the constructor through the overridable hook and attached in show(); null
     * means no decoration is added.
     */
    @Nullable
    private final ItemDecoration itemD;
    @Nullable
    private final ItemAnimator itemA;

    private RecyclerView rv;
    /**
     * Records which factory built the layout manager and applies that type's per-bind work.
     */
    private final RvLayoutManager layoutHelper;

    /**
     * The helper is created before layoutManager(context) is called, so a subclass's
     * implementation can use the protected factory methods, which need both the helper and rv.
     * These hooks run inside this constructor, before any subclass field initializers, so they
     * must not depend on subclass fields. showDataBefore runs up front when the starting count is
     * positive.
     */
    private RvAdapter(@Nullable RecyclerView parentRv, RecyclerView rv, int layoutId,
                      int itemCount, Boolean debug) {
        if (rv == null) {
            log("Error, your input rv is null");
        }
        this.rv = rv;
        Context context = rv.getContext();
        this.layoutHelper = new RvLayoutManager();
        this.layoutHelper.setLayoutManager(layoutManager(context));
        this.itemD = addItemDecoration();
        this.itemA = addItemAnimator();
        this.layoutId = layoutId;
        this.itemCount = itemCount;
        if (itemCount > 0) {
            showDataBefore();
        }
    }

    /**
     * Called from the constructor; a non-null result is set on rv in show().
     */
    @Nullable
    protected ItemAnimator addItemAnimator() {
        return null;
    }

    @Nullable
    protected ItemDecoration addItemDecoration() {
        return null;
    }


    /**
     * Starts with one item, so showDataBefore runs during construction.
     */
    public RvAdapter(RecyclerView rv, int layoutId) {
        this(null, rv, layoutId, 1, null);
    }

    public RvAdapter(RecyclerView rv, int layoutId, int itemCount) {
        this(null, rv, layoutId, itemCount, null);
    }

    public RvAdapter(RecyclerView rv, int layoutId, int itemCount, Boolean debug) {
        this(null, rv, layoutId, itemCount, debug);
    }

    public RvAdapter(@Nullable RecyclerView parentRv, RecyclerView rv, int layoutId, int itemCount) {
        this(parentRv, rv, layoutId, itemCount, null);
    }

    /**
     * Called once from the constructor; show() installs the returned manager.
     */
    protected abstract LayoutManager layoutManager(Context context);

    protected LinearLayoutManager horizontalLinearManager() {
        LinearLayoutManager manager = layoutHelper.line();
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    /**
     * The prefetch count changes only for positive values; otherwise the LinearLayoutManager
     * default stays.
     */
    protected LinearLayoutManager horizontalLinearManager(int cacheItems) {
        LinearLayoutManager manager = horizontalLinearManager();
        if (cacheItems > 0) {
            manager.setInitialPrefetchItemCount(cacheItems);
        }
        return manager;
    }

    protected LinearLayoutManager verticalLinearManager() {
        LinearLayoutManager manager = layoutHelper.line();
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    protected LinearLayoutManager verticalLinearManager(int cacheItems) {
        LinearLayoutManager manager = verticalLinearManager();
        if (cacheItems > 0) {
            manager.setInitialPrefetchItemCount(cacheItems);
        }
        return manager;
    }

    /**
     * 水平布局的管理器，指定每项的宽度
     */
    protected LayoutManager horizontalLinearManagerWidth(int width) {
        // The width is stored in the helper and applied to each holder at bind time through
        // changeViewWidthByHorizontalSpanCount.
        LinearLayoutManager manager = layoutHelper.lineWidth(width);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    /**
     * 垂直布局的管理器，可自动跳到底部
     */
    protected LinearLayoutManager verticalLinearManagerAutoToLast(long time) {
        // A negative delay falls back to 200; zero is kept as given.
        if (time < 0) {
            time = 200;
        }
        // Marks the helper as AUTO_TO_LAST, so each bind that sees a changed count scrolls to the
        // last item.
        return layoutHelper.lineAotoToLast(time);
    }

    /**
     * 水平布局的管理器，布局管理器可以设置是否能滑动
     */
    protected LinearLayoutManager horizontalLinearManagerCanSetScroll(boolean canScroll) {
        // Scrolling is allowed only when canScroll is true and the orientation permits it.
        return layoutHelper.lineCanSetScroll(LinearLayoutManager.HORIZONTAL, canScroll);
    }

    protected LinearLayoutManager verticalViewPageLayoutManager(OnViewPagerListener listener) {
        // Built directly rather than through the helper, so the helper's type is left unchanged
        // and no per-bind layout work is added.
        return new ViewPagerLayoutManager(rv.getContext(),
                RecyclerView.VERTICAL, listener);
    }

    /**
     * Turns on only the vertical fading edge; the length goes straight to setFadingEdgeLength,
     * which takes pixels.
     */
    public RvAdapter openRvEdgeBlurEffect(int length) {
        this.rv.setVerticalFadingEdgeEnabled(true);
        this.rv.setFadingEdgeLength(length);
        return this;
    }

    /**
     * 表格布局，列数不少于3时同时作为预取条数
     */
    protected LayoutManager gridLayoutManager(int gridNum) {
        // The cast holds because getGrid always creates a GridLayoutManager. With 4 columns, 4
        // items are prefetched; with 2 columns the default is kept.
        GridLayoutManager manager = (GridLayoutManager) layoutHelper.getGrid(gridNum);
        if (gridNum >= 3) {
            manager.setInitialPrefetchItemCount(gridNum);
        }
        return manager;
    }

    /**
     * 内容不滚动的LayoutManager,用于将此LayoutManager控制外层RecyclerView嵌套
     */
    protected LayoutManager verticalLinearNoScrollLayoutManager() {
        // Built directly, not through the helper, so no per-bind layout work is recorded. Vertical
        // scrolling is disabled so an enclosing scroller moves the content.
        LinearLayoutManager manager = new LinearLayoutManager(rv.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }


    /**
     * Subclass binding hook, called last in each bind, after the holder has its position and count
     * and any layout adjustment has been applied.
     */
    protected abstract void showView(RvHolder holder, int position);



    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row is inflated from layoutId.
        View view = getView(parent, layoutId);
        return new RvHolder(view);
    }

    /**
     * 通过布局id得到一个view，注意最后一个false参数
     */
    private View getView(ViewGroup viewGroup, int layoutId) {
        // attachToRoot is false, so RecyclerView adds the view itself while the parent still
        // supplies the layout params used during inflation.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        // homePos only remembers the most recently bound position, which is not necessarily a
        // visible one.
        this.homePos = position;
        holder.setHomePosition(position);
        initBodyView(holder, position);
    }

    /**
     * The order matters: item data and layout handling come before showView, so the subclass sees
     * a fully prepared holder and can override the width set by the helper.
     */
    private void initBodyView(RvHolder holder, int position) {
        initView(holder, position);
        showView(holder, position);
    }

    private void initView(RvHolder holder, int position) {
        holder.setItemData(itemCount, position);
        // Runs on every bind; in AUTO_TO_LAST mode it may start a scroll, and in VIEW_WIDTH mode
        // it resizes the row.
        layoutHelper.handleLayoutManager(holder);
    }


    @Override
    public int getItemViewType(int position) {
        // Always a single type, matching onCreateViewHolder, which inflates only layoutId.
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * 删除指定下标的item
     */
    public void removePosAndUpdateUi(int clickPos) {
        // The bounds check runs before the count is decremented, so clickPos is compared against
        // the current count. For example, with 5 items and clickPos 4, 4 passes the check, and
        // itemCount becomes 4.
        if (clickPos < 0 || clickPos >= itemCount) {
            return;
        }
        // Rows after the removed one shift up, so their range is rebound to refresh positions
        // captured at bind time, such as click lambdas. With 5 items and clickPos 1, itemCount
        // becomes 4 and positions 1 through 3 are rebound; removing the last row needs no
        // rebinding.
        itemCount--;
        notifyItemRemoved(clickPos);
        if (clickPos != itemCount) {
            notifyItemRangeChanged(clickPos, itemCount - clickPos);
        }
        // Draining the list to zero calls the empty hook only once, guarded by lastIsEmpty.
        if (itemCount <= 0) {
            itemCount = 0;
            if (lastIsEmpty) {
                return;
            }
            this.showEmptyDataUi();
            lastIsEmpty = true;
            return;
        }
        // A removal that leaves items after an empty state restores the data UI.
        if (lastIsEmpty) {
            this.showDataBefore();
            lastIsEmpty = false;
        }
    }

    /**
     * Negative counts are ignored. Before show() has run, a new count triggers show(), which
     * attaches the adapter and itself shows the empty UI for zero. After show(), the whole list is
     * refreshed and zero calls showEmptyDataUi. Any non-zero count calls showDataBefore first,
     * even if the count is unchanged.
     */
    @NonNull
    public RvAdapter updateItemCount(int count) {
        if (count < 0) {
            return this;
        }
        this.itemCount = count;
        if (count != 0) {
            this.showDataBefore();
        }
        if (isInitOk) {
            notifyDataSetChanged();
            if (itemCount == 0) {
                showEmptyDataUi();
            }
        } else {
            show();
        }
        return this;
    }

    /**
     * Same steps as updateItemCount(int), with debug logging of whether this call was an update or
     * the first show.
     */
    @NonNull
    public RvAdapter updateItemCount(int count, boolean isClear) {
        if (count < 0) {
            return this;
        }
        this.itemCount = count;
        if (count != 0) {
            this.showDataBefore();
        }
        if (isInitOk) {
            log("Rv Update :" + count);
            notifyDataSetChanged();
            if (itemCount == 0) {
                showEmptyDataUi();
            }
        } else {
            log("Rv Init :" + count);
            show();
        }
        return this;
    }

    /**
     * Hook called when a positive count is set or restored, before RecyclerView is notified.
     */
    protected void showDataBefore() {

    }

    /**
     * Logs at error level only when DEBUG is set.
     */
    private static void log(String s) {
        if (DEBUG) {
            Log.e(TAG, s);
        }
    }

    /**
     * 清空所有数据，并显示空界面
     */
    public RvAdapter clearDataAndShowEmptyUi() {
        // Goes through updateItemCount(0), so before show() this call also attaches the adapter.
        updateItemCount(0);
        return this;
    }


    /**
     * 是否已经调用过show()完成初始化
     */
    private boolean isInitOk = false;

    /**
     * Hook for an empty state, called from show(), updateItemCount and removePosAndUpdateUi when
     * the count reaches zero.
     */
    protected void showEmptyDataUi() {

    }

    /**
     * Required before chooseOne; without a Clicker, choose only logs and chooseIndex does nothing.
     */
    public RvAdapter addOneClickListener(Clicker oneClick) {
        this.oneClick = oneClick;
        return this;
    }

    /**
     * handleOnClick may redirect a click. When it returns a different index, notifyBefore gets the
     * old choice, the list is refreshed and notifyAfter gets the new one. Without a redirect the
     * Clicker callbacks are skipped, and clicking the current index does nothing. For example,
     * with curClick 2, clicking 5 where handleOnClick returns 0 calls notifyBefore(2) and
     * notifyAfter(0) and leaves curClick at 0.
     */
    public void chooseIndex(int newIndex) {
        if (this.oneClick == null) {
            return;
        }
        int resultClick = this.oneClick.handleOnClick(newIndex);
        if (newIndex != resultClick) {
            this.oneClick.notifyBefore(curClick);
            // notifyDataSetChanged only schedules rebinding, so the assignment below is already in
            // place when the rows are rebound.
            notifyDataSetChanged();
            curClick = resultClick;
            this.oneClick.notifyAfter(resultClick);
            return;
        }
        if (curClick == newIndex) {
            return;
        }
        notifyDataSetChanged();
        curClick = newIndex;
    }

    /**
     * 外面调用，直接更新内部记录的选中下标
     */
    public void updateInternalChooseIndex(int choosedIndex) {
        // Only stores the index; rows keep their current styling until they are next rebound.
        curClick = choosedIndex;
    }

    /**
     * Meant to be called from showView on each bind: it styles the row as chosen or not and wires
     * its click to chooseIndex.
     */
    protected void chooseOne(RvHolder holder, int position) {
        choose(holder, position, true);
    }

    private void choose(RvHolder holder, int position, boolean canBlink) {
        if (this.oneClick == null) {
            log("请先调用addOneClickListener()");
            return;
        }
        if (canBlink) {
            // The first bind with no choice yet asks initPosition, which defaults to 0.
            if (curClick == -1) {
                this.curClick = this.oneClick.initPosition();
            }
            if (curClick == position) {
                this.oneClick.initClickView(holder, position);
            } else {
                this.oneClick.initNoClickView(holder, position);
            }
            // The lambda captures this bind's position; rebinding after removals or refreshes
            // replaces it with the current one.
            holder.setItemClick(v -> chooseIndex(position));
            return;
        }
        // In this mode the first choice also turns off item animations and fixes the size, and a
        // click notifies just the old and new positions instead of the whole list.
        if (curClick == -1) {
            rv.setItemAnimator(null);
            rv.setHasFixedSize(true);
            this.curClick = this.oneClick.initPosition();
        }
        if (curClick == position) {
            this.oneClick.initClickView(holder, position);
        } else {
            this.oneClick.initNoClickView(holder, position);
        }
        holder.setItemClick(v -> {
            int lastChoosePosition = curClick;
            this.curClick = this.oneClick.handleOnClick(position);
            if (this.curClick == lastChoosePosition) {
                return;
            }
            this.oneClick.initNoClickView(holder, lastChoosePosition);
            notifyItemChanged(lastChoosePosition);
            this.oneClick.initClickView(holder, curClick);
            notifyItemChanged(curClick);
        });
    }

    /**
     * 展示Ui，不需要就可以不调用
     */
    public RvAdapter show() {
        if (this.layoutHelper == null) {
            log("您好像忘记设置布局管理器（layoutManager）");
        }
        // Installs the manager chosen in the constructor; itemD and itemA were also created there.
        rv.setLayoutManager(this.layoutHelper.layoutManager);
        if (itemD != null) {
            rv.addItemDecoration(itemD);
        }
        if (itemA != null) {
            rv.setItemAnimator(itemA);
        }
        // The adapter is set last, so rv already has its manager and decorations when it first
        // lays out.
        this.rv.setAdapter(this);

        if (itemCount == 0) {
            showEmptyDataUi();
        }

        // From now on, count updates notify RecyclerView instead of calling show().
        isInitOk = true;
        return this;
    }

    public RvAdapter hide() {
        return hide(false);
    }

    /**
     * With isGone the view is hidden and the count is kept. Otherwise the count drops to zero
     * through updateItemCount, which triggers the empty hook and, before show(), attaches the
     * adapter.
     */
    public RvAdapter hide(boolean isGone) {
        if (rv == null) {
            this.updateItemCount(0);
            return this;
        }
        if (isGone) {
            this.rv.setVisibility(View.GONE);
            return this;
        }
        this.updateItemCount(0);
        return this;
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 5dp gives 13.75 + 0.5 = 14.25, which truncates
     * to 14.
     */
    private static int dp2px(float dp) {
        return (int) (density * dp + 0.5f);
    }

    /**
     * recyclerView的用于布置网格视图的item分割线
     */
    @NonNull
    public static ItemDecoration gridDivider(int leftDivider, int topDivider, int rightDivider, int bottomDivider) {
        // Every item gets the same four offsets, so neighbouring items are separated by the sum of
        // their facing sides. Left 4 and right 4 give an 8dp gap between columns and 4dp at the
        // outer edges.
        return new RvGridDivider(dp2px(leftDivider), dp2px(topDivider),
                dp2px(rightDivider), dp2px(bottomDivider));
    }


    private Clicker oneClick;
    /**
     * -1 means no choice has been made yet; choose resolves it through initPosition.
     */
    private int curClick = -1;
    private int homePos;
    /**
     * A linear manager that snaps one item per page with PagerSnapHelper and reports page events
     * to an OnViewPagerListener. The first attached child is reported as the initial page, a
     * settled single visible child as selected, and detached children as released together with
     * the scroll direction.
     */
    public static class ViewPagerLayoutManager extends LinearLayoutManager {
        private static final String TAG = "ViewPagerLayoutManager";
        private PagerSnapHelper mPagerSnapHelper;
        private OnViewPagerListener mOnViewPagerListener;
        private RecyclerView mRecyclerView;
        /**
         * A value of zero or more means the last scroll moved toward later items, so a detach
         * during such a scroll is reported with isNext true.
         */
        private int mDrift;//位移，用来判断移动方向
        private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // A child count of one means this is the first page being laid out, which is
                // reported through onInitComplete.
                if (mOnViewPagerListener != null && getChildCount() == 1) {
                    RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(view);
                    if (vh instanceof RvHolder) {
                        mOnViewPagerListener.onInitComplete((RvHolder) vh);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(view);
                if (vh instanceof RvHolder) {
                    if (mDrift >= 0) {
                        if (null != mOnViewPagerListener)
                            mOnViewPagerListener.onPageRelease((RvHolder) vh, getPosition(view), true);
                    } else {
                        if (null != mOnViewPagerListener)
                            mOnViewPagerListener.onPageRelease((RvHolder) vh, getPosition(view), false);
                    }
                }
            }
        };

        public ViewPagerLayoutManager(Context context, int orientation) {
            this(context, orientation, false);
        }

        public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
            this(context, orientation, reverseLayout, null);
        }

        public ViewPagerLayoutManager(Context context, int orientation, OnViewPagerListener listener) {
            this(context, orientation, false, listener);
            init(listener);
        }

        public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout, OnViewPagerListener listener) {
            super(context, orientation, reverseLayout);
            init(listener);
        }

        private void init(OnViewPagerListener listener) {
            mPagerSnapHelper = new PagerSnapHelper();
            mOnViewPagerListener = listener;
        }

        /**
         * The snap helper and the child listener need the RecyclerView, so they are attached here
         * rather than in the constructor; mRecyclerView, which the listeners use, is also set
         * here.
         */
        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            mPagerSnapHelper.attachToRecyclerView(view);
            mRecyclerView = view;
            view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        }


        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
        }

        @Override
        public void onScrollStateChanged(int state) {
            switch (state) {
                case RecyclerView.SCROLL_STATE_IDLE: {
                    // Once scrolling stops, the snapped view is the current page; it is reported
                    // only when exactly one child is laid out, meaning the page has fully settled.
                    View viewIdle = mPagerSnapHelper.findSnapView(this);
                    int positionIdle = getPosition(viewIdle);
                    if (null != mOnViewPagerListener && getChildCount() == 1) {
                        RecyclerView.ViewHolder vh = mRecyclerView.findContainingViewHolder(viewIdle);
                        if (vh instanceof RvHolder) {
                            // With 10 items, position 9 is reported as the last position.
                            mOnViewPagerListener.onPageSelected((RvHolder) vh, positionIdle, positionIdle == getItemCount() - 1);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Recorded before scrolling, so detach callbacks fired during this scroll see its
            // direction.
            mDrift = dy;
            return super.scrollVerticallyBy(dy, recycler, state);
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            mDrift = dx;
            return super.scrollHorizontallyBy(dx, recycler, state);
        }


        public void setOnViewPagerListener(OnViewPagerListener listener) {
            this.mOnViewPagerListener = listener;
        }

    }

    /**
     * Only onPageSelected must be implemented; the release and init callbacks default to debug
     * logging.
     */
    public static abstract class OnViewPagerListener {
        protected abstract void onPageSelected(RvHolder holder, int position, boolean isLastPosition);

        protected void onPageRelease(RvHolder holder, int position, boolean isNext) {
            log("onPageRelease：" + position);
        }

        protected void onInitComplete(@NonNull RvHolder holder) {
            log("onInitComplete：");
        }
    }

    /**
     * Customises single-choice behaviour: initPosition gives the starting choice, handleOnClick
     * may map a clicked index to another, and the two view methods style chosen and unchosen rows.
     */
    public static abstract class Clicker {
        protected int initPosition() {
            return 0;
        }

        protected abstract void initNoClickView(RvHolder holder, int position);

        protected abstract void initClickView(RvHolder holder, int position);

        /**
         * Returning an index other than position makes chooseIndex fire notifyBefore and
         * notifyAfter.
         */
        protected int handleOnClick(int position) {
            return position;
        }

        /**
         * 只会在使用此方法面板失去聚焦才会调用
         */
        public void notifyBefore(int position) {

        }

        /**
         * 只会在使用此方法面板获取聚焦才会调用
         */
        public void notifyAfter(int position) {

        }
    }

    private static class RvGridDivider extends ItemDecoration {
        private int left, top, right, bottom;

        private RvGridDivider(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(left, top, right, bottom);
        }
    }


    /**
     * mCanScroll starts false, so scrolling stays locked until setCanScroll(true). The super check
     * keeps the orientation rule, so a horizontal manager never scrolls vertically.
     */
    private class CanSetScrollLayoutManager extends LinearLayoutManager {

        private boolean mCanScroll;

        public CanSetScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return mCanScroll && super.canScrollVertically();
        }

        @Override
        public boolean canScrollHorizontally() {
            return mCanScroll && super.canScrollHorizontally();
        }

        public void setCanScroll(boolean canScroll) {
            this.mCanScroll = canScroll;
        }
    }

    /**
     * Builds layout managers for the outer adapter while recording a type and its parameters, then
     * applies that type's work on each bind through handleLayoutManager. Only the type from the
     * last factory call is kept.
     */
    private class RvLayoutManager {
        private LayoutManager layoutManager;
        private int spanCount;
        private long autoToLastTime;
        /**
         * The count last scrolled to in AUTO_TO_LAST mode; it starts at 0, so the first bind with
         * items scrolls.
         */
        private int lastSaveNum;
        private int type;
        private int itemWidth;
        /**
         * The target saved when a smooth scroll has to be completed after it stops.
         */
        private int mToPosition;
        private boolean mShouldScroll;

        private RvLayoutManager setLayoutManager(LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /**
         * Every factory goes through here, so building a manager also records its type.
         */
        private Context get(int type) {
            this.type = type;
            return rv.getContext();
        }

        private LinearLayoutManager getLine(int type) {
            return new LinearLayoutManager(get(type));
        }

        private LinearLayoutManager line() {
            return getLine(LayoutType.COMMON_LINE);
        }

        private LinearLayoutManager lineWidth(int width) {
            this.itemWidth = width;
            return getLine(LayoutType.VIEW_WIDTH);
        }

        private LinearLayoutManager lineAotoToLast(long time) {
            this.autoToLastTime = time;
            return getLine(LayoutType.AUTO_TO_LAST);
        }

        private LinearLayoutManager lineCanSetScroll(int orientation, boolean canScroll) {
            CanSetScrollLayoutManager manager
                    = new CanSetScrollLayoutManager(get(LayoutType.CAN_SET_SCROLL));
            manager.setOrientation(orientation);
            manager.setCanScroll(canScroll);
            return manager;
        }

        private LinearLayoutManager getGrid(int spanCount) {
            this.spanCount = spanCount;
            return new GridLayoutManager(get(LayoutType.COMMON_GRID), spanCount);
        }


        /**
         * A target above the visible range scrolls directly. A target inside the range scrolls by
         * that child's top offset so it lines up with the top. A target below the range scrolls
         * near first, then sets mShouldScroll so the idle listener repeats the call to align it.
         * For example, with first visible 5 and target 7, the list scrolls by the top of child
         * index 2.
         */
        private void smoothMoveToPosition(int position) {
            RecyclerView mRecyclerView = rv;
            // 第一个可见位置
            int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
            // 最后一个可见位置
            int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(
                    mRecyclerView.getChildCount() - 1));
            if (position < firstItem) {
                // 如果跳转位置在第一个可见位置之前，使用平滑滚动
                mRecyclerView.smoothScrollToPosition(position);
            } else if (position <= lastItem) {
                // 跳转位置在第一个可见项之后，最后一个可见项之前, 使用smoothScrollBy实现，位置不准，只是简单实现
                int movePosition = position - firstItem;
                // Keeps the child index within the children currently laid out.
                if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(movePosition).getTop();
                    mRecyclerView.smoothScrollBy(0, top);
                }
            } else {
                // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition平滑滚动到目标位置，
                mRecyclerView.smoothScrollToPosition(position);
                mToPosition = position;
                // 滚动停止后再调用smoothMoveToPosition(position)使位置滑动
                mShouldScroll = true;
            }
        }

        /**
         * Registers the idle listener that completes a two-step scroll started by
         * smoothMoveToPosition.
         */
        private void addScrollToLsat() {
            RecyclerView recyclerView = rv;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mToPosition);
                    }
                }
            });
        }

        private void handleLayoutManager(RvHolder holder) {
            // type defaults to 0, the value LayoutType gives CAN_SET_SCROLL, so managers built
            // outside the helper, and scroll-lockable ones, get no per-bind work. COMMON_GRID and
            // COMMON_LINE also do nothing here.
            if (LayoutType.CAN_SET_SCROLL == type || 0 == type) {
                return;
            }

            else if (LayoutType.COMMON_GRID == type) {

            } else if (LayoutType.VIEW_WIDTH == type) {
                holder.changeViewWidthByHorizontalSpanCount(layoutHelper.itemWidth);
            } else if (LayoutType.AUTO_TO_LAST == type) {
                // Scrolls once per count change: when the list grows from 10 to 11 items, the
                // first bind afterwards scrolls to position 10 and records 11, and later binds
                // skip the scroll.
                if (lastSaveNum != itemCount) {
                    smoothMoveToPosition(itemCount - 1);
                    this.lastSaveNum = itemCount;
                }
            }
        }
    }

    /**
     * 布局的类型，按声明顺序从0开始依次编号
     */
    private static class LayoutType {
        /**
         * Values follow declaration order: CAN_SET_SCROLL 0, AUTO_TO_LAST 1, VIEW_WIDTH 2,
         * COMMON_GRID 3, COMMON_LINE 4. Reordering the constants changes their values and what the
         * 0 check in handleLayoutManager matches.
         */
        private static int counter = 0;

        private static int nextId() {
            return counter++;
        }

        /**
         * 可设置是否能滑动布局
         */
        private static final int CAN_SET_SCROLL = nextId();
        /**
         * 自动跳到底部布局型
         */
        private static final int AUTO_TO_LAST = nextId();
        /**
         * view宽度可通过外面得到水平尺寸的布局
         */
        private static final int VIEW_WIDTH = nextId();
        /**
         * 网格面板
         */
        private static final int COMMON_GRID = nextId();
        /**
         * 最普通的线性布局
         */
        private static final int COMMON_LINE = nextId();
    }

    /**
     * 动画的抽象封装
     */
    private abstract class RvAnimator {

        protected long time = 0L;
        protected TimeInterpolator mInterpolator;

        RvAnimator(long time) {
            this.time = time;
        }

        abstract Animator[] getAnimators(View view);

        /**
         * Every animator from getAnimators gets the same duration and, if one is set, the
         * interpolator, and they all start together.
         */
        void startAnimation(View view) {
            Animator[] animatorSet = getAnimators(view);
            for (Animator animator : animatorSet) {
                if (this.mInterpolator != null) {
                   animator.setInterpolator(mInterpolator);
                }
                animator.setDuration(time);
                animator.start();
            }
        }
    }

}
