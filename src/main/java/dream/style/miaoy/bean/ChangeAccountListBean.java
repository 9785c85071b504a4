package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the accounts the member can switch to.
 */
public class ChangeAccountListBean extends NullBean<List<ChangeAccountListBean.DataBean>> {

    public ChangeAccountListBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private String head_pic;
        private int status;
        private int is_login;
        private String user_code_dw;

        public String getHead_pic() {
            return head_pic;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_login() {
            return is_login;
        }

        public String getUser_code_dw() {
            return user_code_dw;
        }
    }
}
