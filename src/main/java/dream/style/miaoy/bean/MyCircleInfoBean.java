package dream.style.miaoy.bean;

/**
 * Retrofit response with the circle profile of a member (the user or a friend): id, avatar and
 * nickname.
 */
public class MyCircleInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String head_pic;
        private String nickname;

        public int getId() {
            return id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
