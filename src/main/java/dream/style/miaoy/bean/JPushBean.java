package dream.style.miaoy.bean;

/**
 * Extras of a push notification: its type, sub type, the id it refers to and extra JSON.
 */
public class JPushBean {

    private int type;
    private int sec_type;
    private int tag_id;
    private String extra;

    public int getType() {
        return type;
    }

    public int getSec_type() {
        return sec_type;
    }

    public int getTag_id() {
        return tag_id;
    }

    public String getExtra() {
        return extra;
    }
}
