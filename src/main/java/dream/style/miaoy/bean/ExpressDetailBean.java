package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the tracking of a parcel: carrier, waybill number and the logistics steps.
 */
public class ExpressDetailBean extends NullBean<ExpressDetailBean.DataBean> {

    public ExpressDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String delivery_sn;
        private String shipper_name;
        private List<LogisticsBean> logistics;

        public String getDelivery_sn() {
            return delivery_sn;
        }

        public String getShipper_name() {
            return shipper_name;
        }

        public List<LogisticsBean> getLogistics() {
            return logistics;
        }

        /**
         * One tracking step: its text and time.
         */
        public static class LogisticsBean {

            private String status;
            private String time;

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
