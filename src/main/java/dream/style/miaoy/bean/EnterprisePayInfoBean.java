/*
 * Response wrapper whose data holds the member currency and the pay price as two strings.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class EnterprisePayInfoBean extends NullBean<EnterprisePayInfoBean.DataBean> {
    public EnterprisePayInfoBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {

        /**
         * Both amounts stay as Strings, so any arithmetic on them needs parsing first.
         */
        private String member_currency;
        private String pay_price;

        public String getMember_currency() {
            return member_currency;
        }

        public void setMember_currency(String member_currency) {
            this.member_currency = member_currency;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }
    }
}
