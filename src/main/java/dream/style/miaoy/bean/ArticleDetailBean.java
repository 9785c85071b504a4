package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response of one business school article.
 */
public class ArticleDetailBean extends NullBean<ArticleDetailBean.DataBean> {

    public ArticleDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String icon;
        private String author;
        private String title;
        private int browse_num;
        private String content;
        private String image;
        private String video;

        public String getIcon() {
            return icon;
        }

        public String getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }

        public int getBrowse_num() {
            return browse_num;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }
    }
}
