package dream.style.miaoy.main.live;

import com.google.gson.JsonObject;

/**
 * Result of removing a member (WxLive.IMM.kick). On success the kick message, carrying the
 * member's name, goes to the room (WxLive$IMM$8$1 then reports to the caller); a failed removal
 * goes straight back to the caller.
 */
class WxLive$IMM$8
        implements WxLive.StandardCallback {
    final WxLive.IMM this$1;
    final String val$name;
    final WxLive.StandardCallback val$callback;

    WxLive$IMM$8(WxLive.IMM outer, String name, WxLive.StandardCallback callback) {
        this$1 = outer;
        val$name = name;
        val$callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        WxLive.log("踢人失败 " + code + ":" + message);
        val$callback.onError(code, message);
    }

    @Override
    public void onSuccess() {
        JsonObject cmd = WxLive.cmd("kick");
        cmd.addProperty("name", val$name);
        this$1.sendCmd(cmd, new WxLive$IMM$8$1(this));
    }
}
