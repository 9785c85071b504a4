package dream.style.miaoy.bean;

/**
 * One row of the "join a group" countdown list: milliseconds left, people still missing and the
 * group leader's avatar and nickname. Made by the client from the group list, not parsed; the
 * getters are there for CountDownAdapter, which shows the rows.
 */
public class TimeDownBean {
    private long useTime;
    private int difference_num;
    private String pic_url;
    private String nick_name;

    public TimeDownBean(long useTime) {
        this.useTime = useTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public int getDifference_num() {
        return difference_num;
    }

    public void setDifference_num(int difference_num) {
        this.difference_num = difference_num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
