package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of products of an overseas-purchase category, with the category's header
 * picture.
 */
public class OverseasProdeuctBean extends NullBean<OverseasProdeuctBean.DataBean> {

    public OverseasProdeuctBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String pic;
        private List<ListBean> list;

        public String getPic() {
            return pic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String product_name;
            private String image;
            private String price;
            private String preferential_price;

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

            public String getPreferential_price() {
                return preferential_price;
            }
        }
    }
}
