package dream.style.miaoy.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拉开效果的 RecyclerView：列表到顶再下拉（或到底再上拉）时，各项按位置不同程度地分开，
 * 松手后弹回（银行卡叠放列表用）
 */
public class PullSeparateRecyclerView extends RecyclerView {

    /** 手指移动距离换算成分开距离的比例 */
    private static final float PULL_RATIO = 0.4f;
    private static final int MAX_SEPARATE_DP = 60;
    private static final int RESET_DURATION = 300;

    private float mLastY = -1;
    /** >0 顶部下拉，<0 底部上拉 */
    private float mPull;
    private final int mMaxSeparate;

    public PullSeparateRecyclerView(Context context) {
        this(context, null);
    }

    public PullSeparateRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullSeparateRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mMaxSeparate = (int) (MAX_SEPARATE_DP * getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = e.getRawY();
                }
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Pulling past an end separates the items instead of scrolling; moving back
                // first closes them again before the list scrolls.
                if ((atTop && (mPull > 0 || dy > 0)) || (atBottom && (mPull < 0 || dy < 0))) {
                    float pull = mPull + dy * PULL_RATIO;
                    if (mPull > 0 && pull < 0 || mPull < 0 && pull > 0) {
                        pull = 0;
                    }
                    mPull = Math.max(-mMaxSeparate, Math.min(mMaxSeparate, pull));
                    separate(mPull);
                    if (mPull != 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mPull != 0) {
                    mPull = 0;
                    resetChildren();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Moves each item by its share of the pull: pulling down at the top, the last item moves the
     * full distance and the first stays; pulling up at the bottom, the other way round.
     */
    private void separate(float pull) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            float share = pull > 0 ? (float) i / count : (float) (count - 1 - i) / count;
            child.setTranslationY(pull * (share + 1f / count));
        }
    }

    private void resetChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(RESET_DURATION)
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
    }
}
