package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the gift packs an enterprise agent can open (agent area list).
 */
public class OpenGiftBean extends NullBean<List<OpenGiftBean.DataBean>> {

    public OpenGiftBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int gift_id;
        private String title;
        private String desc;
        private String image;

        public int getGift_id() {
            return gift_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }
    }
}
