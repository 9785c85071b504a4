/* Stand-in for Tencent LiteAV's video view (com.tencent.rtmp.ui.TXCloudVideoView): live video
 * can't be had here, so this is a plain FrameLayout that shows nothing but black. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
