package dream.style.miaoy.bean;

import java.util.List;

/**
 * Data of the video list call (inside DataResponse): one page of videos and the page count.
 */
public class MiaoYVideoListBean {
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String image;
        /**
         * 1 marks a hot video.
         */
        private int is_hot;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getIs_hot() {
            return is_hot;
        }
    }
}
