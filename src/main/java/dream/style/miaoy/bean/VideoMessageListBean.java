package dream.style.miaoy.bean;

import java.util.List;

/**
 * Data of the video notice list (inside DataResponse): likes and comments on the user's videos;
 * VideoMessageAdapter shows the items, VideoMessageActivity pages them and opens the video.
 */
public class VideoMessageListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The notice id; VideoDetailActivity opens its comment list at it.
         */
        private int id;
        private int video_id;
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

        public int getId() {
            return id;
        }

        public int getVideo_id() {
            return video_id;
        }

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
