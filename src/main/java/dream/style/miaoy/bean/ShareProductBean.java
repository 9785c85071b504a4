package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with what is needed to share a product: link, texts, pictures, price and, for a
 * group-buy, the group password.
 */
public class ShareProductBean extends NullBean<ShareProductBean.DataBean> {

    public ShareProductBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private String product_name;
        private String image;
        private String price;
        private String share_url;
        private String share_title;
        private String share_synopsis;
        private String share_img;
        /**
         * Product video; empty when there is none.
         */
        private String video;
        /**
         * Text to copy for joining the group; null when not a group-buy.
         */
        private String group_pwd;
        /**
         * Nickname of the member who shares.
         */
        private String from;

        public String getProduct_name() {
            return product_name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_synopsis() {
            return share_synopsis;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getVideo() {
            return video;
        }

        public String getGroup_pwd() {
            return group_pwd;
        }

        public String getFrom() {
            return from;
        }
    }
}
