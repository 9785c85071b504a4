package dream.style.club.miaoy.data;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the telephone area codes, one entry per area.
 */
public class AreaCodeBean extends NullBean<List<AreaCodeBean.DataBean>> {

    public AreaCodeBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    /**
     * Code of the first entry; SelectAreaCodeDialog hands the chosen area over as a bean holding just it.
     */
    public String getArea_code() {
        return getData() == null || getData().isEmpty() ? null : getData().get(0).getArea_code();
    }

    /**
     * One area and its code; Serializable as it is passed between screens, with setters as fastjson fills it.
     */
    public static class DataBean implements Serializable {

        private String area;
        private String area_code;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }
    }
}
