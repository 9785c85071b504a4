package dream.style.miaoy.util.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 一个标签：圆角底色的单行文字，放在 TagContainerLayout 里
 */
public class TagView extends TextView {

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xff333333);
        int h = (int) (12 * density);
        int v = (int) (5 * density);
        setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xfff5f5f5);
        background.setCornerRadius(14 * density);
        setBackground(background);
    }

    /**
     * 标签的点击回调
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }
}
