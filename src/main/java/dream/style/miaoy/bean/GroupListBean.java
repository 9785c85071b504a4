package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of the open groups of a product.
 */
public class GroupListBean extends NullBean<List<GroupListBean.DataBean>> {

    public GroupListBean(int code, String msg, List<DataBean> data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int id;
        private String nickname;
        private String head_pic;
        private int difference_num;
        private int remaining_to_end;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getDifference_num() {
            return difference_num;
        }

        public int getRemaining_to_end() {
            return remaining_to_end;
        }
    }
}
