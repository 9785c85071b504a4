package dream.style.club.miaoy.data;

import java.util.List;

/**
 * Response of the banners of one position (home popup, overseas, group buying, agent area...).
 */
public class BannerBean extends NullBean<List<BannerBean.DataBean>> {

    public BannerBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String image_url;
        private String background_color;
        private String width;
        private String height;
        private ParamBean param;

        public String getImage_url() {
            return image_url;
        }

        public String getBackground_color() {
            return background_color;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public ParamBean getParam() {
            return param;
        }

        /**
         * Where the banner leads: a category, a product or a third-party page.
         */
        public static class ParamBean {

            private String product_cate_id;
            private String product_id;
            private String third_part_id;

            public String getProduct_cate_id() {
                return product_cate_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getThird_part_id() {
                return third_part_id;
            }
        }
    }
}
