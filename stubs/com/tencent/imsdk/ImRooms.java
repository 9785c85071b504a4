/* Stand-in for Tencent's IM chat-room service (the live rooms' chat groups), which can't be had
 * here: an in-process registry of the rooms on this machine. The owner creates a room, others
 * enter and leave it; a text or custom message sent by one member is delivered to every other
 * member's listener; members hear each other enter and leave; the owner names admins, owner and
 * admins mute and remove members, the owner dismisses the room. Every callback and event is
 * delivered on the main thread. Error codes are the service's: 10004 not allowed, 10007 not a
 * member, 10010 no such room, 10017 muted. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImRooms {
    public static final int ERR_NOT_ALLOWED = 10004;
    public static final int ERR_NOT_MEMBER = 10007;
    public static final int ERR_NO_ROOM = 10010;
    public static final int ERR_MUTED = 10017;

    public static final String OWNER = "Owner";
    public static final String ADMIN = "Admin";
    public static final String MEMBER = "Member";

    /** roomId -> (account -> member), in the order they entered */
    private static final Map<String, Map<String, Member>> rooms = new LinkedHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private ImRooms() {
    }

    public interface Callback {
        void onSuccess();

        void onError(int code, String desc);
    }

    /**
     * Events of one member's room.
     */
    public interface Listener {
        void onText(Member from, String text);

        void onCustom(Member from, String data);

        void onMemberEnter(Member member);

        void onMemberLeave(Member member);

        /** this member was removed by an owner or admin */
        void onKicked(Member by);

        /** the owner dismissed the room */
        void onDismissed();
    }

    public static final class Member {
        private final String account, nick, avatar;
        private String role;
        /** seconds since 1970 until which the member may not send */
        private long shutUpUntil;
        private final Listener listener;

        private Member(String account, String nick, String avatar, String role, Listener listener) {
            this.account = account;
            this.nick = nick;
            this.avatar = avatar;
            this.role = role;
            this.listener = listener;
        }

        private Member copy() {
            Member m = new Member(account, nick, avatar, role, null);
            m.shutUpUntil = shutUpUntil;
            return m;
        }

        public String getAccount() {
            return account;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRole() {
            return role;
        }

        public long getShutUpUntil() {
            return shutUpUntil;
        }
    }

    /**
     * Opens a room owned by account; an owner opening the own room again takes it over.
     */
    public static synchronized void create(String roomId, String account, String nick, String avatar,
                                           Listener listener, Callback cb) {
        Map<String, Member> room = rooms.get(roomId);
        if (room != null) {
            Member owner = owner(room);
            if (owner != null && !owner.account.equals(account)) {
                fail(cb, ERR_NOT_ALLOWED, "room " + roomId + " is owned by " + owner.account);
                return;
            }
            room.remove(account);
        } else {
            room = new LinkedHashMap<>();
            rooms.put(roomId, room);
        }
        room.put(account, new Member(account, nick, avatar, OWNER, listener));
        ok(cb);
    }

    public static synchronized void enter(String roomId, String account, String nick, String avatar,
                                          Listener listener, Callback cb) {
        Map<String, Member> room = rooms.get(roomId);
        if (room == null) {
            fail(cb, ERR_NO_ROOM, "no room " + roomId);
            return;
        }
        Member old = room.remove(account);
        Member m = new Member(account, nick, avatar, old != null ? old.role : MEMBER, listener);
        if (old != null) m.shutUpUntil = old.shutUpUntil;
        room.put(account, m);
        ok(cb);
        if (old == null) {
            Member copy = m.copy();
            for (Member other : others(room, account)) post(() -> other.listener.onMemberEnter(copy));
        }
    }

    public static synchronized void exit(String roomId, String account, Callback cb) {
        Map<String, Member> room = rooms.get(roomId);
        Member m = room == null ? null : room.remove(account);
        if (m == null) {
            fail(cb, ERR_NOT_MEMBER, "not in room " + roomId);
            return;
        }
        ok(cb);
        Member copy = m.copy();
        for (Member other : others(room, account)) post(() -> other.listener.onMemberLeave(copy));
    }

    public static synchronized void dismiss(String roomId, String account, Callback cb) {
        Map<String, Member> room = rooms.get(roomId);
        if (room == null) {
            fail(cb, ERR_NO_ROOM, "no room " + roomId);
            return;
        }
        Member m = room.get(account);
        if (m == null || !OWNER.equals(m.role)) {
            fail(cb, ERR_NOT_ALLOWED, "only the owner dismisses a room");
            return;
        }
        rooms.remove(roomId);
        ok(cb);
        for (Member other : others(room, account)) post(other.listener::onDismissed);
    }

    public static void sendText(String roomId, String account, String text, Callback cb) {
        send(roomId, account, text, false, cb);
    }

    public static void sendCustom(String roomId, String account, String data, Callback cb) {
        send(roomId, account, data, true, cb);
    }

    private static synchronized void send(String roomId, String account, String body, boolean custom,
                                          Callback cb) {
        Map<String, Member> room = rooms.get(roomId);
        Member from = room == null ? null : room.get(account);
        if (from == null) {
            fail(cb, room == null ? ERR_NO_ROOM : ERR_NOT_MEMBER, "not in room " + roomId);
            return;
        }
        if (!custom && from.shutUpUntil > System.currentTimeMillis() / 1000) {
            fail(cb, ERR_MUTED, "muted");
            return;
        }
        ok(cb);
        Member copy = from.copy();
        for (Member other : others(room, account)) {
            if (custom) post(() -> other.listener.onCustom(copy, body));
            else post(() -> other.listener.onText(copy, body));
        }
    }

    /**
     * The members of a room, the owner first; empty when there is no such room.
     */
    public static synchronized List<Member> members(String roomId) {
        List<Member> list = new ArrayList<>();
        Map<String, Member> room = rooms.get(roomId);
        if (room == null) return list;
        for (Member m : room.values()) {
            if (OWNER.equals(m.role)) list.add(0, m.copy());
            else list.add(m.copy());
        }
        return list;
    }

    /**
     * The owner names an admin or takes the role back.
     */
    public static synchronized void setRole(String roomId, String op, String account, boolean admin,
                                            Callback cb) {
        Member target = target(roomId, op, account, true, cb);
        if (target == null) return;
        target.role = admin ? ADMIN : MEMBER;
        ok(cb);
    }

    /**
     * Owner or admin mutes a member for the given seconds; 0 lifts it.
     */
    public static synchronized void mute(String roomId, String op, String account, long seconds, Callback cb) {
        Member target = target(roomId, op, account, false, cb);
        if (target == null) return;
        target.shutUpUntil = seconds > 0 ? System.currentTimeMillis() / 1000 + seconds : 0;
        ok(cb);
    }

    /**
     * Owner or admin removes a member; the member hears onKicked, everyone left onMemberLeave.
     */
    public static synchronized void kick(String roomId, String op, String account, Callback cb) {
        Member target = target(roomId, op, account, false, cb);
        if (target == null) return;
        Map<String, Member> room = rooms.get(roomId);
        room.remove(account);
        ok(cb);
        Member by = room.get(op).copy();
        Member copy = target.copy();
        post(() -> target.listener.onKicked(by));
        for (Member other : others(room, account)) post(() -> other.listener.onMemberLeave(copy));
    }

    /**
     * The member op may act on, or null after failing cb: the owner acts on anyone else, an admin
     * on plain members (ownerOnly: only the owner).
     */
    private static Member target(String roomId, String op, String account, boolean ownerOnly, Callback cb) {
        Map<String, Member> room = rooms.get(roomId);
        if (room == null) {
            fail(cb, ERR_NO_ROOM, "no room " + roomId);
            return null;
        }
        Member me = room.get(op), target = room.get(account);
        if (me == null || target == null) {
            fail(cb, ERR_NOT_MEMBER, "not in room " + roomId);
            return null;
        }
        boolean allowed = OWNER.equals(me.role) ? !OWNER.equals(target.role)
                : !ownerOnly && ADMIN.equals(me.role) && MEMBER.equals(target.role);
        if (!allowed) {
            fail(cb, ERR_NOT_ALLOWED, "not allowed");
            return null;
        }
        return target;
    }

    private static Member owner(Map<String, Member> room) {
        for (Member m : room.values()) if (OWNER.equals(m.role)) return m;
        return null;
    }

    private static List<Member> others(Map<String, Member> room, String account) {
        List<Member> list = new ArrayList<>();
        for (Member m : room.values()) if (!m.account.equals(account) && m.listener != null) list.add(m);
        return list;
    }

    private static void ok(Callback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    private static void fail(Callback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    private static void post(Runnable r) {
        main.post(r);
    }
}
