package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of the member's points statistics: the balance and all the points earned and
 * spent.
 */
public class MemberIntegralStatisticsBean extends NullBean<MemberIntegralStatisticsBean.DataBean> {

    public MemberIntegralStatisticsBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String integral;
        private String income;
        private String expenditure;

        public String getIntegral() {
            return integral;
        }

        public String getIncome() {
            return income;
        }

        public String getExpenditure() {
            return expenditure;
        }
    }
}
