package dream.style.miaoy.main.live;

/**
 * Result of sending the kick message. The outer callback is reported as successful whether the
 * send failed or succeeded, and only the log line differs.
 */
class WxLive$IMM$8$1
        implements WxLive.StandardCallback {
    final WxLive$IMM$8 this$2;

    WxLive$IMM$8$1(WxLive$IMM$8 outer) {
        this$2 = outer;
    }

    @Override
    public void onError(int code, String message) {
        WxLive.log("发送踢人消息失败");
        this$2.val$callback.onSuccess();
    }

    @Override
    public void onSuccess() {
        WxLive.log("发送踢人消息成功");
        this$2.val$callback.onSuccess();
    }
}
