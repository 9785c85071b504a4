/*
 * Part of the backend stand-in: the member pages (my fans, my name card, privileges, member points),
 * each endpoint computing its answer from the seeded state and the request. The team comes from
 * users.parent_id, the privileges from the levels table, the points from the user's point_logs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class MemberApis {
    private MemberApis() {
    }

    static void register(ApiServer s) {
        team(s);
        card(s);
        privileges(s);
        points(s);
    }

    // ---------------------------------------------------------------- my fans: the two-level team

    private static void team(ApiServer s) {
        s.route("GET", "business/team", r -> {
            JsonObject u = r.login();
            List<JsonObject> first = BusinessApis.first(s, u);
            JsonObject o = new JsonObject();
            JsonObject parent = u.has("parent_id") ? s.find("users", u.get("parent_id").getAsInt()) : null;
            // no recommender: an empty parent, whose missing nickname hides the card
            JsonObject p = parent == null ? new JsonObject() : member(s, parent);
            p.remove("area_code");
            p.remove("is_enterprise");
            o.add("parent", p);
            List<JsonObject> second = BusinessApis.second(s, u);
            o.add("first_team", team(s, first));
            o.add("second_team", team(s, second));
            // the team's size, in all and by kind (the personal centre's team grid)
            o.addProperty("count", first.size() + second.size());
            JsonArray kinds = new JsonArray();
            for (Object[] kind : new Object[][]{{"一级成员", first.size()}, {"二级成员", second.size()}}) {
                JsonObject k = new JsonObject();
                k.addProperty("name", (String) kind[0]);
                k.addProperty("count", (Integer) kind[1]);
                kinds.add(k);
            }
            o.add("list", kinds);
            return o;
        });
    }

    private static JsonObject team(ApiServer s, List<JsonObject> members) {
        JsonArray list = new JsonArray();
        for (JsonObject m : members) list.add(member(s, m));
        JsonObject o = new JsonObject();
        o.addProperty("count", members.size());
        o.add("list", list);
        return o;
    }

    private static JsonObject member(ApiServer s, JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"nickname", "mobile", "area_code", "head_pic", "is_enterprise"}) o.add(k, u.get(k));
        o.addProperty("reg_time", u.has("reg_time") ? u.get("reg_time").getAsString() : "");
        JsonObject level = level(s, u.get("level").getAsInt());
        o.add("level_icon", level.get("icon"));
        o.add("level_name", level.get("name"));
        for (String k : new String[]{"identity_icon", "identity_name", "agent_icon", "agent_name"}) o.addProperty(k, "");
        return o;
    }

    private static JsonObject level(ApiServer s, int level) {
        for (JsonElement e : s.table("levels")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) return e.getAsJsonObject();
        }
        return s.table("levels").get(0).getAsJsonObject();
    }

    // ---------------------------------------------------------------- my name card

    private static void card(ApiServer s) {
        s.route("GET", "member/card", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            o.add("name", u.get("nickname"));
            o.add("number", u.get("number"));
            o.addProperty("shop_name", u.get("nickname").getAsString() + "的小店 · " + level(s, u.get("level").getAsInt()).get("name").getAsString());
            // the QR code carries the member number, by which a scanner finds and adds the member
            o.add("content", u.get("number"));
            JsonObject img = new JsonObject();
            img.add("image_url", u.get("head_pic"));
            o.add("img", img);
            return o;
        });
    }

    // ---------------------------------------------------------------- privileges of the levels

    private static void privileges(ApiServer s) {
        s.route("GET", "member/privilege", r -> {
            JsonObject u = r.login();
            JsonObject mine = level(s, u.get("level").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("levels")) {
                JsonObject l = new JsonObject();
                l.add("name", e.getAsJsonObject().get("name"));
                list.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("img", mine.get("privilege_img"));
            o.add("content", mine.get("privilege_content"));
            o.add("level_list", list);
            o.addProperty("level_selected", index(s, mine));
            return o;
        });
        s.route("GET", "member/levelIntroduction", r -> {
            JsonObject u = r.login();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("levels")) {
                JsonObject l = new JsonObject();
                l.add("name", e.getAsJsonObject().get("name"));
                l.add("img", e.getAsJsonObject().get("privilege_img"));
                l.add("content", e.getAsJsonObject().get("privilege_content"));
                list.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("level_list", list);
            o.addProperty("level_selected", index(s, level(s, u.get("level").getAsInt())));
            return o;
        });
    }

    private static int index(ApiServer s, JsonObject level) {
        JsonArray all = s.table("levels");
        for (int i = 0; i < all.size(); i++) if (all.get(i).equals(level)) return i;
        return 0;
    }

    // ---------------------------------------------------------------- member points

    private static void points(ApiServer s) {
        s.route("GET", "member/integral", r -> {
            int uid = r.login().get("id").getAsInt();
            String type = r.get("type", "-1");
            int year = r.getInt("year", 0);
            int month = r.getInt("month", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : logs(s, uid)) {
                int change = p.get("integral").getAsInt();
                if ("1".equals(type) && change <= 0 || "2".equals(type) && change >= 0) continue;
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(p.get("add_time").getAsLong() * 1000);
                if (year > 0 && c.get(Calendar.YEAR) != year || month > 0 && c.get(Calendar.MONTH) + 1 != month) continue;
                rows.add(p);
            }
            rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject p : rows) {
                int change = p.get("integral").getAsInt();
                JsonObject o = new JsonObject();
                o.add("remark", p.get("remark"));
                o.addProperty("integral", (change > 0 ? "+" : "") + change);
                o.addProperty("add_time", OrderApis.time(p.get("add_time").getAsLong()));
                list.add(o);
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "member/integralStatistics", r -> {
            JsonObject u = r.login();
            int income = 0;
            int expenditure = 0;
            for (JsonObject p : logs(s, u.get("id").getAsInt())) {
                int change = p.get("integral").getAsInt();
                if (change > 0) income += change;
                else expenditure -= change;
            }
            JsonObject o = new JsonObject();
            o.addProperty("integral", String.valueOf(u.get("integral").getAsInt()));
            o.addProperty("income", String.valueOf(income));
            o.addProperty("expenditure", String.valueOf(expenditure));
            return o;
        });
    }

    private static List<JsonObject> logs(ApiServer s, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("point_logs")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == uid) out.add(e.getAsJsonObject());
        }
        return out;
    }
}
