package dream.style.club.miaoy.view;

import android.widget.ImageView;

/**
 * A callback to be invoked when the photo in the ImageView is tapped.
 */
public interface OnPhotoTapListener {

    /**
     * @param view - View the user tapped.
     * @param x - horizontal tap position.
     * @param y - vertical tap position.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
