/*
 * Part of the backend stand-in: the business hub (team levels, team orders, articles), the user's
 * money records (income and spending by month), bank cards and withdrawals, each endpoint computing
 * its answer from the seeded state and the request. The team comes from users.parent_id, the team
 * orders from orders of the members, the money from the user's money_logs and balance.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BusinessApis {
    /** The smallest withdrawal. */
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("10.00");
    /** The withdrawal fee: 0.6% of the amount, at least 1.00. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.006");
    static final BigDecimal MIN_FEE = new BigDecimal("1.00");

    private BusinessApis() {
    }

    static void register(ApiServer s) {
        dates(s);
        team(s);
        articles(s);
        money(s);
        banks(s);
        withdraw(s);
    }

    // ---------------------------------------------------------------- dates of the seed rows

    /**
     * The seed gives the dates of its money records, withdrawals and team orders as months back
     * from now, a day of that month and a time (month_ago, day, time), and of its articles as days
     * back; they become epoch seconds when the server starts, so "this month" always has rows. A
     * day of this month that has not come yet is taken as now. The point records of MemberApis
     * are dated the same way.
     */
    private static void dates(ApiServer s) {
        long now = System.currentTimeMillis() / 1000;
        for (String table : new String[]{"money_logs", "withdrawals", "orders", "point_logs"}) {
            for (JsonElement e : s.table(table)) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("month_ago") || o.has("add_time")) continue;
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, -o.get("month_ago").getAsInt());
                c.set(Calendar.DAY_OF_MONTH, Math.min(o.get("day").getAsInt(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                String[] hms = o.get("time").getAsString().split(":");
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
                c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
                c.set(Calendar.SECOND, Integer.parseInt(hms[2]));
                o.addProperty("add_time", Math.min(now, c.getTimeInMillis() / 1000));
                // an order's later steps, as far as its status has come
                String[] steps = {"pay_time", "delivery_time", "receive_time"};
                for (int i = 0; table.equals("orders") && i < Math.min(3, o.get("status").getAsInt()); i++) {
                    o.add(steps[i], o.get("add_time"));
                }
            }
        }
        for (JsonElement e : s.table("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("add_time")) a.addProperty("add_time", now - a.get("days_ago").getAsLong() * 86400 - a.get("id").getAsLong() * 60);
        }
    }

    /**
     * A row's time in epoch seconds; a negative one counts back from now.
     */
    static long time(JsonObject o) {
        long t = o.get("add_time").getAsLong();
        return t < 0 ? System.currentTimeMillis() / 1000 + t : t;
    }

    static String format(long epochSeconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(epochSeconds * 1000));
    }

    /**
     * Whether the time falls in the year and month asked for (both absent: any time).
     */
    private static boolean inMonth(long epochSeconds, ApiServer.Request r) {
        String year = r.get("year", "");
        String month = r.get("month", "");
        if (year.isEmpty() || month.isEmpty()) return true;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(epochSeconds * 1000);
        try {
            return c.get(Calendar.YEAR) == Integer.parseInt(year.trim()) && c.get(Calendar.MONTH) + 1 == Integer.parseInt(month.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static BigDecimal money(String v) {
        return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- the team: two levels

    private static void team(ApiServer s) {
        s.route("GET", "business/firstTeam", r -> members(s, first(s, r.login()), r));
        s.route("GET", "business/secondTeam", r -> members(s, second(s, r.login()), r));
        s.route("GET", "business/teamOrderLog", r -> {
            JsonObject u = r.login();
            List<Integer> team = new ArrayList<>();
            for (JsonObject m : first(s, u)) team.add(m.get("id").getAsInt());
            for (JsonObject m : second(s, u)) team.add(m.get("id").getAsInt());
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : s.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                int status = o.get("status").getAsInt();
                // paid orders of the members; unpaid (0) and cancelled (-1) ones earn nothing
                if (!team.contains(o.get("user_id").getAsInt()) || status < 1 || !o.has("add_time") || !inMonth(time(o), r)) continue;
                orders.add(o);
            }
            orders.sort((a, b) -> Long.compare(time(b), time(a)));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                BigDecimal price = BigDecimal.ZERO;
                for (JsonElement i : o.getAsJsonArray("items")) {
                    JsonObject it = i.getAsJsonObject();
                    price = price.add(money(it.get("price").getAsString()).multiply(new BigDecimal(it.get("num").getAsInt())));
                }
                JsonObject row = new JsonObject();
                row.add("order_sn", o.get("order_sn"));
                row.addProperty("order_price", text(price));
                row.addProperty("pv", text(pv(s, o)));
                row.addProperty("time_str", format(time(o), "yyyy-MM-dd HH:mm"));
                list.add(row);
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    /**
     * The PV an order earns: its products' PV times their numbers.
     */
    static BigDecimal pv(ApiServer s, JsonObject o) {
        BigDecimal pv = BigDecimal.ZERO;
        for (JsonElement i : o.getAsJsonArray("items")) {
            JsonObject it = i.getAsJsonObject();
            JsonObject p = s.find("products", it.get("product_id").getAsInt());
            if (p != null && p.has("pv")) pv = pv.add(money(p.get("pv").getAsString()).multiply(new BigDecimal(it.get("num").getAsInt())));
        }
        return pv;
    }

    /**
     * The PV of this month's paid orders of the members (unpaid and cancelled ones earn nothing).
     */
    static BigDecimal monthPv(ApiServer s, List<JsonObject> members) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : members) ids.add(m.get("id").getAsInt());
        String month = format(System.currentTimeMillis() / 1000, "yyyy-MM");
        BigDecimal pv = BigDecimal.ZERO;
        for (JsonElement e : s.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (ids.contains(o.get("user_id").getAsInt()) && o.get("status").getAsInt() >= 1 && o.has("add_time")
                    && format(time(o), "yyyy-MM").equals(month)) pv = pv.add(pv(s, o));
        }
        return pv;
    }

    /**
     * The users the given user invited, newest first.
     */
    static List<JsonObject> first(ApiServer s, JsonObject u) {
        return invited(s, List.of(u.get("id").getAsInt()));
    }

    /**
     * The users whom the user's first level invited, newest first.
     */
    static List<JsonObject> second(ApiServer s, JsonObject u) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : first(s, u)) ids.add(m.get("id").getAsInt());
        return invited(s, ids);
    }

    private static List<JsonObject> invited(ApiServer s, List<Integer> parents) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("users")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("parent_id") && !m.get("parent_id").isJsonNull() && parents.contains(m.get("parent_id").getAsInt())) out.add(m);
        }
        out.sort((a, b) -> regTime(b).compareTo(regTime(a)));
        return out;
    }

    private static String regTime(JsonObject u) {
        return u.has("reg_time") ? u.get("reg_time").getAsString() : "";
    }

    private static JsonObject members(ApiServer s, List<JsonObject> members, ApiServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            JsonObject o = new JsonObject();
            o.add("nickname", m.get("nickname"));
            o.add("mobile", m.get("mobile"));
            o.addProperty("reg_time", regTime(m));
            list.add(o);
        }
        return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
    }

    // ---------------------------------------------------------------- business school articles

    private static void articles(ApiServer s) {
        s.route("GET", "business/articleCate", r -> s.table("article_cates"));
        s.route("GET", "business/articleList", r -> {
            int cid = r.getInt("cid", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("articles")) {
                if (e.getAsJsonObject().get("cid").getAsInt() == cid) mine.add(e.getAsJsonObject());
            }
            mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            // one group per day, the newest day first; the pages count days
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject a : mine) {
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.add("title", a.get("title"));
                item.add("image", a.get("image"));
                days.computeIfAbsent(format(a.get("add_time").getAsLong(), "yyyy-MM-dd"), k -> new JsonArray()).add(item);
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("day", d.getKey());
                g.add("list", d.getValue());
                groups.add(g);
            }
            return Apis.page(groups, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "business/article", r -> {
            JsonObject a = article(s, r);
            a.addProperty("browse_num", a.get("browse_num").getAsInt() + 1);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"icon", "author", "title", "browse_num", "content", "image", "video"}) o.add(k, a.get(k));
            return o;
        });
        s.route("GET", "business/articleShareInfo", r -> {
            JsonObject a = article(s, r);
            JsonObject o = new JsonObject();
            o.add("share_img", a.get("image"));
            o.add("share_title", a.get("title"));
            o.add("share_synopsis", s.find("article_cates", a.get("cid").getAsInt()).get("intr"));
            o.addProperty("share_url", s.url() + "/api/v1/business/article?id=" + a.get("id").getAsInt());
            return o;
        });
    }

    private static JsonObject article(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        JsonObject a = s.find("articles", r.getInt("id", 0));
        if (a == null) throw new ApiServer.Fail(400, "文章不存在");
        return a;
    }

    // ---------------------------------------------------------------- money records

    private static void money(ApiServer s) {
        s.route("GET", "log", r -> {
            JsonObject u = r.login();
            String type = r.get("type", "p_all_detail");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : logs(s, u)) {
                int sign = money(l.get("money").getAsString()).signum();
                boolean keep;
                switch (type) {
                    case "p_income_detail":
                        keep = sign > 0;
                        break;
                    case "p_expend_detail":
                        keep = sign < 0;
                        break;
                    case "p_can_withdraw_detail":
                        keep = l.get("withdrawable").getAsInt() == 1;
                        break;
                    case "p_disable_withdraw_detail":
                        keep = l.get("withdrawable").getAsInt() == 0;
                        break;
                    case "balance": // the account's income (status 1) or spending (2)
                        keep = sign == ("2".equals(r.get("status")) ? -1 : 1);
                        break;
                    default:
                        keep = true;
                }
                if (keep && inMonth(time(l), r)) rows.add(l);
            }
            JsonArray list = new JsonArray();
            for (JsonObject l : rows) {
                BigDecimal m = money(l.get("money").getAsString());
                JsonObject o = new JsonObject();
                o.add("remark", l.get("remark"));
                o.addProperty("money", (m.signum() > 0 ? "+" : "") + text(m));
                o.addProperty("add_time", format(time(l), "yyyy-MM-dd HH:mm:ss"));
                list.add(o);
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
        // the balance, and this month's income and spending
        s.route("GET", "logStatistics", r -> {
            JsonObject u = r.login();
            Calendar now = Calendar.getInstance();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal spent = BigDecimal.ZERO;
            for (JsonObject l : logs(s, u)) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(time(l) * 1000);
                if (c.get(Calendar.YEAR) != now.get(Calendar.YEAR) || c.get(Calendar.MONTH) != now.get(Calendar.MONTH)) continue;
                BigDecimal m = money(l.get("money").getAsString());
                if (m.signum() > 0) income = income.add(m);
                else spent = spent.add(m.negate());
            }
            JsonObject o = new JsonObject();
            o.add("balance", u.get("balance"));
            o.addProperty("income", text(income));
            o.addProperty("expenditure", text(spent));
            return o;
        });
    }

    /**
     * The user's money records, newest first.
     */
    static List<JsonObject> logs(ApiServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("money_logs")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> time(b) != time(a) ? Long.compare(time(b), time(a)) : b.get("id").getAsInt() - a.get("id").getAsInt());
        return out;
    }

    /**
     * Adds a money record for the user, dated now.
     */
    static void log(ApiServer s, JsonObject u, BigDecimal money, String remark, int withdrawable) {
        JsonObject l = new JsonObject();
        l.addProperty("id", s.nextId("money_logs"));
        l.add("user_id", u.get("id"));
        l.addProperty("money", text(money));
        l.addProperty("remark", remark);
        l.addProperty("withdrawable", withdrawable);
        l.addProperty("order_id", 0);
        l.addProperty("add_time", System.currentTimeMillis() / 1000);
        s.table("money_logs").add(l);
    }

    // ---------------------------------------------------------------- bank cards

    private static void banks(ApiServer s) {
        // the supported banks; the app reads them as {status, data: [...]}
        s.route("GET", "bank", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("banks")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "icon"}) o.add(k, b.get(k));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "business/bankList", r -> {
            JsonObject u = r.login();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("member_banks")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
                JsonObject b = s.find("banks", c.get("bank_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", b.get("name"));
                o.addProperty("card", masked(c.get("card").getAsString()));
                o.add("card_type", c.get("card_type"));
                for (String k : new String[]{"icon", "background_color", "start_color", "end_color"}) o.add(k, b.get(k));
                o.addProperty("select", 0);
                o.addProperty("checked", false);
                out.add(o);
            }
            return out;
        });
        s.route("POST", "business/addBankCard", r -> {
            JsonObject u = r.login();
            if (!u.has("real_name")) throw new ApiServer.Fail(400, "请先完成实名认证");
            String card = r.get("card", "").replace(" ", "");
            if (!card.matches("\\d{16,19}")) throw new ApiServer.Fail(400, "银行卡号格式不正确");
            JsonObject bank = s.find("banks", r.getInt("bank_id", 0));
            if (bank == null) throw new ApiServer.Fail(400, "请选择开户银行");
            int type = r.getInt("card_type", 0);
            if (type != 1 && type != 2) throw new ApiServer.Fail(400, "请选择银行卡类型");
            String branch = r.get("branch_name", "").trim();
            if (branch.isEmpty()) throw new ApiServer.Fail(400, "请输入开户支行");
            for (JsonElement e : s.table("member_banks")) {
                if (e.getAsJsonObject().get("card").getAsString().equals(card)) throw new ApiServer.Fail(400, "该银行卡已绑定");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("member_banks"));
            c.add("user_id", u.get("id"));
            c.add("bank_id", bank.get("id"));
            c.addProperty("card", card);
            c.addProperty("card_type", type);
            c.addProperty("branch_name", branch);
            s.table("member_banks").add(c);
            return new ApiServer.Message("绑定成功", null);
        });
        s.route("DELETE", "business/delBankCard", r -> {
            JsonObject u = r.login();
            JsonObject c = card(s, u, r.getInt("member_bank_id", 0));
            AccountApis.checkPayPassword(s, u, r.require("pay_password"));
            s.table("member_banks").remove(c);
            return new ApiServer.Message("解绑成功", null);
        });
    }

    /**
     * The card number with all but its first and last four digits hidden.
     */
    static String maskedMobile(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    static String masked(String card) {
        StringBuilder b = new StringBuilder(card.substring(0, 4));
        for (int i = 8; i < card.length(); i++) b.append('*');
        return b.append(card.substring(card.length() - 4)).toString();
    }

    private static JsonObject card(ApiServer s, JsonObject u, int id) throws ApiServer.Fail {
        JsonObject c = s.find("member_banks", id);
        if (c == null || c.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new ApiServer.Fail(400, "银行卡不存在");
        return c;
    }

    // ---------------------------------------------------------------- withdrawals

    /**
     * The fee of a withdrawal of the amount.
     */
    static BigDecimal fee(BigDecimal amount) {
        return amount.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP).max(MIN_FEE);
    }

    private static BigDecimal amount(ApiServer.Request r) throws ApiServer.Fail {
        try {
            BigDecimal m = money(r.require("withdraw_money"));
            if (m.signum() > 0) return m;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiServer.Fail(400, "请输入正确的提现金额");
    }

    private static void withdraw(ApiServer s) {
        s.route("GET", "withdraw/handlingFee", r -> {
            r.login();
            BigDecimal amount = amount(r);
            BigDecimal fee = fee(amount);
            JsonObject o = new JsonObject();
            o.addProperty("handling_fee", FEE_RATE.movePointRight(2).stripTrailingZeros().toPlainString() + "%");
            o.addProperty("handling_price", text(fee));
            o.addProperty("get_money", text(amount.subtract(fee).max(BigDecimal.ZERO)));
            return o;
        });
        // the amount leaves the balance at once; the withdrawal waits for the bank (status 0)
        s.route("POST", "withdraw", r -> {
            JsonObject u = r.login();
            JsonObject c = card(s, u, r.getInt("member_bank_id", 0));
            AccountApis.checkPayPassword(s, u, r.require("pay_password"));
            BigDecimal amount = amount(r);
            if (amount.compareTo(MIN_WITHDRAW) < 0) throw new ApiServer.Fail(400, "最低提现" + text(MIN_WITHDRAW));
            BigDecimal balance = money(u.get("balance").getAsString());
            if (amount.compareTo(balance) > 0) throw new ApiServer.Fail(400, "可提现余额不足");
            BigDecimal fee = fee(amount);
            u.addProperty("balance", text(balance.subtract(amount)));
            JsonObject w = new JsonObject();
            w.addProperty("id", s.nextId("withdrawals"));
            w.add("user_id", u.get("id"));
            w.add("member_bank_id", c.get("id"));
            w.addProperty("money", text(amount));
            w.addProperty("handling_price", text(fee));
            w.addProperty("get_money", text(amount.subtract(fee)));
            w.addProperty("status", 0);
            w.addProperty("add_time", System.currentTimeMillis() / 1000);
            s.table("withdrawals").add(w);
            log(s, u, amount.negate(), "提现申请", 1);
            return new ApiServer.Message("提现申请已提交", null);
        });
        // the user's withdrawals, newest first; time "yyyy-MM" picks a month
        s.route("GET", "withdraw/lst", r -> {
            JsonObject u = r.login();
            String month = r.get("time", "");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("withdrawals")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
                if (!month.isEmpty() && !format(time(w), "yyyy-MM").equals(month)) continue;
                mine.add(w);
            }
            mine.sort((a, b) -> time(b) != time(a) ? Long.compare(time(b), time(a)) : b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject w : mine) {
                JsonObject o = new JsonObject();
                o.add("id", w.get("id"));
                o.addProperty("apply_time", format(time(w), "yyyy-MM-dd HH:mm:ss"));
                o.add("money", w.get("money"));
                o.add("handling_price", w.get("handling_price"));
                o.add("get_money", w.get("get_money"));
                o.add("status", w.get("status"));
                list.add(o);
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
    }
}
