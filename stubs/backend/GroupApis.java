/*
 * Part of the backend stand-in: group buying (issue 14). Group products, the groups that buyers
 * open and join, and their members. A group is full when as many members as it needs have paid;
 * one that does not fill before its time is up fails, and the orders of its members are cancelled.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GroupApis {
    private GroupApis() {
    }

    static void register(ApiServer s) {
    }

    /**
     * The group terms of a product, or null when it is not sold in groups.
     */
    static JsonObject groupProduct(ApiServer s, int productId) {
        for (JsonElement e : s.table("group_products")) {
            if (e.getAsJsonObject().get("product_id").getAsInt() == productId) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean full(JsonObject g) {
        return g.getAsJsonArray("members").size() >= g.get("reach_num").getAsInt();
    }

    static long end(JsonObject g) {
        return g.get("add_time").getAsLong() + g.get("duration").getAsLong();
    }

    static boolean failed(JsonObject g) {
        return !full(g) && OrderApis.now() >= end(g);
    }

    /**
     * A paid group order: it opens its group or joins the one it was bought for. A group that
     * becomes full moves all its members' orders on to be shipped.
     */
    static void paid(ApiServer s, JsonObject order) {
        JsonObject g = s.find("groups", order.get("group_id").getAsInt());
        if (g == null) {
            int pid = order.getAsJsonArray("items").get(0).getAsJsonObject().get("product_id").getAsInt();
            JsonObject terms = groupProduct(s, pid);
            g = new JsonObject();
            g.addProperty("id", s.nextId("groups"));
            g.addProperty("product_id", pid);
            g.add("user_id", order.get("user_id"));
            int reach = order.has("reach_num") && order.get("reach_num").getAsInt() > 1 ? order.get("reach_num").getAsInt()
                    : terms == null ? 2 : terms.getAsJsonArray("reach_nums").get(0).getAsInt();
            g.addProperty("reach_num", reach);
            g.addProperty("add_time", OrderApis.now());
            g.addProperty("duration", (terms == null ? 24 : terms.get("hours").getAsInt()) * 3600L);
            g.add("members", new JsonArray());
            s.table("groups").add(g);
            order.add("group_id", g.get("id"));
        }
        JsonObject m = new JsonObject();
        m.add("user_id", order.get("user_id"));
        m.add("order_id", order.get("id"));
        m.addProperty("add_time", OrderApis.now());
        g.getAsJsonArray("members").add(m);
        if (full(g)) {
            for (JsonElement e : g.getAsJsonArray("members")) {
                JsonObject o = s.find("orders", e.getAsJsonObject().get("order_id").getAsInt());
                if (o != null && o.get("status").getAsInt() == 5) o.addProperty("status", 1);
            }
            order.addProperty("status", 1);
        } else {
            order.addProperty("status", 5);
        }
    }

    /**
     * Groups whose time is up without filling fail: their members' orders are cancelled and the
     * balance they used comes back.
     */
    static void expire(ApiServer s) {
        for (JsonElement e : s.table("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!failed(g)) continue;
            for (JsonElement m : g.getAsJsonArray("members")) {
                JsonObject o = s.find("orders", m.getAsJsonObject().get("order_id").getAsInt());
                if (o == null || o.get("status").getAsInt() != 5) continue;
                JsonObject u = s.find("users", o.get("user_id").getAsInt());
                long back = OrderApis.cents(o.get("deduction_price").getAsString());
                if (o.get("pay_type").getAsInt() == 3) back += OrderApis.cents(o.get("pay_price").getAsString());
                u.addProperty("balance", OrderApis.money(OrderApis.cents(u.get("balance").getAsString()) + back));
                OrderApis.cancel(s, o, "拼团失败");
            }
        }
    }

    /**
     * The group state the app shows for an order: 0 grouping, 1 failed, 2 full (0 for other
     * orders).
     */
    static int orderGroupStatus(ApiServer s, JsonObject order) {
        if (!order.has("is_group")) return 0;
        JsonObject g = s.find("groups", order.get("group_id").getAsInt());
        if (g == null) return 0;
        return full(g) ? 2 : failed(g) ? 1 : 0;
    }

    /**
     * The group of a group order as the order beans read it, or null for other orders.
     */
    static JsonObject groupInfo(ApiServer s, JsonObject order) {
        if (!order.has("is_group")) return null;
        JsonObject g = s.find("groups", order.get("group_id").getAsInt());
        JsonObject leader = s.find("users", g == null ? order.get("user_id").getAsInt() : g.get("user_id").getAsInt());
        JsonObject o = new JsonObject();
        JsonObject head = new JsonObject();
        head.add("head_pic", leader.get("head_pic"));
        head.add("nickname", leader.get("nickname"));
        o.add("head_info", head);
        JsonArray children = new JsonArray();
        int reach = g != null ? g.get("reach_num").getAsInt() : Math.max(2, order.has("reach_num") ? order.get("reach_num").getAsInt() : 2);
        int members = 0;
        if (g != null) {
            for (JsonElement e : g.getAsJsonArray("members")) {
                members++;
                int uid = e.getAsJsonObject().get("user_id").getAsInt();
                if (uid == g.get("user_id").getAsInt()) continue;
                JsonObject u = s.find("users", uid);
                JsonObject c = new JsonObject();
                c.add("head_pic", u.get("head_pic"));
                c.add("nickname", u.get("nickname"));
                children.add(c);
            }
        }
        o.add("child_list", children);
        o.addProperty("difference_num", Math.max(0, reach - members));
        o.addProperty("remaining_to_end", g == null ? 0 : Math.max(0, end(g) - OrderApis.now()));
        return o;
    }
}
