package dream.style.miaoy.util.view.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 层叠卡片（银行卡）：卡片自上而下叠放，每张只露出顶部一截，可上下拖动。点一张卡片它就展开到
 * 顶部、其余卡片按 AnimatorAdapter 的方式让开；再点任一张收起。展开、收起通过
 * ItemExpendListener 告知。
 * <p>
 * Cards come from an {@link Adapter}; the view sets the click listener of each card's itemView
 * itself, after the adapter has bound it.
 */
public class CardStackView extends ViewGroup {

    public static final int ANIMATION_STATE_START = 0;
    public static final int ANIMATION_STATE_END = 1;
    public static final int ANIMATION_STATE_CANCEL = 2;
    static final int DEFAULT_SELECT_POSITION = -1;

    /** 收起时每张卡片露出的高度 */
    private final int mOverlapGaps;
    /** 展开时其余卡片在底部各露出的高度 */
    private final int mOverlapGapsCollapse;
    private final int mTouchSlop;
    private int mDuration = 400;
    private int mSelectPosition = DEFAULT_SELECT_POSITION;
    private int mTotalLength;
    @SuppressWarnings("rawtypes")
    private Adapter mAdapter;
    private final List<ViewHolder> mViewHolders = new ArrayList<>();
    private AnimatorAdapter mAnimatorAdapter;
    private ItemExpendListener mItemExpendListener;
    private float mLastY;
    private float mDownY;
    private boolean mScrolling;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mOverlapGaps = (int) (60 * density);
        mOverlapGapsCollapse = (int) (20 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mStackView = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mStackView = this;
        }
        refreshView();
    }

    public void setAnimatorAdapter(AnimatorAdapter animatorAdapter) {
        this.mAnimatorAdapter = animatorAdapter;
    }

    public void setItemExpendListener(ItemExpendListener itemExpendListener) {
        this.mItemExpendListener = itemExpendListener;
    }

    /**
     * 回到顶部并收起展开的卡片（不回调 ItemExpendListener）
     */
    public void clearScrollYAndTranslation() {
        if (mAnimatorAdapter != null && mAnimatorAdapter.mSet != null) {
            mAnimatorAdapter.mSet.cancel();
        }
        mSelectPosition = DEFAULT_SELECT_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(0);
        }
        scrollTo(0, 0);
    }

    /** Rebuilds every card from the adapter; the stack goes back to collapsed. */
    @SuppressWarnings("unchecked")
    void refreshView() {
        clearScrollYAndTranslation();
        removeAllViews();
        mViewHolders.clear();
        if (mAdapter == null) {
            requestLayout();
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            final ViewHolder holder = mAdapter.onCreateView(this, mAdapter.getItemViewType(i));
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            holder.itemView.setOnClickListener(v -> performItemClick(holder));
            mViewHolders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
    }

    private void performItemClick(ViewHolder holder) {
        if (mAnimatorAdapter == null) {
            mAnimatorAdapter = new AllMoveDownAnimatorAdapter(this);
        }
        mAnimatorAdapter.itemClick(holder, holder.mPosition);
    }

    int getSelectPosition() {
        return mSelectPosition;
    }

    void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
    }

    int getOverlapGapsCollapse() {
        return mOverlapGapsCollapse;
    }

    int getDuration() {
        return mDuration;
    }

    List<ViewHolder> getViewHolders() {
        return mViewHolders;
    }

    /** 可见区域的底边（内容坐标） */
    int getShowBottom() {
        return getScrollY() + getHeight() - getPaddingBottom();
    }

    ItemExpendListener getItemExpendListener() {
        return mItemExpendListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(width - getPaddingLeft() - getPaddingRight(), 0), MeasureSpec.EXACTLY);
        int count = getChildCount();
        int collapsed = 0;
        int tallest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            collapsed += i < count - 1 ? mOverlapGaps : child.getMeasuredHeight();
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // Tall enough for the collapsed stack and for one open card with the rest below it.
        int expanded = count == 0 ? 0 : tallest + (count - 1) * mOverlapGapsCollapse;
        mTotalLength = Math.max(collapsed, expanded) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(mTotalLength, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += mOverlapGaps;
        }
    }

    private int getMaxScrollY() {
        return Math.max(0, mTotalLength - getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The stack only scrolls while collapsed and taller than the view.
                if (mSelectPosition == DEFAULT_SELECT_POSITION && getMaxScrollY() > 0
                        && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mScrolling = true;
                    mLastY = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mScrolling;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return mSelectPosition == DEFAULT_SELECT_POSITION && getMaxScrollY() > 0;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mScrolling = true;
                    mLastY = ev.getY();
                }
                if (mScrolling) {
                    int y = (int) (getScrollY() + mLastY - ev.getY());
                    scrollTo(0, Math.max(0, Math.min(getMaxScrollY(), y)));
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrolling = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * 卡片的适配器
     */
    public abstract static class Adapter<VH extends ViewHolder> {

        CardStackView mStackView;

        public abstract VH onCreateView(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** 数据变了：重建所有卡片（收起、回到顶部） */
        public final void notifyDataSetChanged() {
            if (mStackView != null) {
                mStackView.refreshView();
            }
        }
    }

    /**
     * 一张卡片
     */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public int getPosition() {
            return mPosition;
        }

        /** 这张卡片展开或收起后调用 */
        public void onItemExpand(boolean b) {
        }
    }

    /**
     * 展开、收起的动画；子类给出展开时各卡片的去处
     */
    public abstract static class AnimatorAdapter {

        protected final CardStackView mCardStackView;
        AnimatorSet mSet;

        public AnimatorAdapter(CardStackView cardStackView) {
            this.mCardStackView = cardStackView;
        }

        void itemClick(final ViewHolder viewHolder, final int position) {
            if (mSet != null && mSet.isRunning()) {
                return;
            }
            final int selected = mCardStackView.getSelectPosition();
            mSet = new AnimatorSet();
            mSet.setDuration(mCardStackView.getDuration());
            final boolean expand = selected == DEFAULT_SELECT_POSITION;
            final ViewHolder changed = expand ? viewHolder : mCardStackView.getViewHolders().get(selected);
            final int changedPosition = expand ? position : selected;
            if (expand) {
                itemExpandAnimatorSet(viewHolder, position);
            } else {
                // Any tap while one card is open closes it.
                for (ViewHolder holder : mCardStackView.getViewHolders()) {
                    mSet.play(ObjectAnimator.ofFloat(holder.itemView, View.TRANSLATION_Y,
                            holder.itemView.getTranslationY(), 0));
                }
            }
            mCardStackView.setSelectPosition(expand ? position : DEFAULT_SELECT_POSITION);
            mSet.addListener(new AnimatorListenerAdapter() {
                private boolean mCanceled;

                @Override
                public void onAnimationStart(Animator animation) {
                    ItemExpendListener listener = mCardStackView.getItemExpendListener();
                    if (listener != null) {
                        listener.onAnimationStateChange(ANIMATION_STATE_START, expand);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCanceled = true;
                    ItemExpendListener listener = mCardStackView.getItemExpendListener();
                    if (listener != null) {
                        listener.onAnimationStateChange(ANIMATION_STATE_CANCEL, expand);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mCanceled) {
                        return;
                    }
                    changed.onItemExpand(expand);
                    ItemExpendListener listener = mCardStackView.getItemExpendListener();
                    if (listener != null) {
                        listener.onAnimationStateChange(ANIMATION_STATE_END, expand);
                        listener.onItemExpend(expand, changedPosition);
                    }
                }
            });
            mSet.start();
        }

        /**
         * 把展开时各卡片的动画加进 mSet（被点的卡片 viewHolder 到顶部，其余让开）
         */
        protected abstract void itemExpandAnimatorSet(ViewHolder viewHolder, int position);

        /** 加一个把卡片移到内容坐标 top 处的动画 */
        protected void moveTo(ViewHolder holder, int top) {
            View view = holder.itemView;
            mSet.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), top - view.getTop()));
        }
    }

    /**
     * 展开、收起的回调
     */
    public interface ItemExpendListener {
        void onItemExpend(boolean expend, int position);

        void onAnimationStateChange(int state, boolean willBeSelect);
    }
}
