package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the regions under a parent region (countries, provinces, cities, districts,
 * streets), used to pick an address.
 */
public class RegionBean extends NullBean<List<RegionBean.DataBean>> {

    public RegionBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    /**
     * One region. The setters are there for fastjson, which fills the cached region list through
     * them.
     */
    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
