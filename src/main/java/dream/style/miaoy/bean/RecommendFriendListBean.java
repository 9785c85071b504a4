package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with a list of members for the friend circle: the user's friends, or people
 * recommended (e.g. from the phone's contacts).
 */
public class RecommendFriendListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int member_id;
            private String nickname;
            private String head_pic;
            /**
             * Where the recommendation comes from, shown under the name.
             */
            private String source;
            /**
             * Ticked in a pick list; not sent by the server.
             */
            private boolean selected;

            public int getMember_id() {
                return member_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getSource() {
                return source;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
