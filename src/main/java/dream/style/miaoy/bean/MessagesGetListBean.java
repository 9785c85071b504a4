package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with one page of the user's messages (system, order and social notices).
 */
public class MessagesGetListBean extends NullBean<MessagesGetListBean.DataBean> {

    public MessagesGetListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * Message class; with sec_type it picks what a tap opens.
             */
            private int type;
            private int sec_type;
            private String title;
            private String message;
            private String pic;
            private String head_pic;
            private String nickname;
            private String add_time;
            /**
             * Expiry as epoch milliseconds, compared with the current time.
             */
            private long expire_time;
            /**
             * Id of the thing the message is about (e.g. the delivery of an order).
             */
            private int tag_id;
            /**
             * A JSON object as a string, with parameters of the target screen.
             */
            private String extra;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getSec_type() {
                return sec_type;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public String getPic() {
                return pic;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAdd_time() {
                return add_time;
            }

            public long getExpire_time() {
                return expire_time;
            }

            public int getTag_id() {
                return tag_id;
            }

            public String getExtra() {
                return extra;
            }
        }
    }
}
