package dream.style.club.miaoy.view;

import android.widget.ImageView;

/**
 * Callback invoked when the ImageView is tapped outside the photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * @param view - View the user tapped.
     */
    void onOutsidePhotoTap(ImageView view);
}
