package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the orders that can still get an after-sale application.
 */
public class AfterSaleApplyBean extends NullBean<AfterSaleApplyBean.DataBean> {

    public AfterSaleApplyBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order product; Serializable as it is passed to the after-sale type screen.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String product_image;
            private String product_name;
            private int num;
            private String item_price;
            private String add_time;
            private String order_sn;
            private String pay_type;

            public int getId() {
                return id;
            }

            public String getProduct_image() {
                return product_image;
            }

            public String getProduct_name() {
                return product_name;
            }

            public int getNum() {
                return num;
            }

            public String getItem_price() {
                return item_price;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }
        }
    }
}
