package dream.style.miaoy.main.live;

/**
 * Leaving the chat room (WxLive.IMM.leave): once the anchor's end message is through, or at once
 * for a viewer, the anchor dismisses the room (WxLive$IMM$20$1) and a viewer quits it
 * (WxLive$IMM$20$2); neither result is waited for.
 */
class WxLive$IMM$20
        implements WxLive.StandardCallback {
    final WxLive.IMM this$1;
    final String val$roomId;
    final boolean val$isOwner;

    WxLive$IMM$20(WxLive.IMM outer, String roomId, boolean isOwner) {
        this$1 = outer;
        val$roomId = roomId;
        val$isOwner = isOwner;
    }

    @Override
    public void onError(int code, String message) {
        leaveNow();
    }

    @Override
    public void onSuccess() {
        leaveNow();
    }

    void leaveNow() {
        if (val$isOwner) {
            this$1.dismiss(val$roomId, new WxLive$IMM$20$1(this));
        } else {
            this$1.exit(val$roomId, new WxLive$IMM$20$2(this));
        }
    }
}
