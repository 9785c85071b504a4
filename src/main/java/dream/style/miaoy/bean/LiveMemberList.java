package dream.style.miaoy.bean;

/**
 * Members of a live room, as handed to the room screens.
 */
public class LiveMemberList {

    public static class DataBean {

        /**
         * One member of the room.
         */
        public static class ListBean {

            private int id;
            private String nickname;
            private String head_pic;
            private String role;
            /** Unix time (seconds) until which the member is muted. */
            private long shutUpUntil;
            private String member_Account;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getRole() {
                return role;
            }

            public long getShutUpUntil() {
                return shutUpUntil;
            }

            public String getMember_Account() {
                return member_Account;
            }
        }
    }
}
