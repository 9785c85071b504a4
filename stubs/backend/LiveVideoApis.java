/*
 * Part of the backend stand-in: the live rooms (liveRoom/*) and the short videos (video/*, the
 * VideoService calls), each computing its answer from the seeded state and the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LiveVideoApis {
    private LiveVideoApis() {
    }

    static void register(ApiServer s) {
        live(s);
        anchor(s);
        videos(s);
        myVideos(s);
    }

    /**
     * The home page's live block ("live_room": rooms with their anchors, status and the most
     * viewers of their last live) and video block ("normal_video": hot videos first), for the
     * index route to put into its answer.
     */
    static void homeBlocks(ApiServer s, JsonObject home) {
        JsonArray rooms = new JsonArray();
        for (JsonElement e : s.table("live_rooms")) {
            JsonObject room = e.getAsJsonObject();
            JsonObject anchor = s.find("users", room.get("user_id").getAsInt());
            JsonArray stats = room.getAsJsonArray("statistics");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "poster", "status"}) o.add(k, room.get(k));
            o.add("nickname", anchor.get("nickname"));
            o.add("head_pic", anchor.get("head_pic"));
            o.addProperty("memberNum", stats.size() == 0 ? 0 : stats.get(stats.size() - 1).getAsJsonObject().get("max_watch").getAsInt());
            rooms.add(o);
        }
        JsonObject live = new JsonObject();
        live.add("list", rooms);
        home.add("live_room", live);
        JsonArray videos = new JsonArray();
        List<JsonObject> all = passed(s, "miaoya");
        all.addAll(passed(s, "member"));
        all.sort((a, b) -> b.get("is_hot").getAsInt() - a.get("is_hot").getAsInt());
        for (JsonObject v : all) {
            JsonObject owner = s.find("users", v.get("user_id").getAsInt());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "image", "is_hot"}) o.add(k, v.get(k));
            o.addProperty("synopsis", owner == null ? "秒丫视频" : owner.get("nickname").getAsString());
            o.add("icon", owner == null ? v.get("image") : owner.get("head_pic"));
            videos.add(o);
        }
        home.add("normal_video", videos);
    }

    // ---------------------------------------------------------------- live rooms: watching

    private static void live(ApiServer s) {
        s.route("GET", "liveRoom/info", r -> {
            JsonObject u = r.login();
            JsonObject room = room(s, r);
            JsonObject anchor = s.find("users", room.get("user_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("id", room.get("id"));
            o.add("title", room.get("title"));
            o.add("poster", room.get("poster"));
            o.add("status", room.get("status"));
            o.add("nickname", anchor.get("nickname"));
            o.add("head_pic", anchor.get("head_pic"));
            o.addProperty("is_like", has(room.getAsJsonArray("likes"), u.get("id").getAsInt()) ? 1 : 0);
            o.addProperty("like_num", room.getAsJsonArray("likes").size());
            o.add("from_url", room.get("from_url"));
            return o;
        });
        s.route("GET", "liveRoom/products", r -> {
            JsonObject room = room(s, r);
            JsonArray all = new JsonArray();
            for (JsonElement id : room.getAsJsonArray("product_ids")) {
                JsonObject p = s.find("products", id.getAsInt());
                if (p == null) continue;
                JsonObject g = new JsonObject();
                g.add("id", p.get("id"));
                g.add("name", p.get("product_name"));
                g.add("image", p.get("image"));
                g.add("market_price", p.get("market_price"));
                g.add("price", p.get("price"));
                all.add(g);
            }
            return Apis.page(all, r.getInt("page", 1), r.getInt("limit", 10));
        });
        s.route("GET", "liveRoom/videoList", r -> {
            JsonObject room = room(s, r);
            JsonArray all = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("replays")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.add("Name", v.get("name"));
                info.add("Description", room.get("title"));
                info.add("CreateTime", v.get("create_time"));
                info.add("UpdateTime", v.get("create_time"));
                info.add("CoverUrl", v.get("cover"));
                info.addProperty("Type", "mp4");
                info.add("MediaUrl", v.get("media_url"));
                info.add("TimeLong", v.get("time_long"));
                JsonObject item = new JsonObject();
                item.add("FileId", v.get("file_id"));
                item.add("BasicInfo", info);
                all.add(item);
            }
            JsonObject o = Apis.page(all, r.getInt("page", 1), r.getInt("limit", 10));
            o.addProperty("count", all.size());
            return o;
        });
        for (String[] k : new String[][]{{"liveRoom/like", "1"}, {"liveRoom/unlike", "0"}}) {
            s.route("POST", k[0], r -> {
                JsonObject u = r.login();
                JsonObject room = room(s, r);
                boolean like = "1".equals(k[1]);
                JsonArray likes = room.getAsJsonArray("likes");
                if (has(likes, u.get("id").getAsInt()) == like) throw new ApiServer.Fail(400, like ? "已经点过赞了" : "还没有点赞");
                toggle(likes, u.get("id").getAsInt(), like);
                return null;
            });
        }
    }

    /**
     * The room named by roomId (roomID in saveStatistics).
     */
    private static JsonObject room(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        int id = r.getInt("roomId", r.getInt("roomID", 0));
        JsonObject room = s.find("live_rooms", id);
        if (room == null) throw new ApiServer.Fail(400, "直播间不存在");
        return room;
    }

    // ---------------------------------------------------------------- live rooms: broadcasting

    private static void anchor(ApiServer s) {
        s.route("GET", "liveRoom/myRoom", r -> {
            JsonObject room = myRoom(s, r.login());
            JsonObject info = new JsonObject();
            for (String k : new String[]{"id", "title", "poster", "teaser", "to_url", "from_url", "add_time"}) info.add(k, room.get(k));
            info.addProperty("user_id", room.get("user_id").getAsString());
            info.add("status", room.get("status"));
            info.addProperty("like", room.getAsJsonArray("likes").size());
            info.addProperty("room_id", "room" + room.get("id").getAsInt());
            info.addProperty("stream_name", "room" + room.get("id").getAsInt());
            JsonArray goods = new JsonArray();
            StringBuilder ids = new StringBuilder();
            for (JsonElement id : room.getAsJsonArray("product_ids")) {
                JsonObject p = s.find("products", id.getAsInt());
                if (p == null) continue;
                JsonObject g = new JsonObject();
                g.add("id", p.get("id"));
                g.add("image", p.get("image"));
                goods.add(g);
                ids.append(ids.length() == 0 ? "" : ",").append(p.get("id").getAsInt());
            }
            info.addProperty("union_goods", ids.toString());
            JsonObject pull = new JsonObject();
            pull.add("rtmp_player_url", room.get("from_url"));
            JsonObject o = new JsonObject();
            o.add("roomInfo", info);
            o.addProperty("accountId", room.get("user_id").getAsString());
            o.add("pullConfig", pull);
            o.add("unionGoods", goods);
            return o;
        });
        s.route("POST", "liveRoom/update", r -> {
            JsonObject room = ownRoom(s, r);
            String title = r.require("title").trim();
            if (title.length() > 20) throw new ApiServer.Fail(400, "标题太长");
            room.addProperty("title", title);
            room.addProperty("poster", r.get("poster", room.get("poster").getAsString()));
            return null;
        });
        s.route("POST", "liveRoom/saveStatistics", r -> {
            JsonObject room = ownRoom(s, r);
            JsonObject st = new JsonObject();
            st.addProperty("live_duration", Math.max(0, r.getInt("liveDuration", 0)));
            st.addProperty("max_watch", Math.max(0, r.getInt("maxWatch", 0)));
            st.addProperty("live_like", Math.max(0, r.getInt("liveLike", 0)));
            st.addProperty("add_time", System.currentTimeMillis() / 1000);
            room.getAsJsonArray("statistics").add(st);
            room.addProperty("status", 2);
            return null;
        });
        s.route("POST", "liveRoom/feedback", r -> {
            JsonObject room = ownRoom(s, r);
            JsonObject f = new JsonObject();
            f.addProperty("content", r.require("content"));
            f.addProperty("add_time", System.currentTimeMillis() / 1000);
            room.getAsJsonArray("feedback").add(f);
            return null;
        });
    }

    /**
     * The user's own live room; a user who is no anchor has none.
     */
    private static JsonObject myRoom(ApiServer s, JsonObject u) throws ApiServer.Fail {
        for (JsonElement e : s.table("live_rooms")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) return e.getAsJsonObject();
        }
        throw new ApiServer.Fail(400, "您还没有直播间");
    }

    private static JsonObject ownRoom(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        JsonObject u = r.login();
        JsonObject room = room(s, r);
        if (room.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new ApiServer.Fail(403, "不是您的直播间");
        return room;
    }

    // ---------------------------------------------------------------- short videos

    private static void videos(ApiServer s) {
        // the lists of VideoService.getVideoList: passed videos of a type, newest first
        s.route("GET", "videoList", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject v : passed(s, r.get("type", "miaoya"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "image", "is_hot"}) o.add(k, v.get(k));
                all.add(o);
            }
            return Apis.page(all, r.getInt("page", 1), r.getInt("size", 10));
        });
        // the vertical pages of VideoDetailActivity: from the chosen video on
        s.route("GET", "playVideoList", r -> {
            JsonObject u = r.user();
            List<JsonObject> list = "1".equals(r.get("is_self")) ? mine(s, r.login(), "review") : passed(s, r.get("type", "miaoya"));
            JsonArray all = new JsonArray();
            for (JsonObject v : from(list, r.getInt("video_id", 0))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "image", "video"}) o.add(k, v.get(k));
                o.addProperty("is_like", u != null && has(v.getAsJsonArray("likes"), u.get("id").getAsInt()) ? 1 : 0);
                o.addProperty("like_num", v.getAsJsonArray("likes").size());
                o.add("share_title", v.get("title"));
                o.addProperty("share_synopsis", "来看看这个视频");
                o.addProperty("share_url", s.url() + "/share/video/" + v.get("id").getAsInt());
                JsonArray products = new JsonArray();
                for (JsonObject p : products(s, v)) {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", p.get("id").getAsString());
                    for (String k : new String[]{"product_name", "image", "price", "pv"}) g.add(k, p.get(k));
                    products.add(g);
                }
                o.add("product_list", products);
                all.add(o);
            }
            JsonObject page = Apis.page(all, r.getInt("page", 1), r.getInt("size", 10));
            JsonObject o = new JsonObject();
            o.add("list", page.get("list"));
            return o;
        });
        // the pages of VideoShowActivity / VideoListActivity and the live VideoActivity
        s.route("GET", "video/list", r -> {
            JsonObject u = r.user();
            JsonArray all = new JsonArray();
            for (JsonObject v : from(passed(s, r.get("type", "pv")), r.getInt("video_id", 0))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "image", "video"}) o.add(k, v.get(k));
                o.addProperty("isLike", u != null && has(v.getAsJsonArray("likes"), u.get("id").getAsInt()) ? 1 : 0);
                JsonArray products = new JsonArray();
                for (JsonObject p : products(s, v)) {
                    JsonObject g = new JsonObject();
                    g.add("id", p.get("id"));
                    g.add("image", p.get("image"));
                    g.add("product_info", p.get("product_name"));
                    g.add("market_price", p.get("market_price"));
                    products.add(g);
                }
                o.add("product_list", products);
                all.add(o);
            }
            return Apis.page(all, r.getInt("page", 1), r.getInt("size", 10));
        });
        for (String[] k : new String[][]{{"POST", "video/like", "1"}, {"PUT", "video/unlike", "0"}}) {
            s.route(k[0], k[1], r -> {
                JsonObject u = r.login();
                JsonObject v = video(s, r);
                boolean like = "1".equals(k[2]);
                JsonArray likes = v.getAsJsonArray("likes");
                if (has(likes, u.get("id").getAsInt()) == like) throw new ApiServer.Fail(400, like ? "已经点过赞了" : "还没有点赞");
                toggle(likes, u.get("id").getAsInt(), like);
                if (like) notice(s, v, u, 1, "", 0);
                return null;
            });
        }
        s.route("POST", "video/comment", r -> {
            JsonObject u = r.login();
            JsonObject v = video(s, r);
            String content = r.require("content");
            if (content.length() > 200) throw new ApiServer.Fail(400, "评论不能超过200字");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("video_comments"));
            c.add("video_id", v.get("id"));
            c.add("user_id", u.get("id"));
            c.addProperty("content", content);
            c.addProperty("add_time", System.currentTimeMillis() / 1000);
            s.table("video_comments").add(c);
            notice(s, v, u, 2, content, c.get("id").getAsInt());
            return null;
        });
        // newest first; a comment notice opened from the notice list puts its comment on top
        s.route("GET", "video/commentList", r -> {
            JsonObject v = video(s, r);
            JsonObject notice = s.find("video_notices", r.getInt("notice_id", 0));
            int top = notice == null ? 0 : notice.get("comment_id").getAsInt();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.table("video_comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("video_id").getAsInt() == v.get("id").getAsInt()) list.add(c);
            }
            list.sort((a, b) -> a.get("id").getAsInt() == top ? -1 : b.get("id").getAsInt() == top ? 1
                    : Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray all = new JsonArray();
            for (JsonObject c : list) {
                JsonObject from = s.find("users", c.get("user_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("nickname", from.get("nickname"));
                o.add("head_pic", from.get("head_pic"));
                o.add("content", c.get("content"));
                o.addProperty("add_time", BusinessApis.format(c.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
                all.add(o);
            }
            return Apis.page(all, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    private static JsonObject video(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        JsonObject v = s.find("videos", r.getInt("video_id", 0));
        if (v == null) throw new ApiServer.Fail(400, "视频不存在");
        return v;
    }

    /**
     * The videos of a type that passed review, newest first.
     */
    private static List<JsonObject> passed(ApiServer s, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("type").getAsString().equals(type) && v.get("review_status").getAsInt() == 1) out.add(v);
        }
        out.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return out;
    }

    /**
     * The list from the chosen video on, the ones before it after the end; all of it when the id
     * is not in the list.
     */
    private static List<JsonObject> from(List<JsonObject> list, int videoId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsInt() == videoId) {
                List<JsonObject> out = new ArrayList<>(list.subList(i, list.size()));
                out.addAll(list.subList(0, i));
                return out;
            }
        }
        return list;
    }

    private static List<JsonObject> products(ApiServer s, JsonObject v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : v.getAsJsonArray("product_ids")) {
            JsonObject p = s.find("products", id.getAsInt());
            if (p != null) out.add(p);
        }
        return out;
    }

    /**
     * A like or comment on someone else's video becomes a notice for its owner.
     */
    private static void notice(ApiServer s, JsonObject v, JsonObject from, int type, String content, int commentId) {
        int owner = v.get("user_id").getAsInt();
        if (owner == 0 || owner == from.get("id").getAsInt()) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", s.nextId("video_notices"));
        n.addProperty("user_id", owner);
        n.add("from_user_id", from.get("id"));
        n.add("video_id", v.get("id"));
        n.addProperty("type", type);
        n.addProperty("content", content);
        n.addProperty("comment_id", commentId);
        n.addProperty("add_time", System.currentTimeMillis() / 1000);
        n.addProperty("is_read", 0);
        s.table("video_notices").add(n);
    }

    // ---------------------------------------------------------------- my videos

    private static void myVideos(ApiServer s) {
        s.route("GET", "video/setting", r -> {
            JsonObject u = r.login();
            JsonObject set = s.db.getAsJsonObject("video_setting");
            JsonObject o = new JsonObject();
            o.addProperty("can_upload", u.get("level").getAsInt() >= set.get("upload_level").getAsInt() ? 1 : 0);
            o.add("upload_max_time", set.get("upload_max_time"));
            return o;
        });
        s.route("GET", "video/notice/tip", r -> {
            JsonObject u = r.login();
            int unread = 0;
            for (JsonObject n : notices(s, u)) if (n.get("is_read").getAsInt() == 0) unread++;
            JsonObject o = new JsonObject();
            o.add("head_pic", u.get("head_pic"));
            o.add("nickname", u.get("nickname"));
            o.addProperty("has_message", unread > 0 ? 1 : 0);
            return o;
        });
        // reading the list marks the notices on it as read
        s.route("GET", "video/noticeList", r -> {
            JsonObject u = r.login();
            JsonArray all = new JsonArray();
            for (JsonObject n : notices(s, u)) all.add(n);
            JsonObject page = Apis.page(all, r.getInt("page", 1), r.getInt("size", 10));
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject n = e.getAsJsonObject();
                n.addProperty("is_read", 1);
                JsonObject from = s.find("users", n.get("from_user_id").getAsInt());
                JsonObject v = s.find("videos", n.get("video_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", n.get("id"));
                o.add("video_id", n.get("video_id"));
                o.add("type", n.get("type"));
                o.add("nickname", from.get("nickname"));
                o.add("head_pic", from.get("head_pic"));
                o.add("image", v == null ? null : v.get("image"));
                o.add("content", n.get("content"));
                o.addProperty("add_time", BusinessApis.format(n.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
                list.add(o);
            }
            page.add("list", list);
            return page;
        });
        // "pass": the videos that passed review; "review": all of them with their review state
        s.route("GET", "myVideoList", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject v : mine(s, r.login(), r.get("type", "pass"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "image", "video", "review_status", "review_remark"}) o.add(k, v.get(k));
                all.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("video_data", Apis.page(all, r.getInt("page", 1), r.getInt("size", 10)));
            return o;
        });
        s.route("POST", "member/addVideo", r -> {
            JsonObject u = r.login();
            JsonObject set = s.db.getAsJsonObject("video_setting");
            if (u.get("level").getAsInt() < set.get("upload_level").getAsInt()) throw new ApiServer.Fail(400, "您还没到达上传视频的等级");
            JsonObject v = new JsonObject();
            v.addProperty("id", s.nextId("videos"));
            v.add("user_id", u.get("id"));
            v.addProperty("type", "member");
            fill(v, r);
            v.addProperty("is_hot", 0);
            v.add("product_ids", new JsonArray());
            v.add("likes", new JsonArray());
            v.addProperty("add_time", System.currentTimeMillis() / 1000);
            s.table("videos").add(v);
            return null;
        });
        s.route("PUT", "member/editVideo", r -> {
            JsonObject u = r.login();
            JsonObject v = s.find("videos", r.getInt("id", 0));
            if (v == null || v.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new ApiServer.Fail(400, "视频不存在");
            fill(v, r);
            return null;
        });
        s.route("PUT", "member/delVideo", r -> {
            JsonObject u = r.login();
            List<Integer> ids = new ArrayList<>();
            for (String id : r.require("video_ids").split(",")) {
                try {
                    ids.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiServer.Fail(400, "视频不存在");
                }
            }
            JsonArray videos = s.table("videos");
            for (int id : ids) {
                JsonObject v = s.find("videos", id);
                if (v == null || v.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new ApiServer.Fail(400, "视频不存在");
            }
            for (int id : ids) videos.remove(s.find("videos", id));
            return null;
        });
    }

    /**
     * Title, cover and video of an added or edited video; it waits for review again.
     */
    private static void fill(JsonObject v, ApiServer.Request r) throws ApiServer.Fail {
        String title = r.require("title");
        if (title.length() > 30) throw new ApiServer.Fail(400, "标题不能超过30字");
        v.addProperty("title", title);
        v.addProperty("image", local(r.require("image"), r));
        v.addProperty("video", local(r.require("video"), r));
        v.addProperty("review_status", 0);
        v.addProperty("review_remark", "");
    }

    /**
     * A link on this server is kept as its /img/ path, as the seed's are.
     */
    private static String local(String url, ApiServer.Request r) {
        String base = r.server.url();
        return url.startsWith(base + "/img/") ? url.substring(base.length()) : url;
    }

    /**
     * The user's own videos, newest first: "pass" only those that passed review.
     */
    private static List<JsonObject> mine(ApiServer s, JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            if ("pass".equals(type) && v.get("review_status").getAsInt() != 1) continue;
            out.add(v);
        }
        out.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return out;
    }

    private static List<JsonObject> notices(ApiServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("video_notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("user_id").getAsInt() == u.get("id").getAsInt()) out.add(n);
        }
        out.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    private static void toggle(JsonArray ids, int id, boolean on) {
        for (int i = ids.size() - 1; i >= 0; i--) if (ids.get(i).getAsInt() == id) ids.remove(i);
        if (on) ids.add(id);
    }
}
