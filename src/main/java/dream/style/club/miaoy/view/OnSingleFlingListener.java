package dream.style.club.miaoy.view;

import android.view.MotionEvent;

/**
 * A callback to be invoked when the View is flung
 */
public interface OnSingleFlingListener {

    /**
     * @param e1 The first down motion event that started the fling.
     * @param e2 The move motion event that triggered the current onFling.
     * @param velocityX The velocity of this fling along the x axis.
     * @param velocityY The velocity of this fling along the y axis.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
