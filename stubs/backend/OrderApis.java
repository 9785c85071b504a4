/*
 * Part of the backend stand-in: checkout and orders (issue 14). The address book, contact persons,
 * labels, order confirmation and creation, payment, the order lists and what is done to an order.
 * Each endpoint computes its answer from the seeded state and the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OrderApis {
    private OrderApis() {
    }

    static void register(ApiServer s) {
        addresses(s);
    }

    // ---------------------------------------------------------------- J14 addresses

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
}
