/*
 * Part of the backend stand-in: the account endpoints (picture and SMS codes, log in, register,
 * WeChat login and binding, passwords, profile, pay password and real name, switching accounts,
 * agreements, help and feedback, the version download), each computing its answer from the seeded
 * state and the request. Grouped by the app's jobs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AccountApis {
    /**
     * How long an SMS code stays valid.
     */
    static final long CODE_TTL_MILLIS = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApis() {
    }

    static void register(ApiServer s) {
        codes(s);
        login(s);
        profile(s);
        payPassword(s);
        accounts(s);
        pages(s);
    }

    // ---------------------------------------------------------------- picture and SMS codes

    /**
     * captcha draws a new picture code for the mobile; send checks it and then "sends" a new SMS
     * code to the mobile: it is kept by the server and printed on its console (the phone here);
     * verify checks an SMS code without spending it.
     */
    private static void codes(ApiServer s) {
        s.route("GET", "captcha", r -> {
            String mobile = mobile(r);
            String code = digits(4);
            s.captchas.put(mobile, code);
            JsonObject o = new JsonObject();
            o.addProperty("str", "data:image/png;base64," + Base64.getEncoder().encodeToString(Images.digits(code)));
            return o;
        });
        s.route("GET", "send", r -> {
            String mobile = mobile(r);
            String captcha = s.captchas.remove(mobile);
            if (captcha == null || !captcha.equals(r.get("captcha", "").trim())) throw new ApiServer.Fail(400, "图形验证码错误");
            boolean registered = user(s, mobile) != null;
            if ("register".equals(r.get("type")) && registered) throw new ApiServer.Fail(400, "该手机号已注册");
            String code = digits(6);
            s.smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MILLIS)});
            System.out.println("backend: SMS to +" + r.get("area_code", "86") + " " + mobile + ": 验证码 " + code + ", 5分钟内有效");
            JsonObject o = new JsonObject();
            o.addProperty("has_register", registered ? 1 : 0);
            return new ApiServer.Message("验证码已发送", o);
        });
        s.route("GET", "verify", r -> {
            checkCode(s, mobile(r), r.get("verification_code", ""), false);
            return new ApiServer.Message("验证成功", null);
        });
    }

    private static String mobile(ApiServer.Request r) throws ApiServer.Fail {
        String mobile = r.require("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail(400, "手机号码格式错误");
        return mobile;
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /**
     * Checks the SMS code last sent to the mobile; spend: the code can't be used again.
     */
    static void checkCode(ApiServer s, String mobile, String code, boolean spend) throws ApiServer.Fail {
        if (code == null || code.trim().isEmpty()) throw new ApiServer.Fail(400, "请输入验证码");
        String[] sent = s.smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code.trim())) throw new ApiServer.Fail(400, "验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            s.smsCodes.remove(mobile);
            throw new ApiServer.Fail(400, "验证码已过期,请重新获取");
        }
        if (spend) s.smsCodes.remove(mobile);
    }

    static JsonObject user(ApiServer s, String mobile) {
        for (JsonElement e : s.table("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject userWith(ApiServer s, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(field) && u.get(field).getAsString().equals(value)) return u;
        }
        return null;
    }

    // ---------------------------------------------------------------- log in, register, passwords

    private static void login(ApiServer s) {
        s.route("GET", "registerConfig", r -> {
            JsonObject o = new JsonObject();
            o.add("register_has_parent", s.db.getAsJsonObject("config").get("register_has_parent"));
            return o;
        });
        s.route("GET", "member/referrer", r -> {
            JsonObject u = user(s, r.require("mobile"));
            if (u == null) throw new ApiServer.Fail(400, "推荐人不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"nickname", "head_pic", "area_code", "mobile"}) o.add(k, u.get(k));
            JsonObject level = Apis.centerInfo(s, u);
            o.add("level_icon", level.get("level_icon"));
            o.add("level_name", level.get("level_name"));
            for (String k : new String[]{"identity_icon", "identity_name", "agent_icon", "agent_name"}) o.addProperty(k, "");
            return o;
        });
        s.route("POST", "mobileLogin", r -> {
            String mobile = mobile(r);
            JsonObject u = user(s, mobile);
            if (u == null) throw new ApiServer.Fail(400, "该手机号未注册");
            checkCode(s, mobile, r.get("verification_code"), true);
            return Apis.tokens(s, u);
        });
        s.route("POST", "register", r -> {
            String mobile = mobile(r);
            if (user(s, mobile) != null) throw new ApiServer.Fail(400, "该手机号已注册");
            String password = password(s, r.require("password"), r.require("repassword"));
            JsonObject parent = parent(s, r);
            checkCode(s, mobile, r.get("verification_code"), true);
            return Apis.tokens(s, newUser(s, r.get("area_code", "86"), mobile, password, parent));
        });
        s.route("PUT", "resetPassword", r -> {
            JsonObject u = user(s, mobile(r));
            if (u == null) throw new ApiServer.Fail(400, "该手机号未注册");
            String password = password(s, r.require("password"), r.require("repassword"));
            checkCode(s, u.get("mobile").getAsString(), r.get("verification_code"), true);
            u.addProperty("password", password);
            return new ApiServer.Message("修改成功", null);
        });
        s.route("PUT", "member/resetLoginpwd", r -> {
            JsonObject u = r.login();
            if (!u.get("password").getAsString().equals(s.decrypt(r.require("old_password")))) {
                throw new ApiServer.Fail(400, "原密码错误");
            }
            u.addProperty("password", password(s, r.require("password"), r.require("repassword")));
            return new ApiServer.Message("修改成功", null);
        });
        s.route("POST", "wechatLogin", r -> {
            // WeChat's server, which turns the auth code into the account's unionid, can't be had:
            // the code that WeChat hands the app stands for its account here.
            String unionid = "wx_" + r.require("code");
            JsonObject u = userWith(s, "unionid", unionid);
            if (u != null) return Apis.tokens(s, u);
            JsonObject o = new JsonObject();
            o.addProperty("unionid", unionid);
            return new ApiServer.Message("请绑定手机号", o);
        });
        s.route("POST", "bindMobile", r -> {
            String mobile = mobile(r);
            String unionid = r.require("unionid");
            if (userWith(s, "unionid", unionid) != null) throw new ApiServer.Fail(400, "该微信已绑定手机号");
            JsonObject u = user(s, mobile);
            if (u != null && u.has("unionid")) throw new ApiServer.Fail(400, "该手机号已绑定其他微信");
            JsonObject account = null;
            if ("1".equals(r.get("is_ex_user"))) {
                account = find(s, "ec_accounts", "user_code_dw", r.require("user_code_dw"));
                if (account == null || !account.get("password").getAsString().equals(r.require("user_password"))) {
                    throw new ApiServer.Fail(400, "EC账号或密码错误");
                }
                if (account.get("user_id").getAsInt() != 0) throw new ApiServer.Fail(400, "该EC账号已绑定");
            }
            JsonObject parent = u == null ? parent(s, r) : null;
            checkCode(s, mobile, r.get("verification_code"), true);
            if (u == null) {
                u = newUser(s, r.get("area_code", "86"), mobile, "", parent);
                u.addProperty("nickname", "微信用户" + mobile.substring(7));
            }
            u.addProperty("unionid", unionid);
            if (account != null) {
                account.add("user_id", u.get("id"));
                account.addProperty("is_login", accounts(s, u).size() == 1 ? 1 : 0);
            }
            return Apis.tokens(s, u);
        });
    }

    /**
     * The password and its repetition (both RSA-encrypted): at least 6 characters, the same.
     */
    private static String password(ApiServer s, String rsa, String repeatRsa) throws ApiServer.Fail {
        String password = s.decrypt(rsa);
        if (password.length() < 6) throw new ApiServer.Fail(400, "密码至少为6位");
        if (!password.equals(s.decrypt(repeatRsa))) throw new ApiServer.Fail(400, "两次输入的密码不一致");
        return password;
    }

    /**
     * The referrer named by parent_mobile or parent_number (the invitation code); required when
     * the configuration says registering needs one.
     */
    private static JsonObject parent(ApiServer s, ApiServer.Request r) throws ApiServer.Fail {
        String mobile = r.get("parent_mobile", "");
        String number = r.get("parent_number", "");
        JsonObject parent = !mobile.isEmpty() ? user(s, mobile) : userWith(s, "number", number);
        if ((!mobile.isEmpty() || !number.isEmpty()) && parent == null) throw new ApiServer.Fail(400, "推荐人不存在");
        if (parent == null && "1".equals(s.db.getAsJsonObject("config").get("register_has_parent").getAsString())) {
            throw new ApiServer.Fail(400, "请填写推荐人");
        }
        return parent;
    }

    private static JsonObject newUser(ApiServer s, String areaCode, String mobile, String password, JsonObject parent) {
        JsonObject u = new JsonObject();
        int id = s.nextId("users");
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("area_code", areaCode);
        u.addProperty("password", password);
        u.addProperty("pay_password", "");
        u.addProperty("nickname", "用户" + mobile.substring(7));
        u.addProperty("level", 0);
        u.addProperty("is_enterprise", 0);
        u.addProperty("head_pic", "/img/b0bec5.png");
        u.addProperty("number", String.format(Locale.ROOT, "MY%04d", id));
        u.addProperty("sex", 0);
        u.addProperty("birthday", "");
        u.addProperty("balance", "0.00");
        u.addProperty("integral", 0);
        if (parent != null) u.add("parent_id", parent.get("id"));
        s.table("users").add(u);
        return u;
    }

    // ---------------------------------------------------------------- profile

    private static void profile(ApiServer s) {
        // the profile page sends the sex under "sez"
        s.route("PUT", "member", r -> {
            JsonObject u = r.login();
            String nickname = r.get("nickname");
            if (nickname != null) {
                if (nickname.trim().isEmpty() || nickname.trim().length() > 20) throw new ApiServer.Fail(400, "昵称为1到20个字");
                u.addProperty("nickname", nickname.trim());
            }
            String sex = r.get("sez", r.get("sex"));
            if (sex != null) {
                if (!sex.matches("[012]")) throw new ApiServer.Fail(400, "性别不正确");
                u.addProperty("sex", Integer.parseInt(sex));
            }
            String birthday = r.get("birthday");
            if (birthday != null) {
                try {
                    SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
                    in.setLenient(false);
                    Date date = in.parse(birthday);
                    if (date.after(new Date())) throw new ApiServer.Fail(400, "生日不能晚于今天");
                    u.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date));
                } catch (java.text.ParseException e) {
                    throw new ApiServer.Fail(400, "生日格式不正确");
                }
            }
            String head = r.get("head_pic");
            if (head != null) {
                // a link this server gave out for an upload, or one of its own images
                String path = head.startsWith(s.url()) ? head.substring(s.url().length()) : head;
                if (!path.startsWith("/img/")) throw new ApiServer.Fail(400, "头像地址不正确");
                u.addProperty("head_pic", path);
            }
            return new ApiServer.Message("修改成功", null);
        });
        s.route("GET", "business/centerInfo", r -> {
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"area_code", "mobile", "balance"}) o.add(k, u.get(k));
            o.add("can_withdraw_balance", u.get("balance"));
            o.addProperty("no_withdraw_balance", BusinessApis.text(WalletApis.pending(s, u)));
            o.addProperty("earnings", BusinessApis.text(WalletApis.earnings(s, u)));
            o.addProperty("has_pay_pwd", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
            o.addProperty("has_real_name_verify", u.has("real_name") ? 1 : 0);
            o.addProperty("real_name", u.has("real_name") ? u.get("real_name").getAsString() : "");
            o.addProperty("parent_id", u.has("parent_id") ? u.get("parent_id").getAsInt() : 0);
            o.addProperty("withdraw_min_money", BusinessApis.text(BusinessApis.MIN_WITHDRAW));
            // each first-level member with this month's PV of their own orders; the team's PV is
            // that of both levels
            JsonArray team = new JsonArray();
            for (JsonObject m : BusinessApis.first(s, u)) {
                JsonObject t = new JsonObject();
                t.add("head_pic", m.get("head_pic"));
                t.add("nickname", m.get("nickname"));
                t.addProperty("team_pv", BusinessApis.text(BusinessApis.monthPv(s, java.util.List.of(m))));
                team.add(t);
            }
            List<JsonObject> both = new java.util.ArrayList<>(BusinessApis.first(s, u));
            both.addAll(BusinessApis.second(s, u));
            o.addProperty("team_pv", BusinessApis.text(BusinessApis.monthPv(s, both)));
            o.add("team", team);
            return o;
        });
    }

    // ---------------------------------------------------------------- pay password and real name

    private static void payPassword(ApiServer s) {
        s.route("PUT", "business/firstSetPaypwd", r -> {
            JsonObject u = r.login();
            if (!u.get("pay_password").getAsString().isEmpty()) throw new ApiServer.Fail(400, "已设置支付密码");
            u.addProperty("pay_password", payPassword(s, r.require("pay_password")));
            return new ApiServer.Message("设置成功", null);
        });
        s.route("POST", "business/checkPaypwd", r -> {
            checkPayPassword(s, r.login(), r.require("pay_password"));
            return new ApiServer.Message("支付密码正确", null);
        });
        s.route("PUT", "business/resetPaypwd", r -> {
            JsonObject u = r.login();
            checkPayPassword(s, u, r.require("old_pay_password"));
            u.addProperty("pay_password", payPassword(s, r.require("new_pay_password")));
            return new ApiServer.Message("修改成功", null);
        });
        s.route("PUT", "business/mobileResetPaypwd", r -> {
            JsonObject u = r.login();
            if (!u.get("mobile").getAsString().equals(r.require("mobile"))) throw new ApiServer.Fail(400, "手机号与账号不符");
            String password = payPassword(s, r.require("pay_password"));
            checkCode(s, u.get("mobile").getAsString(), r.get("verification_code"), true);
            u.addProperty("pay_password", password);
            return new ApiServer.Message("设置成功", null);
        });
        s.route("PUT", "business/realnameVerify", r -> {
            JsonObject u = r.login();
            if (u.has("real_name")) throw new ApiServer.Fail(400, "已完成实名认证");
            String name = r.require("real_name");
            String idcard = r.require("idcard").toUpperCase(Locale.ROOT);
            int type = r.getInt("type", 0);
            JsonArray pics = new JsonArray();
            for (String k : type == 0 ? new String[]{"idcard_positive_img", "idcard_negative_img"} : new String[]{"passport_img"}) {
                pics.add(r.require(k));
            }
            if (type == 0 && !idcard.matches("\\d{17}[\\dX]")) throw new ApiServer.Fail(400, "身份证号码格式不正确");
            if (type != 0 && idcard.length() < 5) throw new ApiServer.Fail(400, "证件号码格式不正确");
            u.addProperty("real_name", name);
            u.addProperty("idcard", idcard);
            u.addProperty("idcard_type", type);
            u.add("idcard_imgs", pics);
            return new ApiServer.Message("认证成功", null);
        });
    }

    /**
     * A new pay password (RSA-encrypted): six digits.
     */
    private static String payPassword(ApiServer s, String rsa) throws ApiServer.Fail {
        String password = s.decrypt(rsa);
        if (!password.matches("\\d{6}")) throw new ApiServer.Fail(400, "支付密码为6位数字");
        return password;
    }

    static void checkPayPassword(ApiServer s, JsonObject u, String rsa) throws ApiServer.Fail {
        if (u.get("pay_password").getAsString().isEmpty()) throw new ApiServer.Fail(400, "请先设置支付密码");
        if (!u.get("pay_password").getAsString().equals(s.decrypt(rsa))) throw new ApiServer.Fail(400, "支付密码错误");
    }

    // ---------------------------------------------------------------- switching accounts, phone

    private static void accounts(ApiServer s) {
        s.route("GET", "accountList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : accounts(s, r.login())) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"user_code_dw", "head_pic", "status", "is_login"}) o.add(k, a.get(k));
                out.add(o);
            }
            return out;
        });
        s.route("POST", "member/selectAccount", r -> {
            List<JsonObject> mine = accounts(s, r.login());
            JsonObject chosen = null;
            for (JsonObject a : mine) {
                if (a.get("user_code_dw").getAsString().equals(r.require("user_code_dw"))) chosen = a;
            }
            if (chosen == null) throw new ApiServer.Fail(400, "账号不存在");
            if (chosen.get("status").getAsInt() != 0) throw new ApiServer.Fail(400, "该账号已停用");
            for (JsonObject a : mine) a.addProperty("is_login", a == chosen ? 1 : 0);
            return new ApiServer.Message("切换成功", null);
        });
        s.route("PUT", "member/resetMobile", r -> {
            JsonObject u = r.login();
            String mobile = r.require("new_mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail(400, "手机号码格式错误");
            if (user(s, mobile) != null) throw new ApiServer.Fail(400, "该手机号已注册");
            String old = u.get("mobile").getAsString();
            checkCode(s, old, r.get("verification_code"), false);
            checkCode(s, mobile, r.get("new_verification_code"), false);
            s.smsCodes.remove(old);
            s.smsCodes.remove(mobile);
            u.addProperty("mobile", mobile);
            u.addProperty("area_code", r.get("new_area_code", "86"));
            return new ApiServer.Message("修改成功", null);
        });
    }

    /**
     * The user's linked EC (settlement) accounts.
     */
    private static List<JsonObject> accounts(ApiServer s, JsonObject u) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.table("ec_accounts")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(ApiServer s, String table, String field, String value) {
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- agreements, help, feedback

    private static void pages(ApiServer s) {
        s.route("GET", "agreement", r -> {
            JsonObject a = find(s, "agreements", "type", r.require("type"));
            if (a == null) throw new ApiServer.Fail(400, "协议不存在");
            return a;
        });
        s.route("GET", "helpArticleCate", r -> helpCates(s, 0));
        s.route("GET", "helpArticleList", r -> {
            int cid = r.getInt("cid", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("help_articles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("cate_id").getAsInt() != cid) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", a.get("id").getAsString());
                o.add("title", a.get("title"));
                o.add("content", a.get("content"));
                o.add("child", new JsonArray());
                out.add(o);
            }
            return out;
        });
        s.route("POST", "member/feedback", r -> {
            JsonObject u = r.login();
            int type = r.getInt("type_id", 0);
            if (type <= 0) throw new ApiServer.Fail(400, "请选择问题类型");
            String content = r.require("content");
            if (content.length() > 500) throw new ApiServer.Fail(400, "问题描述不能超过500字");
            JsonObject f = new JsonObject();
            f.addProperty("id", s.nextId("feedbacks"));
            f.add("user_id", u.get("id"));
            f.addProperty("type_id", type);
            f.addProperty("content", content);
            JsonArray imgs = new JsonArray();
            List<String> list = r.lists.get("imgs");
            if (list != null) list.forEach(imgs::add);
            f.add("imgs", imgs);
            f.addProperty("add_time", System.currentTimeMillis() / 1000);
            s.table("feedbacks").add(f);
            return new ApiServer.Message("反馈成功", null);
        });
    }

    /**
     * The help categories under pid as a tree; a category without sub-categories has its
     * articles listed by helpArticleList.
     */
    private static JsonArray helpCates(ApiServer s, int pid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("help_cates")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("pid").getAsInt() != pid) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsString());
            o.add("title", c.get("title"));
            o.addProperty("content", "");
            o.add("child", helpCates(s, c.get("id").getAsInt()));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- version download

    /**
     * The package of the published version, served under its /download/ link: a zip (as an APK
     * is) whose entry tells the version; null for any other link.
     */
    static byte[] download(ApiServer s, String path) throws IOException {
        JsonObject v = s.db.getAsJsonObject("version");
        if (!path.equals(v.get("url").getAsString())) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("level=" + v.get("level").getAsInt() + "\n" + v.get("content").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
