/*
 * Part of the backend stand-in: group buying. Group products, the groups that buyers
 * open and join, and their members. A group is full when as many members as it needs have paid;
 * one that does not fill before its time is up fails, and the orders of its members are cancelled.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GroupApis {
    private GroupApis() {
    }

    static void register(ApiServer s) {
        // The seed gives the end of each group product's campaign in seconds after the server
        // starts; from here on it is absolute epoch seconds.
        for (JsonElement e : s.table("group_products")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("end_time", OrderApis.now() + g.get("end_time").getAsLong());
        }
        s.route("GET", "group/joinList", r -> joinList(s, r.user(), r.getInt("product_id", 0)));
        s.route("GET", "group/detail", r -> {
            OrderApis.expire(s);
            if (r.get("record_id") != null) {
                JsonObject g = s.find("groups", r.getInt("record_id", 0));
                if (g == null) throw new ApiServer.Fail(400, "拼团不存在");
                return together(s, g);
            }
            JsonObject u = r.login();
            List<JsonObject> orders = r.getInt("order_id", 0) > 0 ? new ArrayList<>() : OrderApis.master(s, u, r.get("master_order_sn", ""));
            if (r.getInt("order_id", 0) > 0) orders.add(OrderApis.owned(s, "orders", u, r.getInt("order_id", 0), "订单不存在"));
            JsonObject g = orders.isEmpty() || !orders.get(0).has("group_id") ? null : s.find("groups", orders.get(0).get("group_id").getAsInt());
            if (g == null) throw new ApiServer.Fail(400, "拼团不存在");
            JsonObject info = groupInfo(s, orders.get(0));
            info.add("product_id", g.get("product_id"));
            info.add("reach_num", g.get("reach_num"));
            return info;
        });
        // the group-leader ranking: a tab per member level, and a leader's own community
        s.route("GET", "member/levelList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("levels")) {
                JsonObject o = new JsonObject();
                o.add("id", e.getAsJsonObject().get("level"));
                o.add("name", e.getAsJsonObject().get("name"));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "member/leaderBoard", r -> {
            int level = r.getInt("level_id", 0);
            int parent = r.getInt("parent_id", 0);
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                boolean in = parent > 0 ? u.has("parent_id") && u.get("parent_id").getAsInt() == parent : u.get("level").getAsInt() == level;
                if (!in) continue;
                JsonObject o = new JsonObject();
                o.add("id", u.get("id"));
                o.add("nickname", u.get("nickname"));
                o.addProperty("sales", groupSales(s, u.get("id").getAsInt()));
                ranked.add(o);
            }
            ranked.sort((a, b) -> Long.compare(b.get("sales").getAsLong(), a.get("sales").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject o : ranked) {
                o.addProperty("money", OrderApis.money(o.remove("sales").getAsLong()));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.route("GET", "group/productList", r -> {
            String keyword = r.get("keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("group_products")) {
                JsonObject terms = e.getAsJsonObject();
                JsonObject p = s.find("products", terms.get("product_id").getAsInt());
                if (!keyword.isEmpty() && !p.get("product_name").getAsString().contains(keyword)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("product_id", p.get("id").getAsString());
                o.add("product_name", p.get("product_name"));
                o.add("image", p.get("image"));
                o.add("gp_price", terms.get("group_price"));
                o.add("preferential_price", p.get("preferential_price"));
                o.add("pv", p.get("pv"));
                o.addProperty("participant_num", participants(s, p.get("id").getAsInt()).size());
                int sold = p.get("sales").getAsInt();
                o.addProperty("percent_sold", String.valueOf(sold * 100 / Math.max(1, sold + p.get("stock").getAsInt())));
                rows.add(o);
            }
            if ("pv".equals(r.get("type"))) rows.sort((a, b) -> Double.compare(b.get("pv").getAsDouble(), a.get("pv").getAsDouble()));
            else rows.sort((a, b) -> b.get("participant_num").getAsInt() - a.get("participant_num").getAsInt());
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return Apis.page(all, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "group/zone", r -> {
            JsonObject zone = s.db.getAsJsonObject("group_zone").deepCopy();
            zone.add("hundred_list", zoneList(s, "hundred"));
            zone.add("thousand_list", zoneList(s, "thousand"));
            return zone;
        });
        s.route("GET", "group/list", r -> {
            JsonObject u = r.login();
            OrderApis.expire(s);
            String want = r.get("status", "all");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : OrderApis.mine(s, "orders", u)) {
                JsonObject o = e.getAsJsonObject();
                JsonObject g = o.has("group_id") ? s.find("groups", o.get("group_id").getAsInt()) : null;
                if (g == null || o.has("deleted")) continue;
                int st = myStatus(g);
                if ("all".equals(want) || "success".equals(want) && st == 1 || "finished".equals(want) && st == 2 || "fail".equals(want) && st == 3) mine.add(o);
            }
            mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject o : mine) {
                JsonObject g = s.find("groups", o.get("group_id").getAsInt());
                JsonObject line = OrderApis.lineView(s, o, 0);
                JsonObject v = new JsonObject();
                v.addProperty("id", o.get("id").getAsString());
                v.add("merchant_name", s.find("merchants", o.get("merchant_id").getAsInt()).get("name"));
                v.addProperty("status", String.valueOf(myStatus(g)));
                v.add("product_name", line.get("product_name"));
                v.add("product_image", line.get("product_image"));
                v.add("total_num", line.get("num"));
                list.add(v);
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 20));
        });
        s.route("GET", "group/openDetail", r -> {
            JsonObject u = r.login();
            OrderApis.expire(s);
            JsonObject o = OrderApis.order(s, u, r);
            JsonObject g = o.has("group_id") ? s.find("groups", o.get("group_id").getAsInt()) : null;
            if (g == null) throw new ApiServer.Fail(400, "拼团不存在");
            JsonObject line = OrderApis.lineView(s, o, 0);
            JsonObject d = new JsonObject();
            d.addProperty("status", myStatus(g));
            d.add("product_id", line.get("product_id"));
            d.add("product_name", line.get("product_name"));
            d.add("product_image", line.get("product_image"));
            d.add("product_attr_value", line.get("product_attr_value"));
            d.add("total_num", line.get("num"));
            d.add("gp_price", line.get("item_price"));
            d.add("merchant_name", s.find("merchants", o.get("merchant_id").getAsInt()).get("name"));
            d.addProperty("add_time", OrderApis.time(o.get("add_time").getAsLong()));
            d.addProperty("end_time", end(g));
            JsonArray members = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("members")) {
                JsonObject m = s.find("users", e.getAsJsonObject().get("user_id").getAsInt());
                JsonObject c = new JsonObject();
                c.add("head_pic", m.get("head_pic"));
                c.add("nickname", m.get("nickname"));
                members.add(c);
            }
            d.add("child_list", members);
            return d;
        });
    }

    /**
     * What a buyer sees of a group they may join.
     */
    private static JsonObject together(ApiServer s, JsonObject g) {
        JsonObject p = s.find("products", g.get("product_id").getAsInt());
        JsonObject terms = groupProduct(s, p.get("id").getAsInt());
        JsonObject leader = s.find("users", g.get("user_id").getAsInt());
        JsonObject first = s.find("orders", g.getAsJsonArray("members").get(0).getAsJsonObject().get("order_id").getAsInt());
        String attr = first == null ? "" : first.getAsJsonArray("items").get(0).getAsJsonObject().get("attr").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("product_id", p.get("id").getAsString());
        d.addProperty("record_id", g.get("id").getAsString());
        d.addProperty("product_attr_unique", Apis.unique(p, attr));
        d.addProperty("product_attr_values", attr);
        d.addProperty("buy_num", "1");
        d.add("name", p.get("product_name"));
        d.add("image", p.get("image"));
        d.add("gp_price", terms == null ? p.get("price") : terms.get("group_price"));
        d.addProperty("description", "<p>" + p.get("product_name").getAsString() + "</p>");
        d.addProperty("difference_num", String.valueOf(missing(g)));
        d.addProperty("end_timestamp", String.valueOf(end(g)));
        JsonObject head = new JsonObject();
        head.add("head_pic", leader.get("head_pic"));
        head.add("nickname", leader.get("nickname"));
        d.add("head_info", head);
        return d;
    }

    private static JsonObject zoneList(ApiServer s, String zone) {
        JsonArray list = new JsonArray();
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement e : s.table("group_products")) {
            JsonObject terms = e.getAsJsonObject();
            if (!zone.equals(terms.has("zone") ? terms.get("zone").getAsString() : "")) continue;
            JsonObject p = s.find("products", terms.get("product_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("product_id", p.get("id"));
            o.add("product_name", p.get("product_name"));
            o.add("image", p.get("image"));
            o.add("price", terms.get("group_price"));
            o.add("market_price", p.get("price"));
            list.add(o);
            people.addAll(participants(s, p.get("id").getAsInt()));
        }
        JsonArray pics = new JsonArray();
        for (JsonObject m : people) {
            if (pics.size() >= 5) break;
            JsonObject pic = new JsonObject();
            pic.add("head_pic", s.find("users", m.get("user_id").getAsInt()).get("head_pic"));
            pics.add(pic);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", people.size());
        o.add("list", list);
        o.add("pic", pics);
        return o;
    }

    /**
     * Everyone who joined a group of this product.
     */
    private static List<JsonObject> participants(ApiServer s, int productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("product_id").getAsInt() != productId) continue;
            for (JsonElement m : g.getAsJsonArray("members")) out.add(m.getAsJsonObject());
        }
        return out;
    }

    /**
     * The group state of "my groups": 1 open, 2 full, 3 failed.
     */
    private static int myStatus(JsonObject g) {
        return full(g) ? 2 : failed(g) ? 3 : 1;
    }

    static int missing(JsonObject g) {
        return Math.max(0, g.get("reach_num").getAsInt() - g.getAsJsonArray("members").size());
    }

    /**
     * What the groups a leader opened have sold (cents): their members' paid orders.
     */
    private static long groupSales(ApiServer s, int leader) {
        long sum = 0;
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject g = o.has("group_id") ? s.find("groups", o.get("group_id").getAsInt()) : null;
            int status = o.get("status").getAsInt();
            if (g != null && g.get("user_id").getAsInt() == leader && status != 0 && status != -1) sum += OrderApis.cents(o.get("pay_price").getAsString());
        }
        return sum;
    }

    static boolean member(JsonObject g, int uid) {
        for (JsonElement m : g.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("user_id").getAsInt() == uid) return true;
        }
        return false;
    }

    /**
     * The group terms a cart line bought in a group keeps (is_group, the group joined or the size
     * of the one to open); refused when the product isn't sold in groups or the group can't be
     * joined.
     */
    static JsonObject cartTerms(ApiServer s, ApiServer.Request r, JsonObject u, JsonObject p) throws ApiServer.Fail {
        JsonObject terms = groupProduct(s, p.get("id").getAsInt());
        if (terms == null) throw new ApiServer.Fail(400, "该商品不支持拼团");
        JsonObject o = new JsonObject();
        o.addProperty("is_group", 1);
        int record = r.getInt("group_record_id", 0);
        if (record > 0) {
            expire(s);
            JsonObject g = s.find("groups", record);
            if (g == null || g.get("product_id").getAsInt() != p.get("id").getAsInt()) throw new ApiServer.Fail(400, "拼团不存在");
            if (full(g)) throw new ApiServer.Fail(400, "该团已满员");
            if (failed(g)) throw new ApiServer.Fail(400, "该团已结束");
            if (member(g, u.get("id").getAsInt())) throw new ApiServer.Fail(400, "您已在该团中");
            o.addProperty("group_record_id", record);
        } else {
            int reach = r.getInt("reach_num", terms.getAsJsonArray("reach_nums").get(0).getAsInt());
            boolean offered = false;
            for (JsonElement n : terms.getAsJsonArray("reach_nums")) offered |= n.getAsInt() == reach;
            if (!offered) throw new ApiServer.Fail(400, "不支持该成团人数");
            o.addProperty("reach_num", reach);
        }
        return o;
    }

    /**
     * The product's groups still open to the user (not full, not run out, not one of theirs),
     * those ending first first.
     */
    static JsonArray joinList(ApiServer s, JsonObject u, int productId) {
        OrderApis.expire(s);
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : s.table("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("product_id").getAsInt() == productId && !full(g) && !failed(g)
                    && (u == null || !member(g, u.get("id").getAsInt()))) open.add(g);
        }
        open.sort((a, b) -> Long.compare(end(a), end(b)));
        JsonArray out = new JsonArray();
        for (JsonObject g : open) {
            JsonObject leader = s.find("users", g.get("user_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("nickname", leader.get("nickname"));
            o.add("head_pic", leader.get("head_pic"));
            o.addProperty("difference_num", missing(g));
            o.addProperty("remaining_to_end", end(g) - OrderApis.now());
            out.add(o);
        }
        return out;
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
