package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the group-buying products of the day.
 */
public class GroupProductListBean extends NullBean<GroupProductListBean.DataBean> {

    public GroupProductListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String product_id;
            private String product_name;
            private String image;
            private String gp_price;
            private String preferential_price;
            private String pv;
            private int participant_num;
            /** Sold share as a text such as "35%". */
            private String percent_sold;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getImage() {
                return image;
            }

            public String getGp_price() {
                return gp_price;
            }

            public String getPreferential_price() {
                return preferential_price;
            }

            public String getPv() {
                return pv;
            }

            public int getParticipant_num() {
                return participant_num;
            }

            public String getPercent_sold() {
                return percent_sold;
            }
        }
    }
}
