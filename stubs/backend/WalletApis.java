/*
 * Part of the backend stand-in: the wallet, each endpoint computing its answer from the
 * seeded state and the request. The MeiMeiDou a user holds is their balance; the account figures
 * come from the balance and the user's money records, and a transfer moves balance from one user
 * to another (kept in transfers, with a money record on each side).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class WalletApis {
    private WalletApis() {
    }

    static void register(ApiServer s) {
        // the seed dates its transfers in seconds before the server starts
        for (JsonElement e : s.table("transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("add_time").getAsLong() < 0) t.addProperty("add_time", OrderApis.now() + t.get("add_time").getAsLong());
        }
        account(s);
        transfers(s);
    }

    // ---------------------------------------------------------------- the account's figures

    private static void account(ApiServer s) {
        s.route("GET", "business/account", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            o.add("balance", u.get("balance"));
            o.add("can_withdraw_balance", u.get("balance"));
            o.addProperty("no_withdraw_balance", BusinessApis.text(pending(s, u)));
            o.addProperty("advance_income", BusinessApis.text(monthIncome(s, u)));
            o.addProperty("withdraw_min_money", BusinessApis.text(BusinessApis.MIN_WITHDRAW));
            return o;
        });
    }

    /**
     * Income not yet withdrawable: the rewards of orders still on their way.
     */
    static BigDecimal pending(ApiServer s, JsonObject u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject l : BusinessApis.logs(s, u)) {
            BigDecimal m = BusinessApis.money(l.get("money").getAsString());
            if (m.signum() > 0 && l.get("withdrawable").getAsInt() == 0) sum = sum.add(m);
        }
        return sum;
    }

    /**
     * Everything the user has earned: the rewards of orders and the agent rewards.
     */
    static BigDecimal earnings(ApiServer s, JsonObject u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject l : BusinessApis.logs(s, u)) {
            BigDecimal m = BusinessApis.money(l.get("money").getAsString());
            if (m.signum() > 0 && (l.get("order_id").getAsInt() != 0 || l.has("reward_type"))) sum = sum.add(m);
        }
        return sum;
    }

    private static BigDecimal monthIncome(ApiServer s, JsonObject u) {
        Calendar now = Calendar.getInstance();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject l : BusinessApis.logs(s, u)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(BusinessApis.time(l) * 1000);
            BigDecimal m = BusinessApis.money(l.get("money").getAsString());
            if (m.signum() > 0 && c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) sum = sum.add(m);
        }
        return sum;
    }

    // ---------------------------------------------------------------- transfers

    private static void transfers(ApiServer s) {
        // to another user by mobile and area code, with the pay password and the SMS code sent to
        // the sender's own mobile; the code is spent only when the transfer is made
        s.route("POST", "transferBalance", r -> {
            JsonObject u = r.login();
            BigDecimal amount;
            try {
                amount = BusinessApis.money(r.require("transfer_money"));
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0) throw new ApiServer.Fail(400, "请输入正确的转账金额");
            JsonObject to = AccountApis.user(s, r.require("mobile"));
            if (to == null || !to.get("area_code").getAsString().equals(r.get("area_code", "86"))) throw new ApiServer.Fail(400, "收款人不存在");
            if (to == u) throw new ApiServer.Fail(400, "不能转账给自己");
            AccountApis.checkCode(s, u.get("mobile").getAsString(), r.get("verification_code"), false);
            AccountApis.checkPayPassword(s, u, r.require("pay_password"));
            BigDecimal balance = BusinessApis.money(u.get("balance").getAsString());
            if (amount.compareTo(balance) > 0) throw new ApiServer.Fail(400, "余额不足");
            s.smsCodes.remove(u.get("mobile").getAsString());
            u.addProperty("balance", BusinessApis.text(balance.subtract(amount)));
            to.addProperty("balance", BusinessApis.text(BusinessApis.money(to.get("balance").getAsString()).add(amount)));
            BusinessApis.log(s, u, amount.negate(), "转账给" + to.get("nickname").getAsString(), 1);
            BusinessApis.log(s, to, amount, "收到" + u.get("nickname").getAsString() + "转账", 1);
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId("transfers"));
            t.add("from_id", u.get("id"));
            t.add("to_id", to.get("id"));
            t.addProperty("money", BusinessApis.text(amount));
            t.addProperty("add_time", OrderApis.now());
            s.table("transfers").add(t);
            return new ApiServer.Message("转账成功", null);
        });
        // the transfers received (type in) or sent (out), newest first
        s.route("GET", "business/transfer/log", r -> {
            JsonObject u = r.login();
            boolean in = "in".equals(r.get("type", "in"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("transfers")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get(in ? "to_id" : "from_id").getAsInt() == u.get("id").getAsInt()) mine.add(t);
            }
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject t : mine) {
                JsonObject peer = s.find("users", t.get(in ? "from_id" : "to_id").getAsInt());
                String who = peer.get("nickname").getAsString() + "(" + BusinessApis.maskedMobile(peer.get("mobile").getAsString()) + ")";
                JsonObject o = new JsonObject();
                o.addProperty("money", (in ? "+" : "-") + t.get("money").getAsString());
                o.addProperty("remark", in ? "来自" + who : "转给" + who);
                o.addProperty("add_time", BusinessApis.format(t.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
                list.add(o);
            }
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
    }
}
