/*
 * Part of the backend stand-in: the friend circle (FriendCircle/*, the app's CircleService), each
 * endpoint computing its answer from the seeded state and the request. Tables: friends (one row per
 * direction: user_id sees friend_id, with is_watch / is_show), friend_applies, circle_posts and
 * circle_actions (likes and comments on posts; also the message tips of the post's owner and of the
 * member replied to).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CircleApis {
    private static final String P = "FriendCircle/";

    private CircleApis() {
    }

    static void register(ApiServer s) {
        friends(s);
        applies(s);
        posts(s);
        tips(s);
    }

    // ---------------------------------------------------------------- friends and permissions

    private static void friends(ApiServer s) {
        s.route("GET", P + "getMyInfo", r -> {
            JsonObject me = r.login();
            int id = r.getInt("f_member_id", 0);
            JsonObject u = id == 0 ? me : s.find("users", id);
            if (u == null) throw new ApiServer.Fail(400, "用户不存在");
            JsonObject o = new JsonObject();
            o.add("id", u.get("id"));
            o.add("head_pic", u.get("head_pic"));
            o.add("nickname", u.get("nickname"));
            return o;
        });
        s.route("GET", P + "getFriendList", r -> {
            int me = r.login().get("id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject f : rows(s, "friends")) {
                if (f.get("user_id").getAsInt() == me) list.add(member(s, f.get("friend_id").getAsInt(), "好友"));
            }
            return page(list, r);
        });
        s.route("POST", P + "getRecommendFriendList", r -> {
            int me = r.login().get("id").getAsInt();
            List<String> mobiles = Arrays.asList(r.get("mail_list", "").split(","));
            JsonArray list = new JsonArray();
            for (JsonObject u : rows(s, "users")) {
                int id = u.get("id").getAsInt();
                if (id != me && mobiles.contains(u.get("mobile").getAsString()) && relation(s, me, id) == 0) {
                    list.add(member(s, id, "手机通讯录好友"));
                }
            }
            return page(list, r);
        });
        s.route("POST", P + "searchFriend", r -> {
            int me = r.login().get("id").getAsInt();
            String key = r.get("mobile", "").trim();
            for (JsonObject u : rows(s, "users")) {
                if (!key.isEmpty() && (key.equals(u.get("mobile").getAsString()) || key.equalsIgnoreCase(u.get("number").getAsString()))) {
                    JsonObject o = new JsonObject();
                    o.add("id", u.get("id"));
                    o.addProperty("status", relation(s, me, u.get("id").getAsInt()));
                    return o;
                }
            }
            // no member: an empty list in place of the member, as the server answers
            throw new ApiServer.Fail(400, "没有找到该用户", new JsonArray());
        });
        s.route("POST", P + "delFriend", r -> {
            int me = r.login().get("id").getAsInt();
            int other = r.getInt("friend_member_id", 0);
            if (friend(s, me, other) == null) throw new ApiServer.Fail(400, "对方不是您的好友");
            s.table("friends").remove(friend(s, me, other));
            JsonObject back = friend(s, other, me);
            if (back != null) s.table("friends").remove(back);
            return new ApiServer.Message("删除好友成功", null);
        });
        s.route("GET", P + "getFriendPermission", r -> {
            JsonObject f = myFriend(s, r);
            JsonObject o = new JsonObject();
            o.add("is_show", f.get("is_show"));
            o.add("is_watch", f.get("is_watch"));
            return o;
        });
        for (String key : new String[]{"is_watch", "is_show"}) {
            String path = key.equals("is_watch") ? "setWatchFriend" : "setShowFriend";
            s.route("POST", P + path, r -> {
                JsonObject f = myFriend(s, r);
                int v = r.getInt(key, -1);
                if (v != 0 && v != 1) throw new ApiServer.Fail(400, "参数错误");
                f.addProperty(key, v);
                return new ApiServer.Message("设置成功", null);
            });
        }
    }

    private static JsonObject myFriend(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        int me = r.login().get("id").getAsInt();
        JsonObject f = friend(s, me, r.getInt("friend_member_id", 0));
        if (f == null) throw new ApiServer.Fail(400, "对方不是您的好友");
        return f;
    }

    /**
     * The friend row of user toward other (what user sees of other), or null.
     */
    static JsonObject friend(ApiServer s, int user, int other) {
        for (JsonObject f : rows(s, "friends")) {
            if (f.get("user_id").getAsInt() == user && f.get("friend_id").getAsInt() == other) return f;
        }
        return null;
    }

    /**
     * 0 not friends, 1 friends, 2 my application to them is waiting.
     */
    private static int relation(ApiServer s, int me, int other) {
        if (friend(s, me, other) != null) return 1;
        return pendingApply(s, me, other) != null ? 2 : 0;
    }

    private static JsonObject pendingApply(ApiServer s, int from, int to) {
        for (JsonObject a : rows(s, "friend_applies")) {
            if (a.get("user_id").getAsInt() == from && a.get("to_id").getAsInt() == to && a.get("status").getAsInt() == 0) return a;
        }
        return null;
    }

    private static JsonObject member(ApiServer s, int id, String source) {
        JsonObject u = s.find("users", id);
        JsonObject o = new JsonObject();
        o.addProperty("member_id", id);
        o.add("nickname", u.get("nickname"));
        o.add("head_pic", u.get("head_pic"));
        o.addProperty("source", source);
        return o;
    }

    // ---------------------------------------------------------------- friend applications

    private static void applies(ApiServer s) {
        s.route("POST", P + "friendApplyCommit", r -> {
            int me = r.login().get("id").getAsInt();
            int type = r.getInt("type", 1);
            String remark = r.get("remark", "");
            int sent = 0;
            for (String part : r.require("r_member_id").split(",")) {
                int to;
                try {
                    to = Integer.parseInt(part.trim());
                } catch (NumberFormatException e) {
                    throw new ApiServer.Fail(400, "参数错误");
                }
                if (to == me || s.find("users", to) == null || friend(s, me, to) != null) continue;
                JsonObject a = pendingApply(s, me, to);
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("id", s.nextId("friend_applies"));
                    a.addProperty("user_id", me);
                    a.addProperty("to_id", to);
                    a.addProperty("status", 0);
                    a.add("hidden", new JsonArray());
                    s.table("friend_applies").add(a);
                }
                a.addProperty("type", type);
                a.addProperty("remark", remark);
                a.addProperty("is_read", 0);
                a.addProperty("add_time", System.currentTimeMillis() / 1000);
                sent++;
            }
            if (sent == 0) throw new ApiServer.Fail(400, "对方已是您的好友");
            return new ApiServer.Message("已发送好友申请", new JsonObject());
        });
        s.route("GET", P + "countFriendApply", r -> {
            int me = r.login().get("id").getAsInt();
            int n = 0;
            for (JsonObject a : rows(s, "friend_applies")) {
                if (a.get("to_id").getAsInt() == me && a.get("status").getAsInt() == 0 && !hidden(a, me)) n++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("num", n);
            return o;
        });
        s.route("GET", P + "getFriendApplyList", r -> {
            int me = r.login().get("id").getAsInt();
            boolean sent = r.getInt("type", 2) == 1;
            JsonArray list = new JsonArray();
            for (JsonObject a : newestFirst(rows(s, "friend_applies"))) {
                if ((sent ? a.get("user_id") : a.get("to_id")).getAsInt() != me || hidden(a, me)) continue;
                JsonObject other = s.find("users", (sent ? a.get("to_id") : a.get("user_id")).getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", a.get("id"));
                o.add("nickname", other.get("nickname"));
                o.add("head_pic", other.get("head_pic"));
                o.add("apply_remark", a.get("remark"));
                o.add("type", a.get("type"));
                o.add("status", a.get("status"));
                list.add(o);
            }
            return page(list, r);
        });
        s.route("POST", P + "getFriendApplyResult", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject a = s.find("friend_applies", r.getInt("id", 0));
            if (a == null || a.get("to_id").getAsInt() != me) throw new ApiServer.Fail(400, "申请不存在");
            if (a.get("status").getAsInt() != 0) throw new ApiServer.Fail(400, "该申请已处理");
            int status = r.getInt("status", 0);
            if (status != 1 && status != 2) throw new ApiServer.Fail(400, "参数错误");
            a.addProperty("status", status);
            a.addProperty("is_read", 1);
            if (status == 1) {
                int from = a.get("user_id").getAsInt();
                makeFriend(s, me, from);
                makeFriend(s, from, me);
                // an application the other way round is settled too
                JsonObject back = pendingApply(s, me, from);
                if (back != null) back.addProperty("status", 1);
            }
            return new ApiServer.Message(status == 1 ? "已通过好友申请" : "已拒绝好友申请", new JsonObject());
        });
        s.route("POST", P + "delFriendApply", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject a = s.find("friend_applies", r.getInt("apply_id", 0));
            if (a == null || hidden(a, me) || (a.get("user_id").getAsInt() != me && a.get("to_id").getAsInt() != me)) {
                throw new ApiServer.Fail(400, "申请不存在");
            }
            a.getAsJsonArray("hidden").add(me);
            return new ApiServer.Message("删除成功", null);
        });
    }

    private static void makeFriend(ApiServer s, int user, int other) {
        if (friend(s, user, other) != null) return;
        JsonObject f = new JsonObject();
        f.addProperty("id", s.nextId("friends"));
        f.addProperty("user_id", user);
        f.addProperty("friend_id", other);
        f.addProperty("is_watch", 1);
        f.addProperty("is_show", 1);
        f.addProperty("add_time", System.currentTimeMillis() / 1000);
        s.table("friends").add(f);
    }

    private static boolean hidden(JsonObject apply, int user) {
        for (JsonElement e : apply.getAsJsonArray("hidden")) if (e.getAsInt() == user) return true;
        return false;
    }

    // ---------------------------------------------------------------- posts, likes and comments

    private static void posts(ApiServer s) {
        s.route("GET", P + "getFriendDynamicList", r -> {
            int me = r.login().get("id").getAsInt();
            int type = r.getInt("type", 1);
            int member = r.getInt("f_member_id", 0);
            if (member == 0) member = me;
            JsonArray list = new JsonArray();
            for (JsonObject p : newestFirst(rows(s, "circle_posts"))) {
                int owner = p.get("user_id").getAsInt();
                // type 1: my feed (mine and the friends I watch); 2 and 3: one member's own posts
                boolean wanted = type == 1 ? owner == me || (visible(s, me, owner) && friend(s, me, owner).get("is_watch").getAsInt() == 1)
                        : owner == member && visible(s, me, owner);
                if (wanted) list.add(post(s, p, me));
            }
            return page(list, r);
        });
        s.route("GET", P + "getOneFriendDynamic", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject p = s.find("circle_posts", r.getInt("friend_dynamic_id", 0));
            if (p == null || !visible(s, me, p.get("user_id").getAsInt())) throw new ApiServer.Fail(400, "动态不存在");
            return post(s, p, me);
        });
        s.route("POST", P + "delFriendDynamic", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject p = s.find("circle_posts", r.getInt("friend_dynamic_id", 0));
            if (p == null || p.get("user_id").getAsInt() != me) throw new ApiServer.Fail(400, "只能删除自己的动态");
            s.table("circle_posts").remove(p);
            for (JsonObject a : rows(s, "circle_actions")) {
                if (a.get("post_id").getAsInt() == p.get("id").getAsInt()) s.table("circle_actions").remove(a);
            }
            return new ApiServer.Message("删除动态成功", null);
        });
        s.route("POST", P + "clickLike", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject p = seenPost(s, r, me);
            if (like(s, p, me) != null) throw new ApiServer.Fail(400, "您已点过赞");
            JsonObject a = action(s, p, me, "like");
            s.table("circle_actions").add(a);
            return new ApiServer.Message("点赞成功", null);
        });
        s.route("POST", P + "unClickLike", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject like = like(s, seenPost(s, r, me), me);
            if (like == null) throw new ApiServer.Fail(400, "您还没有点赞");
            s.table("circle_actions").remove(like);
            return new ApiServer.Message("已取消点赞", null);
        });
        s.route("POST", P + "sendComment", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject p = seenPost(s, r, me);
            String text = r.require("comment");
            JsonObject a = action(s, p, me, "comment");
            a.addProperty("comment", text);
            int replyTo = r.getInt("r_member_id", 0);
            a.addProperty("r_member_id", replyTo == me || s.find("users", replyTo) == null ? 0 : replyTo);
            a.addProperty("friend_comment_id", r.getInt("friend_comment_id", 0));
            s.table("circle_actions").add(a);
            return new ApiServer.Message("评论成功", null);
        });
        s.route("POST", P + "delComment", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject c = s.find("circle_actions", r.getInt("comment_id", 0));
            if (c == null || !"comment".equals(c.get("kind").getAsString())) throw new ApiServer.Fail(400, "评论不存在");
            JsonObject p = s.find("circle_posts", c.get("post_id").getAsInt());
            if (c.get("user_id").getAsInt() != me && p.get("user_id").getAsInt() != me) throw new ApiServer.Fail(400, "只能删除自己的评论");
            s.table("circle_actions").remove(c);
            return new ApiServer.Message("删除评论成功", null);
        });
    }

    /**
     * Whether me may see owner's posts: my own, or a friend who shows them to me.
     */
    private static boolean visible(ApiServer s, int me, int owner) {
        if (owner == me) return true;
        JsonObject theirs = friend(s, owner, me);
        return friend(s, me, owner) != null && theirs != null && theirs.get("is_show").getAsInt() == 1;
    }

    private static JsonObject seenPost(ApiServer s, ApiServer.Request r, int me) throws ApiServer.Fail {
        JsonObject p = s.find("circle_posts", r.getInt("friend_dynamic_id", 0));
        if (p == null || !visible(s, me, p.get("user_id").getAsInt())) throw new ApiServer.Fail(400, "动态不存在");
        return p;
    }

    private static JsonObject like(ApiServer s, JsonObject post, int user) {
        for (JsonObject a : rows(s, "circle_actions")) {
            if (a.get("post_id").getAsInt() == post.get("id").getAsInt() && a.get("user_id").getAsInt() == user
                    && "like".equals(a.get("kind").getAsString())) return a;
        }
        return null;
    }

    private static JsonObject action(ApiServer s, JsonObject post, int user, String kind) {
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("circle_actions"));
        a.add("post_id", post.get("id"));
        a.addProperty("user_id", user);
        a.addProperty("kind", kind);
        a.addProperty("add_time", System.currentTimeMillis() / 1000);
        a.addProperty("is_read", 0);
        return a;
    }

    /**
     * A post as the feed lists it: the product it shares, who liked it and its comments.
     */
    private static JsonObject post(ApiServer s, JsonObject p, int me) {
        JsonObject owner = s.find("users", p.get("user_id").getAsInt());
        JsonObject product = s.find("products", p.get("product_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("member_id", owner.get("id"));
        o.add("nickname", owner.get("nickname"));
        o.add("head_pic", owner.get("head_pic"));
        o.addProperty("add_time", BusinessApis.format(p.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
        o.add("order_type", p.get("order_type"));
        o.add("order_product_id", p.get("order_product_id"));
        o.add("product_id", p.get("product_id"));
        o.add("product_image", product.get("image"));
        o.add("product_name", product.get("product_name"));
        o.add("item_price", p.get("item_price"));
        JsonArray likes = new JsonArray();
        JsonArray comments = new JsonArray();
        int isLike = 0;
        for (JsonObject a : rows(s, "circle_actions")) {
            if (a.get("post_id").getAsInt() != p.get("id").getAsInt()) continue;
            JsonObject u = s.find("users", a.get("user_id").getAsInt());
            JsonObject item = new JsonObject();
            if ("like".equals(a.get("kind").getAsString())) {
                if (u.get("id").getAsInt() == me) isLike = 1;
                item.add("id", u.get("id"));
                item.add("nickname", u.get("nickname"));
                likes.add(item);
            } else {
                JsonObject to = s.find("users", a.get("r_member_id").getAsInt());
                item.add("id", a.get("id"));
                item.add("member_id", u.get("id"));
                item.add("nickname", u.get("nickname"));
                item.addProperty("r_member_id", to == null ? 0 : to.get("id").getAsInt());
                item.addProperty("r_member_name", to == null ? "" : to.get("nickname").getAsString());
                item.add("friend_comment_id", a.get("friend_comment_id"));
                item.add("comment", a.get("comment"));
                comments.add(item);
            }
        }
        o.addProperty("is_like", isLike);
        o.add("like", likes);
        o.add("comment", comments);
        return o;
    }

    // ---------------------------------------------------------------- message tips

    private static void tips(ApiServer s) {
        s.route("GET", P + "getMessageTipList", r -> {
            int me = r.login().get("id").getAsInt();
            JsonArray apply = new JsonArray();
            for (JsonObject a : newestFirst(rows(s, "friend_applies"))) {
                if (a.get("to_id").getAsInt() != me || hidden(a, me)) continue;
                JsonObject u = s.find("users", a.get("user_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("apply_id", a.get("id"));
                o.add("nickname", u.get("nickname"));
                o.add("head_pic", u.get("head_pic"));
                o.add("apply_remark", a.get("remark"));
                o.add("type", a.get("type"));
                o.add("status", a.get("status"));
                apply.add(o);
            }
            JsonArray like = new JsonArray();
            JsonArray comment = new JsonArray();
            for (JsonObject a : newestFirst(rows(s, "circle_actions"))) {
                if (!tipFor(s, a, me)) continue;
                JsonObject u = s.find("users", a.get("user_id").getAsInt());
                JsonObject p = s.find("circle_posts", a.get("post_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", a.get("id"));
                o.add("friend_dynamic_id", a.get("post_id"));
                o.add("nickname", u.get("nickname"));
                o.add("head_pic", u.get("head_pic"));
                o.add("product_image", s.find("products", p.get("product_id").getAsInt()).get("image"));
                o.addProperty("add_time", BusinessApis.format(a.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
                if ("like".equals(a.get("kind").getAsString())) {
                    like.add(o);
                } else {
                    o.add("comment", a.get("comment"));
                    comment.add(o);
                }
            }
            JsonObject list = new JsonObject();
            list.add("apply", apply);
            list.add("comment", comment);
            list.add("like", like);
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.route("GET", P + "setMessageTipRead", r -> {
            int me = r.login().get("id").getAsInt();
            for (JsonObject a : rows(s, "circle_actions")) if (tipFor(s, a, me)) a.addProperty("is_read", 1);
            for (JsonObject a : rows(s, "friend_applies")) if (a.get("to_id").getAsInt() == me) a.addProperty("is_read", 1);
            return new ApiServer.Message("已读", null);
        });
        s.route("POST", P + "clickMessageTip", r -> {
            int me = r.login().get("id").getAsInt();
            JsonObject a = s.find("circle_actions", r.getInt("notice_id", 0));
            if (a == null || !tipFor(s, a, me)) throw new ApiServer.Fail(400, "消息不存在");
            a.addProperty("is_read", 1);
            return new ApiServer.Message("已读", null);
        });
    }

    /**
     * A like or comment is a tip for the post's owner and for the member a comment replies to,
     * unless they made it themselves.
     */
    private static boolean tipFor(ApiServer s, JsonObject action, int user) {
        if (action.get("user_id").getAsInt() == user) return false;
        JsonObject p = s.find("circle_posts", action.get("post_id").getAsInt());
        return p.get("user_id").getAsInt() == user || (action.has("r_member_id") && action.get("r_member_id").getAsInt() == user);
    }

    /**
     * The home tip: unread likes and comments for the user and unread friend applications to them.
     */
    static int unreadTips(ApiServer s, int user) {
        int n = 0;
        for (JsonObject a : rows(s, "circle_actions")) if (a.get("is_read").getAsInt() == 0 && tipFor(s, a, user)) n++;
        for (JsonObject a : rows(s, "friend_applies")) {
            if (a.get("to_id").getAsInt() == user && a.get("is_read").getAsInt() == 0 && a.get("status").getAsInt() == 0) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A copy of the table's rows, so a route may change the table while walking them.
     */
    private static List<JsonObject> rows(ApiServer s, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> a.get("add_time").getAsLong() != b.get("add_time").getAsLong()
                ? Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong())
                : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return rows;
    }

    private static JsonObject page(JsonArray all, ApiServer.Request r) {
        return Apis.page(all, r.getInt("page", 1), r.getInt("limit", 10));
    }
}
