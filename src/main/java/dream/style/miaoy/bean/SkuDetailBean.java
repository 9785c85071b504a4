/*
 * Models a SKU detail response: one DataBean of price, picture, stock and purchase counts, handed
 * with a code and message to the NullBean constructor.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class SkuDetailBean extends NullBean<SkuDetailBean.DataBean> {


    public SkuDetailBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {
        /**
         * Gson binds each field by its exact name; an int key missing from the JSON stays 0, and a
         * String key stays null.
         */
        private int cart_num;
        private String pic;
        /**
         * Price is kept as the server's text, not a number, so any arithmetic needs parsing first
         * and no rounding happens here.
         */
        private String price;
        private int stock;
        private String unique;
        /**
         * min_buy_num, buy_num and limit_purchase are stored independently; nothing here enforces
         * a relation among them or with stock.
         */
        private int min_buy_num;
        private int buy_num;
        private int limit_purchase;

        public int getLimit_purchase() {
            return limit_purchase;
        }

        public void setLimit_purchase(int limit_purchase) {
            this.limit_purchase = limit_purchase;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUnique() {
            return unique;
        }

        public void setUnique(String unique) {
            this.unique = unique;
        }

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public int getMin_buy_num() {
            return min_buy_num;
        }

        public void setMin_buy_num(int min_buy_num) {
            this.min_buy_num = min_buy_num;
        }
    }
}
