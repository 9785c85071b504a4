package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the tracking of a return parcel: carrier, waybill number and the tracking steps.
 */
public class ReturnExpressDetailBean extends NullBean<ReturnExpressDetailBean.DataBean> {

    public ReturnExpressDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String shipper_name;
        private String delivery_sn;
        private List<LogisticsBean> logistics;

        public String getShipper_name() {
            return shipper_name;
        }

        public String getDelivery_sn() {
            return delivery_sn;
        }

        public List<LogisticsBean> getLogistics() {
            return logistics;
        }

        /**
         * One tracking step: its description and time.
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
