/*
 * Types the NullBean superclass with a List of DataBean entries rather than a single object. Each
 * DataBean holds a product id, a sale count and several price and label Strings, and adds a
 * toString for readable output.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

public class SecKillGoodsListBean extends NullBean<List<SecKillGoodsListBean.DataBean>> {

    /**
     * market_price, seckill_price and preferential_price are Strings, so comparing or adding them
     * needs parsing first.
     */
    public static class DataBean {
        private int product_id;
        private String image;
        private String market_price;
        private String product_name;
        private String label_name;
        private String seckill_price;
        private String preferential_price;
        private String percent_sold;
        private String pv;
        /**
         * An int that reads 0 if never set, unlike the String fields, which stay null.
         */
        private int all_sale;

        /**
         * Prints eight of the ten fields; preferential_price and pv are not included. String
         * values are wrapped in single quotes and ints are not, so product_id 5 with a null image
         * and no all_sale gives DataBean{product_id=5, image='null', ... all_sale=0}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "product_id=" + product_id +
                    ", image='" + image + '\'' +
                    ", market_price='" + market_price + '\'' +
                    ", product_name='" + product_name + '\'' +
                    ", label_name='" + label_name + '\'' +
                    ", seckill_price='" + seckill_price + '\'' +
                    ", percent_sold='" + percent_sold + '\'' +
                    ", all_sale=" + all_sale +
                    '}';
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public void setPreferential_price(String preferential_price) {
            this.preferential_price = preferential_price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getPercent_sold() {
            return percent_sold;
        }

        public void setPercent_sold(String percent_sold) {
            this.percent_sold = percent_sold;
        }

        public int getAll_sale() {
            return all_sale;
        }

        public void setAll_sale(int all_sale) {
            this.all_sale = all_sale;
        }
    }

    /**
     * Passes the list to NullBean as given; an empty or null list is not replaced here.
     */
    public SecKillGoodsListBean(int status, String msg, List<DataBean> bean) {
        super(status, msg, bean);
    }
}
