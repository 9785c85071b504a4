package dream.style.miaoy.main.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Player view for full-page video pages: plays its source over and over and never leaves the
 * normal (in-page) screen mode.
 */
public class MyJzvdStd2 extends JzvdStd {

    public MyJzvdStd2(Context context) {
        super(context);
    }

    public MyJzvdStd2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // 播放完成后从头循环播放
        if (jzDataSource != null) {
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, SCREEN_NORMAL);
            startVideo();
        }
    }
}
