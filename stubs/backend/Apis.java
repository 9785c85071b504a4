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
        tabs(s);
        goods(s);
        uploads(s);
        CircleApis.register(s);
        MemberApis.register(s);
        OrderApis.register(s);
        BrowsingApis.register(s);
        AccountApis.register(s);
        LiveVideoApis.register(s);
        BusinessApis.register(s);
        ProductApis.register(s);
        MessageApis.register(s);
        MerchantApis.register(s);
        EnterpriseApis.register(s);
        WalletApis.register(s);
    }

    // ---------------------------------------------------------------- uploads

    /**
     * imgFile and videoFile: the multipart files (image[] / video[]) are kept by the server; each
     * gets the link it is served back under.
     */
    private static void uploads(ApiServer s) {
        for (String[] kind : new String[][]{{"imgFile", "image"}, {"videoFile", "video"}}) {
            s.route("POST", kind[0], r -> {
                r.login();
                List<String> files = r.lists.get(kind[1]);
                if (files == null || files.isEmpty()) throw new ApiServer.Fail(400, "请选择文件");
                JsonArray out = new JsonArray();
                for (String f : files) {
                    JsonObject o = new JsonObject();
                    o.addProperty("url", f);
                    out.add(o);
                }
                return out;
            });
        }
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
        s.route("POST", "login", r -> {
            String mobile = r.require("mobile");
            String password = s.decrypt(r.require("password"));
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("mobile").getAsString().equals(mobile)
                        && u.get("area_code").getAsString().equals(r.get("area_code", "86"))) {
                    if (!u.get("password").getAsString().equals(password)) throw new ApiServer.Fail(400, "密码错误");
                    return tokens(s, u);
                }
            }
            throw new ApiServer.Fail(400, "该手机号未注册");
        });
        s.route("PUT", "refreshToken", r -> {
            Integer id = s.refreshTokens.remove(r.get("refresh_token", ""));
            if (id == null) throw new ApiServer.Fail(400, "刷新令牌不存在");
            // the access token the app refreshes is replaced by the new one
            if (r.token != null) s.accessTokens.remove(r.token);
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

    // ---------------------------------------------------------------- product, SKU and cart

    private static void goods(ApiServer s) {
        s.route("GET", "skuDetail", r -> {
            JsonObject p = product(s, r);
            JsonObject sku = sku(p, r.get("attr_values", ""));
            if (sku.get("stock").getAsInt() <= 0) throw new ApiServer.Fail(400, "库存不足");
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.add("pic", p.get("image"));
            o.addProperty("price", ProductApis.price(p, r.get("attr_values", "")));
            o.add("stock", sku.get("stock"));
            o.addProperty("unique", unique(p, r.get("attr_values", "")));
            o.add("min_buy_num", sku.get("min_buy_num"));
            o.add("limit_purchase", sku.get("limit_purchase"));
            o.addProperty("buy_num", u == null ? 0 : bought(s, u, p.get("id").getAsInt()));
            o.addProperty("cart_num", u == null ? 0 : inCart(s, u, p.get("id").getAsInt()));
            return o;
        });
        s.route("POST", "member/addCart", r -> {
            JsonObject u = r.login();
            if (EnterpriseApis.mode(r) != null) return EnterpriseApis.addCart(s, r, u);
            JsonObject p = product(s, r);
            String unique = r.get("product_attr_unique", unique(p, ""));
            String values = unique.substring(unique.indexOf(':') + 1);
            JsonObject sku = sku(p, values);
            int num = r.getInt("cart_num", 0);
            if (num < 1) throw new ApiServer.Fail(400, "数量不正确");
            JsonObject group = "1".equals(r.get("is_group")) ? GroupApis.cartTerms(s, r, u, p) : null;
            int pid = p.get("id").getAsInt();
            JsonObject line = null;
            if (!"1".equals(r.get("is_new"))) {
                for (JsonElement e : s.table("carts")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("user_id").getAsInt() == u.get("id").getAsInt() && c.get("product_id").getAsInt() == pid
                            && c.get("attr").getAsString().equals(values)) line = c;
                }
            }
            int total = num + (line == null ? 0 : line.get("cart_num").getAsInt());
            if (total > sku.get("stock").getAsInt()) throw new ApiServer.Fail(400, "库存不足");
            int limit = sku.get("limit_purchase").getAsInt();
            if (limit > 0 && total + bought(s, u, pid) > limit) throw new ApiServer.Fail(400, "此商品限购" + limit + "件");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", s.nextId("carts"));
                line.add("user_id", u.get("id"));
                line.addProperty("product_id", pid);
                line.addProperty("attr", values);
                // a buy-now line goes straight to checkout and stays out of the cart list
                if ("1".equals(r.get("is_new"))) line.addProperty("is_new", 1);
                s.table("carts").add(line);
            }
            line.addProperty("cart_num", total);
            // bought from a seckill section on sale that holds the product: at the seckill price
            JsonObject kill = s.find("seckill", r.getInt("seckill_id", 0));
            if (kill != null && kill.getAsJsonArray("product_ids").contains(p.get("id")) && seckillSection(kill).get("status").getAsInt() == 2) {
                line.add("seckill_id", kill.get("id"));
            }
            if (group != null) for (java.util.Map.Entry<String, JsonElement> e : group.entrySet()) line.add(e.getKey(), e.getValue());
            JsonObject o = new JsonObject();
            o.add("cart_id", line.get("id"));
            return o;
        });
    }

    static JsonObject product(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        JsonObject p = s.find("products", r.getInt("product_id", 0));
        if (p == null) throw new ApiServer.Fail(400, "商品不存在");
        return p;
    }

    /**
     * The SKU of the chosen attribute values, in whatever order the app joined them.
     */
    static JsonObject sku(JsonObject p, String values) throws ApiServer.Fail {
        String key = key(values);
        JsonObject skus = p.getAsJsonObject("skus");
        if (!skus.has(key)) throw new ApiServer.Fail(400, "规格不存在");
        return skus.getAsJsonObject(key);
    }

    private static String key(String values) {
        List<String> parts = new ArrayList<>();
        for (String v : values.split(",")) if (!v.trim().isEmpty()) parts.add(v.trim());
        java.util.Collections.sort(parts);
        return String.join(",", parts);
    }

    static String unique(JsonObject p, String values) {
        return p.get("id").getAsInt() + ":" + key(values);
    }

    private static int inCart(ApiServer s, JsonObject u, int pid) {
        int n = 0;
        for (JsonElement e : s.table("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == u.get("id").getAsInt() && c.get("product_id").getAsInt() == pid) n += c.get("cart_num").getAsInt();
        }
        return n;
    }

    /**
     * How many of the product the user has bought in orders that weren't cancelled.
     */
    static int bought(ApiServer s, JsonObject u, int pid) {
        int n = 0;
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() != u.get("id").getAsInt() || o.get("status").getAsInt() < 0) continue;
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject it = i.getAsJsonObject();
                if (it.get("product_id").getAsInt() == pid) n += it.get("num").getAsInt();
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- the other main tabs

    private static void tabs(ApiServer s) {
        s.route("GET", "cate", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("categories")) {
                JsonObject top = e.getAsJsonObject();
                if (top.get("pid").getAsInt() != 0) continue;
                JsonObject group = new JsonObject();
                group.add("name", top.get("name"));
                group.add("parentId", top.get("id"));
                JsonArray subs = new JsonArray();
                for (JsonElement c : s.table("categories")) {
                    JsonObject sub = c.getAsJsonObject();
                    if (sub.get("pid").getAsInt() != top.get("id").getAsInt()) continue;
                    JsonObject item = new JsonObject();
                    item.add("id", sub.get("id"));
                    item.add("name", sub.get("name"));
                    item.add("pic", sub.get("icon"));
                    subs.add(item);
                }
                group.add("list", subs);
                JsonObject cate = new JsonObject();
                cate.add("id", top.get("id"));
                cate.add("name", top.get("name"));
                cate.add("ad_pic", top.get("banner"));
                JsonArray groups = new JsonArray();
                groups.add(group);
                cate.add("list", groups);
                out.add(cate);
            }
            return out;
        });
        s.route("GET", "member/recommendProductList", r -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : s.table("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (ProductApis.num(p, "is_show", 1) == 0) continue;
                p.add("is_hot_sales", p.get("is_hot"));
                hot.add(p);
            }
            return page(hot, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "member/cartList", r -> cart(s, r.login()));
        s.route("GET", "member/centerInfo", r -> centerInfo(s, r.login()));
        s.route("GET", "messages/typeList", r -> {
            int uid = r.login().get("id").getAsInt();
            JsonArray list = new JsonArray();
            JsonArray status = new JsonArray();
            int total = 0;
            for (JsonElement e : s.table("message_types")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                int unread = 0;
                JsonObject latest = null;
                for (JsonElement m : s.table("messages")) {
                    JsonObject msg = m.getAsJsonObject();
                    if (msg.get("user_id").getAsInt() != uid || msg.get("type").getAsInt() != type.get("type").getAsInt()) continue;
                    if (msg.get("is_read").getAsInt() == 0) unread++;
                    if (latest == null || msg.get("add_time").getAsLong() > latest.get("add_time").getAsLong()) latest = msg;
                }
                type.addProperty("no_read", unread);
                if (latest == null) {
                    latest = new JsonObject();
                    latest.addProperty("add_time", 0);
                    latest.addProperty("content", "");
                }
                type.add("latest", latest);
                total += unread;
                list.add(type);
                // the push switch of each type, in the same order as the list (on unless the user
                // turned it off)
                JsonObject push = new JsonObject();
                push.add("type", type.get("type"));
                push.addProperty("is_push", 1);
                for (JsonElement p : s.table("message_push")) {
                    JsonObject off = p.getAsJsonObject();
                    if (off.get("user_id").getAsInt() == uid && off.get("type").getAsInt() == type.get("type").getAsInt()) push.add("is_push", off.get("is_push"));
                }
                status.add(push);
            }
            JsonObject o = new JsonObject();
            o.addProperty("no_read", total);
            o.add("list", list);
            o.add("status_list", status);
            return o;
        });
    }

    /**
     * The user's cart grouped by merchant; products out of stock are listed as invalid.
     */
    static JsonObject cart(ApiServer s, JsonObject user) {
        int uid = user.get("id").getAsInt();
        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (JsonElement e : s.table("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() != uid || c.has("is_new") || c.has("agent")) continue;
            JsonObject p = s.find("products", c.get("product_id").getAsInt());
            JsonObject sku = p.getAsJsonObject("skus").getAsJsonObject(key(c.get("attr").getAsString()));
            JsonObject info = new JsonObject();
            info.add("product_name", p.get("product_name"));
            info.add("image", p.get("image"));
            info.addProperty("price", ProductApis.price(p, c.get("attr").getAsString()));
            info.add("product_attr_values", c.get("attr"));
            info.add("product_attr_value", c.get("attr"));
            info.add("stock", sku.get("stock"));
            info.addProperty("buy_num", bought(s, user, p.get("id").getAsInt()));
            info.add("limit_purchase", sku.get("limit_purchase"));
            info.addProperty("is_jd", 0);
            info.addProperty("overseas_purchase_type", 0);
            if (sku.get("stock").getAsInt() <= 0 || ProductApis.num(p, "is_show", 1) == 0) {
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("product_info", info);
                invalid.add(item);
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("product_id", c.get("product_id"));
            item.add("cart_num", c.get("cart_num"));
            item.add("product_info", info);
            JsonObject group = null;
            for (JsonElement g : valid) {
                if (g.getAsJsonObject().getAsJsonObject("merchant_info").get("id").getAsInt() == p.get("merchant_id").getAsInt()) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                JsonObject m = s.find("merchants", p.get("merchant_id").getAsInt());
                JsonObject mi = new JsonObject();
                mi.add("id", m.get("id"));
                mi.add("name", m.get("name"));
                group.add("merchant_info", mi);
                group.add("cart_list", new JsonArray());
                ProductApis.cartCoupons(s, user, m.get("id").getAsInt(), group);
                group.add("full_reduction_list", new JsonArray());
                valid.add(group);
            }
            group.getAsJsonArray("cart_list").add(item);
        }
        JsonObject o = new JsonObject();
        o.add("valid", valid);
        o.add("invalid", invalid);
        return o;
    }

    private static int count(ApiServer s, String table, int uid, String field, String value) {
        int n = 0;
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == uid && (field == null || value.equals(o.get(field).getAsString()))) n++;
        }
        return n;
    }

    /**
     * The personal centre: the profile plus the counts of orders by state, collections, coupons.
     */
    static JsonObject centerInfo(ApiServer s, JsonObject u) {
        int uid = u.get("id").getAsInt();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "number", "nickname", "head_pic", "mobile", "area_code", "birthday", "sex", "level", "is_enterprise"}) {
            o.add(k, u.get(k));
        }
        o.addProperty("real_name", u.has("real_name") ? u.get("real_name").getAsString() : "");
        JsonObject level = null;
        JsonObject next = null;
        for (JsonElement e : s.table("levels")) {
            int l = e.getAsJsonObject().get("level").getAsInt();
            if (l == u.get("level").getAsInt()) level = e.getAsJsonObject();
            if (l == u.get("level").getAsInt() + 1) next = e.getAsJsonObject();
        }
        o.add("level_icon", level.get("icon"));
        o.add("level_name", level.get("name"));
        o.addProperty("next_level_name", next == null ? "" : next.get("name").getAsString());
        o.addProperty("identity_icon", "");
        o.addProperty("identity_name", "");
        o.addProperty("agent_icon", "");
        o.addProperty("agent_name", "");
        JsonObject parent = u.has("parent_id") ? s.find("users", u.get("parent_id").getAsInt()) : null;
        o.addProperty("parent_mobile", parent == null ? "" : parent.get("mobile").getAsString());
        o.addProperty("has_pwd", u.get("password").getAsString().isEmpty() ? 0 : 1);
        o.addProperty("is_set_pay_password", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
        o.addProperty("has_real_name_verify", u.has("real_name") ? 1 : 0);
        o.addProperty("is_show_enterprise_btn", u.get("is_enterprise").getAsInt() == 0 ? 1 : 0);
        o.addProperty("is_show_privilege_btn", 1);
        o.addProperty("collect_product", count(s, "collects", uid, "type", "product"));
        o.addProperty("collect_merchant", count(s, "collects", uid, "type", "merchant"));
        o.addProperty("coupon_num", count(s, "coupons", uid, null, null));
        String[][] states = {{"pending_payment", "0"}, {"pending_delivered", "1"}, {"pending_receipt", "2"},
                {"pending_share", "5"}, {"pending_comment", "3"}};
        for (String[] st : states) o.addProperty(st[0] + "_count", count(s, "orders", uid, "status", st[1]));
        o.addProperty("after_sale_count", count(s, "orders", uid, "status", "4"));
        o.addProperty("tool_menu_type", "1");
        JsonObject bg = new JsonObject();
        bg.addProperty("image_url", "/img/f8bbd0.png");
        o.add("center_bg", bg);
        JsonObject code = new JsonObject();
        code.addProperty("image_url", "/img/eeeeee.png");
        o.add("service_number_code", code);
        JsonObject menus = s.db.getAsJsonObject("menus");
        o.add("my_tool_list", menus.get("tool"));
        o.add("my_service_list", menus.get("service"));
        o.add("my_order_list", menus.get("order"));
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
            BrowsingApis.index(s, home);
            LiveVideoApis.homeBlocks(s, home);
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
        s.route("GET", "productChannelList", r -> {
            JsonArray shown = new JsonArray();
            for (JsonObject p : BrowsingApis.products(s)) shown.add(p);
            return page(shown, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "seckillTimeList", r -> {
            JsonObject o = new JsonObject();
            JsonArray sections = new JsonArray();
            int selected = 0;
            List<JsonObject> all = BrowsingApis.seckillDefs(s);
            for (int i = 0; i < all.size(); i++) {
                JsonObject section = seckillSection(all.get(i));
                if (section.get("status").getAsInt() == 2) selected = i;
                sections.add(section);
            }
            o.addProperty("seckill_selected_index", selected);
            o.add("seckill_section", sections);
            return o;
        });
        s.route("GET", "seckill/productList", r -> {
            // without a seckill_id: the seckill page's sections of the day, each with its products
            if (r.get("seckill_id") == null) return BrowsingApis.seckillSections(s);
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
            int num = u == null ? 0 : CircleApis.unreadTips(s, u.get("id").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("num", num);
            return o;
        });
    }

    /**
     * A seckill section of today: status 1 over, 2 on sale now, 3 upcoming; remaining_time in
     * seconds until its end (on sale) or start (upcoming).
     */
    static JsonObject seckillSection(JsonObject def) {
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
        for (JsonObject def : BrowsingApis.seckillDefs(s)) {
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
