/*
 * Models a seckill time-slot response: a DataBean holding the selected slot index and a list of
 * SeckillSectionBean slots, passed with a code and message to the NullBean constructor. Gson fills
 * the nested classes from JSON keys, and each slot also carries a mutable choose flag.
 */
package dream.style.miaoy.bean;

import com.google.gson.annotations.SerializedName;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

public class SecKillTimeListBean extends NullBean<SecKillTimeListBean.DataBean> {


    public SecKillTimeListBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {

        /**
         * Gson leaves this at 0 when the key is absent, which looks the same as an explicit 0.
         */
        private int seckill_selected_index;

        public int getSeckill_selected_index() {
            return seckill_selected_index;
        }

        public void setSeckill_selected_index(int seckill_selected_index) {
            this.seckill_selected_index = seckill_selected_index;
        }

        /**
         * Null, not empty, when the JSON omits the key.
         */
        private List<SeckillSectionBean> seckill_section;

        public List<SeckillSectionBean> getSeckill_section() {
            return seckill_section;
        }

        public void setSeckill_section(List<SeckillSectionBean> seckill_section) {
            this.seckill_section = seckill_section;
        }

        public static class SeckillSectionBean {

            /**
             * The annotation binds the JSON key status to statusX, so renaming the field keeps the
             * mapping, but changing the annotation value breaks it.
             */
            @SerializedName("status")
            private int statusX;
            private int id;
            private String start_time;
            private int remaining_time;

            /**
             * Has no annotation, so Gson fills it only from a key named choose; otherwise it stays
             * false until setChoose changes it.
             */
            private boolean choose;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public int getRemaining_time() {
                return remaining_time;
            }

            public void setRemaining_time(int remaining_time) {
                this.remaining_time = remaining_time;
            }


            public void setChoose(boolean b) {
                this.choose = b;

            }

            public boolean isChoose() {
                return choose;
            }
        }
    }
}
