package dream.style.miaoy.bean;

/**
 * Plain result of a circle request; only its message is read.
 */
public class BaseResult {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
