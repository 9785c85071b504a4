package dream.style.miaoy.bean;

import java.util.List;

/**
 * Response with one page of the reward log (status 200 means success); its rows are shown by
 * RewardDetailAdapter.
 */
public class RewardLogBean {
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
            private String add_time;
            private String money;

            public String getAdd_time() {
                return add_time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
