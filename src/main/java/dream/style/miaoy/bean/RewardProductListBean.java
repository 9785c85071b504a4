package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the products of the reward gift pool and the total the user can get for free.
 */
public class RewardProductListBean extends NullBean<RewardProductListBean.DataBean> {

    public RewardProductListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        /**
         * What the whole activity can give, as money text.
         */
        private String reward_money;
        private List<ProductListBean> product_list;

        public String getReward_money() {
            return reward_money;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public static class ProductListBean {
            private int id;
            private String product_name;
            private String image;
            private String price;
            private String pv;
            private String product_attr_value;
            private String product_attr_unique;

            public int getId() {
                return id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getPv() {
                return pv;
            }

            public String getProduct_attr_value() {
                return product_attr_value;
            }

            public String getProduct_attr_unique() {
                return product_attr_unique;
            }
        }
    }
}
