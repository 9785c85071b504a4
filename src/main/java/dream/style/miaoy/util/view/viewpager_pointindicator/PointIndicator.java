package dream.style.miaoy.util.view.viewpager_pointindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 下面的圆点指示器：每页一个点，当前页的点跟着滑动移动；只有一页时不显示点
 */
public class PointIndicator extends View {

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mSpace;
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;
    private OnPageScrollListener mOnPageScrollListener;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPosition = position;
            mOffset = positionOffset;
            invalidate();
            if (mOnPageScrollListener != null) {
                mOnPageScrollListener.onPageScroll(position, positionOffsetPixels, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mPosition = position;
            mOffset = 0;
            invalidate();
            if (mOnPageScrollListener != null) {
                mOnPageScrollListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mOnPageScrollListener != null) {
                mOnPageScrollListener.onPageScrollStateChanged(state);
            }
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            mPosition = viewPager.getCurrentItem();
            mOffset = 0;
            requestLayout();
            invalidate();
        }
    };

    public PointIndicator(Context context) {
        this(context, null);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRadius = (int) (3 * density);
        mSpace = (int) (6 * density);
        mNormalPaint.setColor(0xffdddddd);
        mSelectedPaint.setColor(0xffe60021);
    }

    /**
     * 跟随这个 ViewPager（先给它设好适配器）
     */
    public void bindViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterListener);
        }
        mViewPager = viewPager;
        mPosition = viewPager.getCurrentItem();
        mOffset = 0;
        viewPager.addOnPageChangeListener(mPageListener);
        viewPager.addOnAdapterChangeListener(mAdapterListener);
        requestLayout();
        invalidate();
    }

    /**
     * 翻页时另外通知的监听
     */
    public void setOnPageScrollListener(OnPageScrollListener listener) {
        this.mOnPageScrollListener = listener;
    }

    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int width = count * 2 * mRadius + Math.max(count - 1, 0) * mSpace + getPaddingLeft() + getPaddingRight();
        int height = 2 * mRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count <= 1) {
            return;
        }
        int step = 2 * mRadius + mSpace;
        int dotsWidth = count * 2 * mRadius + (count - 1) * mSpace;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The row of dots is centred in the view.
        float startX = getPaddingLeft() + (contentWidth - dotsWidth) / 2f + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, mRadius, mNormalPaint);
        }
        canvas.drawCircle(startX + (mPosition + mOffset) * step, cy, mRadius, mSelectedPaint);
    }
}
