package dream.style.miaoy.bean;

import java.util.List;

/**
 * Retrofit response with one page of the user's account records; status 200 means success.
 */
public class MyAccountListBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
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
            /**
             * Signed amount as text, e.g. "+10.00".
             */
            private String money;
            private String remark;
            private String add_time;

            public String getMoney() {
                return money;
            }

            public String getRemark() {
                return remark;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
