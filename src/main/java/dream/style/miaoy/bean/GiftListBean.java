package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the gift packages of a gift.
 */
public class GiftListBean extends NullBean<List<GiftListBean.DataBean>> {

    public GiftListBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String title;
        private String desc;
        private String info_image;
        private String price;
        private String pv;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getInfo_image() {
            return info_image;
        }

        public String getPrice() {
            return price;
        }

        public String getPv() {
            return pv;
        }
    }
}
