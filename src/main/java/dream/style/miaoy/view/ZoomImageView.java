package dream.style.miaoy.view;

import android.content.Context;
import android.util.AttributeSet;

import dream.style.miaoy.util.view.TouchImageView;

/**
 * 大图浏览的一页：可双指缩放、双击放大/还原、放大后拖动，单击回调 OnClickListener
 * （缩放的实现在 TouchImageView）
 */
public class ZoomImageView extends TouchImageView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
