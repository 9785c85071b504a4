package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the member an invitation code belongs to, shown for confirmation when registering
 * or binding a phone.
 */
public class ReferrerBean extends NullBean<ReferrerBean.DataBean> {

    public ReferrerBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String area_code;
        private String mobile;
        /**
         * Level, identity and agent badges; icon and name may each be empty.
         */
        private String level_icon;
        private String level_name;
        private String identity_icon;
        private String identity_name;
        private String agent_icon;
        private String agent_name;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getArea_code() {
            return area_code;
        }

        public String getMobile() {
            return mobile;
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
