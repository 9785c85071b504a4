/* Stand-in for Tencent LiteAV's stream pusher (com.tencent.rtmp.TXLivePusher): there is no camera
 * or live video service here, so preview, camera switch and push do nothing but report success;
 * the preview view stays black. */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    public TXLivePusher(Context context) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public void switchCamera() {
    }

    /**
     * @return 0: 成功
     */
    public int startPusher(String url) {
        return 0;
    }

    public void stopPusher() {
    }
}
