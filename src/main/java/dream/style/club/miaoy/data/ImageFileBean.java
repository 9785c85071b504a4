package dream.style.club.miaoy.data;

import java.util.List;

/**
 * Response of an upload of images or videos: one url per file.
 */
public class ImageFileBean extends NullBean<List<ImageFileBean.DataBean>> {

    public ImageFileBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
