/*
 * Types the NullBean superclass with a nested DataBean of four int fields read back through plain
 * accessors; the constructor forwards status, msg and the DataBean to NullBean unchanged.
 */
package dream.style.miaoy.bean;

import dream.style.club.miaoy.data.NullBean;

public class RewardStatusBean extends NullBean<RewardStatusBean.DataBean> {

    public static class DataBean {

        /**
         * Every field is a primitive int, so one that is never set reads as 0 and no null check is
         * possible or needed.
         */
        private int task_future_day;
        private int task_children_num;
        private int can_reward_status;
        private int difference_num;

        public int getTask_future_day() {
            return task_future_day;
        }

        public void setTask_future_day(int task_future_day) {
            this.task_future_day = task_future_day;
        }

        public int getTask_children_num() {
            return task_children_num;
        }

        public void setTask_children_num(int task_children_num) {
            this.task_children_num = task_children_num;
        }

        /**
         * Stored as given; nothing here derives it from task_children_num or any other field.
         */
        public int getDifference_num() {
            return difference_num;
        }

        public void setDifference_num(int difference_num) {
            this.difference_num = difference_num;
        }

        public int getCan_reward_status() {
            return can_reward_status;
        }

        public void setCan_reward_status(int can_reward_status) {
            this.can_reward_status = can_reward_status;
        }
    }

    public RewardStatusBean(int status, String msg, RewardStatusBean.DataBean bean) {
        super(status, msg, bean);
    }
}
