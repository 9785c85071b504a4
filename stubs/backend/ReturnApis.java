/*
 * Part of the backend stand-in: after-sale. Returns and refunds of the lines of received
 * orders. Each endpoint computes its answer from the seeded state and the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReturnApis {
    /** Return statuses: 1 waiting for review, 2 approved (goods to be sent back), 3 goods sent back, 4 refunded, 5 refused, 6 withdrawn. */
    static final int PENDING = 1, APPROVED = 2, SENT = 3, REFUNDED = 4, REFUSED = 5, WITHDRAWN = 6;

    private ReturnApis() {
    }

    static void register(ApiServer s) {
        s.route("GET", "order/productList", r -> {
            JsonObject u = r.login();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : OrderApis.mine(s, "orders", u)) {
                JsonObject o = e.getAsJsonObject();
                int st = o.get("status").getAsInt();
                if (!o.has("deleted") && (st == 3 || st == 4 || st == 6)) orders.add(o);
            }
            orders.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray lines = new JsonArray();
            for (JsonObject o : orders) {
                for (int i = 0; i < o.getAsJsonArray("items").size(); i++) {
                    int left = returnable(s, o, i);
                    if (left <= 0) continue;
                    JsonObject line = OrderApis.lineView(s, o, i);
                    JsonObject l = new JsonObject();
                    l.add("id", line.get("id"));
                    l.add("product_image", line.get("product_image"));
                    l.add("product_name", line.get("product_name"));
                    l.addProperty("num", left);
                    l.add("item_price", line.get("item_price"));
                    l.addProperty("add_time", OrderApis.time(o.get("add_time").getAsLong()));
                    l.add("order_sn", o.get("order_sn"));
                    l.addProperty("pay_type", o.get("pay_type").getAsString());
                    lines.add(l);
                }
            }
            return Apis.page(lines, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("POST", "return/add", r -> {
            JsonObject u = r.login();
            int lineId = r.getInt("order_product_id", 0);
            JsonObject o = s.find("orders", lineId / 100);
            int index = lineId % 100 - 1;
            if (o == null || o.get("user_id").getAsInt() != u.get("id").getAsInt() || o.has("deleted")
                    || index < 0 || index >= o.getAsJsonArray("items").size()) throw new ApiServer.Fail(400, "订单商品不存在");
            int st = o.get("status").getAsInt();
            if (st != 3 && st != 4 && st != 6) throw new ApiServer.Fail(400, "确认收货后才能申请售后");
            JsonObject ret = new JsonObject();
            ret.addProperty("user_id", u.get("id").getAsInt());
            ret.add("order_id", o.get("id"));
            ret.addProperty("line_id", lineId);
            fill(s, r, ret, o, index, returnable(s, o, index));
            ret.addProperty("id", s.nextId("returns"));
            ret.addProperty("return_sn", "R" + o.get("order_sn").getAsString() + ret.get("id").getAsInt());
            ret.addProperty("status", PENDING);
            ret.addProperty("add_time", OrderApis.now());
            s.table("returns").add(ret);
            if (st != 4) {
                o.addProperty("status_before_return", st);
                o.addProperty("status", 4);
            }
            return new ApiServer.Message("申请成功", null);
        });
        s.route("GET", "return/list", r -> {
            JsonObject u = r.login();
            boolean process = "process".equals(r.get("type", "process"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : OrderApis.mine(s, "returns", u)) {
                int st = e.getAsJsonObject().get("status").getAsInt();
                if (process == (st == PENDING || st == APPROVED || st == SENT)) mine.add(e.getAsJsonObject());
            }
            mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject ret : mine) list.add(view(s, ret, false));
            return Apis.page(list, r.getInt("page", 1), r.getInt("size", 10));
        });
        s.route("GET", "return/detail", r -> view(s, mine(s, r), true));
        s.route("PUT", "return/cancel", r -> {
            JsonObject ret = mine(s, r);
            int st = ret.get("status").getAsInt();
            if (st != PENDING && st != APPROVED) throw new ApiServer.Fail(400, "退货已寄出，不能取消售后");
            ret.addProperty("status", WITHDRAWN);
            ret.addProperty("update_time", OrderApis.now());
            settle(s, ret);
            return new ApiServer.Message("已取消售后", null);
        });
        s.route("GET", "return/updateDetail", r -> {
            JsonObject ret = mine(s, r);
            JsonObject o = s.find("orders", ret.get("order_id").getAsInt());
            JsonObject line = OrderApis.lineView(s, o, ret.get("line_id").getAsInt() % 100 - 1);
            JsonObject d = new JsonObject();
            d.add("id", ret.get("id"));
            d.add("order_product_id", ret.get("line_id"));
            d.addProperty("return_type", typeCode(ret));
            d.add("return_num", ret.get("num"));
            d.add("return_reason_id", ret.get("reason_id"));
            d.add("description", ret.get("description"));
            d.addProperty("photo_str", String.join(",", strings(ret.getAsJsonArray("photos"))));
            d.add("photo_arr", ret.get("photos"));
            d.addProperty("apply_status", applyStatus(ret));
            d.addProperty("is_finish", finished(ret) ? 1 : 0);
            line.addProperty("deduction_price", line.get("pay_price").getAsString());
            line.addProperty("pv", "0.00");
            d.add("order_product", line);
            return d;
        });
        s.route("PUT", "return/update", r -> {
            JsonObject ret = mine(s, r);
            if (ret.get("status").getAsInt() != PENDING) throw new ApiServer.Fail(400, "售后已审核，不能修改");
            JsonObject o = s.find("orders", ret.get("order_id").getAsInt());
            int index = ret.get("line_id").getAsInt() % 100 - 1;
            fill(s, r, ret, o, index, returnable(s, o, index) + ret.get("num").getAsInt());
            ret.addProperty("update_time", OrderApis.now());
            return new ApiServer.Message("修改成功", null);
        });
        s.route("GET", "expressList", r -> s.table("couriers"));
        s.route("POST", "return/express/add", r -> {
            JsonObject ret = mine(s, r);
            if (ret.get("status").getAsInt() != APPROVED || !"return_product".equals(ret.get("type").getAsString())) {
                throw new ApiServer.Fail(400, "当前售后不需要寄回商品");
            }
            JsonObject courier = s.find("couriers", r.getInt("return_express_id", 0));
            if (courier == null) throw new ApiServer.Fail(400, "请选择物流公司名称");
            String waybill = r.require("return_waybill_number");
            JsonObject express = new JsonObject();
            express.add("express_id", courier.get("id"));
            express.add("shipper_name", courier.get("name"));
            express.addProperty("delivery_sn", waybill);
            express.addProperty("remark", r.get("return_member_remark", ""));
            JsonArray photos = new JsonArray();
            for (String p : r.lists.getOrDefault("return_member_photo", new ArrayList<>())) photos.add(OrderApis.local(s, p));
            if (r.get("return_member_photo") != null && !r.get("return_member_photo").isEmpty()) photos.add(OrderApis.local(s, r.get("return_member_photo")));
            express.add("photos", photos);
            JsonArray steps = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("after", 0);
            step.addProperty("status", "买家已寄出，等待" + courier.get("name").getAsString() + "揽收");
            steps.add(step);
            express.add("logistics", steps);
            ret.add("express", express);
            ret.addProperty("sent_time", OrderApis.now());
            ret.addProperty("status", SENT);
            return null;
        });
        s.route("GET", "return/expressDetail", r -> {
            JsonObject ret = mine(s, r);
            if (!ret.has("express")) throw new ApiServer.Fail(400, "还没有填写退货物流");
            return OrderApis.tracking(ret.getAsJsonObject("express"), ret.get("sent_time").getAsLong());
        });
    }

    /**
     * How many of an order line can still be returned.
     */
    static int returnable(ApiServer s, JsonObject o, int index) {
        return o.getAsJsonArray("items").get(index).getAsJsonObject().get("num").getAsInt() - returnedNum(s, OrderApis.lineId(o, index));
    }

    /**
     * Takes the request's type, number, reason, description and photos into a return; the refund
     * is the paid share of the returned number, and never more than what was paid for the line
     * and not yet refunded.
     */
    private static void fill(ApiServer s, ApiServer.Request r, JsonObject ret, JsonObject o, int index, int max) throws ApiServer.Fail {
        String type = r.get("return_type", "");
        if (!"return_product".equals(type) && !"return_money".equals(type)) throw new ApiServer.Fail(400, "请选择售后类型");
        JsonObject reason = s.find("labels", r.getInt("return_reason_id", 0));
        if (reason == null || !type.equals(reason.get("type").getAsString())) throw new ApiServer.Fail(400, "请选择申请原因");
        int num = r.getInt("return_num", 0);
        if (num < 1) throw new ApiServer.Fail(400, "请选择数量");
        if (num > max) throw new ApiServer.Fail(400, "退货数量超出可退数量（最多" + max + "件）");
        String description = r.get("description", "").trim();
        if (description.isEmpty()) throw new ApiServer.Fail(400, "请输入具体原因");
        int bought = o.getAsJsonArray("items").get(index).getAsJsonObject().get("num").getAsInt();
        long paid = OrderApis.linePaid(o, index);
        long taken = 0;
        for (JsonElement e : s.table("returns")) {
            JsonObject other = e.getAsJsonObject();
            int st = other.get("status").getAsInt();
            if (other != ret && other.get("line_id").getAsInt() == OrderApis.lineId(o, index) && st != REFUSED && st != WITHDRAWN) {
                taken += OrderApis.cents(other.get("money").getAsString());
            }
        }
        long money = Math.min(paid * num / bought, paid - taken);
        ret.addProperty("type", type);
        ret.addProperty("num", num);
        ret.addProperty("money", OrderApis.money(money));
        ret.add("reason_id", reason.get("id"));
        ret.add("reason", reason.get("name"));
        ret.addProperty("description", description);
        JsonArray photos = new JsonArray();
        if (r.body != null && r.body.has("photo_arr") && r.body.get("photo_arr").isJsonArray()) {
            for (JsonElement p : r.body.getAsJsonArray("photo_arr")) photos.add(OrderApis.local(s, p.getAsString()));
        }
        ret.add("photos", photos);
    }

    /**
     * A return that ended gives its order back the status it had when none of its returns is
     * still open.
     */
    static void settle(ApiServer s, JsonObject ret) {
        JsonObject o = s.find("orders", ret.get("order_id").getAsInt());
        if (o == null || o.get("status").getAsInt() != 4) return;
        for (JsonElement e : s.table("returns")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("order_id").getAsInt() == o.get("id").getAsInt() && !finished(other)) return;
        }
        o.addProperty("status", o.has("status_before_return") ? o.get("status_before_return").getAsInt() : 3);
    }

    private static JsonObject mine(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        return OrderApis.owned(s, "returns", r.login(), r.getInt("id", 0), "售后单不存在");
    }

    static boolean finished(JsonObject ret) {
        int st = ret.get("status").getAsInt();
        return st == REFUNDED || st == REFUSED || st == WITHDRAWN;
    }

    /**
     * 1 return of goods and refund, 3 refund only (as the app's screens name them).
     */
    private static int typeCode(JsonObject ret) {
        return "return_product".equals(ret.get("type").getAsString()) ? 1 : 3;
    }

    /**
     * 0 waiting for review, 1 approved, 2 refused.
     */
    private static int applyStatus(JsonObject ret) {
        int st = ret.get("status").getAsInt();
        return st == PENDING || st == WITHDRAWN ? 0 : st == REFUSED ? 2 : 1;
    }

    /**
     * A return as the app's list and detail beans read it.
     */
    private static JsonObject view(ApiServer s, JsonObject ret, boolean detail) {
        JsonObject o = s.find("orders", ret.get("order_id").getAsInt());
        JsonObject line = OrderApis.lineView(s, o, ret.get("line_id").getAsInt() % 100 - 1);
        int st = ret.get("status").getAsInt();
        JsonObject v = new JsonObject();
        v.add("id", ret.get("id"));
        v.add("return_sn", ret.get("return_sn"));
        v.addProperty("return_type", typeCode(ret));
        v.addProperty("apply_status", applyStatus(ret));
        v.add("return_num", ret.get("num"));
        JsonObject express = ret.has("express") ? ret.getAsJsonObject("express") : null;
        v.addProperty("return_waybill_number", express == null ? "" : express.get("delivery_sn").getAsString());
        v.addProperty("show_add_express", "return_product".equals(ret.get("type").getAsString()) && (st == APPROVED || st == SENT) ? 1 : 0);
        v.add("order_sn", o.get("order_sn"));
        v.addProperty("order_add_time", OrderApis.time(o.get("add_time").getAsLong()));
        v.add("pay_type", o.get("pay_type"));
        if (!detail) {
            JsonObject p = new JsonObject();
            p.add("product_name", line.get("product_name"));
            p.add("product_image", line.get("product_image"));
            p.add("item_price", line.get("item_price"));
            p.add("num", line.get("num"));
            v.add("order_product", p);
            return v;
        }
        v.add("order_product_id", ret.get("line_id"));
        v.addProperty("add_time", OrderApis.time(ret.get("add_time").getAsLong()));
        v.add("return_reason", ret.get("reason"));
        v.addProperty("apply_remark", ret.has("remark") ? ret.get("remark").getAsString() : "");
        v.addProperty("receipt_status", 0);
        v.addProperty("receipt_admin_remark", "");
        v.addProperty("finance_status", st == REFUNDED ? 1 : 0);
        v.addProperty("finanace_remark", "");
        v.add("return_real_price", ret.get("money"));
        v.addProperty("return_status", st == REFUNDED ? 1 : st == REFUSED ? 2 : st == WITHDRAWN ? 3 : 0);
        v.addProperty("is_finish", finished(ret) ? 1 : 0);
        v.addProperty("finish_time", ret.has("update_time") && finished(ret) ? OrderApis.time(ret.get("update_time").getAsLong()) : "");
        v.addProperty("express_name", express == null ? "" : express.get("shipper_name").getAsString());
        v.add("address", o.getAsJsonObject("address").get("address"));
        line.addProperty("deduction_price", line.get("pay_price").getAsString());
        v.add("order_product", line);
        return v;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /**
     * How many of an order line are in an after-sale request that was not refused or withdrawn.
     */
    static int returnedNum(ApiServer s, int lineId) {
        int n = 0;
        for (JsonElement e : s.table("returns")) {
            JsonObject r = e.getAsJsonObject();
            int st = r.get("status").getAsInt();
            if (r.get("line_id").getAsInt() == lineId && st != REFUSED && st != WITHDRAWN) n += r.get("num").getAsInt();
        }
        return n;
    }

    /**
     * What has been refunded of an order (cents).
     */
    static long refunded(ApiServer s, int orderId) {
        long n = 0;
        for (JsonElement e : s.table("returns")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("order_id").getAsInt() == orderId && r.get("status").getAsInt() == REFUNDED) n += OrderApis.cents(r.get("money").getAsString());
        }
        return n;
    }
}
