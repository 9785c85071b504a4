package dream.style.miaoy.bean;

/**
 * Retrofit response with a group-buy someone opened, for joining it: product, price, leader,
 * people missing and end time; status 200 means success.
 */
public class TogetherGroupDetailBean {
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

    /**
     * All values come as text; the join request sends them on as strings.
     */
    public static class DataBean {
        private String product_id;
        private String record_id;
        private String product_attr_unique;
        private String product_attr_values;
        private String buy_num;
        private String name;
        private String image;
        private String gp_price;
        /**
         * HTML description shown in a web view.
         */
        private String description;
        /**
         * People still missing, shown as is.
         */
        private String difference_num;
        /**
         * End of the group as a unix timestamp.
         */
        private String end_timestamp;
        private HeadInfoBean head_info;

        public String getProduct_id() {
            return product_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getProduct_attr_unique() {
            return product_attr_unique;
        }

        public String getProduct_attr_values() {
            return product_attr_values;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getGp_price() {
            return gp_price;
        }

        public String getDescription() {
            return description;
        }

        public String getDifference_num() {
            return difference_num;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public HeadInfoBean getHead_info() {
            return head_info;
        }

        /**
         * The member who opened the group.
         */
        public static class HeadInfoBean {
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
