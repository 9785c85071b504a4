/* Stand-in for Tencent LiteAV's stream pusher (com.tencent.rtmp.TXLivePusher): no camera or live
 * video service here. Preview and push do nothing but report success; the view stays black. */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXCloudVideoView preview;
    private boolean frontCamera = true;
    private boolean pushing;

    public TXLivePusher(Context context) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * @return 0: 成功
     */
    public int startPusher(String url) {
        pushing = true;
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }
}
