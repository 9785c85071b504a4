/*
 * Part of the backend stand-in: checkout and orders. The address book, contact persons,
 * labels, order confirmation and creation, payment, the order lists and what is done to an order.
 * Each endpoint computes its answer from the seeded state and the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderApis {
    /** An unpaid order is cancelled when not paid within this many seconds. */
    static final long PAY_WINDOW = 30 * 60;

    private OrderApis() {
    }

    static void register(ApiServer s) {
        // The seed gives the times of its orders and groups in seconds before the server starts
        // (negative numbers); from here on they are absolute epoch seconds.
        for (String table : new String[]{"orders", "groups", "returns"}) {
            for (JsonElement e : s.table(table)) {
                JsonObject o = e.getAsJsonObject();
                for (String k : new String[]{"add_time", "pay_time", "delivery_time", "receive_time", "update_time"}) {
                    if (o.has(k) && o.get(k).getAsLong() < 0) o.addProperty(k, now() + o.get(k).getAsLong());
                }
            }
        }
        addresses(s);
        persons(s);
        GroupApis.register(s);
        ReturnApis.register(s);
        checkout(s);
        payment(s);
        orders(s);
        actions(s);
    }

    // ---------------------------------------------------------------- addresses

    private static void addresses(ApiServer s) {
        s.route("GET", "member/addressList", r -> {
            int uid = r.login().get("id").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user_id").getAsInt() == uid) out.add(addressBean(a));
            }
            return out;
        });
        s.route("POST", "member/addAddress", r -> {
            JsonObject u = r.login();
            JsonObject a = new JsonObject();
            a.addProperty("id", s.nextId("addresses"));
            a.add("user_id", u.get("id"));
            fillAddress(s, r, a);
            boolean first = mine(s, "addresses", u).size() == 0;
            s.table("addresses").add(a);
            if (first) a.addProperty("is_default", 1);
            if (a.get("is_default").getAsInt() == 1) onlyDefault(s, "addresses", a);
            JsonObject o = new JsonObject();
            o.add("id", a.get("id"));
            return o;
        });
        s.route("PUT", "member/editAddress", r -> {
            JsonObject a = owned(s, "addresses", r.login(), r.getInt("id", 0), "地址不存在");
            fillAddress(s, r, a);
            if (a.get("is_default").getAsInt() == 1) onlyDefault(s, "addresses", a);
            return new ApiServer.Message("修改成功", null);
        });
        s.route("DELETE", "member/delAddress", r -> {
            JsonObject u = r.login();
            delete(s, "addresses", u, r.require("address_ids"), "地址不存在");
            return new ApiServer.Message("删除成功", null);
        });
        s.route("GET", "label", r -> {
            String type = r.get("type", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("labels")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) out.add(e);
            }
            return out;
        });
    }

    /**
     * The address as the app's AddressListBean reads it.
     */
    static JsonObject addressBean(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("consignee", a.get("name"));
        o.add("mobile", a.get("mobile"));
        o.add("area_code", a.get("area_code"));
        o.add("address", a.get("address"));
        o.addProperty("country_id", 0);
        o.addProperty("country_name", "");
        o.add("province_id", a.get("province_id"));
        o.add("province_name", a.get("province"));
        o.add("city_id", a.get("city_id"));
        o.add("city_name", a.get("city"));
        o.add("district_id", a.get("district_id"));
        o.add("district_name", a.get("district"));
        o.addProperty("town_id", 0);
        o.addProperty("town_name", "");
        o.add("is_default", a.get("is_default"));
        o.add("label_name", a.get("label"));
        return o;
    }

    /**
     * The region of an address in one line, e.g. "广东省 广州市 天河区".
     */
    static String region(JsonObject a) {
        return (a.get("province").getAsString() + " " + a.get("city").getAsString() + " " + a.get("district").getAsString()).trim();
    }

    private static void fillAddress(ApiServer s, ApiServer.Request r, JsonObject a) throws ApiServer.Fail {
        String name = r.require("consignee");
        String code = r.get("area_code", "86");
        String mobile = r.require("mobile");
        if (!mobile.matches("86".equals(code) ? "1[3-9]\\d{9}" : "\\d{6,11}")) throw new ApiServer.Fail(400, "手机号格式不正确");
        String address = r.require("address");
        JsonObject province = s.find("regions", r.getInt("province_id", 0));
        JsonObject city = s.find("regions", r.getInt("city_id", 0));
        JsonObject district = s.find("regions", r.getInt("district_id", 0));
        if (province == null || city == null || city.get("pid").getAsInt() != province.get("id").getAsInt()
                || district != null && district.get("pid").getAsInt() != city.get("id").getAsInt()) {
            throw new ApiServer.Fail(400, "请选择所在地区");
        }
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("area_code", code);
        a.add("province_id", province.get("id"));
        a.add("city_id", city.get("id"));
        a.addProperty("district_id", district == null ? 0 : district.get("id").getAsInt());
        a.add("province", province.get("name"));
        a.add("city", city.get("name"));
        a.addProperty("district", district == null ? "" : district.get("name").getAsString());
        a.addProperty("address", address);
        String label = r.get("label_name", "");
        JsonObject l = s.find("labels", r.getInt("label_id", 0));
        a.addProperty("label", l != null ? l.get("name").getAsString() : label);
        a.addProperty("is_default", "1".equals(r.get("is_default")) ? 1 : 0);
    }

    /**
     * The user's rows of a table.
     */
    static JsonArray mine(ApiServer s, String table, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) out.add(e);
        }
        return out;
    }

    /**
     * A row of the user's, or the given failure.
     */
    static JsonObject owned(ApiServer s, String table, JsonObject u, int id, String missing) throws ApiServer.Fail {
        JsonObject o = s.find(table, id);
        if (o == null || o.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new ApiServer.Fail(400, missing);
        return o;
    }

    /**
     * Only this row of the user's stays the default one.
     */
    private static void onlyDefault(ApiServer s, String table, JsonObject row) {
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o != row && o.get("user_id").getAsInt() == row.get("user_id").getAsInt()) o.addProperty("is_default", 0);
        }
    }

    /**
     * Deletes the user's rows with the given comma-separated ids.
     */
    private static void delete(ApiServer s, String table, JsonObject u, String ids, String missing) throws ApiServer.Fail {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (String id : ids.split(",")) {
            try {
                rows.add(owned(s, table, u, Integer.parseInt(id.trim()), missing));
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail(400, missing);
            }
        }
        for (JsonObject o : rows) s.table(table).remove(o);
    }

    // ---------------------------------------------------------------- contact persons

    private static void persons(ApiServer s) {
        s.route("GET", "member/personList", r -> mine(s, "persons", r.login()));
        s.route("POST", "member/addPerson", r -> {
            JsonObject u = r.login();
            JsonObject p = new JsonObject();
            p.addProperty("id", s.nextId("persons"));
            p.add("user_id", u.get("id"));
            fillPerson(r, p);
            boolean first = mine(s, "persons", u).size() == 0;
            s.table("persons").add(p);
            if (first) p.addProperty("is_default", 1);
            if (p.get("is_default").getAsInt() == 1) onlyDefault(s, "persons", p);
            return new ApiServer.Message("添加成功", null);
        });
        s.route("PUT", "member/editPerson", r -> {
            JsonObject p = owned(s, "persons", r.login(), r.getInt("person_id", 0), "联系人不存在");
            fillPerson(r, p);
            if (p.get("is_default").getAsInt() == 1) onlyDefault(s, "persons", p);
            return new ApiServer.Message("修改成功", null);
        });
        s.route("DELETE", "member/delPerson", r -> {
            delete(s, "persons", r.login(), r.require("person_ids"), "联系人不存在");
            return new ApiServer.Message("删除成功", null);
        });
    }

    private static void fillPerson(ApiServer.Request r, JsonObject p) throws ApiServer.Fail {
        String name = r.require("real_name");
        String idcard = r.require("idcard").toUpperCase(Locale.ROOT);
        if (!idcard.matches("\\d{17}[\\dX]|\\d{15}")) throw new ApiServer.Fail(400, "身份证号码格式不正确");
        p.addProperty("real_name", name);
        p.addProperty("idcard", idcard);
        p.addProperty("is_default", "1".equals(r.get("is_default")) ? 1 : 0);
    }

    // ---------------------------------------------------------------- checkout

    /**
     * What checking out the given cart lines comes to: lines grouped by merchant, goods, freight,
     * coupons, the balance used, and what is left to pay.
     */
    static final class Quote {
        final List<JsonObject> lines = new ArrayList<>();
        /** merchant id -> {goods, freight, coupon, lines} (amounts in cents) */
        final Map<Integer, long[]> sums = new LinkedHashMap<>();
        final Map<Integer, List<JsonObject>> byMerchant = new LinkedHashMap<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final Map<JsonObject, Integer> couponMerchant = new java.util.IdentityHashMap<>();
        JsonObject address;
        JsonObject person;
        JsonObject groupLine;
        boolean overseas;
        long goods, freight, coupon, deduction, weight;
        String key;

        long total() {
            return goods + freight - coupon;
        }
    }

    private static Quote quote(ApiServer s, JsonObject u, ApiServer.Request r) throws ApiServer.Fail {
        int uid = u.get("id").getAsInt();
        String ids = r.get("cart_ids", EnterpriseApis.cartIds(s, u, r));
        if (ids.isEmpty()) throw new ApiServer.Fail(400, "请选择要结算的商品");
        Quote q = new Quote();
        for (String id : ids.split(",")) {
            JsonObject c = null;
            try {
                c = s.find("carts", Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                // not a cart line
            }
            if (c == null || c.get("user_id").getAsInt() != uid) throw new ApiServer.Fail(400, "购物车商品不存在");
            JsonObject p = s.find("products", c.get("product_id").getAsInt());
            int mid = p.get("merchant_id").getAsInt();
            long price = cents(linePrice(s, c, p));
            long line = price * c.get("cart_num").getAsInt();
            q.lines.add(c);
            q.byMerchant.computeIfAbsent(mid, k -> new ArrayList<>()).add(c);
            q.sums.computeIfAbsent(mid, k -> new long[3])[0] += line;
            q.goods += line;
            q.weight += Math.round((p.has("weight") ? p.get("weight").getAsDouble() : 0.5) * 100) * c.get("cart_num").getAsInt();
            if (p.has("overseas_purchase_type") && p.get("overseas_purchase_type").getAsInt() != 0) q.overseas = true;
            if (c.has("is_group") && c.get("is_group").getAsInt() == 1 && q.groupLine == null) q.groupLine = c;
        }
        for (Map.Entry<Integer, long[]> e : q.sums.entrySet()) {
            JsonObject m = s.find("merchants", e.getKey());
            long free = m != null && m.has("free_shipping") ? cents(m.get("free_shipping").getAsString()) : 0;
            long fee = m != null && m.has("freight") ? cents(m.get("freight").getAsString()) : 0;
            e.getValue()[1] = e.getValue()[0] >= free ? 0 : fee;
            q.freight += e.getValue()[1];
        }
        String chosen = r.get("member_coupon_ids", "");
        for (String id : chosen.split(",")) {
            if (id.trim().isEmpty() || "null".equals(id.trim())) continue;
            JsonObject held;
            try {
                held = owned(s, "coupons", u, Integer.parseInt(id.trim()), "优惠券不存在");
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail(400, "优惠券不存在");
            }
            String why = couponProblem(s, held, q);
            if (why != null) throw new ApiServer.Fail(400, why);
            JsonObject t = s.find("coupon_templates", held.get("template_id").getAsInt());
            // the coupon goes to the merchant whose goods it covers most
            int best = 0;
            long bestBase = -1;
            for (Integer mid : q.byMerchant.keySet()) {
                long base = couponBase(s, t, q.byMerchant.get(mid));
                if (base > bestBase) {
                    bestBase = base;
                    best = mid;
                }
            }
            long[] sum = q.sums.get(best);
            long off = Math.min(cents(t.get("money").getAsString()), sum[0] - sum[2]);
            sum[2] += off;
            q.coupon += off;
            q.coupons.add(held);
            q.couponMerchant.put(held, best);
        }
        q.deduction = cents(r.get("use_member_currency", "0"));
        if (q.deduction < 0) q.deduction = 0;
        int addressId = r.getInt("address_id", 0);
        JsonArray addresses = mine(s, "addresses", u);
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            if (addressId > 0 ? a.get("id").getAsInt() == addressId : a.get("is_default").getAsInt() == 1) q.address = a;
        }
        if (q.address == null && addressId <= 0 && addresses.size() > 0) q.address = addresses.get(0).getAsJsonObject();
        for (JsonElement e : mine(s, "persons", u)) {
            JsonObject p = e.getAsJsonObject();
            if (r.getInt("person_id", 0) > 0 ? p.get("id").getAsInt() == r.getInt("person_id", 0) : p.get("is_default").getAsInt() == 1) q.person = p;
        }
        q.key = Integer.toHexString((uid + "|" + ids).hashCode());
        return q;
    }

    /**
     * The unit price of a cart line: the group price for a group purchase, the seckill price for
     * a seckill one.
     */
    private static String linePrice(ApiServer s, JsonObject cart, JsonObject p) {
        if (cart.has("seckill_id")) return p.get("seckill_price").getAsString();
        if (cart.has("is_group") && cart.get("is_group").getAsInt() == 1) {
            JsonObject g = GroupApis.groupProduct(s, p.get("id").getAsInt());
            if (g != null) return g.get("group_price").getAsString();
        }
        return p.get("price").getAsString();
    }

    /**
     * What of these cart lines a coupon template covers (cents).
     */
    static long couponBase(ApiServer s, JsonObject t, List<JsonObject> lines) {
        long base = 0;
        for (JsonObject c : lines) {
            JsonObject p = s.find("products", c.get("product_id").getAsInt());
            int mid = t.get("merchant_id").getAsInt();
            if (mid != 0 && mid != p.get("merchant_id").getAsInt()) continue;
            JsonArray only = t.has("product_ids") ? t.getAsJsonArray("product_ids") : new JsonArray();
            boolean in = only.size() == 0;
            for (JsonElement id : only) in |= id.getAsInt() == p.get("id").getAsInt();
            if (in) base += cents(linePrice(s, c, p)) * c.get("cart_num").getAsInt();
        }
        return base;
    }

    /**
     * Why a held coupon can't be used on this checkout, or null when it can.
     */
    private static String couponProblem(ApiServer s, JsonObject held, Quote q) {
        JsonObject t = s.find("coupon_templates", held.get("template_id").getAsInt());
        if (t == null) return "优惠券不存在";
        if (held.get("order_id").getAsInt() != 0) return "优惠券已使用";
        String now = time(now());
        if (now.compareTo(t.get("end_time").getAsString()) > 0) return "优惠券已过期";
        if (now.compareTo(t.get("start_time").getAsString()) < 0) return "优惠券未到使用时间";
        long base = couponBase(s, t, q.lines);
        if (base == 0) return "所选商品不能使用该优惠券";
        if (base < cents(t.get("full").getAsString())) return "未满" + t.get("full").getAsString() + "元，不能使用该优惠券";
        return null;
    }

    private static JsonObject couponView(ApiServer s, JsonObject held, boolean able) {
        JsonObject t = s.find("coupon_templates", held.get("template_id").getAsInt());
        JsonObject o = new JsonObject();
        if (able) o.add("id", held.get("id"));
        else o.addProperty("id", held.get("id").getAsString());
        o.add("name", t.get("name"));
        o.add("max_price", t.get("full"));
        o.add("desc_price", t.get("money"));
        o.add("start_time", t.get("start_time"));
        o.add("end_time", t.get("end_time"));
        boolean products = t.has("product_ids") && t.getAsJsonArray("product_ids").size() > 0;
        o.addProperty("use_type", products ? 4 : t.get("merchant_id").getAsInt() == 0 ? 1 : 2);
        o.addProperty("use_status", 0);
        o.addProperty("is_add", 0);
        o.addProperty("is_get", 1);
        return o;
    }

    private static void checkout(ApiServer s) {
        s.route("GET", "order/coupon", r -> {
            JsonObject u = r.login();
            Quote q = quote(s, u, r);
            JsonArray able = new JsonArray();
            JsonArray disable = new JsonArray();
            for (JsonElement e : mine(s, "coupons", u)) {
                JsonObject held = e.getAsJsonObject();
                JsonObject t = s.find("coupon_templates", held.get("template_id").getAsInt());
                // used and expired coupons are not offered at all
                if (t == null || held.get("order_id").getAsInt() != 0 || time(now()).compareTo(t.get("end_time").getAsString()) > 0) continue;
                if (couponProblem(s, held, q) == null) able.add(couponView(s, held, true));
                else disable.add(couponView(s, held, false));
            }
            JsonObject o = new JsonObject();
            o.add("is_able_coupon", countedList(able));
            o.add("is_disable_coupon", countedList(disable));
            return o;
        });
        s.route("GET", "order/confirm", r -> {
            JsonObject u = r.login();
            Quote q = quote(s, u, r);
            long balance = cents(u.get("balance").getAsString());
            if (q.deduction > Math.min(balance, q.total())) throw new ApiServer.Fail(400, "抵扣金额超出可用余额");
            JsonObject o = new JsonObject();
            o.addProperty("is_group", q.groupLine == null ? 0 : 1);
            JsonObject address = new JsonObject();
            if (q.address == null) {
                address.addProperty("id", 0);
                address.addProperty("is_default", 0);
            } else {
                address.add("id", q.address.get("id"));
                address.add("consignee", q.address.get("name"));
                address.add("mobile", q.address.get("mobile"));
                address.addProperty("region", region(q.address));
                address.add("address", q.address.get("address"));
                address.add("is_default", q.address.get("is_default"));
            }
            o.add("address_info", address);
            JsonObject contact = new JsonObject();
            contact.addProperty("id", q.person == null ? 0 : q.person.get("id").getAsInt());
            contact.addProperty("real_name", q.person == null ? "" : q.person.get("real_name").getAsString());
            contact.addProperty("idcard", q.person == null ? "" : q.person.get("idcard").getAsString());
            contact.addProperty("is_default", q.person == null ? 0 : q.person.get("is_default").getAsInt());
            o.add("contact_info", contact);
            JsonObject member = new JsonObject();
            member.addProperty("member_currency", money(balance));
            member.addProperty("has_pay_pwd", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
            o.add("member_info", member);
            JsonObject info = new JsonObject();
            info.addProperty("key", q.key);
            info.addProperty("total_price", money(q.total() - q.deduction));
            info.addProperty("product_total_price", money(q.goods));
            info.addProperty("product_total_weight", money(q.weight));
            info.addProperty("shipping_price", money(q.freight));
            info.addProperty("discount_price", "0.00");
            info.addProperty("coupon_discount_price", money(q.coupon));
            info.addProperty("full_discount_price", "0.00");
            info.addProperty("gift_price", "0.00");
            info.addProperty("purchase_price", "0.00");
            int usable = 0;
            for (JsonElement e : mine(s, "coupons", u)) if (couponProblem(s, e.getAsJsonObject(), q) == null) usable++;
            info.addProperty("coupon_num", String.valueOf(usable));
            o.add("order_info", info);
            JsonObject group = new JsonObject();
            JsonObject head = new JsonObject();
            JsonObject joining = q.groupLine == null ? null : s.find("groups", q.groupLine.has("group_record_id") ? q.groupLine.get("group_record_id").getAsInt() : 0);
            if (joining != null) head.add("head_pic", s.find("users", joining.get("user_id").getAsInt()).get("head_pic"));
            group.add("head_info", head);
            o.add("group_info", group);
            JsonArray products = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> e : q.byMerchant.entrySet()) {
                JsonObject m = new JsonObject();
                JsonObject mi = new JsonObject();
                mi.add("name", s.find("merchants", e.getKey()).get("name"));
                m.add("merchant_info", mi);
                JsonArray list = new JsonArray();
                for (JsonObject c : e.getValue()) {
                    JsonObject p = s.find("products", c.get("product_id").getAsInt());
                    JsonObject l = new JsonObject();
                    l.add("product_id", p.get("id"));
                    l.add("product_name", p.get("product_name"));
                    l.add("image", p.get("image"));
                    l.addProperty("price", linePrice(s, c, p));
                    l.add("num", c.get("cart_num"));
                    l.add("product_attr_values", c.get("attr"));
                    l.addProperty("gift_name", "");
                    l.addProperty("is_jd", 0);
                    l.addProperty("limit_purchase", 0);
                    l.addProperty("overseas_purchase_type", p.has("overseas_purchase_type") ? p.get("overseas_purchase_type").getAsInt() : 0);
                    list.add(l);
                }
                m.add("product_list", list);
                products.add(m);
            }
            o.add("product_info", products);
            return o;
        });
        s.route("POST", "order/create", r -> {
            JsonObject u = r.login();
            Quote q = quote(s, u, r);
            if (!q.key.equals(r.get("key"))) throw new ApiServer.Fail(400, "订单信息已变化，请重新确认");
            if (q.address == null || r.getInt("address_id", 0) <= 0) throw new ApiServer.Fail(400, "请选择收货地址");
            if (q.overseas && q.person == null) throw new ApiServer.Fail(400, "请填写身份信息");
            JsonObject joining = q.groupLine == null ? null : s.find("groups", q.groupLine.has("group_record_id") ? q.groupLine.get("group_record_id").getAsInt() : 0);
            if (joining != null && (GroupApis.full(joining) || GroupApis.failed(joining))) throw new ApiServer.Fail(400, "该团已结束");
            long balance = cents(u.get("balance").getAsString());
            if (q.deduction > balance) throw new ApiServer.Fail(400, "余额不足");
            if (q.deduction > q.total()) throw new ApiServer.Fail(400, "抵扣金额超出订单金额");
            for (JsonObject c : q.lines) {
                JsonObject p = s.find("products", c.get("product_id").getAsInt());
                if (Apis.sku(p, c.get("attr").getAsString()).get("stock").getAsInt() < c.get("cart_num").getAsInt()) {
                    throw new ApiServer.Fail(400, p.get("product_name").getAsString() + " 库存不足");
                }
            }
            boolean ppay = q.deduction > 0 && q.deduction == q.total();
            String master = "M" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + s.nextId("orders");
            long left = q.deduction;
            for (Map.Entry<Integer, List<JsonObject>> e : q.byMerchant.entrySet()) {
                long[] sum = q.sums.get(e.getKey());
                long total = sum[0] + sum[1] - sum[2];
                long deduction = Math.min(left, total);
                left -= deduction;
                JsonObject o = new JsonObject();
                int id = s.nextId("orders");
                o.addProperty("id", id);
                o.addProperty("order_sn", "SN" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
                o.addProperty("master_order_sn", master);
                o.add("user_id", u.get("id"));
                o.addProperty("merchant_id", e.getKey());
                o.addProperty("status", 0);
                if (e.getValue().get(0).has("agent")) o.add("agent", e.getValue().get(0).get("agent"));
                JsonArray items = new JsonArray();
                for (JsonObject c : e.getValue()) {
                    JsonObject p = s.find("products", c.get("product_id").getAsInt());
                    JsonObject it = new JsonObject();
                    it.add("product_id", p.get("id"));
                    it.add("attr", c.get("attr"));
                    it.add("num", c.get("cart_num"));
                    it.addProperty("price", linePrice(s, c, p));
                    items.add(it);
                    JsonObject sku = Apis.sku(p, c.get("attr").getAsString());
                    sku.addProperty("stock", sku.get("stock").getAsInt() - c.get("cart_num").getAsInt());
                    p.addProperty("stock", p.get("stock").getAsInt() - c.get("cart_num").getAsInt());
                    s.table("carts").remove(c);
                }
                o.add("items", items);
                o.addProperty("add_time", now());
                JsonObject a = new JsonObject();
                a.add("name", q.address.get("name"));
                a.add("mobile", q.address.get("mobile"));
                a.addProperty("address", region(q.address) + " " + q.address.get("address").getAsString());
                o.add("address", a);
                o.addProperty("person_id", q.person == null ? 0 : q.person.get("id").getAsInt());
                o.addProperty("message", r.get("message", ""));
                o.addProperty("product_price", money(sum[0]));
                o.addProperty("shipping_price", money(sum[1]));
                o.addProperty("coupon_price", money(sum[2]));
                o.addProperty("deduction_price", money(deduction));
                o.addProperty("pay_price", money(total - deduction));
                o.addProperty("is_ppay", deduction > 0 ? 1 : 0);
                o.addProperty("pay_type", ppay ? 3 : 0);
                if (q.groupLine != null) {
                    o.addProperty("is_group", 1);
                    o.addProperty("group_id", q.groupLine.has("group_record_id") ? q.groupLine.get("group_record_id").getAsInt() : 0);
                    o.addProperty("reach_num", q.groupLine.has("reach_num") ? q.groupLine.get("reach_num").getAsInt() : 0);
                }
                s.table("orders").add(o);
                for (JsonObject held : q.coupons) {
                    if (q.couponMerchant.get(held) == e.getKey().intValue()) held.addProperty("order_id", id);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("master_order_sn", master);
            out.addProperty("is_ppay", ppay ? 1 : 0);
            return out;
        });
    }

    private static JsonObject countedList(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("num", list.size());
        o.add("list", list);
        return o;
    }

    // ---------------------------------------------------------------- payment

    private static void payment(ApiServer s) {
        s.route("PUT", "order/pay", r -> {
            JsonObject u = r.login();
            List<JsonObject> orders = unpaid(s, u, r.require("master_order_sn"));
            long deduction = 0;
            long cash = 0;
            for (JsonObject o : orders) {
                deduction += cents(o.get("deduction_price").getAsString());
                cash += cents(o.get("pay_price").getAsString());
            }
            if (deduction > cents(u.get("balance").getAsString())) throw new ApiServer.Fail(400, "余额不足");
            String type = r.get("paytype", "");
            String master = orders.get(0).get("master_order_sn").getAsString();
            if ("alipay".equals(type)) {
                // Alipay's own server tells the backend when the buyer has paid; here only the
                // payment switch of a test stands for that notice.
                if (ApiServer.paid()) settle(s, u, orders, 2);
                JsonObject pay = s.db.getAsJsonObject("pay_config");
                return "app_id=" + pay.get("alipay_app_id").getAsString() + "&method=alipay.trade.app.pay&charset=utf-8"
                        + "&biz_content={\"out_trade_no\":\"" + master + "\",\"total_amount\":\"" + money(cash)
                        + "\",\"subject\":\"订单" + master + "\"}&timestamp=" + time(now()).replace(' ', '+')
                        + "&sign=" + Integer.toHexString((master + cash).hashCode());
            }
            if ("wxpay".equals(type)) {
                JsonObject pay = s.db.getAsJsonObject("pay_config");
                JsonObject o = new JsonObject();
                o.add("appid", pay.get("wechat_appid"));
                o.add("partnerid", pay.get("wechat_mch_id"));
                o.addProperty("prepayid", "wx" + master);
                o.addProperty("package", "Sign=WXPay");
                o.addProperty("noncestr", Integer.toHexString((int) (System.nanoTime() & 0x7fffffff)));
                o.addProperty("timestamp", String.valueOf(now()));
                o.addProperty("sign", Integer.toHexString((master + cash).hashCode()).toUpperCase(Locale.ROOT));
                return o;
            }
            throw new ApiServer.Fail(400, "不支持的支付方式");
        });
        s.route("PUT", "order/payment", r -> {
            JsonObject u = r.login();
            List<JsonObject> orders = unpaid(s, u, r.require("master_order_sn"));
            if (!"ppay".equals(r.get("paytype"))) throw new ApiServer.Fail(400, "不支持的支付方式");
            AccountApis.checkPayPassword(s, u, r.require("pay_password"));
            long amount = 0;
            for (JsonObject o : orders) amount += cents(o.get("deduction_price").getAsString()) + cents(o.get("pay_price").getAsString());
            if (amount > cents(u.get("balance").getAsString())) throw new ApiServer.Fail(400, "余额不足");
            // the balance payment is the backend's own; like every payment here it stays unpaid
            // unless a test has turned the payment switch on
            if (!ApiServer.paid()) throw new ApiServer.Fail(400, "支付未完成，订单仍待付款");
            settle(s, u, orders, 3);
            JsonObject out = new JsonObject();
            out.add("master_order_sn", orders.get(0).get("master_order_sn"));
            out.addProperty("pay_price", money(amount));
            return out;
        });
    }

    /**
     * The user's orders under a master order number, all still to be paid.
     */
    static List<JsonObject> unpaid(ApiServer s, JsonObject u, String master) throws ApiServer.Fail {
        expire(s);
        List<JsonObject> orders = master(s, u, master);
        if (orders.isEmpty()) throw new ApiServer.Fail(400, "订单不存在");
        for (JsonObject o : orders) {
            if (o.get("status").getAsInt() == -1) throw new ApiServer.Fail(400, "订单已取消");
            if (o.get("status").getAsInt() != 0) throw new ApiServer.Fail(400, "订单已支付");
        }
        return orders;
    }

    static List<JsonObject> master(ApiServer s, JsonObject u, String master) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == u.get("id").getAsInt() && !o.has("deleted")
                    && o.get("master_order_sn").getAsString().equals(master)) out.add(o);
        }
        return out;
    }

    /**
     * The orders are paid: the balance used goes, and each order moves on (a group order waits
     * for its group to fill).
     */
    static void settle(ApiServer s, JsonObject u, List<JsonObject> orders, int payType) {
        long taken = 0;
        for (JsonObject o : orders) {
            taken += cents(o.get("deduction_price").getAsString());
            if (payType == 3) taken += cents(o.get("pay_price").getAsString());
            o.addProperty("pay_type", payType);
            o.addProperty("pay_time", now());
            o.addProperty("status", 1);
            if (o.has("is_group") && o.get("is_group").getAsInt() == 1) GroupApis.paid(s, o);
            if (o.has("type") && o.get("type").getAsInt() == 2) u.addProperty("is_enterprise", 1);
        }
        u.addProperty("balance", money(cents(u.get("balance").getAsString()) - taken));
    }

    /**
     * Unpaid orders past their pay window are cancelled; so are the orders of failed groups.
     */
    static void expire(ApiServer s) {
        GroupApis.expire(s);
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() == 0 && o.has("add_time") && now() > o.get("add_time").getAsLong() + PAY_WINDOW) {
                cancel(s, o, "超时未支付");
            }
        }
    }

    /**
     * Cancels an order: its stock and coupons come back.
     */
    static void cancel(ApiServer s, JsonObject o, String reason) {
        o.addProperty("status", -1);
        o.addProperty("cancel_reason", reason);
        for (JsonElement i : o.getAsJsonArray("items")) {
            JsonObject it = i.getAsJsonObject();
            JsonObject p = s.find("products", it.get("product_id").getAsInt());
            try {
                JsonObject sku = Apis.sku(p, it.get("attr").getAsString());
                sku.addProperty("stock", sku.get("stock").getAsInt() + it.get("num").getAsInt());
                p.addProperty("stock", p.get("stock").getAsInt() + it.get("num").getAsInt());
            } catch (ApiServer.Fail f) {
                // the SKU is gone
            }
        }
        for (JsonElement e : s.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("order_id").getAsInt() == o.get("id").getAsInt()) c.addProperty("order_id", 0);
        }
    }

    // ---------------------------------------------------------------- my orders

    /**
     * The status the app shows: 1 to pay, 2 to ship, 3 to receive, 4 to review, 5 done,
     * 6 cancelled, 10 group waiting for members, 100 in after-sale.
     */
    static int appStatus(JsonObject o) {
        switch (o.get("status").getAsInt()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 100;
            case 5:
                return 10;
            case 6:
                return 5;
            default:
                return 6;
        }
    }

    private static final String[][] TABS = {{"pending_payment", "0"}, {"pending_share", "5"}, {"pending_delivered", "1"},
            {"pending_receipt", "2"}, {"pending_comment", "3"}};

    private static void orders(ApiServer s) {
        s.route("GET", "order/lists", r -> {
            JsonObject u = r.login();
            expire(s);
            String type = r.get("type", "all");
            String status = null;
            for (String[] t : TABS) if (t[0].equals(type)) status = t[1];
            boolean groupOnly = "group_order".equals(type);
            boolean normalOnly = "normal_order".equals(type);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() != u.get("id").getAsInt() || o.has("deleted")) continue;
                if (status != null && !status.equals(o.get("status").getAsString())) continue;
                boolean group = o.has("is_group") && o.get("is_group").getAsInt() == 1;
                if (groupOnly && !group || normalOnly && group) continue;
                mine.add(o);
            }
            mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject o : mine) list.add(listItem(s, o));
            JsonObject out = Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
            out.addProperty("has_pay_pwd", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
            return out;
        });
        s.route("GET", "order/detail", r -> {
            JsonObject u = r.login();
            expire(s);
            List<JsonObject> orders;
            String id = r.get("id", "");
            if (!id.isEmpty() && !"0".equals(id)) {
                orders = new ArrayList<>();
                orders.add(order(s, u, r));
            } else {
                orders = master(s, u, r.require("master_order_sn"));
                if (orders.isEmpty()) throw new ApiServer.Fail(400, "订单不存在");
            }
            return detail(s, u, orders);
        });
    }

    private static void actions(ApiServer s) {
        s.route("PUT", "order/cancel", r -> {
            JsonObject u = r.login();
            List<JsonObject> orders = unpaid(s, u, r.require("master_order_sn"));
            JsonObject reason = s.find("labels", r.getInt("reason_id", 0));
            for (JsonObject o : orders) cancel(s, o, reason == null ? "其他原因" : reason.get("name").getAsString());
            return new ApiServer.Message("订单已取消", null);
        });
        s.route("PUT", "order/receipt", r -> {
            JsonObject u = r.login();
            JsonObject o = order(s, u, r);
            if (o.get("status").getAsInt() != 2) throw new ApiServer.Fail(400, "订单不是待收货状态");
            AccountApis.checkPayPassword(s, u, r.require("pay_password"));
            o.addProperty("status", 3);
            o.addProperty("receive_time", now());
            return new ApiServer.Message("确认收货成功", null);
        });
        s.route("DELETE", "order/del", r -> {
            JsonObject o = order(s, r.login(), r);
            int st = o.get("status").getAsInt();
            if (st != -1 && st != 6) throw new ApiServer.Fail(400, "只能删除已完成或已取消的订单");
            o.addProperty("deleted", 1);
            return new ApiServer.Message("删除成功", null);
        });
        s.route("POST", "order/comment", r -> {
            JsonObject u = r.login();
            JsonObject o = order(s, u, r);
            if (o.get("status").getAsInt() != 3) throw new ApiServer.Fail(400, "订单不是待评价状态");
            JsonArray comments = r.body == null || !r.body.has("comment") ? new JsonArray() : r.body.getAsJsonArray("comment");
            if (comments.size() == 0) throw new ApiServer.Fail(400, "请填写评价");
            List<JsonObject> rows = new ArrayList<>();
            JsonArray items = o.getAsJsonArray("items");
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                int index = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (c.has("order_product_id") && String.valueOf(lineId(o, i)).equals(c.get("order_product_id").getAsString())) index = i;
                }
                if (index < 0) throw new ApiServer.Fail(400, "评价的商品不在此订单中");
                int star = c.has("product_score") ? (int) Math.round(c.get("product_score").getAsDouble()) : 0;
                if (star < 1 || star > 5) throw new ApiServer.Fail(400, "请为商品打分");
                String content = c.has("comment") && !c.get("comment").isJsonNull() ? c.get("comment").getAsString().trim() : "";
                if (content.isEmpty()) throw new ApiServer.Fail(400, "请填写评价内容");
                JsonObject it = items.get(index).getAsJsonObject();
                JsonObject review = new JsonObject();
                review.add("product_id", it.get("product_id"));
                review.add("user_id", u.get("id"));
                review.add("order_id", o.get("id"));
                review.addProperty("star", star);
                review.addProperty("content", content);
                JsonArray pics = new JsonArray();
                if (c.has("pics") && c.get("pics").isJsonArray()) {
                    for (JsonElement pic : c.getAsJsonArray("pics")) pics.add(local(s, pic.getAsString()));
                }
                review.add("pics", pics);
                review.add("attr", it.get("attr"));
                review.addProperty("add_time", now());
                review.add("likes", new JsonArray());
                review.add("replies", new JsonArray());
                rows.add(review);
            }
            for (JsonObject review : rows) {
                review.addProperty("id", s.nextId("reviews"));
                s.table("reviews").add(review);
            }
            o.addProperty("status", 6);
            return new ApiServer.Message("评价成功", null);
        });
        s.route("GET", "order/expressList", r -> {
            JsonObject o = order(s, r.login(), r);
            JsonArray out = new JsonArray();
            JsonObject first = lineView(s, o, 0);
            for (JsonElement e : s.table("deliveries")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("order_id").getAsInt() != o.get("id").getAsInt()) continue;
                JsonObject b = new JsonObject();
                b.add("id", d.get("id"));
                b.add("delivery_sn", d.get("delivery_sn"));
                b.add("product_image", first.get("product_image"));
                b.add("product_name", first.get("product_name"));
                out.add(b);
            }
            return out;
        });
        s.route("GET", "order/expressDetail", r -> {
            JsonObject u = r.login();
            JsonObject d = s.find("deliveries", r.getInt("id", 0));
            JsonObject o = d == null ? null : s.find("orders", d.get("order_id").getAsInt());
            if (o == null || o.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new ApiServer.Fail(400, "物流信息不存在");
            return tracking(d, o.get("delivery_time").getAsLong());
        });
    }

    /**
     * A parcel's tracking, newest first; each step's time counts from when it was sent.
     */
    static JsonObject tracking(JsonObject d, long sent) {
        JsonObject out = new JsonObject();
        out.add("delivery_sn", d.get("delivery_sn"));
        out.add("shipper_name", d.get("shipper_name"));
        JsonArray steps = new JsonArray();
        JsonArray all = d.getAsJsonArray("logistics");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject step = all.get(i).getAsJsonObject();
            long at = sent + step.get("after").getAsLong();
            if (at > now()) continue;
            JsonObject o = new JsonObject();
            o.add("status", step.get("status"));
            o.addProperty("time", time(at));
            steps.add(o);
        }
        out.add("logistics", steps);
        return out;
    }

    /**
     * A link the server gave out for an upload, kept without its host ("/img/u1.png").
     */
    static String local(ApiServer s, String url) {
        return url.startsWith(s.url()) ? url.substring(s.url().length()) : url;
    }

    /**
     * The user's order named by "id".
     */
    static JsonObject order(ApiServer s, JsonObject u, ApiServer.Request r) throws ApiServer.Fail {
        try {
            JsonObject o = owned(s, "orders", u, Integer.parseInt(r.require("id")), "订单不存在");
            if (o.has("deleted")) throw new ApiServer.Fail(400, "订单不存在");
            return o;
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail(400, "订单不存在");
        }
    }

    /**
     * One row of the order list.
     */
    private static JsonObject listItem(ApiServer s, JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("id", o.get("id"));
        out.add("master_order_sn", o.get("master_order_sn"));
        out.addProperty("status", appStatus(o));
        out.addProperty("type", 0);
        out.addProperty("group_status", GroupApis.orderGroupStatus(s, o));
        out.add("is_ppay", o.get("is_ppay"));
        out.add("deduction_price", o.get("deduction_price"));
        out.add("pay_price", o.get("pay_price"));
        JsonObject group = GroupApis.groupInfo(s, o);
        out.add("group_info", group == null ? JsonNull.INSTANCE : group);
        JsonArray products = new JsonArray();
        products.add(merchantLines(s, o));
        out.add("product_info", products);
        return out;
    }

    private static JsonObject merchantLines(ApiServer s, JsonObject o) {
        JsonObject m = new JsonObject();
        JsonObject mi = new JsonObject();
        mi.add("name", s.find("merchants", o.get("merchant_id").getAsInt()).get("name"));
        m.add("merchant_info", mi);
        JsonArray lines = new JsonArray();
        JsonArray items = o.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) lines.add(lineView(s, o, i));
        m.add("order_product", lines);
        return m;
    }

    /**
     * The id of an order's line: the order id times 100 plus its place.
     */
    static int lineId(JsonObject o, int index) {
        return o.get("id").getAsInt() * 100 + index + 1;
    }

    /**
     * A line of an order as the app's order beans read it; pay_price is the line's share of what
     * was paid for the goods (after coupons).
     */
    static JsonObject lineView(ApiServer s, JsonObject o, int index) {
        JsonObject it = o.getAsJsonArray("items").get(index).getAsJsonObject();
        JsonObject p = s.find("products", it.get("product_id").getAsInt());
        JsonObject l = new JsonObject();
        l.addProperty("id", lineId(o, index));
        l.add("order_id", o.get("id"));
        l.add("merchant_id", o.get("merchant_id"));
        l.add("product_id", it.get("product_id"));
        l.add("product_name", p.get("product_name"));
        l.add("product_image", p.get("image"));
        l.add("product_attr_value", it.get("attr"));
        l.addProperty("product_attr_unique", Apis.unique(p, it.get("attr").getAsString()));
        l.add("item_price", it.get("price"));
        l.addProperty("pay_price", money(linePaid(o, index)));
        l.add("num", it.get("num"));
        l.addProperty("return_num", ReturnApis.returnedNum(s, lineId(o, index)));
        l.addProperty("overseas_purchase_type", p.has("overseas_purchase_type") ? p.get("overseas_purchase_type").getAsInt() : 0);
        return l;
    }

    /**
     * What was paid for one line (cents): its price times its number, less its share of the
     * order's coupons.
     */
    static long linePaid(JsonObject o, int index) {
        JsonArray items = o.getAsJsonArray("items");
        long goods = cents(o.get("product_price").getAsString());
        JsonObject it = items.get(index).getAsJsonObject();
        long line = cents(it.get("price").getAsString()) * it.get("num").getAsInt();
        long coupon = cents(o.get("coupon_price").getAsString());
        return goods == 0 ? line : line - coupon * line / goods;
    }

    /**
     * The order detail; orders under one master order number are shown together.
     */
    private static JsonObject detail(ApiServer s, JsonObject u, List<JsonObject> orders) {
        JsonObject first = orders.get(0);
        JsonObject d = new JsonObject();
        d.add("id", first.get("id"));
        d.add("master_order_sn", first.get("master_order_sn"));
        d.add("order_sn", first.get("order_sn"));
        d.addProperty("status", appStatus(first));
        d.addProperty("type", first.has("type") ? first.get("type").getAsInt() : 0);
        d.add("pay_type", first.get("pay_type"));
        d.add("is_ppay", first.get("is_ppay"));
        d.addProperty("has_pay_pwd", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
        d.addProperty("is_enterprise_upgrade", first.has("agent") && "enterprise".equals(first.get("agent").getAsString()) ? 1 : 0);
        d.addProperty("group_status", GroupApis.orderGroupStatus(s, first));
        JsonObject a = first.getAsJsonObject("address");
        d.add("consignee", a.get("name"));
        d.add("mobile", a.get("mobile"));
        d.add("address", a.get("address"));
        d.addProperty("add_time", time(first.get("add_time").getAsLong()));
        d.add("message", first.get("message"));
        d.addProperty("cancel_reason", first.has("cancel_reason") ? first.get("cancel_reason").getAsString() : "");
        long goods = 0, freight = 0, coupon = 0, deduction = 0, paid = 0, refund = 0;
        JsonArray products = new JsonArray();
        for (JsonObject o : orders) {
            goods += cents(o.get("product_price").getAsString());
            freight += cents(o.get("shipping_price").getAsString());
            coupon += cents(o.get("coupon_price").getAsString());
            deduction += cents(o.get("deduction_price").getAsString());
            paid += cents(o.get("pay_price").getAsString());
            refund += ReturnApis.refunded(s, o.get("id").getAsInt());
            products.add(merchantLines(s, o));
        }
        d.addProperty("order_product_price", money(goods));
        d.addProperty("shipping_price", money(freight));
        d.addProperty("deduction_price", money(deduction));
        d.addProperty("pay_price", money(paid));
        d.addProperty("purchase_price", "0.00");
        d.addProperty("full_discount_price", "0.00");
        d.addProperty("coupon_discount_price", money(coupon));
        d.addProperty("subsidy_money", "0.00");
        d.addProperty("refund_coin_money", "0.00");
        d.addProperty("refund_pay_money", money(refund));
        long left = first.get("status").getAsInt() == 0 ? first.get("add_time").getAsLong() + PAY_WINDOW - now() : 0;
        d.addProperty("remaining_time", String.valueOf(Math.max(0, left)));
        JsonObject group = GroupApis.groupInfo(s, first);
        if (group == null) {
            group = new JsonObject();
            group.add("child_list", new JsonArray());
            group.addProperty("difference_num", 0);
            group.addProperty("remaining_to_end", "0");
        }
        d.add("group_info", group);
        d.add("product_info", products);
        return d;
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(epochSeconds * 1000));
    }

    /**
     * "12.30" -> 1230
     */
    static long cents(String money) {
        try {
            return new java.math.BigDecimal(money.trim()).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
