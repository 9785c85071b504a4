package dream.style.miaoy.bean;

/**
 * Data of the video notice tip (inside DataResponse): the user's avatar and nickname and whether
 * there are unread notices.
 */
public class VideoMsgTipBean {
    private String head_pic;
    private String nickname;
    /**
     * 1 when there are unread notices.
     */
    private int has_message;

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public int getHas_message() {
        return has_message;
    }
}
