package dream.style.miaoy.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片先完整居中显示；双指缩放（最多放大 4 倍），双击放大/还原，放大后可拖动；
 * 单击按普通点击回调 OnClickListener。放在 ViewPager 里时，图片还能往某边拖时不翻页。
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private Matrix mMatrix;
    private final float[] mValues = new float[9];
    private final RectF mRect = new RectF();
    /** 完整显示时的缩放比例 */
    private float mFitScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isZoomed()) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isZoomed()) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets the src drawable before this class has its matrix.
        if (mMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** 图片完整居中显示 */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        mFitScale = Math.min((float) width / dw, (float) height / dh);
        mMatrix.setScale(mFitScale, mFitScale);
        mMatrix.postTranslate((width - dw * mFitScale) / 2f, (height - dh * mFitScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private float getCurrentScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private boolean isZoomed() {
        return getCurrentScale() > mFitScale * 1.01f;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float current = getCurrentScale();
        float target = Math.max(mFitScale, Math.min(mFitScale * MAX_ZOOM, current * factor));
        mMatrix.postScale(target / current, target / current, focusX, focusY);
        fixTranslation();
        setImageMatrix(mMatrix);
    }

    /** 图片在显示区域里的位置 */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            mRect.setEmpty();
        } else {
            mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mMatrix.mapRect(mRect);
        }
        return mRect;
    }

    /** Keeps the image over the view: centred on an axis where it is smaller, no gaps elsewhere. */
    private void fixTranslation() {
        RectF rect = getImageRect();
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getImageRect();
        if (direction > 0) {
            return rect.right > getWidth() + 1;
        }
        return rect.left < -1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
            // A pinch belongs to the image, not to a pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
