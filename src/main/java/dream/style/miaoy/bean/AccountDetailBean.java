package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the account detail list (one page of entries of a member account).
 */
public class AccountDetailBean extends NullBean<AccountDetailBean.DataBean> {

    public AccountDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry of the list; its fields are read by AccountDetailAdapter.
         */
        public static class ListBean {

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
