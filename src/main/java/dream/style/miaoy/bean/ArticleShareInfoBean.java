package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the share texts, image and link of an article.
 */
public class ArticleShareInfoBean extends NullBean<ArticleShareInfoBean.DataBean> {

    public ArticleShareInfoBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String share_img;
        private String share_title;
        private String share_synopsis;
        private String share_url;

        public String getShare_img() {
            return share_img;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_synopsis() {
            return share_synopsis;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
