package dream.style.club.miaoy.data;

import java.io.Serializable;

/**
 * The server's response envelope: {"code":200,"msg":"...","data":{...}}. Response beans extend it
 * with their own data type.
 */
public class NullBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public NullBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
