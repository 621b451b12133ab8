/*
 * Part of the stand-in backend (see Backend): the calls of the app's start path — version check, the two logins,
 * the session's account again (getAccount), the account's own data and menu switches, push registration, password
 * reset by SMS code, password change and account closing.
 */
package com.garneno.backend;

import com.garneno.mdt.common.utils.JHJKAESUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class StartRoutes {
    private StartRoutes() {
    }

    public static void register(Backend b) {
        b.route("/api/getVersion.json", false, StartRoutes::version);
        b.route("/mdt/api/boss/getVersion.json", true, StartRoutes::version);
        b.route("/mdt/api/login/mdtAccountLogin", false, (s, c) -> login(s, s.find("accounts", "userName", c.param("userName")),
                c.param("userPwd"), false));
        b.route("/mdt/api/login/thirdAuthorLogin", false, (s, c) -> login(s, s.find("accounts", "userName", c.param("userName")),
                c.param("userPwd"), "1".equals(c.param("isEncrypt"))));
        b.route("/app/api/login/getAccount", true, (s, c) -> Backend.ok(c.account.get("login")));
        b.route("/mdt/api/login/checkMobile", false, (s, c) -> s.find("accounts", "mobile", c.param("mobile")) == null
                ? Backend.fail(500, "该手机号未注册") : Backend.ok(null));
        b.route("/mdt/api/login/resetPwd/sendMsg", false, (s, c) -> {
            JsonObject account = resetAccount(s, c.param("loginName"));
            if (account == null) {
                return Backend.fail(500, "账号不存在");
            }
            account.addProperty("smsCode", String.format("%06d", (int) (Math.random() * 1_000_000)));
            JsonObject data = new JsonObject();
            data.add("mobile", account.get("mobile"));
            return Backend.ok(data);
        });
        b.route("/mdt/api/login/validateUpdatePwdCode", false, (s, c) -> {
            JsonObject account = resetAccount(s, c.param("loginName"));
            return account == null || !account.has("smsCode") || !account.get("smsCode").getAsString().equals(c.param("code"))
                    ? Backend.fail(500, "验证码错误") : Backend.ok(null);
        });
        b.route("/mdt/api/login/updatePassword", false, (s, c) -> {
            JsonObject account = resetAccount(s, c.param("loginName"));
            if (account == null || !account.has("smsCode") || !account.get("smsCode").getAsString().equals(c.param("code"))) {
                return Backend.fail(500, "验证码错误");
            }
            if (c.param("password").length() < 6) {
                return Backend.fail(500, "密码至少6位");
            }
            account.addProperty("password", c.param("password"));
            account.remove("smsCode");
            s.logout(account);
            return Backend.ok(null);
        });
        b.route("/admin/update_password.json", true, (s, c) -> {
            if (!c.account.getAsJsonObject("login").get("linkedId").getAsString().equals(c.param("user_agent_id"))) {
                return Backend.fail(500, "无权修改该账号密码");
            }
            if (!c.account.get("password").getAsString().equals(c.param("old_pwd"))) {
                return Backend.fail(500, "原密码错误");
            }
            if (c.param("new_pwd1").length() < 6) {
                return Backend.fail(500, "新密码至少6位");
            }
            c.account.addProperty("password", c.param("new_pwd1"));
            return Backend.ok(null);
        });
        b.route("/mdt/api/closeAccount.json", true, (s, c) -> {
            c.account.addProperty("closed", true);
            s.logout(c.account);
            return Backend.ok(null);
        });
        b.route("/mdt/msg/bindPushRegId.json", true, (s, c) -> {
            c.account.addProperty("regId", c.param("regId"));
            return Backend.ok(null);
        });
        // The app logs out while this request is on its way (the sign may already be gone), so the device's push id
        // alone says which account stops getting its pushes.
        b.route("/mdt/msg/unbindPushRegId.json", false, (s, c) -> {
            JsonObject account = s.find("accounts", "regId", c.param("regId"));
            if (account != null) {
                account.remove("regId");
            }
            return Backend.ok(null);
        });
        b.route("/app/role/getAppMenuSwitchInfo", true, (s, c) -> Backend.ok(c.account.get("menuSwitch")));
        b.route("/clerk/mine", true, MemberRoutes::mine);
    }

    /** The account a password reset names, by its user name or its mobile. */
    private static JsonObject resetAccount(Backend s, String loginName) {
        JsonObject account = s.find("accounts", "userName", loginName);
        return account != null ? account : s.find("accounts", "mobile", loginName);
    }

    /**
     * The latest release, told against the version the app sends in its "version" header: needUpdate "1" when the app
     * is older, isUpdate "1" when that release is forced; an app older than minVersion gets HTTP 404 (must upgrade).
     */
    private static okhttp3.mockwebserver.MockResponse version(Backend s, Backend.Call c) {
        JsonObject latest = s.db().getAsJsonObject("version");
        String app = c.request.getHeader("version");
        if (app != null && compare(app, latest.get("minVersion").getAsString()) < 0) {
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
        }
        JsonObject data = new JsonObject();
        data.add("version", latest.get("version"));
        data.add("url", latest.get("url"));
        data.add("msg", latest.get("msg"));
        data.addProperty("needUpdate", app != null && compare(app, latest.get("version").getAsString()) < 0 ? "1" : "0");
        data.addProperty("isUpdate", latest.get("forced").getAsBoolean() ? "1" : "0");
        return Backend.ok(data);
    }

    /** Compares dotted version numbers part by part. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** Checks the stored password (encrypted as the app sends it when encrypted) and opens a session. */
    private static okhttp3.mockwebserver.MockResponse login(Backend s, JsonObject account, String password, boolean encrypted) {
        if (account == null || account.has("closed")) {
            return Backend.fail(500, "账号不存在");
        }
        String stored = account.get("password").getAsString();
        if (!(encrypted ? JHJKAESUtils.encrypt(stored) : stored).equals(password)) {
            return Backend.fail(500, "账号或密码错误");
        }
        JsonObject data = account.getAsJsonObject("login").deepCopy();
        data.add("sign", new JsonPrimitive(s.login(account)));
        return Backend.ok(data);
    }
}
