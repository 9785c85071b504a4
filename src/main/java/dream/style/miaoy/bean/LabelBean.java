package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of a list of labels (address labels, return or cancel reasons, feedback types).
 */
public class LabelBean extends NullBean<List<LabelBean.DataBean>> {

    public LabelBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String name;
        private String info;
        /** Local state: whether the label is switched off. */
        private boolean off;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public boolean isOff() {
            return off;
        }

        public void setOff(boolean off) {
            this.off = off;
        }
    }
}
