/* Stand-in for Tencent LiteAV's live player (com.tencent.rtmp.TXLivePlayer): there is no live
 * video service here, so playing does nothing but report success; the view stays black. */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /**
     * @return 0: 成功
     */
    public int startPlay(String url, int type) {
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
