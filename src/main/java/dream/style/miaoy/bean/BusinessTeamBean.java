package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the member's business team: the recommender and the first and second team.
 */
public class BusinessTeamBean extends NullBean<BusinessTeamBean.DataBean> {

    public BusinessTeamBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private ParentBean parent;
        private TeamBean first_team;
        private TeamBean second_team;

        public ParentBean getParent() {
            return parent;
        }

        public TeamBean getFirst_team() {
            return first_team;
        }

        public TeamBean getSecond_team() {
            return second_team;
        }

        /**
         * The member who recommended this one.
         */
        public static class ParentBean {

            private String head_pic;
            private String nickname;
            private String mobile;
            private String reg_time;
            private String level_icon;
            private String level_name;
            private String identity_icon;
            private String identity_name;
            private String agent_icon;
            private String agent_name;

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getLevel_icon() {
                return level_icon;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getIdentity_icon() {
                return identity_icon;
            }

            public String getIdentity_name() {
                return identity_name;
            }

            public String getAgent_icon() {
                return agent_icon;
            }

            public String getAgent_name() {
                return agent_name;
            }
        }

        /**
         * One team level: its size and its members.
         */
        public static class TeamBean {

            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String nickname;
                private String mobile;
                private String area_code;
                private String head_pic;
                private String reg_time;
                private int is_enterprise;
                private String level_icon;
                private String level_name;
                private String identity_icon;
                private String identity_name;
                private String agent_icon;
                private String agent_name;

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getArea_code() {
                    return area_code;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public String getReg_time() {
                    return reg_time;
                }

                public int getIs_enterprise() {
                    return is_enterprise;
                }

                public String getLevel_icon() {
                    return level_icon;
                }

                public String getLevel_name() {
                    return level_name;
                }

                public String getIdentity_icon() {
                    return identity_icon;
                }

                public String getIdentity_name() {
                    return identity_name;
                }

                public String getAgent_icon() {
                    return agent_icon;
                }

                public String getAgent_name() {
                    return agent_name;
                }
            }
        }
    }
}
