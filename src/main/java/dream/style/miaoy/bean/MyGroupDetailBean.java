package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with one group-buy the user joined: product, state, end time and the members
 * who joined; status 200 means success.
 */
public class MyGroupDetailBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 open, 2 succeeded, 3 failed.
         */
        private int status;
        private int product_id;
        private String product_name;
        private String product_image;
        private String product_attr_value;
        private int total_num;
        private String gp_price;
        private String merchant_name;
        private String add_time;
        /**
         * End of the group as a unix timestamp.
         */
        private long end_time;
        private List<ChildListBean> child_list;

        public int getStatus() {
            return status;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_attr_value() {
            return product_attr_value;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getGp_price() {
            return gp_price;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public static class ChildListBean {
            private String head_pic;
            private String nickname;

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
