package dream.style.club.miaoy.view;

/**
 * A callback to be invoked when the View is dragged.
 */
public interface OnViewDragListener {

    /**
     * @param dx    DX value
     * @param dy    DY value
     */
    void onDrag(float dx, float dy);
}
