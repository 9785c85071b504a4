/*
 * Part of the backend stand-in: the browsing endpoints (home feed and its campaign pages, zones,
 * overseas purchase, categories, search, seckill, the copied group password), each computing its
 * answer from the seeded state and the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class BrowsingApis {
    private BrowsingApis() {
    }

    static void register(ApiServer s) {
        launch(s);
        home(s);
        zones(s);
        search(s);
    }

    // ---------------------------------------------------------------- launch

    private static void launch(ApiServer s) {
        // A copied text holding a sharer's group password names a product.
        s.route("GET", "group/pwdDecode", r -> {
            String text = r.get("code", "");
            for (JsonElement e : s.table("group_pwds")) {
                JsonObject pwd = e.getAsJsonObject();
                if (!text.contains(pwd.get("code").getAsString())) continue;
                JsonObject p = s.find("products", pwd.get("product_id").getAsInt());
                JsonObject sharer = s.find("users", pwd.get("user_id").getAsInt());
                if (p == null || sharer == null) break;
                JsonObject info = new JsonObject();
                info.add("product_id", p.get("id"));
                info.add("product_name", p.get("product_name"));
                info.add("product_image", p.get("image"));
                info.add("nickname", sharer.get("nickname"));
                info.add("head_pic", sharer.get("head_pic"));
                JsonObject o = new JsonObject();
                o.add("code_info", info);
                return o;
            }
            throw new ApiServer.Fail(400, "口令无效");
        });
    }

    // ---------------------------------------------------------------- home feed

    private static void home(ApiServer s) {
        s.route("GET", "annunciation", r -> {
            JsonObject ranking = null;
            for (JsonElement e : s.table("rankings")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(r.get("type", ""))) ranking = e.getAsJsonObject();
            }
            if (ranking == null) throw new ApiServer.Fail(400, "榜单不存在");
            JsonObject banner = new JsonObject();
            banner.add("image_url", ranking.get("banner"));
            banner.add("background_color", ranking.get("background_color"));
            banner.add("param", ranking.get("param"));
            JsonArray more = new JsonArray();
            for (JsonElement e : s.table("rankings")) {
                JsonObject other = e.getAsJsonObject();
                if (other == ranking) continue;
                JsonObject m = new JsonObject();
                m.add("code", other.get("code"));
                m.add("name", other.get("name"));
                m.add("img", other.get("img"));
                more.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("banner", banner);
            o.add("list", ranked(s, ranking, 10));
            o.add("more_list", more);
            return o;
        });
        s.route("GET", "activityProductList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : zoneProducts(s, r.getInt("type", 0))) out.add(item(s, p));
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "activity/shareInfo", r -> {
            JsonObject zone = zone(s, r.getInt("type", 0));
            JsonObject u = r.user();
            String name = zone == null ? "秒丫好物" : zone.get("name").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("share_title", name);
            o.addProperty("share_synopsis", (u == null ? "" : u.get("nickname").getAsString() + "邀你逛") + name);
            o.addProperty("share_url", s.url() + "/share/activity?type=" + r.get("type", "")
                    + (u == null ? "" : "&inviter=" + u.get("number").getAsString()));
            o.addProperty("share_img", zone == null ? "/img/e81758.png" : zone.get("banner").getAsString());
            return o;
        });
        s.route("POST", "messages/read", r -> {
            int uid = r.login().get("id").getAsInt();
            int type = r.getInt("type", 0);
            int id = r.getInt("message_id", 0);
            boolean all = "1".equals(r.get("all"));
            int left = 0;
            for (JsonElement e : s.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("user_id").getAsInt() != uid) continue;
                if (m.get("id").getAsInt() == id || all && m.get("type").getAsInt() == type) m.addProperty("is_read", 1);
                left += m.get("is_read").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("no_read", left);
            return o;
        });
        // The customer-service chat gets the member's data, signed so the chat service can trust it.
        s.route("GET", "echatSign", r -> {
            JsonObject u = r.user();
            JsonObject member = new JsonObject();
            member.addProperty("uid", u == null ? "" : u.get("number").getAsString());
            member.addProperty("name", u == null ? "游客" : u.get("nickname").getAsString());
            member.addProperty("mobile", u == null ? "" : u.get("mobile").getAsString());
            member.addProperty("time", System.currentTimeMillis() / 1000);
            String data = Base64.getUrlEncoder().withoutPadding().encodeToString(member.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("echat-stand-in".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sign = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
            JsonObject o = new JsonObject();
            o.addProperty("metadata", data + "." + sign);
            return o;
        });
        s.route("GET", "member/levelSetting", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            o.addProperty("is_share", u.get("level").getAsInt() >= 1 ? 1 : 0);
            o.addProperty("is_withdraw", u.get("level").getAsInt() >= 2 ? 1 : 0);
            o.addProperty("is_set_paypwd", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
            return o;
        });
    }

    /**
     * The index's computed blocks: the activities (zones shown on home) with their products, and
     * the rankings with their first three products.
     */
    static void index(ApiServer s, JsonObject home) {
        JsonArray activity = new JsonArray();
        for (JsonElement e : s.table("zones")) {
            JsonObject z = e.getAsJsonObject();
            if (z.get("home").getAsInt() != 1) continue;
            JsonObject a = new JsonObject();
            a.add("id", z.get("type_id"));
            a.add("name", z.get("name"));
            a.addProperty("code", "zone");
            a.add("display_type", z.getAsJsonArray("sections").get(0).getAsJsonObject().get("display_type"));
            a.add("image_url", z.get("banner"));
            a.add("pic", z.get("banner"));
            a.add("banner", z.get("banner"));
            JsonArray list = new JsonArray();
            for (JsonObject p : zoneProducts(s, z.get("type_id").getAsInt())) list.add(item(s, p));
            a.add("list", list);
            activity.add(a);
        }
        home.add("activity", activity);
        JsonArray rankings = new JsonArray();
        for (JsonElement e : s.table("rankings")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.add("code", k.get("code"));
            a.add("name", k.get("name"));
            a.add("list", ranked(s, k, 3));
            rankings.add(a);
        }
        home.add("annunciation", rankings);
    }

    /**
     * The products of a ranking, in its order: by sales, newest first, or cheapest first.
     */
    private static JsonArray ranked(ApiServer s, JsonObject ranking, int max) {
        List<JsonObject> all = products(s);
        String sort = ranking.get("sort").getAsString();
        if ("sales".equals(sort)) all.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
        else if ("new".equals(sort)) all.sort(Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed());
        else all.sort(Comparator.comparingDouble(BrowsingApis::price));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(max, all.size()); i++) out.add(item(s, all.get(i)));
        return out;
    }

    // ---------------------------------------------------------------- seckill

    /**
     * The sections of the day in the order they start.
     */
    static List<JsonObject> seckillDefs(ApiServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.table("seckill")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparing((JsonObject d) -> d.get("start_time").getAsString()));
        return all;
    }

    /**
     * {"seckill_section": [...]}: each section's time, status (an ended one comes again tomorrow)
     * and products with their stock and sales.
     */
    static JsonObject seckillSections(ApiServer s) {
        JsonArray sections = new JsonArray();
        for (JsonObject def : seckillDefs(s)) {
            JsonObject section = Apis.seckillSection(def);
            section.addProperty("start_time", def.get("start_time").getAsString().substring(0, 5));
            section.addProperty("day", section.get("status").getAsInt() == 1 ? "tomorrow" : "today");
            JsonArray list = new JsonArray();
            for (JsonElement id : def.getAsJsonArray("product_ids")) {
                JsonObject p = s.find("products", id.getAsInt());
                JsonObject g = new JsonObject();
                g.add("product_id", p.get("id"));
                g.add("seckill_id", def.get("id"));
                for (String k : new String[]{"product_name", "image", "stock", "sales", "seckill_price", "market_price", "pv"}) g.add(k, p.get(k));
                g.addProperty("all_sale", p.get("stock").getAsInt() <= 0 ? 1 : 0);
                list.add(g);
            }
            section.add("product_list", list);
            sections.add(section);
        }
        JsonObject o = new JsonObject();
        o.add("seckill_section", sections);
        return o;
    }

    // ---------------------------------------------------------------- zones and overseas purchase

    private static void zones(ApiServer s) {
        s.route("GET", "zone/detail", r -> {
            int typeId = r.getInt("type_id", 0);
            JsonObject z = zone(s, typeId);
            if (z == null) throw new ApiServer.Fail(400, "专区不存在");
            JsonArray sections = new JsonArray();
            for (JsonElement e : z.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "display_type", "bg_img"}) o.add(k, sec.get(k));
                JsonArray list = new JsonArray();
                for (JsonElement id : sec.getAsJsonArray("product_ids")) list.add(item(s, s.find("products", id.getAsInt())));
                o.add("list", list);
                sections.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("name", z.get("name"));
            o.add("banner", z.get("banner"));
            o.add("background_color", z.get("background_color"));
            o.add("activity_list", sections);
            return o;
        });
        s.route("GET", "overseas/cate", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("overseas_cates")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "pic"}) o.add(k, c.get(k));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "overseas/productList", r -> {
            JsonObject cate = s.find("overseas_cates", r.getInt("cid", 0));
            if (cate == null) throw new ApiServer.Fail(400, "分类不存在");
            JsonArray list = new JsonArray();
            for (JsonObject p : products(s)) {
                if (p.has("overseas_cate_id") && p.get("overseas_cate_id").getAsInt() == cate.get("id").getAsInt()) list.add(item(s, p));
            }
            JsonObject o = Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
            o.add("pic", cate.get("banner"));
            return o;
        });
    }

    /**
     * A zone (product type) by its type id; a top category without a zone of its own makes one,
     * a section per sub-category.
     */
    private static JsonObject zone(ApiServer s, int typeId) {
        for (JsonElement e : s.table("zones")) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == typeId) return e.getAsJsonObject();
        }
        JsonObject top = s.find("categories", typeId);
        if (top == null || top.get("pid").getAsInt() != 0) return null;
        JsonObject z = new JsonObject();
        z.add("type_id", top.get("id"));
        z.add("name", top.get("name"));
        z.add("banner", top.get("banner"));
        z.addProperty("background_color", "#FFFFFF");
        JsonArray sections = new JsonArray();
        for (JsonElement e : s.table("categories")) {
            JsonObject sub = e.getAsJsonObject();
            if (sub.get("pid").getAsInt() != typeId) continue;
            JsonArray ids = new JsonArray();
            for (JsonObject p : products(s)) if (p.get("cate_id").getAsInt() == sub.get("id").getAsInt()) ids.add(p.get("id"));
            JsonObject sec = new JsonObject();
            sec.add("id", sub.get("id"));
            sec.add("name", sub.get("name"));
            sec.addProperty("display_type", 1);
            sec.add("bg_img", sub.get("icon"));
            sec.add("product_ids", ids);
            sections.add(sec);
        }
        z.add("sections", sections);
        return z;
    }

    /**
     * Every product of a zone's sections, once each, in section order.
     */
    private static List<JsonObject> zoneProducts(ApiServer s, int typeId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject z = zone(s, typeId);
        if (z == null) return out;
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : z.getAsJsonArray("sections")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("product_ids")) ids.add(id.getAsInt());
        }
        for (int id : ids) out.add(s.find("products", id));
        return out;
    }

    // ---------------------------------------------------------------- categories and search

    private static void search(ApiServer s) {
        s.route("GET", "cateRecommend", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : products(s)) if (inCategory(s, p, r.getInt("cid", 0))) out.add(item(s, p));
            return out;
        });
        s.route("GET", "hotSearch", r -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : s.table("search_words")) words.add(e.getAsJsonObject());
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(10, words.size()); i++) {
                JsonObject o = new JsonObject();
                o.add("keyword", words.get(i).get("keyword"));
                out.add(o);
            }
            return out;
        });
        // sort: 1 as listed, 2 best sellers first, 3 dearest first, 4 cheapest first
        s.route("GET", "productList", r -> {
            String keyword = r.get("keyword", "").trim();
            int cid = r.getInt("cid", 0);
            JsonObject coupon = s.find("coupon_templates", r.getInt("coupon_id", 0));
            if (!keyword.isEmpty() && r.getInt("page", 1) <= 1) countSearch(s, keyword);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : products(s)) {
                if (cid != 0 && !inCategory(s, p, cid)) continue;
                if (!keyword.isEmpty() && !matches(s, p, keyword)) continue;
                if (coupon != null && !couponFits(coupon, p)) continue;
                found.add(p);
            }
            switch (r.getInt("sort", 1)) {
                case 2:
                    found.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
                    break;
                case 3:
                    found.sort(Comparator.comparingDouble(BrowsingApis::price).reversed());
                    break;
                case 4:
                    found.sort(Comparator.comparingDouble(BrowsingApis::price));
                    break;
                default:
                    break;
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : found) out.add(item(s, p));
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "merchant/search", r -> {
            String keyword = r.get("keyword", "").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("name").getAsString().contains(keyword)) continue;
                JsonArray goods = new JsonArray();
                int reviews = 0;
                int good = 0;
                for (JsonObject p : products(s)) {
                    if (p.get("merchant_id").getAsInt() != m.get("id").getAsInt()) continue;
                    if (goods.size() < 3) {
                        JsonObject g = new JsonObject();
                        g.add("id", p.get("id"));
                        g.add("image", p.get("image"));
                        g.add("price", p.get("price"));
                        goods.add(g);
                    }
                    int[] rv = reviews(s, p);
                    reviews += rv[0];
                    good += rv[1];
                }
                JsonObject o = new JsonObject();
                o.add("id", m.get("id"));
                o.add("name", m.get("name"));
                o.add("image", m.get("logo"));
                o.addProperty("good_comment", String.valueOf(reviews == 0 ? 0 : good * 100 / reviews));
                o.add("product_list", goods);
                out.add(o);
            }
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    private static void countSearch(ApiServer s, String keyword) {
        for (JsonElement e : s.table("search_words")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("keyword").getAsString().equals(keyword)) {
                w.addProperty("count", w.get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", s.nextId("search_words"));
        w.addProperty("keyword", keyword);
        w.addProperty("count", 1);
        s.table("search_words").add(w);
    }

    /**
     * A keyword finds a product by its name or its category's name.
     */
    private static boolean matches(ApiServer s, JsonObject p, String keyword) {
        if (p.get("product_name").getAsString().contains(keyword)) return true;
        JsonObject c = s.find("categories", p.get("cate_id").getAsInt());
        return c != null && c.get("name").getAsString().contains(keyword);
    }

    /**
     * In the category itself, or in a sub-category of it.
     */
    private static boolean inCategory(ApiServer s, JsonObject p, int cid) {
        int own = p.get("cate_id").getAsInt();
        if (own == cid) return true;
        JsonObject c = s.find("categories", own);
        return c != null && c.get("pid").getAsInt() == cid;
    }

    /**
     * A coupon template applies to its merchant's products (0: every merchant), and to its listed
     * products when it lists any.
     */
    private static boolean couponFits(JsonObject coupon, JsonObject p) {
        int merchant = coupon.has("merchant_id") ? coupon.get("merchant_id").getAsInt() : 0;
        if (merchant != 0 && merchant != p.get("merchant_id").getAsInt()) return false;
        JsonArray ids = coupon.has("product_ids") ? coupon.getAsJsonArray("product_ids") : new JsonArray();
        return ids.size() == 0 || ids.contains(p.get("id"));
    }

    // ---------------------------------------------------------------- shared

    /**
     * The products on sale (an off-shelf one, is_show 0, is listed nowhere).
     */
    static List<JsonObject> products(ApiServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("is_show") || p.get("is_show").getAsInt() != 0) out.add(p);
        }
        return out;
    }

    private static double price(JsonObject p) {
        return Double.parseDouble(p.get("price").getAsString());
    }

    /**
     * How many reviews a product has, and how many of them have four stars or more.
     */
    private static int[] reviews(ApiServer s, JsonObject p) {
        int[] n = new int[2];
        for (JsonElement e : s.table("reviews")) {
            JsonObject rv = e.getAsJsonObject();
            if (rv.get("product_id").getAsInt() != p.get("id").getAsInt()) continue;
            n[0]++;
            if (rv.get("star").getAsInt() >= 4) n[1]++;
        }
        return n;
    }

    /**
     * A product as the list screens read it.
     */
    static JsonObject item(ApiServer s, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "product_name", "image", "price", "preferential_price", "market_price", "pv", "sales", "stock"}) {
            o.add(k, p.get(k));
        }
        o.add("card_image", p.get("image"));
        o.addProperty("merchant_id", p.get("merchant_id").getAsString());
        JsonObject m = s.find("merchants", p.get("merchant_id").getAsInt());
        o.addProperty("name", m == null ? "" : m.get("name").getAsString());
        int[] rv = reviews(s, p);
        o.addProperty("comment_total", rv[0]);
        o.addProperty("good_comment", String.valueOf(rv[0] == 0 ? 0 : rv[1] * 100 / rv[0]));
        return o;
    }
}
