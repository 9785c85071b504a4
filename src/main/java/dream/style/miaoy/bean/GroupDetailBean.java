package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

/**
 * Response of one buying group: its product, leader, members and what is still missing.
 */
public class GroupDetailBean extends NullBean<GroupDetailBean.DataBean> {

    public GroupDetailBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {

        private int product_id;
        private int reach_num;
        private int difference_num;
        private int remaining_to_end;
        private HeadInfoBean head_info;
        private List<ChildListBean> child_list;

        public int getProduct_id() {
            return product_id;
        }

        public int getReach_num() {
            return reach_num;
        }

        public int getDifference_num() {
            return difference_num;
        }

        public int getRemaining_to_end() {
            return remaining_to_end;
        }

        public HeadInfoBean getHead_info() {
            return head_info;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public static class HeadInfoBean {

            private String head_pic;

            public String getHead_pic() {
                return head_pic;
            }
        }

        /**
         * A member who joined the group.
         */
        public static class ChildListBean {

            private String head_pic;

            public String getHead_pic() {
                return head_pic;
            }
        }
    }
}
