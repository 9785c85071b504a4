package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the categories of the overseas-purchase area.
 */
public class OverseasCateBean extends NullBean<List<OverseasCateBean.DataBean>> {

    public OverseasCateBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
