package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of a member leaderboard.
 */
public class MemberLeaderboardBean extends NullBean<MemberLeaderboardBean.DataBean> {

    public MemberLeaderboardBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String nickname;
            private String money;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
