package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with one page of the member points log (status 200 means success); its rows
 * are grouped by day in MyVipIntegralBean.
 */
public class VipIntegralBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String remark;
            /**
             * Signed change, e.g. "+20" or "-5".
             */
            private String integral;
            /**
             * "yyyy-MM-dd HH:mm:ss"; the first ten characters name the day group.
             */
            private String add_time;

            public String getRemark() {
                return remark;
            }

            public String getIntegral() {
                return integral;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
