/*
 * Custom View that draws a horizontal progress bar: a rounded background across the view and a
 * filled rounded bar whose right edge is progress times width divided by the maximum.
 * onSizeChanged builds both rectangles. updateProgress clamps the value, moves the bar's right
 * edge and invalidates. onDraw then paints the background and the bar with shared corner radii and
 * with colors set through chaining setters.
 */
package dream.style.club.miaoy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LinProBar extends View {
    private Paint mPaint;
    private boolean isStroke = true;
    private RectF bgRect, pbRect;
    private int bgColor = 0xff666666;
    private int pbColor = 0xffcccccc;
    private int filletLT = 5, filletLB = 5, filletRT = 5, filletRB = 5;
    /**
     * Corner radii in pixels, passed to drawRoundRect for both rectangles; setFilletXY changes
     * them.
     */
    private int rectX = 20, rectY = 20;
    private int mCenterX = 0, mCenterY = 0;
    private static final int P0 = 0, DEFAULT_R = 20;
    public static final int P100 = 100;
    private int progressMax = P100, curPro = P0;
    /**
     * Outline width, used only when isStroke is true.
     */
    private float bgStroke = 1;

    public LinProBar(Context context) {
        this(context, null, 0);
    }

    public LinProBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinProBar(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both rectangles are rebuilt on every size change. For a 300 px wide view at progress 40,
        // the bar's right edge is 40 * 300 / 100 = 120; multiplying before dividing keeps integer
        // precision.
        mCenterX = getWidth() / 2;
        mCenterY = getHeight() / 2;
        bgRect = getRect(mCenterX + getWidth() / 2);
        pbRect = getRect(curPro * getWidth() / progressMax);
    }

    private RectF getRect(float right) {
        return new RectF(mCenterX - getWidth() / 2, mCenterY - getHeight() / 2, right, mCenterY + getHeight() / 2);
    }

    /**
     * Moves only the right edge of the given rectangle in place, so the bar keeps its top, bottom
     * and left.
     */
    private LinProBar setRight(RectF rect, float right) {
        (rect == null ? getRect(right) : rect).right = right;
        return this;
    }

    public void setStroke(boolean stroke) {
        isStroke = stroke;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawHorProgress(mPaint, canvas);
    }

    public void setFillet(int lt, int lb, int rt, int rb) {
        filletLT = lt;
        filletLB = lb;
        filletRT = rt;
        filletRB = rb;
    }

    private void drawHorProgress(Paint paint, Canvas canvas) {
        paint.setColor(bgColor);
        // The background is outlined or filled depending on isStroke; the bar is always filled and
        // is drawn second, so it covers the background.
        if (isStroke) {
            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(bgStroke);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        canvas.drawRoundRect(bgRect, rectX, rectY, paint);
        paint.setColor(pbColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(pbRect, rectX, rectY, paint);
    }

    /**
     * Parses with Integer.valueOf, so a non-numeric or null string throws NumberFormatException.
     */
    public LinProBar updateProgress(String curPro) {
        return updateProgress(Integer.valueOf(curPro));
    }

    public LinProBar updateProgress(int curPro) {
        // Clamps to the range 0 to 100, so 150 draws a full bar and -5 draws an empty one.
        if (curPro < P0) curPro = P0;
        if (curPro > P100) curPro = P100;
        LinProBar.this.curPro = curPro;
        setRight(pbRect, curPro * getWidth() / progressMax);
        invalidate();
        return this;
    }

    public LinProBar setFilletXY(int x, int y) {
        this.rectX = x;
        this.rectY = y;
        return this;
    }

    public LinProBar setProgressBackgroundColor(int color) {
        bgColor = color;
        return this;
    }

    public LinProBar setProgressBarColor(int color) {
        pbColor = color;
        return this;
    }

    public int getProgress() {
        return curPro;
    }

    /**
     * Color 0 is fully transparent and resource 0 removes the background, so the view keeps its
     * place but draws nothing visible; the progress value is kept.
     */
    public void hide() {
        setProgressBackgroundColor(0);
        setProgressBarColor(0);
        setBackgroundResource(0);
        invalidate();
    }

    /**
     * Both arguments are ARGB colors, the background color first.
     */
    public void init(int bg, int pb) {
        setProgressBackgroundColor(bg);
        setProgressBarColor(pb);
        invalidate();
    }

    public void init(int bg, int pb, int backgroundres) {
        setProgressBackgroundColor(bg);
        setProgressBarColor(pb);
        setBackgroundResource(backgroundres);
        invalidate();
    }

    public LinProBar setProgressBackgroundResId(int rescource) {
        setBackgroundResource(rescource);
        return this;
    }
}
