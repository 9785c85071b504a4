/*
 * Response wrapper over a raw NullBean, so its data is an untyped Object.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class AfterSaleBean extends NullBean {

    public AfterSaleBean(int code, String message, Object data) {
        super(code, message, data);
    }
}
