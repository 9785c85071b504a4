package dream.style.miaoy.main.live;

/**
 * Callback whose error and success are both ignored.
 */
class WxLive$IMM$20$2
        implements WxLive.StandardCallback {
    final WxLive$IMM$20 this$2;

    WxLive$IMM$20$2(WxLive$IMM$20 outer) {
        this$2 = outer;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onSuccess() {
    }
}
