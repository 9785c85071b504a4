/*
 * Extends the JzvdStd player so that whenever a video plays to its end, it is set up again with
 * the current URL and title and then started, which loops playback in the screen mode that was
 * active.
 */
package dream.style.miaoy.main.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();

        // Restart playback in the same screen mode (1 = fullscreen, 0 = normal)
        if (screen == 1) {
            onStateAutoComplete();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 1);
        } else {
            super.onAutoCompletion();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 0);
        }
        startVideo();
    }

}
