package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the products of a gift; its content is not read.
 */
public class GiftProductListBean extends NullBean<Object> {

    public GiftProductListBean(int code, String msg, Object data) {
        super(code, msg, data);
    }
}
