/* Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView), written from this app's calls:
 * new QBadgeView(context).bindTarget(view) puts this view in the overlay of the target's parent
 * and draws a badge at a corner of the target (setBadgeGravity, setGravityOffset): a count from
 * setBadgeNumber (0 hides it, over 99 shows "99+"), a text from setBadgeText ("" draws a dot), in
 * setBadgeBackgroundColor with white text of setBadgeTextSize. setVisibility shows/hides it. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 红点/数字角标
 */
public class QBadgeView extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private View mTarget;
    private String mBadgeText;
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    /**
     * 把角标挂到 target 上（画在 target 父布局的浮层里）
     */
    public QBadgeView bindTarget(final View target) {
        mTarget = target;
        final ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            throw new IllegalStateException("target view must have a parent");
        }
        parent.getOverlay().add(this);
        layout(0, 0, parent.getWidth(), parent.getHeight());
        parent.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layout(0, 0, r - l, b - t));
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> invalidate());
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        mBadgeText = number > 99 ? "99+" : number > 0 ? String.valueOf(number) : number < 0 ? "" : null;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeText(String text) {
        mBadgeText = text;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isDpValue) {
        mTextPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTarget == null || mBadgeText == null || mTarget.getVisibility() != VISIBLE) {
            return;
        }
        float textSize = mTextPaint.getTextSize();
        float height;
        float width;
        if (mBadgeText.isEmpty()) {
            height = textSize;
            width = textSize;
        } else {
            height = textSize * 1.4f;
            width = Math.max(height, mTextPaint.measureText(mBadgeText) + textSize * 0.8f);
        }
        int gravity = Gravity.getAbsoluteGravity(mBadgeGravity, getLayoutDirection());
        int hg = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (hg == Gravity.LEFT) {
            left = mTarget.getLeft() + mOffsetX;
        } else if (hg == Gravity.RIGHT) {
            left = mTarget.getRight() - mOffsetX - width;
        } else {
            left = (mTarget.getLeft() + mTarget.getRight() - width) / 2f;
        }
        float top;
        if (vg == Gravity.TOP) {
            top = mTarget.getTop() + mOffsetY;
        } else if (vg == Gravity.BOTTOM) {
            top = mTarget.getBottom() - mOffsetY - height;
        } else {
            top = (mTarget.getTop() + mTarget.getBottom() - height) / 2f;
        }
        left += mTarget.getTranslationX();
        top += mTarget.getTranslationY();
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, height / 2f, height / 2f, mBackgroundPaint);
        if (!mBadgeText.isEmpty()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(mBadgeText, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
