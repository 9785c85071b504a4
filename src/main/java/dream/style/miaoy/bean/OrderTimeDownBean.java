package dream.style.miaoy.bean;

/**
 * Countdown state of one group-buy order row: milliseconds left and a flag the list uses to redraw
 * the row once when the time runs out. Made by the client, not parsed.
 */
public class OrderTimeDownBean {
    private long useTime;
    private boolean timeFlag;

    public OrderTimeDownBean(long useTime) {
        this.useTime = useTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }
}
