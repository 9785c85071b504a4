package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of the user's reward records and the reward total.
 */
public class RewardBean extends NullBean<RewardBean.DataBean> {

    public RewardBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        /**
         * Total of the rewards, as money text.
         */
        private String sum;
        private List<ListBean> list;

        public String getSum() {
            return sum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String money;
            private String add_time;

            public String getMoney() {
                return money;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
