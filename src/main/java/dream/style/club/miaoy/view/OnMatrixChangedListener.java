package dream.style.club.miaoy.view;

import android.graphics.RectF;

/**
 * Callback invoked when the displayed matrix has changed.
 */
public interface OnMatrixChangedListener {
    /**
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);
}
