package dream.style.miaoy.bean;

/**
 * Withdrawal records; only the list item is read, by WithdrawlsRecordAdapter.
 */
public class WithDrawApplyBean {

    public static class DataBean {

        public static class ListBean {
            /**
             * "yyyy-MM-dd HH:mm:ss"; the list splits it into date and time by position.
             */
            private String apply_time;
            private String money;
            /**
             * 0 applied, 1 with the bank, 2 succeeded, 3 failed.
             */
            private int status;

            public String getApply_time() {
                return apply_time;
            }

            public String getMoney() {
                return money;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
