package dream.style.miaoy.bean;

/**
 * Retrofit response that carries only a status and a message (status 200 means success).
 */
public class SimpleBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
