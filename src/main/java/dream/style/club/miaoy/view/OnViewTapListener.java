package dream.style.club.miaoy.view;

import android.view.View;

/**
 * A Callback to be invoked when the View recognises a tap event.
 */
public interface OnViewTapListener {

    /**
     * @param view - View the user tapped.
     * @param x    - horizontal tap position.
     * @param y    - vertical tap position.
     */
    void onViewTap(View view, float x, float y);
}
