/*
 * Draws an ImageView's content clipped to a rounded rectangle or a circle. init reads the mode and
 * radius from XML and prepares a DST_IN paint. onLayout builds the shape and sizes it to the view,
 * and onDraw paints the normal image and then the shape with that paint, so only pixels under the
 * shape remain. Mode 0, the default, draws the image unclipped.
 */
package dream.style.miaoy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import dream.style.miaoy.R;

import java.util.Arrays;

public class ShapedImageView extends ImageView {
    private static final int SHAPE_MODE_ROUND_RECT = 1;
    private static final int SHAPE_MODE_CIRCLE = 2;
    /**
     * Stays 0 when there is no attribute set or the attribute is absent; any value other than 1 or
     * 2 disables clipping.
     */
    private int mShapeMode = 0;
    private float mRadius = 0;
    private Paint mPaint;
    private Shape mShape;

    public ShapedImageView(Context context) {
        super(context);
        init(null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 使用独立图层，保证混合模式只作用于本控件的内容
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
            // Attributes are read by index within the ShapedImageView styleable array, so
            // reordering that styleable changes which value lands in mode and which in radius.
            mShapeMode = a.getInt(1, 0);
            mRadius = a.getDimension(0, 0);
            a.recycle();
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setColor(0xFF000000);
        // DST_IN混合模式：只保留形状覆盖区域内的原图
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            if (mShapeMode == SHAPE_MODE_CIRCLE) {
                // Circle mode replaces any XML radius with half the shorter side: a 120x120 view
                // gets radius 60 and becomes a circle, while a non-square view gets a pill shape.
                mRadius = Math.min(getWidth(), getHeight()) / 2f;
            }
            // The eight corner radii are fixed when the shape is first built here; later changed
            // layouts only resize it.
            if (mShape == null) {
                float[] array = new float[8];
                Arrays.fill(array, mRadius);
                mShape = new RoundRectShape(array, null, null);
            }
            mShape.resize(getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The count is taken before save(), so restoreToCount undoes this save and any save the
        // superclass leaves behind.
        int sc = canvas.getSaveCount();
        canvas.save();
        // 调用方法绘入原图
        super.onDraw(canvas);
        // 若使用了圆角或圆形
        if (mShapeMode == SHAPE_MODE_ROUND_RECT || mShapeMode == SHAPE_MODE_CIRCLE) {
            if (mShape != null) {
                // Drawn after the image so that DST_IN keeps image pixels only where the opaque
                // shape covers them, cutting away everything outside it.
                mShape.draw(canvas, mPaint);
            }
        }
        canvas.restoreToCount(sc);
    }
}
