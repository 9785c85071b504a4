package dream.style.miaoy.bean;

import java.util.List;

/**
 * Data of the user's own video list (inside DataResponse): one page of videos with their review
 * state.
 */
public class MineVideoListBean {
    private VideoDataBean video_data;

    public VideoDataBean getVideo_data() {
        return video_data;
    }

    public static class VideoDataBean {
        private int pages;
        private int total;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String image;
            private String video;
            /**
             * Review state: 0 under review, 1 passed, 2 rejected (see review_remark).
             */
            private int review_status;
            private String review_remark;
            /**
             * Ticked for deleting; not sent by the server.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getVideo() {
                return video;
            }

            public int getReview_status() {
                return review_status;
            }

            public String getReview_remark() {
                return review_remark;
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
