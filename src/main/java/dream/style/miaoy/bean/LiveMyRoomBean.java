/*
 * Models the response describing the caller's own live room, mapped with Gson. It is a NullBean
 * carrying a DataBean that groups the room record, an account id, the pull configuration and a
 * list of linked goods. The nested classes mirror the JSON nesting. Every field is reached through
 * a plain getter and setter pair with no validation.
 */
package dream.style.miaoy.bean;

import com.google.gson.annotations.SerializedName;

import dream.style.club.miaoy.data.NullBean;

import java.util.List;

public class LiveMyRoomBean extends NullBean<LiveMyRoomBean.DataBean> {

    public LiveMyRoomBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    /**
     * Each of its four members is an independent JSON key; object members stay null when their key
     * is absent.
     */
    public static class DataBean {

        /**
         * Nested object with the room's own fields, defined in RoomInfoBean below.
         */
        private RoomInfoBean roomInfo;
        private String accountId;
        /**
         * Object form of the pull settings. RoomInfoBean also carries an int pull_config, which is
         * a separate key.
         */
        private PullConfigBean pullConfig;
        /**
         * Goods as a list of id and image pairs, while RoomInfoBean holds a differently named
         * union_goods field as a single String.
         */
        private List<UnionGoodsBean> unionGoods;

        /**
         * Returns the nested object itself, so changes made through it are seen by every holder of
         * this DataBean.
         */
        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public PullConfigBean getPullConfig() {
            return pullConfig;
        }

        public void setPullConfig(PullConfigBean pullConfig) {
            this.pullConfig = pullConfig;
        }

        public List<UnionGoodsBean> getUnionGoods() {
            return unionGoods;
        }

        public void setUnionGoods(List<UnionGoodsBean> unionGoods) {
            this.unionGoods = unionGoods;
        }

        public static class RoomInfoBean {

            /**
             * Numeric fields absent from the JSON keep Java's default of 0, and String fields stay
             * null.
             */
            private int id;
            private String user_id;
            private int config_id;
            /**
             * Gson reads the JSON key "status" into statusX, so the Java name can differ from the
             * key. Renaming the field keeps the mapping, while changing the annotation value
             * breaks it.
             */
            @SerializedName("status")
            private int statusX;
            private String visit_user_type;
            private String title;
            private String poster;
            /**
             * add_time is an int while start_time and end_time are long, so a time value beyond
             * the int range fits only in the latter two.
             */
            private int add_time;
            private String to_url;
            private String from_url;
            private long start_time;
            private long end_time;
            /**
             * type, like and config_id are bare ints with no range checks in this class.
             */
            private int type;
            private int like;
            private int pull_config;
            private String teaser;
            /**
             * Kept as a raw String; nothing here splits it into goods.
             */
            private String union_goods;
            private String stream_name;
            /**
             * The room id is a String here while id above is an int; they are separate keys.
             */
            private String room_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public int getConfig_id() {
                return config_id;
            }

            public void setConfig_id(int config_id) {
                this.config_id = config_id;
            }

            /**
             * The getter follows the Java field name, not the JSON key.
             */
            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getVisit_user_type() {
                return visit_user_type;
            }

            public void setVisit_user_type(String visit_user_type) {
                this.visit_user_type = visit_user_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public int getAdd_time() {
                return add_time;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

            public String getTo_url() {
                return to_url;
            }

            public void setTo_url(String to_url) {
                this.to_url = to_url;
            }

            public String getFrom_url() {
                return from_url;
            }

            public void setFrom_url(String from_url) {
                this.from_url = from_url;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public int getPull_config() {
                return pull_config;
            }

            public void setPull_config(int pull_config) {
                this.pull_config = pull_config;
            }

            public String getTeaser() {
                return teaser;
            }

            public void setTeaser(String teaser) {
                this.teaser = teaser;
            }

            public String getUnion_goods() {
                return union_goods;
            }

            public void setUnion_goods(String union_goods) {
                this.union_goods = union_goods;
            }

            public String getStream_name() {
                return stream_name;
            }

            public void setStream_name(String stream_name) {
                this.stream_name = stream_name;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }
        }

        /**
         * Wraps the single RTMP player URL string.
         */
        public static class PullConfigBean {

            private String rtmp_player_url;

            public String getRtmp_player_url() {
                return rtmp_player_url;
            }

            /**
             * Stores the URL string as given, without checking its scheme.
             */
            public void setRtmp_player_url(String rtmp_player_url) {
                this.rtmp_player_url = rtmp_player_url;
            }
        }

        /**
         * One linked product as its int id and an image string.
         */
        public static class UnionGoodsBean {

            private int id;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
