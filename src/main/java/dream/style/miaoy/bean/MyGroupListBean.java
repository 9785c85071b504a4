package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with one page of the group-buys the user joined; status 200 means success.
 */
public class MyGroupListBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Id of the group order, used to open its detail.
             */
            private String id;
            private String merchant_name;
            /**
             * "1" open, "2" succeeded, "3" failed.
             */
            private String status;
            private String product_name;
            private String product_image;
            private int total_num;

            public String getId() {
                return id;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getStatus() {
                return status;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_image() {
                return product_image;
            }

            public int getTotal_num() {
                return total_num;
            }
        }
    }
}
