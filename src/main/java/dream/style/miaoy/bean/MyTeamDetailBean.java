package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with the user's team: member counts per kind and the first-level members;
 * status 200 means success.
 */
public class MyTeamDetailBean {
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
         * Team size over all kinds.
         */
        private int count;
        private List<ListBean> list;
        /**
         * The first-level members, under "list" of the team's first_team object.
         */
        private FirstTeam first_team;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<FirstTeamBean> getFirst_team() {
            return first_team.list;
        }

        /**
         * One kind of team member and how many there are.
         */
        public static class ListBean {
            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }

        private static class FirstTeam {
            private List<FirstTeamBean> list;
        }

        public static class FirstTeamBean {
            private String nickname;
            private String mobile;
            private String level_name;
            private String level_icon;
            private String reg_time;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getLevel_icon() {
                return level_icon;
            }

            public String getReg_time() {
                return reg_time;
            }
        }
    }
}
