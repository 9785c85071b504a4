package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of adding a product to the cart; data holds the new cart id.
 */
public class AddCartBean extends NullBean<AddCartBean.DataBean> {

    public AddCartBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int cart_id;

        public int getCart_id() {
            return cart_id;
        }
    }
}
