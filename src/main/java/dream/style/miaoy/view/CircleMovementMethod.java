package dream.style.miaoy.view;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 朋友圈点赞、评论文字的触摸处理：按住可点的部分（昵称、评论）时给它加底色，松手回调它的点击；
 * 按在其它地方时整段文字加底色
 */
public class CircleMovementMethod extends LinkMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    private ClickableSpan mPressedSpan;
    private BackgroundColorSpan mBgSpan;
    private TextView mPressedView;
    private Drawable mOldBackground;

    /**
     * @param textViewBgColor      按在可点部分以外时整段文字的底色
     * @param clickableSpanBgColor 按住可点部分时它的底色
     */
    public CircleMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedSpan = findSpan(widget, buffer, event);
                if (mPressedSpan != null) {
                    mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                    buffer.setSpan(mBgSpan, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return true;
                }
                mPressedView = widget;
                mOldBackground = widget.getBackground();
                widget.setBackgroundColor(textViewBgColor);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPressedSpan != null) {
                    // Sliding off the pressed part cancels its click.
                    if (findSpan(widget, buffer, event) != mPressedSpan) {
                        clear(buffer);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPressedSpan != null) {
                    ClickableSpan span = mPressedSpan;
                    clear(buffer);
                    span.onClick(widget);
                    return true;
                }
                clear(buffer);
                break;
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mPressedSpan != null;
                clear(buffer);
                if (handled) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Outside the clickable parts only scrolling is handled here; the text view's own click
        // still works.
        return Touch.onTouchEvent(widget, buffer, event);
    }

    private void clear(Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        mPressedSpan = null;
        if (mPressedView != null) {
            mPressedView.setBackground(mOldBackground);
            mPressedView = null;
            mOldBackground = null;
        }
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // A touch right of the end of a line is not on the last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        for (ClickableSpan span : spans) {
            // getSpans also returns a span that only ends at offset; take one that covers it.
            if (buffer.getSpanStart(span) <= offset && offset < buffer.getSpanEnd(span)) {
                return span;
            }
        }
        return null;
    }
}
