/*
 * Part of the backend stand-in: enterprise membership, gift packages and the agent area, each
 * endpoint computing its answer from the seeded state and the request. Membership is bought as an
 * order of an opening gift (type 2; paying it makes the user an enterprise member), gift packages
 * are put into carts of their own (cart lines marked with the area they belong to) and checked out
 * through order/confirm and order/create, the licence is an application the platform reviews, and
 * the rewards are the user's money records that name a reward type.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class EnterpriseApis {
    private EnterpriseApis() {
    }

    static void register(ApiServer s) {
        // the seed dates its applications in seconds before the server starts
        for (JsonElement e : s.table("enterprise_applies")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("add_time").getAsLong() < 0) a.addProperty("add_time", OrderApis.now() + a.get("add_time").getAsLong());
        }
        status(s);
        membership(s);
        packages(s);
        licence(s);
        rewards(s);
    }

    // ---------------------------------------------------------------- where the user stands

    /**
     * identity_status as the agent area reads it: 0 not yet eligible (an ordinary member), 1 may
     * open (master_order_sn: the opening order still to pay), 2 member who has not bought the
     * enterprise gift package, 3 package bought and no licence sent, 5 licence under review, 6
     * licence refused, 7 agent (master_order_sn: an agent package order still to pay).
     */
    private static void status(ApiServer s) {
        s.route("GET", "enterprise/status", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            JsonObject pending = null;
            int status;
            if (u.get("is_enterprise").getAsInt() != 1) {
                pending = latest(s, u, "type", "2", true);
                status = pending == null && u.get("level").getAsInt() == 0 ? 0 : 1;
            } else if (latest(s, u, "agent", "enterprise", false) == null) {
                status = 2;
            } else {
                JsonObject a = application(s, u);
                status = a == null ? 3 : new int[]{5, 7, 6}[a.get("status").getAsInt()];
                if (status == 7) pending = latestAgentOrder(s, u);
            }
            o.addProperty("identity_status", status);
            if (pending != null) o.add("master_order_sn", pending.get("master_order_sn"));
            return o;
        });
    }

    /**
     * The user's newest order whose field has the value, unpaid (status 0) or paid; cancelled and
     * deleted ones don't count.
     */
    private static JsonObject latest(ApiServer s, JsonObject u, String field, String value, boolean unpaid) {
        OrderApis.expire(s);
        JsonObject found = null;
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() != u.get("id").getAsInt() || o.has("deleted") || !o.has(field)) continue;
            int st = o.get("status").getAsInt();
            if (o.get(field).getAsString().equals(value) && st >= 0 && (st == 0) == unpaid) found = o;
        }
        return found;
    }

    private static JsonObject latestAgentOrder(ApiServer s, JsonObject u) {
        JsonObject found = null;
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == u.get("id").getAsInt() && o.has("agent") && !o.has("deleted")
                    && o.get("agent").getAsString().startsWith("agent:") && o.get("status").getAsInt() == 0) found = o;
        }
        return found;
    }

    private static JsonObject application(ApiServer s, JsonObject u) {
        JsonObject found = null;
        for (JsonElement e : s.table("enterprise_applies")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) found = e.getAsJsonObject();
        }
        return found;
    }

    // ---------------------------------------------------------------- opening the membership

    private static void membership(ApiServer s) {
        s.route("GET", "enterprise/openGift", r -> {
            r.login();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (!"open".equals(g.get("type").getAsString())) continue;
                JsonObject o = new JsonObject();
                o.add("gift_id", g.get("id"));
                for (String k : new String[]{"title", "desc", "image"}) o.add(k, g.get(k));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "enterprise/payInfo", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            o.add("pay_price", openGift(s, r).get("price"));
            o.add("member_currency", u.get("balance"));
            return o;
        });
        // the recommender the membership is opened under: the user's inviter
        s.route("GET", "enterprise/referrer", r -> {
            JsonObject u = r.login();
            JsonObject p = u.has("parent_id") && !u.get("parent_id").isJsonNull() ? s.find("users", u.get("parent_id").getAsInt()) : null;
            if (p == null) throw new ApiServer.Fail(400, "暂无推荐人，请填写推荐人手机号");
            JsonObject pp = p.has("parent_id") && !p.get("parent_id").isJsonNull() ? s.find("users", p.get("parent_id").getAsInt()) : null;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"nickname", "area_code", "mobile"}) o.add(k, p.get(k));
            o.addProperty("parent_nickname", pp == null ? "" : pp.get("nickname").getAsString());
            return o;
        });
        s.route("POST", "enterprise/create", r -> {
            JsonObject u = r.login();
            JsonObject g = openGift(s, r);
            if (u.get("is_enterprise").getAsInt() == 1) throw new ApiServer.Fail(400, "您已是企业会员");
            if (latest(s, u, "type", "2", true) != null) throw new ApiServer.Fail(400, "您有待支付的开通订单，请先完成支付");
            String type = r.get("paytype", "");
            if (!type.equals("wxpay") && !type.equals("alipay")) throw new ApiServer.Fail(400, "不支持的支付方式");
            String mobile = r.get("mobile", "");
            if (!mobile.isEmpty()) {
                JsonObject p = AccountApis.user(s, mobile);
                if (p == null || !p.get("area_code").getAsString().equals(r.get("area_code", "86"))) throw new ApiServer.Fail(400, "推荐人不存在");
                if (p == u) throw new ApiServer.Fail(400, "推荐人不能是自己");
                if (!u.has("parent_id") || u.get("parent_id").isJsonNull()) u.add("parent_id", p.get("id"));
            }
            long price = OrderApis.cents(g.get("price").getAsString());
            long deduction;
            try {
                deduction = Math.round(Double.parseDouble(r.get("use_member_currency", "0")) * 100);
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail(400, "抵扣金额不正确");
            }
            if (deduction < 0 || deduction > price) throw new ApiServer.Fail(400, "抵扣金额超出订单金额");
            if (deduction > OrderApis.cents(u.get("balance").getAsString())) throw new ApiServer.Fail(400, "余额不足");
            JsonObject o = order(s, u, g.getAsJsonArray("items"));
            o.addProperty("type", 2);
            o.add("gift_id", g.get("id"));
            o.addProperty("product_price", OrderApis.money(price));
            o.addProperty("deduction_price", OrderApis.money(deduction));
            o.addProperty("pay_price", OrderApis.money(price - deduction));
            o.addProperty("is_ppay", deduction > 0 ? 1 : 0);
            s.table("orders").add(o);
            JsonObject out = new JsonObject();
            out.add("master_order_sn", o.get("master_order_sn"));
            out.addProperty("is_ppay", deduction == price ? 1 : 0);
            out.addProperty("has_pay_pwd", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
            return out;
        });
        // paying the opening order from the balance: the backend's own payment, which like every
        // payment here stays unpaid unless a test has turned the payment switch on
        s.route("PUT", "enterprise/pay", r -> {
            JsonObject u = r.login();
            List<JsonObject> orders = OrderApis.unpaid(s, u, r.require("master_order_sn"));
            if (!orders.get(0).has("type")) throw new ApiServer.Fail(400, "订单不存在");
            AccountApis.checkPayPassword(s, u, r.require("pay_password"));
            JsonObject o = orders.get(0);
            long amount = OrderApis.cents(o.get("deduction_price").getAsString()) + OrderApis.cents(o.get("pay_price").getAsString());
            if (amount > OrderApis.cents(u.get("balance").getAsString())) throw new ApiServer.Fail(400, "余额不足");
            if (!ApiServer.paid()) throw new ApiServer.Fail(400, "支付未完成，订单仍待付款");
            OrderApis.settle(s, u, orders, 3);
            return new ApiServer.Message("支付成功", null);
        });
    }

    private static JsonObject openGift(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        JsonObject g = s.find("gifts", r.getInt("gift_id", 0));
        if (g == null || !"open".equals(g.get("type").getAsString())) throw new ApiServer.Fail(400, "礼包不存在");
        return g;
    }

    /**
     * A new unpaid order of the gift's items to the user's default address, with every field the
     * order routes read.
     */
    private static JsonObject order(ApiServer s, JsonObject u, JsonArray gifts) {
        JsonObject o = new JsonObject();
        int id = s.nextId("orders");
        o.addProperty("id", id);
        o.addProperty("order_sn", "SN" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        o.addProperty("master_order_sn", "M" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id);
        o.add("user_id", u.get("id"));
        JsonArray items = new JsonArray();
        for (JsonElement e : gifts) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            it.add("price", s.find("products", it.get("product_id").getAsInt()).get("price"));
            items.add(it);
        }
        o.add("merchant_id", s.find("products", items.get(0).getAsJsonObject().get("product_id").getAsInt()).get("merchant_id"));
        o.addProperty("status", 0);
        o.add("items", items);
        o.addProperty("add_time", OrderApis.now());
        JsonObject a = new JsonObject();
        a.add("name", u.get("nickname"));
        a.add("mobile", u.get("mobile"));
        a.addProperty("address", "");
        for (JsonElement e : OrderApis.mine(s, "addresses", u)) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("is_default").getAsInt() != 1) continue;
            a.add("name", d.get("name"));
            a.add("mobile", d.get("mobile"));
            a.addProperty("address", OrderApis.region(d) + " " + d.get("address").getAsString());
        }
        o.add("address", a);
        o.addProperty("person_id", 0);
        o.addProperty("message", "");
        o.addProperty("shipping_price", "0.00");
        o.addProperty("coupon_price", "0.00");
        o.addProperty("pay_type", 0);
        return o;
    }

    // ---------------------------------------------------------------- gift packages and their carts

    /**
     * Which agent cart a request means: the reward pool (is_enterprise_reward), purchasing again
     * (is_purchase), the enterprise package (is_enterprise_upgrade) or an agent level's packages
     * (is_agent_upgrade / agent_gift_id / gift_id: the opening gift of that level); null for the
     * ordinary cart.
     */
    static String mode(ApiServer.Request r) {
        if ("1".equals(r.get("is_enterprise_reward"))) return "reward";
        if ("1".equals(r.get("is_purchase"))) return "purchase";
        if ("1".equals(r.get("is_enterprise_upgrade"))) return "enterprise";
        for (String k : new String[]{"is_agent_upgrade", "agent_gift_id", "gift_id"}) {
            if (r.getInt(k, 0) > 0) return "agent:" + r.getInt(k, 0);
        }
        return null;
    }

    /**
     * The ids of the user's cart lines in the agent cart the checkout means ("" if none): a gift
     * package order names no cart lines, its flags name the cart; the reward pool's names none.
     */
    static String cartIds(ApiServer s, JsonObject u, ApiServer.Request r) {
        String mode = mode(r);
        List<String> ids = new ArrayList<>();
        for (JsonObject c : lines(s, u, mode == null ? "reward" : mode)) ids.add(c.get("id").getAsString());
        return String.join(",", ids);
    }

    private static List<JsonObject> lines(ApiServer s, JsonObject u, String mode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == u.get("id").getAsInt() && c.has("agent") && c.get("agent").getAsString().equals(mode)) out.add(c);
        }
        return out;
    }

    /**
     * member/addCart into an agent cart: a whole gift package (gift_id without product_id) puts
     * each of its products in, a product goes in on its own.
     */
    static Object addCart(ApiServer s, ApiServer.Request r, JsonObject u) throws ApiServer.Fail {
        String mode = mode(r);
        JsonArray wanted = new JsonArray();
        int gift = 0;
        if (r.getInt("product_id", 0) == 0) {
            JsonObject g = s.find("gifts", r.getInt("gift_id", 0));
            if (g == null || !"package".equals(g.get("type").getAsString())) throw new ApiServer.Fail(400, "礼包不存在");
            gift = g.get("id").getAsInt();
            for (JsonElement e : g.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject().deepCopy();
                it.addProperty("num", it.get("num").getAsInt() * Math.max(1, r.getInt("cart_num", 1)));
                wanted.add(it);
            }
        } else {
            JsonObject p = Apis.product(s, r);
            String unique = r.get("product_attr_unique", Apis.unique(p, ""));
            JsonObject it = new JsonObject();
            it.add("product_id", p.get("id"));
            it.addProperty("attr", unique.substring(unique.indexOf(':') + 1));
            it.addProperty("num", r.getInt("cart_num", 0));
            if (it.get("num").getAsInt() < 1) throw new ApiServer.Fail(400, "数量不正确");
            wanted.add(it);
        }
        JsonObject line = null;
        for (JsonElement e : wanted) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = s.find("products", it.get("product_id").getAsInt());
            if (Apis.sku(p, it.get("attr").getAsString()).get("stock").getAsInt() < it.get("num").getAsInt()) {
                throw new ApiServer.Fail(400, p.get("product_name").getAsString() + " 库存不足");
            }
        }
        for (JsonElement e : wanted) {
            JsonObject it = e.getAsJsonObject();
            line = new JsonObject();
            line.addProperty("id", s.nextId("carts"));
            line.add("user_id", u.get("id"));
            line.add("product_id", it.get("product_id"));
            line.add("attr", it.get("attr"));
            line.add("cart_num", it.get("num"));
            line.addProperty("agent", mode);
            line.addProperty("gift_id", gift);
            s.table("carts").add(line);
        }
        if (gift > 0) return new ApiServer.Message("Ok", null);
        if ("reward".equals(mode)) return new ApiServer.Message("ok", null);
        JsonObject o = new JsonObject();
        o.add("cart_id", line.get("id"));
        return o;
    }

    private static void packages(ApiServer s) {
        // the packages of an area: gift_id 0 the enterprise packages, else those of that agent level
        s.route("GET", "enterprise/giftList", r -> {
            r.login();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (!"package".equals(g.get("type").getAsString()) || g.get("open_id").getAsInt() != r.getInt("gift_id", 0)) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "desc", "info_image"}) o.add(k, g.get(k));
                BigDecimal[] sum = sum(s, g.getAsJsonArray("items"));
                o.addProperty("price", BusinessApis.text(sum[0]));
                o.addProperty("pv", BusinessApis.text(sum[1]));
                out.add(o);
            }
            return out;
        });
        // a package's products, or for an area the products of its packages one by one
        s.route("GET", "enterprise/giftProductList", r -> {
            r.login();
            int id = r.getInt("gift_id", 0);
            JsonObject g = s.find("gifts", id);
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : s.table("gifts")) {
                JsonObject p = e.getAsJsonObject();
                boolean in = g != null && "package".equals(g.get("type").getAsString()) ? p == g
                        : "package".equals(p.get("type").getAsString()) && p.get("open_id").getAsInt() == id;
                if (!in) continue;
                for (JsonElement it : p.getAsJsonArray("items")) {
                    int pid = it.getAsJsonObject().get("product_id").getAsInt();
                    if (!ids.contains(pid)) ids.add(pid);
                }
            }
            JsonArray list = new JsonArray();
            for (int pid : ids) {
                JsonObject p = s.find("products", pid);
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "product_name", "image", "price", "market_price", "pv"}) o.add(k, p.get(k));
                o.addProperty("merchant_id", p.get("merchant_id").getAsString());
                list.add(o);
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
        // the package cart as the gift package screen reads it: one group of lines
        s.route("GET", "enterprise/cartList", r -> {
            JsonObject u = r.login();
            JsonArray lines = new JsonArray();
            for (JsonObject c : lines(s, u, String.valueOf(mode(r)))) {
                JsonObject o = line(s, c);
                JsonObject gift = new JsonObject();
                JsonObject g = s.find("gifts", c.get("gift_id").getAsInt());
                gift.add("id", c.get("gift_id"));
                gift.addProperty("title", g == null ? "" : g.get("title").getAsString());
                o.add("gift_info", gift);
                lines.add(o);
            }
            JsonArray valid = new JsonArray();
            if (lines.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("cart_list", lines);
                valid.add(group);
            }
            JsonObject o = new JsonObject();
            o.add("valid", valid);
            return o;
        });
        s.route("GET", "enterprise/giftCartSettlement", r -> settlement(s, lines(s, r.login(), String.valueOf(mode(r)))));
        s.route("DELETE", "enterprise/delCart", r -> {
            List<JsonObject> mine = lines(s, r.login(), String.valueOf(mode(r)));
            if (mine.isEmpty()) throw new ApiServer.Fail(400, "购物车已清空");
            mine.forEach(s.table("carts")::remove);
            return new ApiServer.Message("清空成功", null);
        });
        // the reward pool's cart: its lines in one flat list
        s.route("GET", "enterprise/poolCartList", r -> {
            JsonArray valid = new JsonArray();
            for (JsonObject c : lines(s, r.login(), "reward")) valid.add(line(s, c));
            JsonObject o = new JsonObject();
            o.add("valid", valid);
            return o;
        });
        s.route("GET", "enterprise/poolCartSettlement", r -> settlement(s, lines(s, r.login(), "reward")));
    }

    private static JsonObject line(ApiServer s, JsonObject c) {
        JsonObject p = s.find("products", c.get("product_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("cart_num", c.get("cart_num"));
        JsonObject info = new JsonObject();
        info.add("product_name", p.get("product_name"));
        info.add("image", p.get("image"));
        info.add("product_attr_values", c.get("attr"));
        info.addProperty("price", ProductApis.price(p, c.get("attr").getAsString()));
        o.add("product_info", info);
        return o;
    }

    /**
     * The price and PV of items ({product_id, attr, num} or cart lines with cart_num).
     */
    private static BigDecimal[] sum(ApiServer s, Iterable<? extends JsonElement> items) {
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal pv = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = s.find("products", it.get("product_id").getAsInt());
            BigDecimal n = new BigDecimal(it.has("cart_num") ? it.get("cart_num").getAsInt() : it.get("num").getAsInt());
            price = price.add(BusinessApis.money(ProductApis.price(p, it.get("attr").getAsString())).multiply(n));
            pv = pv.add(BusinessApis.money(p.get("pv").getAsString()).multiply(n));
        }
        return new BigDecimal[]{price, pv};
    }

    private static JsonObject settlement(ApiServer s, List<JsonObject> lines) {
        BigDecimal[] sum = sum(s, lines);
        int num = 0;
        for (JsonObject c : lines) num += c.get("cart_num").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("price", num == 0 ? "0" : BusinessApis.text(sum[0]));
        o.addProperty("num", String.valueOf(num));
        o.addProperty("pv", BusinessApis.text(sum[1]));
        return o;
    }

    // ---------------------------------------------------------------- the business licence

    private static void licence(ApiServer s) {
        s.route("GET", "enterprise/applyDetail", r -> {
            JsonObject u = r.login();
            JsonObject p = u.has("parent_id") && !u.get("parent_id").isJsonNull() ? s.find("users", u.get("parent_id").getAsInt()) : null;
            JsonObject o = new JsonObject();
            o.add("nickname", u.get("nickname"));
            o.add("mobile", u.get("mobile"));
            JsonObject rec = new JsonObject();
            rec.addProperty("area_code", p == null ? "" : p.get("area_code").getAsString());
            rec.addProperty("mobile", p == null ? "" : p.get("mobile").getAsString());
            o.add("recommender_info", rec);
            return o;
        });
        s.route("PUT", "enterprise/apply", r -> {
            JsonObject u = r.login();
            if (latest(s, u, "agent", "enterprise", false) == null) throw new ApiServer.Fail(400, "请先购买企业礼包");
            JsonObject a = application(s, u);
            if (a != null && a.get("status").getAsInt() == 0) throw new ApiServer.Fail(400, "营业执照审核中，请耐心等待");
            if (a != null && a.get("status").getAsInt() == 1) throw new ApiServer.Fail(400, "营业执照已审核通过");
            String licence = r.require("license");
            String path = licence.startsWith(s.url()) ? licence.substring(s.url().length()) : licence;
            if (!path.startsWith("/img/")) throw new ApiServer.Fail(400, "请上传营业执照");
            a = new JsonObject();
            a.addProperty("id", s.nextId("enterprise_applies"));
            a.add("user_id", u.get("id"));
            a.addProperty("license", path);
            a.addProperty("status", 0);
            a.addProperty("add_time", OrderApis.now());
            s.table("enterprise_applies").add(a);
            return new ApiServer.Message("提交成功", null);
        });
        s.route("GET", "enterprise/qrcode", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            o.addProperty("content", s.url() + "/register?parent_number=" + u.get("number").getAsString());
            return o;
        });
    }

    // ---------------------------------------------------------------- rewards

    /**
     * The task of an agent: within the configured days, that many of the members they invited
     * have opened the membership.
     */
    private static JsonObject task(ApiServer s, JsonObject u) {
        JsonObject t = s.db.getAsJsonObject("config").getAsJsonObject("enterprise_task");
        int members = 0;
        for (JsonObject m : BusinessApis.first(s, u)) members += m.get("is_enterprise").getAsInt() == 1 ? 1 : 0;
        int need = t.get("children_num").getAsInt();
        JsonObject o = new JsonObject();
        o.add("task_future_day", t.get("days"));
        o.addProperty("task_children_num", need);
        o.addProperty("can_reward_status", members >= need && !u.has("reward_claimed") ? 1 : 0);
        o.addProperty("difference_num", Math.max(0, need - members));
        return o;
    }

    private static void rewards(ApiServer s) {
        s.route("GET", "enterprise/rewardStatus", r -> task(s, r.login()));
        // the cash reward of a task done, once
        s.route("PUT", "enterprise/bonus", r -> {
            JsonObject u = r.login();
            if (u.has("reward_claimed")) throw new ApiServer.Fail(400, "奖励已领取");
            if (task(s, u).get("can_reward_status").getAsInt() != 1) throw new ApiServer.Fail(400, "未达到奖励条件");
            BigDecimal money = BusinessApis.money(s.db.getAsJsonObject("config").getAsJsonObject("enterprise_task").get("reward_money").getAsString());
            u.addProperty("reward_claimed", 1);
            u.addProperty("balance", BusinessApis.text(BusinessApis.money(u.get("balance").getAsString()).add(money)));
            BusinessApis.log(s, u, money, "直推企业会员现金奖励", 1);
            return new ApiServer.Message("领取成功", null);
        });
        // the reward pool: what the task's reward may be taken in, and the products to take
        s.route("GET", "enterprise/rewardProductList", r -> {
            JsonObject u = r.login();
            boolean can = task(s, u).get("can_reward_status").getAsInt() == 1;
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("reward_pool")) {
                JsonObject p = s.find("products", e.getAsJsonObject().get("product_id").getAsInt());
                String attr = e.getAsJsonObject().get("attr").getAsString();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "product_name", "image", "pv"}) o.add(k, p.get(k));
                o.addProperty("price", ProductApis.price(p, attr));
                o.addProperty("product_attr_value", attr);
                o.addProperty("product_attr_unique", Apis.unique(p, attr));
                list.add(o);
            }
            JsonObject o = Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
            o.add("product_list", o.remove("list"));
            o.addProperty("reward_money", can ? s.db.getAsJsonObject("config").getAsJsonObject("enterprise_task").get("reward_money").getAsString() : "0.00");
            return o;
        });
        // the agent's special rewards of one kind, with their sum
        s.route("GET", "enterprise/reward", r -> {
            JsonObject u = r.login();
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray list = new JsonArray();
            for (JsonObject l : rewardLogs(s, u)) {
                if (!l.get("reward_type").getAsString().equals(r.get("type", ""))) continue;
                sum = sum.add(BusinessApis.money(l.get("money").getAsString()));
                list.add(rewardRow(l));
            }
            JsonObject o = Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
            o.addProperty("sum", BusinessApis.text(sum));
            return o;
        });
        // all of the agent's rewards, or those of a month ("yyyy-MM")
        s.route("GET", "rewardLog", r -> {
            JsonObject u = r.login();
            String month = r.get("time", "");
            JsonArray list = new JsonArray();
            for (JsonObject l : rewardLogs(s, u)) {
                if (month.isEmpty() || BusinessApis.format(BusinessApis.time(l), "yyyy-MM").equals(month)) list.add(rewardRow(l));
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    private static List<JsonObject> rewardLogs(ApiServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("money_logs")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("user_id").getAsInt() == u.get("id").getAsInt() && l.has("reward_type")) out.add(l);
        }
        out.sort((a, b) -> Long.compare(BusinessApis.time(b), BusinessApis.time(a)));
        return out;
    }

    private static JsonObject rewardRow(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("money", "+" + BusinessApis.text(BusinessApis.money(l.get("money").getAsString())));
        o.addProperty("add_time", BusinessApis.format(BusinessApis.time(l), "yyyy-MM-dd HH:mm:ss"));
        return o;
    }
}
