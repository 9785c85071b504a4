package dream.style.miaoy.main.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.ImRooms;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LiveMemberList;
import dream.style.miaoy.bean.LiveMyRoomBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 直播间封装: 主播推流开房、观众拉流进房 (TXLivePusher / TXLivePlayer), 房间聊天与成员管理
 * (聊天室, 内部类 IMM). 每个界面一个实例, 所有回调都在主线程.
 */
public class WxLive {
    private static final String TAG = "WxLive";
    /** 禁言时长 (秒) */
    private static final long MUTE_SECONDS = 24 * 3600;
    /** 评论区最多保留的条数 */
    private static final int MAX_MSG = 200;

    private static Context app;
    private static final Map<Context, WeakReference<WxLive>> instances = new WeakHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IMM imm = new IMM();
    private final ArrayList<PeopleMsg> msgList = new ArrayList<>();
    private WeakReference<RoomEvent> listener = new WeakReference<>(null);
    private TXLivePusher pusher;
    private TXLivePlayer player;
    private boolean cameraInBack;
    private String roomId;
    private boolean isOwner, isInRoom, isLike;
    private String anchorName, anchorAvatar;
    private long startTime;
    private int maxPeople, likes;
    /** 每次开房/进房/离开加一, 旧请求的回调据此作废 */
    private int session;

    private WxLive() {
    }

    /**
     * App 启动时调用一次
     */
    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    /**
     * 同一个界面拿到的是同一个实例
     */
    public static synchronized WxLive sharedInstance(Context context) {
        if (app == null) init(context);
        WeakReference<WxLive> ref = instances.get(context);
        WxLive live = ref == null ? null : ref.get();
        if (live == null) {
            live = new WxLive();
            instances.put(context, new WeakReference<>(live));
        }
        return live;
    }

    static void log(String msg) {
        if (My.DEBUG) Log.d(TAG, msg);
    }

    public void setListener(RoomEvent listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setTheCameraInBack(boolean inBack) {
        cameraInBack = inBack;
    }

    /**
     * 打开摄像头预览
     */
    public void showCameraView(TXCloudVideoView view) {
        if (pusher == null) pusher = new TXLivePusher(app);
        pusher.startCameraPreview(view);
        if (cameraInBack) pusher.switchCamera();
    }

    /**
     * 切换前后摄像头
     */
    public void turnTheCamera() {
        if (pusher == null) return;
        pusher.switchCamera();
        cameraInBack = !cameraInBack;
    }

    /**
     * 主播开播: 取自己的直播间 (myRoom, 以它为准; 预览页进来时 roomId 是 "0"), 推流, 建聊天室,
     * 成功后 initRoomOk, 失败时 onError(TYPE.ERROR_EXIT_LIVE_ROOM)
     */
    public void anchorCreateRoom(NetGo net, String roomId, TXCloudVideoView view) {
        isOwner = true;
        final int s = ++session;
        showCameraView(view);
        final LiveMyRoomBean.DataBean[] room = new LiveMyRoomBean.DataBean[1];
        net.get(My.net.myRoom, LiveMyRoomBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof LiveMyRoomBean.DataBean) room[0] = (LiveMyRoomBean.DataBean) o;
            }

            @Override
            protected void ending() {
                if (s != session) return;
                if (room[0] == null || room[0].getRoomInfo() == null) {
                    exitWithError(str(R.string.live_room_open_failed));
                    return;
                }
                startPush(s, room[0].getRoomInfo());
            }
        });
    }

    private void startPush(int s, LiveMyRoomBean.DataBean.RoomInfoBean info) {
        roomId = String.valueOf(info.getId());
        anchorName = myName();
        anchorAvatar = SpGo.user().getUserPortrait();
        if (pusher.startPusher(info.getTo_url()) != 0) {
            exitWithError(str(R.string.live_room_open_failed));
            return;
        }
        imm.create(new StandardCallback() {
            @Override
            public void onError(int code, String message) {
                if (s != session) return;
                pusher.stopPusher();
                exitWithError(str(R.string.live_room_open_failed));
            }

            @Override
            public void onSuccess() {
                if (s != session) {
                    // 开房途中已离开
                    imm.leave(true);
                    return;
                }
                isInRoom = true;
                startTime = System.currentTimeMillis();
                maxPeople = likes = 0;
                RoomEvent l = listener.get();
                if (l == null) return;
                l.onSuccess(TYPE.SUCCESS_PUSH);
                l.initRoomOk(roomBundle());
                peopleChanged();
            }
        });
    }

    private void exitWithError(String toast) {
        RoomEvent l = listener.get();
        if (l == null) return;
        Bundle b = new Bundle();
        b.putString("live_toast", toast);
        l.onError(TYPE.ERROR_EXIT_LIVE_ROOM, toast, b);
    }

    /**
     * 观众进房: 取房间信息 (主播、是否点赞), 进聊天室并拉流; 主播不在时 ERROR_CHANGE_TO_WAIT
     */
    public void playerEnterRoom(NetGo net, String roomId, TXCloudVideoView view) {
        isOwner = false;
        this.roomId = roomId;
        final int s = ++session;
        final RoomBean.DataBean[] info = new RoomBean.DataBean[1];
        net.get(My.net.liveRoomInfo, RoomBean.class, NetGo.Param.apply("roomId", roomId), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof RoomBean.DataBean) info[0] = (RoomBean.DataBean) o;
            }

            @Override
            protected void ending() {
                // 取不到房间信息时用聊天室里主播的资料
                if (s == session) enter(s, info[0], view);
            }
        });
    }

    private void enter(int s, RoomBean.DataBean info, TXCloudVideoView view) {
        if (info != null) {
            anchorName = info.nickname;
            anchorAvatar = info.head_pic;
            isLike = info.is_like == 1;
        }
        imm.enter(new StandardCallback() {
            @Override
            public void onError(int code, String message) {
                if (s != session) return;
                log("进房失败 " + code + ":" + message);
                toWait(str(R.string.live_not_started));
            }

            @Override
            public void onSuccess() {
                if (s != session) {
                    imm.leave(false);
                    return;
                }
                isInRoom = true;
                for (ImRooms.Member m : imm.members()) {
                    if (ImRooms.OWNER.equals(m.getRole())) {
                        anchorName = m.getNick();
                        anchorAvatar = m.getAvatar();
                    }
                }
                if (info == null || TextUtils.isEmpty(info.from_url)) {
                    imm.leave(false);
                    toWait(str(R.string.live_not_started));
                    return;
                }
                player = new TXLivePlayer(app);
                player.setPlayerView(view);
                player.startPlay(info.from_url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                RoomEvent l = listener.get();
                if (l == null) return;
                l.onSuccess(TYPE.SUCCESS_PLAY);
                l.initRoomOk(roomBundle());
                peopleChanged();
                updateUserList(false);
            }
        });
    }

    /**
     * 主播不在: 界面转为等待 (回放) 状态
     */
    private void toWait(String msg) {
        isInRoom = false;
        if (player != null) player.stopPlay(true);
        RoomEvent l = listener.get();
        if (l != null) l.onError(TYPE.ERROR_CHANGE_TO_WAIT, msg, roomBundle());
    }

    private Bundle roomBundle() {
        Bundle b = new Bundle();
        b.putString("room_id", roomId);
        b.putString("anchor_avatar", anchorAvatar);
        b.putString("anchor_name", anchorName);
        b.putBoolean("is_like", isLike);
        return b;
    }

    /**
     * 发送房间文本消息, 被禁言时 onError(TYPE.ERROR_SEND_BANNED)
     */
    public void sendRoomTextMsg(String msg, StandardCallback callback) {
        if (!isInRoom) {
            callback.onError(ImRooms.ERR_NOT_MEMBER, str(R.string.live_not_in_room));
            return;
        }
        imm.sendText(msg, new StandardCallback() {
            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }

            @Override
            public void onSuccess() {
                addMsg(myName(), msg);
                callback.onSuccess();
            }
        });
    }

    /**
     * 观众点赞或取消, 主播端计数
     */
    public void playerIsLike(boolean like) {
        isLike = like;
        if (!isInRoom) return;
        JsonObject cmd = cmd("like");
        cmd.addProperty("like", like);
        imm.sendCmd(cmd, null);
    }

    /**
     * 刷新成员列表, show 为 true 时界面弹出列表
     */
    public void updateUserList(boolean show) {
        List<ImRooms.Member> members = isInRoom ? imm.members() : new ArrayList<>();
        Collections.sort(members, (a, b) -> rank(a.getRole()) - rank(b.getRole()));
        Gson gson = new Gson();
        List<LiveMemberList.DataBean.ListBean> list = new ArrayList<>();
        for (ImRooms.Member m : members) {
            JsonObject o = new JsonObject();
            o.addProperty("id", toInt(m.getAccount()));
            o.addProperty("nickname", m.getNick());
            o.addProperty("head_pic", m.getAvatar());
            o.addProperty("role", m.getRole());
            o.addProperty("shutUpUntil", m.getShutUpUntil());
            o.addProperty("member_Account", m.getAccount());
            list.add(gson.fromJson(o, LiveMemberList.DataBean.ListBean.class));
        }
        RoomEvent l = listener.get();
        if (l != null) l.onUserBack(show ? TYPE.UPDATE_UI_AND_SHOW : TYPE.UPDATE_UI, list);
    }

    private static int rank(String role) {
        return ImRooms.OWNER.equals(role) ? 0 : ImRooms.ADMIN.equals(role) ? 1 : 2;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void modifyMemberAdmin(String account, boolean isAdmin) {
        imm.setAdmin(account, isAdmin, memberCallback("modifyMemberAdmin"));
    }

    public void modifyMemberMuted(String account, boolean isMuted) {
        imm.mute(account, isMuted, memberCallback("modifyMemberMuted"));
    }

    public void modifyMemberExit(String account) {
        imm.kick(account, memberCallback("modifyMemberExit"));
    }

    private StandardCallback memberCallback(final String action) {
        return new StandardCallback() {
            @Override
            public void onError(int code, String message) {
                RoomEvent l = listener.get();
                if (l != null) l.onError(code, str(R.string.live_operation_failed), null);
            }

            @Override
            public void onSuccess() {
                RoomEvent l = listener.get();
                if (l == null) return;
                l.onMemberChange(action);
                updateUserList(false);
            }
        };
    }

    /**
     * 离开: 停止推拉流, 主播解散房间 (观众收到结束通知) 并回调 onExitRoom 带本场数据;
     * 观众只退出聊天室, 不再回调 (界面正在关闭).
     */
    public void onDestroy() {
        session++;
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
            pusher = null;
        }
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
        Bundle data = new Bundle();
        if (isInRoom) {
            imm.leave(isOwner);
            if (isOwner) {
                data.putString("room_id", roomId);
                data.putLong("room_time", System.currentTimeMillis() - startTime);
                data.putLong("room_people", maxPeople);
                data.putLong("room_likes", likes);
            }
        }
        boolean owner = isOwner;
        isInRoom = false;
        msgList.clear();
        RoomEvent l = listener.get();
        if (owner && l != null) main.post(() -> l.onExitRoom(data));
    }

    private String myName() {
        String name = SpGo.user().getUserName();
        return TextUtils.isEmpty(name) ? myAccount() : name;
    }

    private static String myAccount() {
        String id = SpGo.user().getUserId();
        return TextUtils.isEmpty(id) ? "0" : id;
    }

    private static String str(int res) {
        return app.getString(res);
    }

    /**
     * 房间自定义消息 {"cmd": name, ...}
     */
    static JsonObject cmd(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("cmd", name);
        return o;
    }

    private void addMsg(String name, String msg) {
        msgList.add(new PeopleMsg(name, msg));
        while (msgList.size() > MAX_MSG) msgList.remove(0);
        RoomEvent l = listener.get();
        if (l != null) l.onMsgBack(new ArrayList<>(msgList));
    }

    /**
     * 人数变化: 房间人数 (含主播), 主播端记下最多观众数
     */
    private void peopleChanged() {
        int count = imm.members().size();
        maxPeople = Math.max(maxPeople, count - 1);
        RoomEvent l = listener.get();
        if (l == null) return;
        Bundle b = new Bundle();
        b.putInt("live_people_num", count);
        l.onDataBack(TYPE.DATA_PEOPLE_CHANGE, b);
    }

    private void toast(String msg) {
        RoomEvent l = listener.get();
        if (l == null) return;
        Bundle b = new Bundle();
        b.putString("live_toast", msg);
        l.onDataBack(TYPE.DATA_TOAST_INFO, b);
    }

    /**
     * 聊天室: 建房、进出、消息、成员管理, 收到的事件转给 WxLive
     */
    class IMM implements ImRooms.Listener {

        void create(StandardCallback cb) {
            ImRooms.create(roomId, myAccount(), myName(), SpGo.user().getUserPortrait(), this, relay(cb));
        }

        void enter(StandardCallback cb) {
            ImRooms.enter(roomId, myAccount(), myName(), SpGo.user().getUserPortrait(), this, relay(cb));
        }

        List<ImRooms.Member> members() {
            return ImRooms.members(roomId);
        }

        void sendText(String text, StandardCallback cb) {
            ImRooms.sendText(roomId, myAccount(), text, relay(cb));
        }

        void sendCmd(JsonObject cmd, StandardCallback cb) {
            ImRooms.sendCustom(roomId, myAccount(), cmd.toString(), relay(cb));
        }

        void setAdmin(String account, boolean admin, StandardCallback cb) {
            ImRooms.setRole(roomId, myAccount(), account, admin, relay(() -> {
                JsonObject cmd = cmd("admin");
                cmd.addProperty("account", account);
                cmd.addProperty("on", admin);
                sendCmd(cmd, null);
                cb.onSuccess();
            }, cb));
        }

        void mute(String account, boolean muted, StandardCallback cb) {
            ImRooms.mute(roomId, myAccount(), account, muted ? MUTE_SECONDS : 0, relay(() -> {
                JsonObject cmd = cmd("mute");
                cmd.addProperty("account", account);
                cmd.addProperty("on", muted);
                sendCmd(cmd, null);
                cb.onSuccess();
            }, cb));
        }

        /**
         * 移出成员, 成功后在房间里发踢人消息 (带成员名字); 踢人消息发没发出去都算成功, 只是日志不同;
         * 移出失败直接告诉调用方
         */
        void kick(String account, StandardCallback callback) {
            String name = account;
            for (ImRooms.Member m : members()) {
                if (m.getAccount().equals(account)) name = m.getNick();
            }
            final String kickedName = name;
            ImRooms.kick(roomId, myAccount(), account, relay(new StandardCallback() {
                @Override
                public void onError(int code, String message) {
                    log("踢人失败 " + code + ":" + message);
                    callback.onError(code, message);
                }

                @Override
                public void onSuccess() {
                    JsonObject cmd = cmd("kick");
                    cmd.addProperty("name", kickedName);
                    sendCmd(cmd, new StandardCallback() {
                        @Override
                        public void onError(int code, String message) {
                            log("发送踢人消息失败");
                            callback.onSuccess();
                        }

                        @Override
                        public void onSuccess() {
                            log("发送踢人消息成功");
                            callback.onSuccess();
                        }
                    });
                }
            }));
        }

        /**
         * 主播先发结束消息 (发没发出去都一样), 再解散房间; 观众直接退出; 结果都不等
         */
        void leave(boolean isOwner) {
            String room = roomId;
            StandardCallback then = new StandardCallback() {
                @Override
                public void onError(int code, String message) {
                    onSuccess();
                }

                @Override
                public void onSuccess() {
                    if (isOwner) dismiss(room, IGNORED);
                    else exit(room, IGNORED);
                }
            };
            if (isOwner) sendCmd(cmd("end"), then);
            else then.onSuccess();
        }

        /**
         * 结果不管成功失败都不理会
         */
        private final StandardCallback IGNORED = new StandardCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess() {
            }
        };

        void dismiss(String room, StandardCallback cb) {
            ImRooms.dismiss(room, myAccount(), relay(cb));
        }

        void exit(String room, StandardCallback cb) {
            ImRooms.exit(room, myAccount(), relay(cb));
        }

        private ImRooms.Callback relay(StandardCallback cb) {
            return relay(cb == null ? null : cb::onSuccess, cb);
        }

        private ImRooms.Callback relay(Runnable success, StandardCallback cb) {
            return new Relay(success, cb);
        }

        @Override
        public void onText(ImRooms.Member from, String text) {
            if (isInRoom) addMsg(from.getNick(), text);
        }

        @Override
        public void onCustom(ImRooms.Member from, String data) {
            if (!isInRoom) return;
            JsonObject o;
            try {
                o = JsonParser.parseString(data).getAsJsonObject();
            } catch (RuntimeException e) {
                log("未知消息 " + data);
                return;
            }
            String name = o.has("cmd") ? o.get("cmd").getAsString() : "";
            boolean on = o.has("on") && o.get("on").getAsBoolean();
            boolean toMe = o.has("account") && myAccount().equals(o.get("account").getAsString());
            switch (name) {
                case "like":
                    if (isOwner) likes = Math.max(0, likes + (o.get("like").getAsBoolean() ? 1 : -1));
                    break;
                case "end":
                    if (!isOwner) toWait(str(R.string.live_ended));
                    break;
                case "kick":
                    addMsg(str(R.string.live_system), app.getString(R.string.live_member_kicked,
                            o.get("name").getAsString()));
                    break;
                case "admin":
                    if (toMe) toast(str(on ? R.string.live_you_are_admin : R.string.live_you_are_not_admin));
                    break;
                case "mute":
                    if (toMe) toast(str(on ? R.string.you_have_been_silenced : R.string.live_you_are_unmuted));
                    break;
            }
        }

        @Override
        public void onMemberEnter(ImRooms.Member member) {
            memberChanged("onMemberEnter");
        }

        @Override
        public void onMemberLeave(ImRooms.Member member) {
            memberChanged("onMemberLeave");
        }

        private void memberChanged(String action) {
            if (!isInRoom) return;
            peopleChanged();
            RoomEvent l = listener.get();
            if (l != null) l.onMemberChange(action);
        }

        @Override
        public void onKicked(ImRooms.Member by) {
            if (!isInRoom) return;
            isInRoom = false;
            if (player != null) player.stopPlay(true);
            toast(str(R.string.live_you_are_kicked));
            RoomEvent l = listener.get();
            if (l == null) return;
            Bundle b = new Bundle();
            b.putInt("live_exit_type", 0);
            l.onExitRoom(b);
        }

        @Override
        public void onDismissed() {
            // 没有结束消息就解散: 房间不存在了
            if (!isInRoom || isOwner) return;
            isInRoom = false;
            if (player != null) player.stopPlay(true);
            RoomEvent l = listener.get();
            if (l != null) l.onError(TYPE.ROOM_DISBAND, str(R.string.room_does_not_exist), null);
        }
    }

    /**
     * 聊天室回调转成 StandardCallback
     */
    private static class Relay implements ImRooms.Callback {
        private final Runnable success;
        private final StandardCallback cb;

        Relay(Runnable success, StandardCallback cb) {
            this.success = success;
            this.cb = cb;
        }

        @Override
        public void onSuccess() {
            if (success != null) success.run();
        }

        @Override
        public void onError(int code, String desc) {
            log(code + ":" + desc);
            if (cb != null) cb.onError(code, desc);
        }
    }

    public interface StandardCallback {
        void onError(int code, String message);

        void onSuccess();
    }

    /**
     * 直播界面实现的房间事件
     */
    public interface RoomEvent {
        /** 进房 (开播) 成功: anchor_avatar, anchor_name, is_like */
        void initRoomOk(Bundle data);

        /** 离开房间: 主播带 room_id, room_time, room_people, room_likes; 被移出时 live_exit_type = 0 */
        void onExitRoom(Bundle data);

        void onError(int type, String error, Bundle data);

        /** 全部评论 */
        void onMsgBack(List<PeopleMsg> data);

        /** 成员列表, type 为 TYPE.UPDATE_UI 或 TYPE.UPDATE_UI_AND_SHOW */
        void onUserBack(int type, List<LiveMemberList.DataBean.ListBean> data);

        /** 成员进出或成员操作成功 (modifyMemberAdmin / modifyMemberMuted / modifyMemberExit) */
        void onMemberChange(String actionType);

        /** TYPE.DATA_PEOPLE_CHANGE: live_people_num; TYPE.DATA_TOAST_INFO: live_toast */
        void onDataBack(int type, Bundle data);

        void onSuccess(int type);

        void onDebugLog(String log);
    }

    public static class TYPE {
        public static final int UPDATE_UI = 1;
        public static final int UPDATE_UI_AND_SHOW = 2;
        public static final int DATA_PEOPLE_CHANGE = 3;
        public static final int DATA_TOAST_INFO = 4;
        public static final int SUCCESS_PUSH = 5;
        public static final int SUCCESS_PLAY = 6;
        public static final int ERROR_CHANGE_TO_WAIT = -1;
        public static final int ERROR_EXIT_LIVE_ROOM = -2;
        public static final int ERROR_EXIT_LIVE_ROOM_BY_LOGIN = -3;
        public static final int ROOM_DISBAND = -4;
        /** 被禁言 */
        public static final int ERROR_SEND_BANNED = ImRooms.ERR_MUTED;
    }

    /**
     * 一条评论
     */
    public static class PeopleMsg {
        private final String name;
        private final String msg;

        public PeopleMsg(String name, String msg) {
            this.name = name;
            this.msg = msg;
        }

        public String getName() {
            return name;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * liveRoom/info: 观众进房前取的房间信息
     */
    public static class RoomBean extends NullBean<RoomBean.DataBean> {
        public RoomBean(int code, String msg, DataBean data) {
            super(code, msg, data);
        }

        public static class DataBean {
            int id;
            String nickname;
            String head_pic;
            int is_like;
            String from_url;
        }
    }
}
