package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the enterprise application status; its content is not read.
 */
public class EnterpriseStatusBean extends NullBean<Object> {

    public EnterpriseStatusBean(int code, String msg, Object data) {
        super(code, msg, data);
    }
}
