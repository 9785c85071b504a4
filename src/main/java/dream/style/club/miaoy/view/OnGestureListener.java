/*
 * Package-private callbacks for drag deltas, fling start and velocity, and scaling around a focus.
 */
package dream.style.club.miaoy.view;

interface OnGestureListener {
    void onDrag(float dx, float dy);
    void onFling(float startX, float startY, float velocityX, float velocityY);
    void onScale(float scaleFactor, float focusX, float focusY);
}
