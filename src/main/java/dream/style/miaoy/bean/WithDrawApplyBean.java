package dream.style.miaoy.bean;

import java.util.List;

/**
 * Response with one page of withdrawal records (status 200 means success); its rows are shown by
 * WithdrawlsRecordAdapter.
 */
public class WithDrawApplyBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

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
