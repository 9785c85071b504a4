package dream.style.miaoy.bean;

/**
 * Retrofit response with the reward log; only its list item is read, by RewardDetailAdapter.
 */
public class RewardLogBean {

    public static class DataBean {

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
