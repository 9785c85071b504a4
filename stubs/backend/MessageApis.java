/*
 * Part of the backend stand-in: the message center's lists of one type and the deleting of a
 * message (messages/typeList is in Apis, messages/read in BrowsingApis), each computing its answer
 * from the seeded state and the request. A message tells what it is about by the row it names
 * (order_id, product_id and seckill_id, review_id and from_user_id, withdrawal_id, money_log_id);
 * its picture, sender and link are read from that row when asked.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class MessageApis {
    private MessageApis() {
    }

    static void register(ApiServer s) {
        // seeded messages may be dated in seconds before the server's start
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : s.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("add_time").getAsLong() < 0) m.addProperty("add_time", now + m.get("add_time").getAsLong());
        }
        messages(s);
    }

    private static void messages(ApiServer s) {
        // the user's messages of one type, newest first
        s.route("GET", "messages/getList", r -> {
            int uid = r.login().get("id").getAsInt();
            int type = r.getInt("type", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("user_id").getAsInt() == uid && m.get("type").getAsInt() == type) mine.add(m);
            }
            mine.sort((a, b) -> a.get("add_time").getAsLong() != b.get("add_time").getAsLong()
                    ? Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong())
                    : b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject m : mine) list.add(item(s, m));
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("DELETE", "messages/delete", r -> {
            int uid = r.login().get("id").getAsInt();
            int id = r.getInt("message_id", 0);
            for (Iterator<JsonElement> it = s.table("messages").iterator(); it.hasNext(); ) {
                JsonObject m = it.next().getAsJsonObject();
                if (m.get("id").getAsInt() == id && m.get("user_id").getAsInt() == uid) {
                    it.remove();
                    return new ApiServer.Message("删除成功", null);
                }
            }
            throw new ApiServer.Fail(400, "消息不存在");
        });
    }

    /**
     * One message as the lists read it: the row's own texts, and what the row it names gives
     * (picture, sender, the screen a tap opens).
     */
    private static JsonObject item(ApiServer s, JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("type", m.get("type"));
        o.addProperty("sec_type", num(m, "sec_type"));
        o.addProperty("title", m.has("title") ? m.get("title").getAsString() : "");
        o.add("message", m.get("content"));
        o.addProperty("add_time", BusinessApis.format(m.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
        // no expiry: it never runs out
        o.addProperty("expire_time", m.has("expire_time") ? m.get("expire_time").getAsLong() : Long.MAX_VALUE);
        o.addProperty("is_read", num(m, "is_read"));
        JsonObject extra = new JsonObject();
        JsonObject order = s.find("orders", num(m, "order_id"));
        JsonObject product = s.find("products", num(m, "product_id"));
        int tag = 0;
        if (order != null) {
            extra.add("order_id", order.get("id"));
            tag = order.get("id").getAsInt();
            if (product == null) {
                product = s.find("products", order.getAsJsonArray("items").get(0).getAsJsonObject().get("product_id").getAsInt());
            }
            // a message about the parcel names the order's delivery
            for (JsonElement e : s.table("deliveries")) {
                if (num(m, "sec_type") == 1 && e.getAsJsonObject().get("order_id").getAsInt() == tag) {
                    tag = e.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        if (m.has("product_id")) {
            extra.add("product_id", m.get("product_id"));
            extra.addProperty("seckill_id", num(m, "seckill_id"));
        }
        JsonObject review = s.find("reviews", num(m, "review_id"));
        if (review != null) {
            extra.add("order_comment_id", review.get("id"));
            tag = review.get("id").getAsInt();
            if (product == null) product = s.find("products", review.get("product_id").getAsInt());
        }
        if (m.has("withdrawal_id")) tag = num(m, "withdrawal_id");
        if (m.has("money_log_id")) tag = num(m, "money_log_id");
        o.addProperty("tag_id", tag);
        o.addProperty("extra", extra.toString());
        o.addProperty("pic", product == null ? "" : product.get("image").getAsString());
        JsonObject from = s.find("users", num(m, "from_user_id"));
        o.addProperty("nickname", from == null ? "" : from.get("nickname").getAsString());
        o.addProperty("head_pic", from == null ? "" : from.get("head_pic").getAsString());
        return o;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }
}
