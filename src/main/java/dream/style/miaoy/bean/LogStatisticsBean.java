package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the account totals: balance, income and expenditure.
 */
public class LogStatisticsBean extends NullBean<LogStatisticsBean.DataBean> {

    public LogStatisticsBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String balance;
        private String income;
        private String expenditure;

        public String getBalance() {
            return balance;
        }

        public String getIncome() {
            return income;
        }

        public String getExpenditure() {
            return expenditure;
        }
    }
}
