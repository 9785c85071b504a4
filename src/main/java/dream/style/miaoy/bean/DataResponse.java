package dream.style.miaoy.bean;

/**
 * Envelope of the video service responses: status 200 means success, data is the payload.
 */
public class DataResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
