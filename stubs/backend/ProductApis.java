/*
 * Part of the backend stand-in: the endpoints of product detail, reviews, cart, favourites,
 * footprints and coupons, each computing its answer from the seeded state and the request. Grouped
 * by the app's jobs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

final class ProductApis {
    private ProductApis() {
    }

    static void register(ApiServer s) {
        detail(s);
        reviews(s);
        cart(s);
        collects(s);
        footprints(s);
        coupons(s);
    }

    // ---------------------------------------------------------------- product detail

    private static void detail(ApiServer s) {
        s.route("GET", "productDetail", r -> {
            JsonObject p = Apis.product(s, r);
            JsonObject u = r.user();
            boolean shown = num(p, "is_show", 1) == 1;
            if (u != null && shown) viewed(s, u, p.get("id").getAsInt());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "product_name", "image", "price", "market_price", "preferential_price", "seckill_price", "pv"}) {
                o.add(k, p.get(k));
            }
            o.add("slider_image", p.has("slider_image") ? p.get("slider_image") : new JsonArray());
            o.addProperty("video", str(p, "video", ""));
            o.addProperty("info", str(p, "info", ""));
            o.addProperty("brand", str(p, "brand", ""));
            o.addProperty("h5_url", "");
            o.addProperty("merchant_id", p.get("merchant_id").getAsString());
            o.addProperty("sales", p.get("sales").getAsString());
            o.addProperty("is_show", shown ? 1 : 0);
            o.addProperty("is_jd", 0);
            o.addProperty("is_exchange", 0);
            o.addProperty("overseas_purchase_type", 0);
            o.addProperty("supplier_product_id", num(p, "supplier_product_id", 0));
            o.add("attr", p.get("attrs"));
            // group buying, as the product's group terms say: one group size is a fixed group
            // (gp_type 1), several a choice of sizes (2); a group is paid through the order
            // (group_type 2); the groups still open to join
            JsonObject g = GroupApis.groupProduct(s, p.get("id").getAsInt());
            JsonArray sizes = g == null ? new JsonArray() : g.getAsJsonArray("reach_nums");
            o.addProperty("is_group", g == null ? 0 : 1);
            o.addProperty("gp_price", g == null ? p.get("price").getAsString() : g.get("group_price").getAsString());
            o.addProperty("gp_type", g == null ? 0 : sizes.size() > 1 ? 2 : 1);
            o.addProperty("group_type", g == null ? 0 : 2);
            o.addProperty("reach_num", g == null ? 0 : sizes.get(0).getAsInt());
            o.addProperty("min_reach_num", g == null ? 0 : sizes.get(0).getAsInt());
            o.addProperty("max_reach_num", g == null ? 0 : sizes.get(sizes.size() - 1).getAsInt());
            o.add("join_group_list", g == null ? new JsonArray() : GroupApis.joinList(s, r.user(), p.get("id").getAsInt()));
            // seckill, when opened from a section that holds the product
            JsonObject section = s.find("seckill", r.getInt("seckill_id", 0));
            boolean kill = section != null && section.getAsJsonArray("product_ids").contains(p.get("id"));
            int start = 0;
            int end = 0;
            if (kill) {
                JsonObject now = Apis.seckillSection(section);
                int status = now.get("status").getAsInt();
                start = status == 3 ? now.get("remaining_time").getAsInt() : 0;
                end = status == 2 ? now.get("remaining_time").getAsInt() : 0;
            } else if (g != null) {
                // a group product counts down to the end of its campaign
                end = (int) Math.max(0, g.get("end_time").getAsLong() - OrderApis.now());
            }
            o.addProperty("is_seckill", kill ? 1 : 0);
            o.addProperty("remaining_to_start", start);
            o.addProperty("remaining_to_end", end);
            o.addProperty("all_sale", kill && p.get("stock").getAsInt() <= 0 ? 1 : 0);
            o.addProperty("next_level_name", nextLevel(s, u));
            o.add("labels", new JsonArray());
            o.add("product_description_list", p.has("product_descriptions") ? p.get("product_descriptions") : new JsonArray());
            o.add("full_reduction", new JsonArray());
            o.add("all_full_reduction", new JsonArray());
            JsonArray list = productReviews(s, p.get("id").getAsInt());
            JsonObject comment = new JsonObject();
            comment.addProperty("total", list.size());
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(2, list.size()); i++) first.add(review(s, list.get(i).getAsJsonObject()));
            comment.add("list", first);
            o.add("comment", comment);
            return o;
        });
        s.route("GET", "checkAddressStock", r -> {
            JsonObject p = Apis.product(s, r);
            String unique = r.get("unique", "");
            JsonObject sku = Apis.sku(p, unique.substring(unique.indexOf(':') + 1));
            boolean blocked = p.has("no_stock_provinces") && p.getAsJsonArray("no_stock_provinces").contains(new com.google.gson.JsonPrimitive(r.get("province_id", "")));
            JsonObject o = new JsonObject();
            o.addProperty("has_stock", sku.get("stock").getAsInt() > 0 && !blocked ? 1 : 0);
            return o;
        });
        s.route("GET", "shareProductInfo", r -> {
            JsonObject u = r.login();
            JsonObject p = Apis.product(s, r);
            JsonObject o = new JsonObject();
            o.add("product_name", p.get("product_name"));
            o.add("image", p.get("image"));
            o.add("price", p.get("price"));
            o.addProperty("share_url", s.url() + "/share/product?id=" + p.get("id").getAsInt() + "&from=" + u.get("number").getAsString());
            o.add("share_title", p.get("product_name"));
            o.addProperty("share_synopsis", "好物推荐：" + p.get("product_name").getAsString() + "，仅需￥" + p.get("price").getAsString());
            o.add("share_img", p.get("image"));
            o.addProperty("video", str(p, "video", ""));
            o.addProperty("group_pwd", "");
            o.add("from", u.get("nickname"));
            return o;
        });
    }

    private static String nextLevel(ApiServer s, JsonObject u) {
        if (u == null) return "";
        for (JsonElement e : s.table("levels")) {
            if (e.getAsJsonObject().get("level").getAsInt() == u.get("level").getAsInt() + 1) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    // ---------------------------------------------------------------- reviews and replies

    private static void reviews(ApiServer s) {
        s.route("GET", "productCommentList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : productReviews(s, r.getInt("product_id", 0))) out.add(review(s, e.getAsJsonObject()));
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "productCommentDetail", r -> {
            JsonObject v = findReview(s, r.getInt("comment_id", 0));
            JsonObject u = r.user();
            v.addProperty("views", num(v, "views", 0) + 1);
            JsonObject o = review(s, v);
            o.addProperty("browse_num", v.get("views").getAsInt());
            o.addProperty("has_like", u != null && v.getAsJsonArray("likes").contains(u.get("id")) ? 1 : 0);
            o.addProperty("like_num", v.getAsJsonArray("likes").size());
            JsonObject m = s.find("merchants", s.find("products", v.get("product_id").getAsInt()).get("merchant_id").getAsInt());
            o.add("reply_icon", m.get("logo"));
            o.addProperty("reply_title", m.get("name").getAsString() + " 回复");
            o.addProperty("merchant_reply_content", str(v, "merchant_reply", ""));
            o.addProperty("sum_review", v.getAsJsonArray("replies").size());
            return o;
        });
        s.route("GET", "productReviewList", r -> {
            JsonObject v = findReview(s, r.getInt("comment_id", 0));
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("replies")) {
                JsonObject top = e.getAsJsonObject();
                if (top.get("pid").getAsInt() != 0) continue;
                JsonObject o = reply(s, top, u);
                JsonArray below = new JsonArray();
                List<Integer> ids = new ArrayList<>();
                ids.add(top.get("id").getAsInt());
                // every reply under this one, each naming the user it answers
                for (JsonElement c : v.getAsJsonArray("replies")) {
                    JsonObject rep = c.getAsJsonObject();
                    if (!ids.contains(rep.get("pid").getAsInt())) continue;
                    ids.add(rep.get("id").getAsInt());
                    JsonObject ro = reply(s, rep, u);
                    JsonObject to = replyById(v, rep.get("pid").getAsInt());
                    ro.add("reply_member_name", s.find("users", to.get("user_id").getAsInt()).get("nickname"));
                    below.add(ro);
                }
                o.add("reply_list", below);
                out.add(o);
            }
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
        for (String[] like : new String[][]{{"review/like", "1"}, {"review/unlike", "0"}}) {
            s.route("POST", like[0], r -> {
                JsonObject u = r.login();
                int id = r.getInt("review_id", 0);
                for (JsonElement e : s.table("reviews")) {
                    JsonObject rep = replyById(e.getAsJsonObject(), id);
                    if (rep != null) return toggle(rep, u, like[1].equals("1"));
                }
                throw new ApiServer.Fail(400, "回复不存在");
            });
        }
        s.route("POST", "merchant/addBuyShowLike", r -> toggle(findReview(s, r.getInt("comment_id", 0)), r.login(), true));
        s.route("POST", "merchant/removeBuyShowLike", r -> toggle(findReview(s, r.getInt("comment_id", 0)), r.login(), false));
        s.route("POST", "merchant/buyerShowComment", r -> {
            JsonObject u = r.login();
            String text = r.get("comment", "").trim();
            if (text.isEmpty()) throw new ApiServer.Fail(400, "请输入评论内容");
            int to = r.getInt("review_id", 0);
            JsonObject v = null;
            if (to != 0) {
                for (JsonElement e : s.table("reviews")) {
                    if (replyById(e.getAsJsonObject(), to) != null) v = e.getAsJsonObject();
                }
                if (v == null) throw new ApiServer.Fail(400, "回复不存在");
            } else {
                v = findReview(s, r.getInt("comment_id", 0));
            }
            int id = 0;
            for (JsonElement e : s.table("reviews")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("replies")) id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("id", id + 1);
            rep.addProperty("pid", to);
            rep.add("user_id", u.get("id"));
            rep.addProperty("content", text);
            rep.addProperty("add_time", System.currentTimeMillis() / 1000);
            rep.add("likes", new JsonArray());
            v.getAsJsonArray("replies").add(rep);
            JsonObject o = new JsonObject();
            o.addProperty("id", id + 1);
            return o;
        });
        s.route("GET", "commentList", r -> {
            JsonObject u = r.login();
            int order = r.getInt("id", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("reviews")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("order_id").getAsInt() == order && v.get("user_id").getAsInt() == u.get("id").getAsInt()) out.add(review(s, v));
            }
            return out;
        });
    }

    /**
     * The product's reviews, newest first.
     */
    private static JsonArray productReviews(ApiServer s, int pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("reviews")) {
            if (e.getAsJsonObject().get("product_id").getAsInt() == pid) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject findReview(ApiServer s, int id) throws ApiServer.Fail {
        JsonObject v = s.find("reviews", id);
        if (v == null) throw new ApiServer.Fail(400, "评论不存在");
        return v;
    }

    private static JsonObject replyById(JsonObject review, int id) {
        for (JsonElement c : review.getAsJsonArray("replies")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        return null;
    }

    /**
     * A review as the lists show it.
     */
    private static JsonObject review(ApiServer s, JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("member", member(s, v.get("user_id").getAsInt()));
        o.addProperty("add_time", BusinessApis.format(v.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
        o.add("comment", v.get("content"));
        o.add("product_attr_values", v.get("attr"));
        o.add("product_score", v.get("star"));
        o.add("pics", v.get("pics"));
        return o;
    }

    private static JsonObject reply(ApiServer s, JsonObject rep, JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", rep.get("id"));
        o.add("member", member(s, rep.get("user_id").getAsInt()));
        o.add("comment", rep.get("content"));
        o.addProperty("add_time", BusinessApis.format(rep.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
        o.addProperty("has_like", u != null && rep.getAsJsonArray("likes").contains(u.get("id")) ? 1 : 0);
        o.addProperty("like_num", rep.getAsJsonArray("likes").size());
        return o;
    }

    private static JsonObject member(ApiServer s, int uid) {
        JsonObject u = s.find("users", uid);
        JsonObject m = new JsonObject();
        m.add("nickname", u.get("nickname"));
        m.add("head_pic", u.get("head_pic"));
        return m;
    }

    /**
     * Adds or removes the user's like; a second like or an unlike of nothing is refused.
     */
    private static JsonObject toggle(JsonObject target, JsonObject u, boolean like) throws ApiServer.Fail {
        JsonArray likes = target.getAsJsonArray("likes");
        boolean has = likes.contains(u.get("id"));
        if (like == has) throw new ApiServer.Fail(400, like ? "您已点过赞" : "您还没有点赞");
        if (like) likes.add(u.get("id"));
        else likes.remove(u.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("like_num", likes.size());
        return o;
    }

    // ---------------------------------------------------------------- cart

    private static void cart(ApiServer s) {
        s.route("PUT", "member/changeCartNum", r -> {
            JsonObject u = r.login();
            JsonObject line = cartLine(s, u, r.getInt("id", 0));
            int number = r.getInt("number", 0);
            if (number < 1) throw new ApiServer.Fail(400, "数量不正确");
            JsonObject p = s.find("products", line.get("product_id").getAsInt());
            JsonObject sku = Apis.sku(p, line.get("attr").getAsString());
            if (number > sku.get("stock").getAsInt()) throw new ApiServer.Fail(400, "库存不足");
            int limit = sku.get("limit_purchase").getAsInt();
            if (limit > 0 && number + Apis.bought(s, u, p.get("id").getAsInt()) > limit) throw new ApiServer.Fail(400, "此商品限购" + limit + "件");
            line.addProperty("cart_num", number);
            return line.get("id");
        });
        s.route("DELETE", "member/delCart", r -> {
            JsonObject u = r.login();
            int n = removeMine(s, "carts", u, r.get("cart_ids", ""));
            if (n == 0) throw new ApiServer.Fail(400, "请选择要删除的商品");
            JsonObject o = new JsonObject();
            o.addProperty("num", n);
            return o;
        });
        s.route("GET", "member/cartSettlement", r -> {
            JsonObject u = r.login();
            double price = 0;
            double pv = 0;
            int num = 0;
            for (int id : ids(r.get("cart_ids", ""))) {
                JsonObject line = cartLine(s, u, id);
                JsonObject p = s.find("products", line.get("product_id").getAsInt());
                int n = line.get("cart_num").getAsInt();
                price += Double.parseDouble(price(p, line.get("attr").getAsString())) * n;
                pv += Double.parseDouble(p.get("pv").getAsString()) * n;
                num += n;
            }
            JsonObject o = new JsonObject();
            o.addProperty("price", String.format(Locale.US, "%.2f", price));
            o.addProperty("num", String.valueOf(num));
            o.addProperty("pv", String.format(Locale.US, "%.2f", pv));
            return o;
        });
        s.route("POST", "member/shareCart", r -> {
            JsonObject u = r.login();
            List<String> names = new ArrayList<>();
            JsonObject first = null;
            for (int id : ids(r.get("cart_ids", ""))) {
                JsonObject p = s.find("products", cartLine(s, u, id).get("product_id").getAsInt());
                if (first == null) first = p;
                names.add(p.get("product_name").getAsString());
            }
            if (first == null) throw new ApiServer.Fail(400, "请选择要分享的商品");
            JsonObject o = new JsonObject();
            o.add("share_img", first.get("image"));
            o.addProperty("share_title", u.get("nickname").getAsString() + "的购物袋好物（" + names.size() + "件）");
            o.addProperty("share_synopsis", String.join("、", names));
            o.addProperty("share_url", s.url() + "/share/cart?ids=" + r.get("cart_ids") + "&from=" + u.get("number").getAsString());
            return o;
        });
    }

    private static JsonObject cartLine(ApiServer s, JsonObject u, int id) throws ApiServer.Fail {
        JsonObject c = s.find("carts", id);
        if (c == null || c.get("user_id").getAsInt() != uid(u)) throw new ApiServer.Fail(400, "购物车商品不存在");
        return c;
    }

    /**
     * The price of the chosen SKU: its own price where it has one, else the product's.
     */
    static String price(JsonObject p, String attr) {
        try {
            return str(Apis.sku(p, attr), "price", p.get("price").getAsString());
        } catch (ApiServer.Fail f) {
            return p.get("price").getAsString();
        }
    }

    /**
     * The coupons of a merchant for its cart group: those the user holds and may still use, and
     * those still to take.
     */
    static void cartCoupons(ApiServer s, JsonObject u, int merchantId, JsonObject group) {
        JsonArray held = new JsonArray();
        JsonArray open = new JsonArray();
        for (JsonElement e : s.table("coupon_templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("merchant_id").getAsInt() != merchantId || expired(t)) continue;
            JsonObject c = held(s, u, t);
            if (c != null && c.get("order_id").getAsInt() != 0) continue;
            (c == null ? open : held).add(couponItem(t, c));
        }
        group.add("coupon_list", open);
        group.add("member_coupon_list", held);
    }

    // ---------------------------------------------------------------- favourites

    private static void collects(ApiServer s) {
        s.route("GET", "member/checkCollect", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            o.addProperty("is_collect", collect(s, u, r.get("type", "product"), r.getInt("collect_id", 0)) != null ? 1 : 0);
            return o;
        });
        s.route("POST", "member/addCollect", r -> {
            JsonObject u = r.login();
            String type = r.get("type", "product");
            List<Integer> targets = new ArrayList<>();
            if (r.get("cart_ids") != null) {
                for (int id : ids(r.get("cart_ids"))) targets.add(cartLine(s, u, id).get("product_id").getAsInt());
            } else {
                targets = ids(r.get("collect_ids", ""));
            }
            if (targets.isEmpty()) throw new ApiServer.Fail(400, "请选择要收藏的内容");
            for (int target : targets) {
                if (s.find("merchant".equals(type) ? "merchants" : "products", target) == null) throw new ApiServer.Fail(400, "收藏的内容不存在");
                if (collect(s, u, type, target) != null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", s.nextId("collects"));
                c.add("user_id", u.get("id"));
                c.addProperty("type", type);
                c.addProperty("target_id", target);
                c.addProperty("add_time", System.currentTimeMillis() / 1000);
                s.table("collects").add(c);
            }
            return new JsonObject();
        });
        s.route("DELETE", "member/delCollect", r -> {
            JsonObject u = r.login();
            int n = 0;
            for (int target : ids(r.get("member_collect_ids", ""))) {
                JsonObject c = collect(s, u, r.get("type", "product"), target);
                if (c != null && s.table("collects").remove(c)) n++;
            }
            if (n == 0) throw new ApiServer.Fail(400, "收藏不存在");
            return new JsonObject();
        });
        s.route("GET", "member/collectList", r -> {
            JsonObject u = r.login();
            String type = r.get("type", "product");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("collects")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsInt() == uid(u) && type.equals(c.get("type").getAsString())) mine.add(c);
            }
            mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject c : mine) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                int target = c.get("target_id").getAsInt();
                if ("merchant".equals(type)) {
                    JsonObject m = s.find("merchants", target);
                    int fans = 0;
                    for (JsonElement e : s.table("collects")) {
                        JsonObject f = e.getAsJsonObject();
                        if ("merchant".equals(f.get("type").getAsString()) && f.get("target_id").getAsInt() == target) fans++;
                    }
                    o.addProperty("product_id", 0);
                    o.addProperty("merchant_id", target);
                    o.add("name", m.get("name"));
                    o.add("image", m.get("logo"));
                    o.addProperty("attention_num", fans);
                } else {
                    JsonObject p = s.find("products", target);
                    o.addProperty("product_id", target);
                    o.add("merchant_id", p.get("merchant_id"));
                    o.add("name", p.get("product_name"));
                    o.add("image", p.get("image"));
                    o.add("price", p.get("price"));
                }
                out.add(o);
            }
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    private static JsonObject collect(ApiServer s, JsonObject u, String type, int target) {
        for (JsonElement e : s.table("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == uid(u) && type.equals(c.get("type").getAsString()) && c.get("target_id").getAsInt() == target) return c;
        }
        return null;
    }

    // ---------------------------------------------------------------- footprints

    /**
     * Records that the user opened the product: one footprint per product and day, the latest
     * view's time.
     */
    private static void viewed(ApiServer s, JsonObject u, int pid) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : s.table("product_views")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("user_id").getAsInt() == uid(u) && v.get("product_id").getAsInt() == pid && day(viewTime(v)) == 0) {
                v.remove("days_ago");
                v.addProperty("add_time", now);
                return;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", s.nextId("product_views"));
        v.add("user_id", u.get("id"));
        v.addProperty("product_id", pid);
        v.addProperty("add_time", now);
        s.table("product_views").add(v);
    }

    /**
     * When the footprint was left: a seeded one ("days_ago") lies that many days before the time of asking.
     */
    private static long viewTime(JsonObject v) {
        return v.has("days_ago") ? System.currentTimeMillis() / 1000 - v.get("days_ago").getAsLong() * 86400 : v.get("add_time").getAsLong();
    }

    private static void footprints(ApiServer s) {
        s.route("GET", "member/productViewLog", r -> {
            JsonObject u = r.login();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("product_views")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == uid(u)) mine.add(e.getAsJsonObject());
            }
            mine.sort((a, b) -> Long.compare(viewTime(b), viewTime(a)));
            JsonArray today = new JsonArray();
            JsonArray yesterday = new JsonArray();
            for (JsonObject v : mine) {
                int day = day(viewTime(v));
                if (day > 1) continue;
                JsonObject p = s.find("products", v.get("product_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", v.get("id"));
                o.add("name", p.get("product_name"));
                for (String k : new String[]{"image", "price", "pv", "stock", "sales"}) o.add(k, p.get(k));
                o.addProperty("is_del", num(p, "is_show", 1) == 1 ? 0 : 1);
                o.addProperty("add_time", BusinessApis.format(viewTime(v), "yyyy-MM-dd HH:mm:ss"));
                (day == 0 ? today : yesterday).add(o);
            }
            JsonObject o = new JsonObject();
            o.add("today", today);
            o.add("yesterday", yesterday);
            return o;
        });
        s.route("DELETE", "member/delProductViewLog", r -> {
            JsonObject u = r.login();
            if (removeMine(s, "product_views", u, r.get("log_ids", "")) == 0) throw new ApiServer.Fail(400, "请选择记录");
            return new JsonObject();
        });
    }

    /**
     * How many calendar days before today the time lies (0 today, 1 yesterday).
     */
    static int day(long epochSeconds) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long midnight = c.getTimeInMillis() / 1000;
        if (epochSeconds >= midnight) return 0;
        return (int) ((midnight - epochSeconds + 86399) / 86400);
    }

    // ---------------------------------------------------------------- coupons

    private static void coupons(ApiServer s) {
        s.route("GET", "productCoupon", r -> {
            JsonObject u = r.login();
            JsonObject p = Apis.product(s, r);
            JsonArray held = new JsonArray();
            JsonArray open = new JsonArray();
            for (JsonElement e : s.table("coupon_templates")) {
                JsonObject t = e.getAsJsonObject();
                int m = t.get("merchant_id").getAsInt();
                JsonArray only = t.getAsJsonArray("product_ids");
                if (expired(t) || (m != 0 && m != p.get("merchant_id").getAsInt()) || (only.size() > 0 && !only.contains(p.get("id")))) continue;
                JsonObject c = held(s, u, t);
                (c == null ? open : held).add(couponItem(t, c));
            }
            JsonObject o = new JsonObject();
            o.add("member_coupon_list", held);
            o.add("coupon_list", open);
            return o;
        });
        s.route("POST", "receiveCoupon", r -> {
            JsonObject u = r.login();
            JsonObject t = s.find("coupon_templates", r.getInt("coupon_id", 0));
            if (t == null) throw new ApiServer.Fail(400, "优惠券不存在");
            if (expired(t)) throw new ApiServer.Fail(400, "优惠券已过期");
            if (held(s, u, t) != null) throw new ApiServer.Fail(400, "您已领取过该优惠券");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("coupons"));
            c.add("user_id", u.get("id"));
            c.add("template_id", t.get("id"));
            c.addProperty("add_time", System.currentTimeMillis() / 1000);
            c.addProperty("order_id", 0);
            s.table("coupons").add(c);
            return c.get("id");
        });
        s.route("GET", "member/coupon", r -> {
            JsonObject u = r.login();
            String type = r.get("type", "unused");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsInt() == uid(u) && type.equals(status(s, c))) mine.add(c);
            }
            mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject c : mine) {
                JsonObject t = s.find("coupon_templates", c.get("template_id").getAsInt());
                JsonObject o = couponItem(t, c);
                o.add("coupon_id", t.get("id"));
                o.add("member_coupon_id", c.get("id"));
                out.add(o);
            }
            return Apis.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    /**
     * A held coupon's state: "used" once an order took it, "expired" once its end passed unused,
     * else "unused".
     */
    static String status(ApiServer s, JsonObject coupon) {
        if (coupon.get("order_id").getAsInt() != 0) return "used";
        return expired(s.find("coupon_templates", coupon.get("template_id").getAsInt())) ? "expired" : "unused";
    }

    static boolean expired(JsonObject template) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(template.get("end_time").getAsString()).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    static JsonObject held(ApiServer s, JsonObject u, JsonObject template) {
        for (JsonElement e : s.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == uid(u) && c.get("template_id").getAsInt() == template.get("id").getAsInt()) return c;
        }
        return null;
    }

    /**
     * A coupon card: the template's terms; the id is the template's (what is taken, and the range
     * a search is made for).
     */
    private static JsonObject couponItem(JsonObject t, JsonObject held) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("name", t.get("name"));
        o.addProperty("desc_price", t.get("money").getAsString().replaceAll("\\.0+$", ""));
        o.add("max_price", t.get("full"));
        o.add("start_time", t.get("start_time"));
        o.add("end_time", t.get("end_time"));
        o.addProperty("use_type", t.getAsJsonArray("product_ids").size() > 0 ? 4 : t.get("merchant_id").getAsInt() > 0 ? 2 : 1);
        o.addProperty("use_status", held != null && held.get("order_id").getAsInt() != 0 ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static int uid(JsonObject u) {
        return u.get("id").getAsInt();
    }

    static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    static int num(JsonObject o, String k, int def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
    }

    /**
     * Removes the user's rows of the table whose ids the list names; how many went.
     */
    private static int removeMine(ApiServer s, String table, JsonObject u, String csv) {
        List<Integer> ids = ids(csv);
        JsonArray rows = s.table(table);
        int n = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("user_id").getAsInt() == uid(u) && ids.contains(row.get("id").getAsInt())) {
                rows.remove(i);
                n++;
            }
        }
        return n;
    }

    /**
     * "3,7," gives [3, 7]; blanks and non-numbers are left out.
     */
    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            try {
                out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }
}
