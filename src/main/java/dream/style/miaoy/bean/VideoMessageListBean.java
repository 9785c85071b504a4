package dream.style.miaoy.bean;

/**
 * Data of the video notice list (inside DataResponse): likes and comments on the user's videos;
 * only the list item is read, by VideoMessageAdapter.
 */
public class VideoMessageListBean {

    public static class ListBean {
        /**
         * 1 a like, otherwise a comment.
         */
        private int type;
        private String nickname;
        private String head_pic;
        /**
         * Cover of the video concerned.
         */
        private String image;
        private String content;
        private String add_time;

        public int getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
