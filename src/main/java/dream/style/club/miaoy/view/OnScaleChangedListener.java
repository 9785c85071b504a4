package dream.style.club.miaoy.view;

/**
 * A callback to be invoked when the ImageView is rescaled
 */
public interface OnScaleChangedListener {

    /**
     * A callback to receive scaled value of ImageView
     */
        public void onScaleChange(float scaleFactor, float focusX, float focusY);
}
