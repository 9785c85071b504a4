package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the member's collected products and shops.
 */
public class CollectListBean extends NullBean<CollectListBean.DataBean> {

    public CollectListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int product_id;
            private int merchant_id;
            private String name;
            private String image;
            private String price;
            private int attention_num;
            /** Local selection state in edit mode. */
            private boolean choose;

            public int getId() {
                return id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getMerchant_id() {
                return merchant_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public int getAttention_num() {
                return attention_num;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
