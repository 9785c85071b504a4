/* Stand-in for BGAPhotoPicker's BGANinePhotoLayout (cn.bingoogolapple.photopicker.widget), written
 * from this app's calls: setData(ArrayList<String>) shows up to nine photos in a grid (one photo
 * large, four in 2x2, otherwise three columns), loaded with Glide; a tap is reported through
 * setDelegate(Delegate).onClickNinePhotoItem(..). */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片控件
 */
public class BGANinePhotoLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final int mGap;
    private ArrayList<String> mPhotos = new ArrayList<>();
    private Delegate mDelegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * 设置要显示的图片地址
     */
    public void setData(ArrayList<String> photos) {
        mPhotos = photos == null ? new ArrayList<>() : photos;
        int count = Math.min(mPhotos.size(), MAX_COUNT);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            final BGAImageView iv = new BGAImageView(getContext());
            iv.setOnClickListener(v -> {
                int position = indexOfChild(v);
                if (mDelegate != null && position >= 0 && position < mPhotos.size()) {
                    mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position,
                            mPhotos.get(position), mPhotos);
                }
            });
            addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < count; i++) {
            ImageView iv = (ImageView) getChildAt(i);
            Glide.with(getContext()).load(mPhotos.get(i)).apply(new RequestOptions().centerCrop()).into(iv);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int content = width - getPaddingLeft() - getPaddingRight();
        int item = Math.max(0, (content - 2 * mGap) / 3);
        int count = getChildCount();
        int size = count == 1 ? item * 2 + mGap : item;
        int columns = columns();
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * mGap;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + mGap);
            int top = getPaddingTop() + (i / columns) * (size + mGap);
            child.layout(left, top, left + size, top + size);
        }
    }

    /**
     * 图片点击回调
     */
    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
