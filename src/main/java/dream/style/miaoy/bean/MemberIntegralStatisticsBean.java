package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the member's integral statistics; its content is not read.
 */
public class MemberIntegralStatisticsBean extends NullBean<Object> {

    public MemberIntegralStatisticsBean(int code, String msg, Object data) {
        super(code, msg, data);
    }
}
