package dream.style.miaoy.bean;

import java.util.List;

import dream.style.club.miaoy.data.NullBean;

/**
 * Response with the message types of the message centre: unread counts, the latest message of each
 * type and the push switch of each type.
 */
public class MessagesTypeGetListBean extends NullBean<MessagesTypeGetListBean.DataBean> {

    public MessagesTypeGetListBean(int code, String msg, DataBean data) {
        super(code, msg, data);
    }

    public static class DataBean {
        /**
         * Unread messages over all types.
         */
        private int no_read;
        private List<ListBean> list;
        /**
         * Push switches, in the same order as list.
         */
        private List<StatusListBean> status_list;

        public int getNo_read() {
            return no_read;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<StatusListBean> getStatus_list() {
            return status_list;
        }

        public static class ListBean {
            private int type;
            private String name;
            private String icon;
            private int no_read;
            private LatestBean latest;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getNo_read() {
                return no_read;
            }

            public LatestBean getLatest() {
                return latest;
            }

            public static class LatestBean {
                /**
                 * Epoch seconds; 0 when the type has no message yet.
                 */
                private long add_time;
                private String content;

                public long getAdd_time() {
                    return add_time;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        public static class StatusListBean {
            /**
             * 1 push on, 0 push off.
             */
            private int is_push;

            public int getIs_push() {
                return is_push;
            }
        }
    }
}
