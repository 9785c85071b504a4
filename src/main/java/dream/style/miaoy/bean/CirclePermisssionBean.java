package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the circle permissions set for a friend; the view does not read it.
 */
public class CirclePermisssionBean extends NullBean<Object> {

    public CirclePermisssionBean(int code, String msg, Object data) {
        super(code, msg, data);
    }
}
