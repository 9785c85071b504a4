/*
 * Part of the backend stand-in: the endpoints, each computing its answer from the seeded state and
 * the request. Grouped by the app's jobs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class Apis {
    private Apis() {
    }

    static void register(ApiServer s) {
        launch(s);
        home(s);
    }

    // ---------------------------------------------------------------- launch: config and account

    private static void launch(ApiServer s) {
        s.route("GET", "tab", r -> s.table("tabs"));
        s.route("GET", "systemConfig", r -> s.db.get("config"));
        s.route("GET", "areaCode", r -> s.table("area_codes"));
        s.route("GET", "region", r -> {
            int pid = r.getInt("pid", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("regions")) {
                if (e.getAsJsonObject().get("pid").getAsInt() == pid) out.add(e);
            }
            return out;
        });
        s.route("GET", "banner", r -> {
            String type = r.get("type", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("banners")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) out.add(e);
            }
            return out;
        });
        s.route("GET", "version", r -> s.db.get("version"));
        s.route("PUT", "refreshToken", r -> {
            Integer id = s.refreshTokens.remove(r.get("refresh_token", ""));
            if (id == null) throw new ApiServer.Fail(400, "刷新令牌不存在");
            return tokens(s, s.find("users", id));
        });
    }

    /**
     * Issues a new access/refresh token pair for the user.
     */
    static JsonObject tokens(ApiServer s, JsonObject user) {
        int id = user.get("id").getAsInt();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        s.accessTokens.put(access, id);
        s.refreshTokens.put(refresh, id);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("id", id);
        o.addProperty("mobile", user.get("mobile").getAsString());
        o.addProperty("area_code", user.get("area_code").getAsString());
        o.addProperty("level", user.get("level").getAsInt());
        o.addProperty("is_enterprise", user.get("is_enterprise").getAsInt());
        return o;
    }

    // ---------------------------------------------------------------- home

    private static void home(ApiServer s) {
        s.route("GET", "index", r -> {
            JsonObject home = s.db.getAsJsonObject("home").deepCopy();
            JsonArray cates = new JsonArray();
            for (JsonElement e : s.table("categories")) {
                if (e.getAsJsonObject().get("pid").getAsInt() == 0) cates.add(e);
            }
            home.add("product_cate", cates);
            for (JsonElement e : home.getAsJsonArray("activity")) {
                JsonObject a = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement id : a.getAsJsonArray("product_ids")) list.add(s.find("products", id.getAsInt()));
                a.add("list", list);
            }
            JsonObject seckill = new JsonObject();
            JsonObject current = currentSeckill(s);
            JsonArray list = new JsonArray();
            if (current != null) {
                for (JsonElement id : current.getAsJsonArray("product_ids")) list.add(s.find("products", id.getAsInt()));
            }
            JsonObject banner = new JsonObject();
            banner.addProperty("image_url", "/img/ffccbc.png");
            seckill.add("banner", banner);
            seckill.add("list", list);
            home.add("seckill", seckill);
            return home;
        });
        s.route("GET", "productChannelList", r -> page(s.table("products"), r.getInt("page", 1), r.getInt("size", 10)));
        s.route("GET", "seckillTimeList", r -> {
            JsonObject o = new JsonObject();
            JsonArray sections = new JsonArray();
            int selected = 0;
            JsonArray all = s.table("seckill");
            for (int i = 0; i < all.size(); i++) {
                JsonObject section = seckillSection(all.get(i).getAsJsonObject());
                if (section.get("status").getAsInt() == 2) selected = i;
                sections.add(section);
            }
            o.addProperty("seckill_selected_index", selected);
            o.add("seckill_section", sections);
            return o;
        });
        s.route("GET", "seckill/productList", r -> {
            JsonObject section = s.find("seckill", r.getInt("seckill_id", 0));
            if (section == null) section = currentSeckill(s);
            JsonArray out = new JsonArray();
            if (section == null) return out;
            for (JsonElement id : section.getAsJsonArray("product_ids")) {
                JsonObject p = s.find("products", id.getAsInt());
                JsonObject g = new JsonObject();
                g.addProperty("product_id", p.get("id").getAsInt());
                g.add("image", p.get("image"));
                g.add("product_name", p.get("product_name"));
                g.add("market_price", p.get("market_price"));
                g.add("seckill_price", p.get("seckill_price"));
                g.add("preferential_price", p.get("preferential_price"));
                g.add("pv", p.get("pv"));
                g.addProperty("label_name", "秒杀");
                int sold = p.get("sales").getAsInt();
                int total = sold + p.get("stock").getAsInt();
                g.addProperty("all_sale", sold);
                g.addProperty("percent_sold", String.valueOf(total == 0 ? 0 : sold * 100 / total));
                out.add(g);
            }
            return page(out, r.getInt("page", 1), r.getInt("size", 10)).get("list");
        });
        s.route("GET", "FriendCircle/countMessageTip", r -> {
            JsonObject u = r.user();
            int num = 0;
            if (u != null) {
                for (JsonElement e : s.table("circle_tips")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("user_id").getAsInt() == u.get("id").getAsInt()) num = t.get("num").getAsInt();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("num", num);
            return o;
        });
    }

    /**
     * A seckill section of today: status 1 over, 2 on sale now, 3 upcoming; remaining_time in
     * seconds until its end (on sale) or start (upcoming).
     */
    private static JsonObject seckillSection(JsonObject def) {
        Calendar start = today(def.get("start_time").getAsString());
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, def.get("duration_hours").getAsInt());
        long now = System.currentTimeMillis();
        int status = now >= end.getTimeInMillis() ? 1 : now >= start.getTimeInMillis() ? 2 : 3;
        long remaining = status == 2 ? end.getTimeInMillis() - now : status == 3 ? start.getTimeInMillis() - now : 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", def.get("id").getAsInt());
        o.addProperty("status", status);
        o.addProperty("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(start.getTime()));
        o.addProperty("remaining_time", (int) (remaining / 1000));
        return o;
    }

    private static JsonObject currentSeckill(ApiServer s) {
        JsonObject last = null;
        for (JsonElement e : s.table("seckill")) {
            JsonObject def = e.getAsJsonObject();
            int status = seckillSection(def).get("status").getAsInt();
            if (status == 2) return def;
            if (status == 3 && last == null) last = def;
        }
        return last;
    }

    private static Calendar today(String time) {
        String[] hms = time.split(":");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
        c.set(Calendar.SECOND, hms.length > 2 ? Integer.parseInt(hms[2]) : 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * {"list": [...page...], "total": n, "pages": p, "page": page}; pages start at 1.
     */
    static JsonObject page(JsonArray all, int page, int size) {
        if (size <= 0) size = 10;
        if (page <= 0) page = 1;
        List<JsonElement> items = new ArrayList<>();
        all.forEach(items::add);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", items.size());
        o.addProperty("pages", (items.size() + size - 1) / size);
        o.addProperty("page", page);
        return o;
    }
}
