package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the parcels of an order, one row per product.
 */
public class CheckLogisticsBean extends NullBean<List<CheckLogisticsBean.DataBean>> {

    public CheckLogisticsBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String product_image;
        private String delivery_sn;
        private String product_name;

        public int getId() {
            return id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getDelivery_sn() {
            return delivery_sn;
        }

        public String getProduct_name() {
            return product_name;
        }
    }
}
