package dream.style.miaoy.bean;

import java.io.Serializable;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with a store's profile: name, picture, followers, scores and whether the user follows it.
 * Passed between screens in an Intent, so it is Serializable.
 */
public class MerchantInfoBean extends NullBean<MerchantInfoBean.DataBean> implements Serializable {

    public MerchantInfoBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String image;
        private int attention_num;
        /**
         * 1 followed, 0 not followed.
         */
        private int isLike;
        private String shipping_score;
        private String service_score;
        private String product_score;
        private String good_comment;
        private String entry_time;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getShipping_score() {
            return shipping_score;
        }

        public String getService_score() {
            return service_score;
        }

        public String getProduct_score() {
            return product_score;
        }

        public String getGood_comment() {
            return good_comment;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public String getAddress() {
            return address;
        }
    }
}
