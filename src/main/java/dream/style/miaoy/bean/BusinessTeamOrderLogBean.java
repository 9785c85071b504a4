package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the order log of the member's team.
 */
public class BusinessTeamOrderLogBean extends NullBean<BusinessTeamOrderLogBean.DataBean> {

    public BusinessTeamOrderLogBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String order_sn;
            private String order_price;
            private String pv;
            private String time_str;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getPv() {
                return pv;
            }

            public String getTime_str() {
                return time_str;
            }
        }
    }
}
