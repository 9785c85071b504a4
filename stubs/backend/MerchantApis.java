/*
 * Part of the backend stand-in: the store pages (merchant/*): a store's profile, home sections,
 * products, categories, coupons, seckill activities and buyer shows, each computing its answer from
 * the seeded state and the request. A buyer show is a review with pictures (or a video) of one of
 * the store's products, so its likes and comments are the review's (ProductApis' routes).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

final class MerchantApis {
    private MerchantApis() {
    }

    static void register(ApiServer s) {
        store(s);
        products(s);
        activities(s);
        buyerShows(s);
    }

    // ---------------------------------------------------------------- profile, home and coupons

    private static void store(ApiServer s) {
        s.route("GET", "merchant/info", r -> {
            JsonObject m = merchant(s, r);
            int mid = m.get("id").getAsInt();
            JsonObject u = r.user();
            int fans = 0;
            boolean mine = false;
            for (JsonElement e : s.table("collects")) {
                JsonObject c = e.getAsJsonObject();
                if (!"merchant".equals(c.get("type").getAsString()) || c.get("target_id").getAsInt() != mid) continue;
                fans++;
                if (u != null && c.get("user_id").getAsInt() == u.get("id").getAsInt()) mine = true;
            }
            // the product score is the mean star of the store's reviews; good_comment the share of four stars or more
            int reviews = 0;
            int good = 0;
            int stars = 0;
            for (JsonObject v : reviews(s, mid)) {
                reviews++;
                stars += v.get("star").getAsInt();
                if (v.get("star").getAsInt() >= 4) good++;
            }
            JsonObject o = new JsonObject();
            o.add("id", m.get("id"));
            o.add("name", m.get("name"));
            o.add("image", m.get("logo"));
            o.addProperty("attention_num", fans);
            o.addProperty("isLike", mine ? 1 : 0);
            o.addProperty("product_score", String.format(java.util.Locale.US, "%.1f", reviews == 0 ? 5.0 : stars / (double) reviews));
            o.add("service_score", m.get("service_score"));
            o.add("shipping_score", m.get("shipping_score"));
            o.addProperty("good_comment", String.valueOf(reviews == 0 ? 100 : good * 100 / reviews));
            o.add("entry_time", m.get("entry_time"));
            o.add("address", m.get("address"));
            return o;
        });
        s.route("GET", "merchant/home", r -> {
            JsonObject m = merchant(s, r);
            JsonObject o = new JsonObject();
            o.add("coupons", coupons(s, r.user(), m.get("id").getAsInt()));
            JsonArray sections = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("home_setting")) {
                JsonObject def = e.getAsJsonObject();
                JsonObject section = new JsonObject();
                section.add("display_type", def.get("display_type"));
                section.add("image_url", def.get("image_url"));
                section.add("height", def.get("height"));
                JsonArray list = new JsonArray();
                for (JsonElement id : def.getAsJsonArray("product_ids")) {
                    JsonObject p = s.find("products", id.getAsInt());
                    if (p != null && ProductApis.num(p, "is_show", 1) == 1) list.add(BrowsingApis.item(s, p));
                }
                section.add("product_list", list);
                sections.add(section);
            }
            o.add("home_setting", sections);
            return o;
        });
        s.route("GET", "merchant/coupons", r -> {
            JsonArray all = coupons(s, r.user(), merchant(s, r).get("id").getAsInt());
            return Apis.page(all, r.getInt("page", 1), r.getInt("size", 10)).get("list");
        });
        s.route("GET", "merchant/categories", r -> {
            int mid = merchant(s, r).get("id").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("merchant_categories")) {
                JsonObject top = e.getAsJsonObject();
                if (top.get("merchant_id").getAsInt() != mid || top.get("pid").getAsInt() != 0) continue;
                JsonArray subs = new JsonArray();
                for (JsonElement c : s.table("merchant_categories")) {
                    JsonObject sub = c.getAsJsonObject();
                    if (sub.get("pid").getAsInt() != top.get("id").getAsInt()) continue;
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"id", "name", "pic"}) item.add(k, sub.get(k));
                    subs.add(item);
                }
                JsonObject group = new JsonObject();
                group.add("name", top.get("name"));
                group.add("list", subs);
                JsonArray groups = new JsonArray();
                groups.add(group);
                JsonObject cate = new JsonObject();
                for (String k : new String[]{"id", "name", "pic"}) cate.add(k, top.get(k));
                cate.add("list", groups);
                out.add(cate);
            }
            return out;
        });
    }

    /**
     * The store's coupons still to be had (not expired), each with whether the user holds it.
     */
    private static JsonArray coupons(ApiServer s, JsonObject u, int mid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("coupon_templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("merchant_id").getAsInt() != mid || ProductApis.expired(t)) continue;
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("name", t.get("name"));
            o.addProperty("desc_price", t.get("money").getAsString().replaceAll("\\.0+$", ""));
            o.add("max_price", t.get("full"));
            o.add("start_time", t.get("start_time"));
            o.add("end_time", t.get("end_time"));
            o.addProperty("is_get", u != null && ProductApis.held(s, u, t) != null ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static JsonObject merchant(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        JsonObject m = s.find("merchants", r.getInt("merchant_id", 0));
        if (m == null) throw new ApiServer.Fail(400, "店铺不存在");
        return m;
    }

    // ---------------------------------------------------------------- products

    /**
     * merchant/products: the store's products on sale, in a store category (cid) and matching a
     * keyword if given; sort 1 as listed, 2 by sales, 3 by price rising, 4 by price falling, 5 new
     * ones first; paged.
     */
    private static void products(ApiServer s) {
        s.route("GET", "merchant/products", r -> {
            int mid = merchant(s, r).get("id").getAsInt();
            List<Integer> only = category(s, mid, r.getInt("cid", 0));
            String keyword = r.get("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("merchant_id").getAsInt() != mid || ProductApis.num(p, "is_show", 1) == 0) continue;
                if (only != null && !only.contains(p.get("id").getAsInt())) continue;
                if (!keyword.isEmpty() && !p.get("product_name").getAsString().contains(keyword)) continue;
                found.add(p);
            }
            Comparator<JsonObject> price = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
            switch (r.getInt("sort", 1)) {
                case 2:
                    found.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
                    break;
                case 3:
                    found.sort(price);
                    break;
                case 4:
                    found.sort(price.reversed());
                    break;
                case 5:
                    found.sort(Comparator.comparingInt((JsonObject p) -> p.get("is_new").getAsInt()).reversed());
                    break;
                default:
                    break;
            }
            List<Integer> onSale = new ArrayList<>();
            for (JsonObject def : BrowsingApis.seckillDefs(s)) {
                if (Apis.seckillSection(def).get("status").getAsInt() != 2) continue;
                for (JsonElement id : def.getAsJsonArray("product_ids")) onSale.add(id.getAsInt());
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : found) {
                JsonObject o = BrowsingApis.item(s, p);
                o.add("is_new", p.get("is_new"));
                o.addProperty("is_seckill", onSale.contains(p.get("id").getAsInt()) ? 1 : 0);
                out.add(o);
            }
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    /**
     * The products of a store category and of the categories under it; null for no category.
     */
    private static List<Integer> category(ApiServer s, int mid, int cid) throws ApiServer.Fail {
        if (cid == 0) return null;
        JsonObject c = s.find("merchant_categories", cid);
        if (c == null || c.get("merchant_id").getAsInt() != mid) throw new ApiServer.Fail(400, "分类不存在");
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : s.table("merchant_categories")) {
            JsonObject sub = e.getAsJsonObject();
            if (sub.get("id").getAsInt() != cid && sub.get("pid").getAsInt() != cid) continue;
            for (JsonElement id : sub.getAsJsonArray("product_ids")) out.add(id.getAsInt());
        }
        return out;
    }

    // ---------------------------------------------------------------- seckill activities

    /**
     * merchant/activity: the store's products in the seckill sections on sale now (working) and in
     * those still to come, today or, for a section already over, tomorrow (coming); times in
     * epoch seconds.
     */
    private static void activities(ApiServer s) {
        s.route("GET", "merchant/activity", r -> {
            int mid = merchant(s, r).get("id").getAsInt();
            JsonArray working = new JsonArray();
            JsonArray coming = new JsonArray();
            int n = 0;
            for (JsonObject def : BrowsingApis.seckillDefs(s)) {
                int status = Apis.seckillSection(def).get("status").getAsInt();
                String[] hms = def.get("start_time").getAsString().split(":");
                Calendar start = Calendar.getInstance();
                start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
                start.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
                start.set(Calendar.SECOND, 0);
                if (status == 1) start.add(Calendar.DAY_OF_MONTH, 1);
                long from = start.getTimeInMillis() / 1000;
                long to = from + def.get("duration_hours").getAsInt() * 3600L;
                for (JsonElement id : def.getAsJsonArray("product_ids")) {
                    JsonObject p = s.find("products", id.getAsInt());
                    if (p.get("merchant_id").getAsInt() != mid || ProductApis.num(p, "is_show", 1) == 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", ++n);
                    o.add("product_id", p.get("id"));
                    o.add("seckill_id", def.get("id"));
                    o.add("name", p.get("product_name"));
                    o.add("push_img", p.get("image"));
                    o.add("price", p.get("seckill_price"));
                    for (String k : new String[]{"market_price", "preferential_price", "pv"}) o.add(k, p.get(k));
                    o.addProperty("start_time", String.valueOf(from));
                    o.addProperty("end_time", String.valueOf(to));
                    (status == 2 ? working : coming).add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("working", working);
            o.add("coming", coming);
            return o;
        });
    }

    // ---------------------------------------------------------------- buyer shows

    private static void buyerShows(ApiServer s) {
        s.route("GET", "merchant/buyerShowList", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject v : reviews(s, merchant(s, r).get("id").getAsInt())) {
                if (v.getAsJsonArray("pics").size() == 0 && !v.has("video")) continue;
                JsonObject author = s.find("users", v.get("user_id").getAsInt());
                JsonObject o = show(v, u);
                o.add("nickname", author.get("nickname"));
                o.add("head_pic", author.get("head_pic"));
                out.add(o);
            }
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "merchant/buyerShowDetail", r -> {
            JsonObject v = s.find("reviews", r.getInt("show_id", 0));
            if (v == null) throw new ApiServer.Fail(400, "买家秀不存在");
            JsonObject o = show(v, r.user());
            o.add("head_pic", s.find("users", v.get("user_id").getAsInt()).get("head_pic"));
            o.add("comment", v.get("content"));
            o.addProperty("comment_total", v.getAsJsonArray("replies").size());
            return o;
        });
        s.route("GET", "merchant/buyerShowCommentList", r -> {
            JsonObject v = s.find("reviews", r.getInt("show_id", 0));
            if (v == null) throw new ApiServer.Fail(400, "买家秀不存在");
            List<JsonObject> replies = new ArrayList<>();
            for (JsonElement e : v.getAsJsonArray("replies")) replies.add(e.getAsJsonObject());
            replies.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject rep : replies) {
                JsonObject author = s.find("users", rep.get("user_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", rep.get("id"));
                o.add("nickname", author.get("nickname"));
                o.add("head_pic", author.get("head_pic"));
                o.add("comment", rep.get("content"));
                o.addProperty("add_time", rep.get("add_time").getAsString());
                out.add(o);
            }
            JsonObject o = Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
            o.addProperty("count", out.size());
            return o;
        });
    }

    /**
     * A buyer show's own fields: pictures, video, likes and whether the user liked it.
     */
    private static JsonObject show(JsonObject v, JsonObject u) {
        JsonArray likes = v.getAsJsonArray("likes");
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("pics", v.get("pics"));
        o.addProperty("video", ProductApis.str(v, "video", ""));
        o.addProperty("like_total", likes.size());
        o.addProperty("isLike", u != null && likes.contains(u.get("id")) ? 1 : 0);
        return o;
    }

    /**
     * The reviews of the store's products, newest first.
     */
    private static List<JsonObject> reviews(ApiServer s, int mid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("reviews")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject p = s.find("products", v.get("product_id").getAsInt());
            if (p != null && p.get("merchant_id").getAsInt() == mid) out.add(v);
        }
        out.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return out;
    }
}
