package dream.style.club.miaoy.data;

/**
 * Envelope of the live-room service's responses: {"code":0,"message":"..."}; NetGo.postl hands the
 * whole bean on.
 */
public class LiveBean {
    int code;
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
