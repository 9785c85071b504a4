package dream.style.miaoy.bean;

/**
 * Retrofit response with the user's account balances; status 200 means success.
 */
public class MyAccountBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts are money strings as sent, e.g. "12.50".
         */
        private String balance;
        private String no_withdraw_balance;
        private String can_withdraw_balance;
        private String advance_income;
        private String withdraw_min_money;

        public String getBalance() {
            return balance;
        }

        public String getNo_withdraw_balance() {
            return no_withdraw_balance;
        }

        public String getCan_withdraw_balance() {
            return can_withdraw_balance;
        }

        public String getAdvance_income() {
            return advance_income;
        }

        public String getWithdraw_min_money() {
            return withdraw_min_money;
        }
    }
}
