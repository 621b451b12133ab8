/*
 * Part of the stand-in backend (see Backend): the calls of the app's start path — version check, the two logins,
 * the account's own data and menu switches, push registration, password reset SMS, account closing, and the
 * telemedicine shop login.
 */
package com.garneno.backend;

import com.garneno.mdt.common.utils.JHJKAESUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class StartRoutes {
    private StartRoutes() {
    }

    public static void register(Backend b) {
        b.route("/api/getVersion.json", false, (s, c) -> Backend.ok(s.db().get("version")));
        b.route("/mdt/api/boss/getVersion.json", true, (s, c) -> Backend.ok(s.db().get("version")));
        b.route("/mdt/api/login/mdtAccountLogin", false, (s, c) -> login(s, s.find("accounts", "userName", c.param("userName")),
                c.param("userPwd"), false));
        b.route("/mdt/api/login/thirdAuthorLogin", false, (s, c) -> login(s, s.find("accounts", "userName", c.param("userName")),
                c.param("userPwd"), "1".equals(c.param("isEncrypt"))));
        b.route("/mdt/api/login/checkMobile", false, (s, c) -> s.find("accounts", "mobile", c.param("mobile")) == null
                ? Backend.fail(500, "该手机号未注册") : Backend.ok(null));
        b.route("/mdt/api/login/resetPwd/sendMsg", false, (s, c) -> {
            JsonObject account = s.find("accounts", "userName", c.param("loginName"));
            if (account == null) {
                account = s.find("accounts", "mobile", c.param("loginName"));
            }
            if (account == null) {
                return Backend.fail(500, "账号不存在");
            }
            account.addProperty("smsCode", String.format("%06d", (int) (Math.random() * 1_000_000)));
            JsonObject data = new JsonObject();
            data.add("mobile", account.get("mobile"));
            return Backend.ok(data);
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
        b.route("/mdt/msg/unbindPushRegId.json", true, (s, c) -> {
            if (c.account.has("regId") && c.account.get("regId").getAsString().equals(c.param("regId"))) {
                c.account.remove("regId");
            }
            return Backend.ok(null);
        });
        b.route("/app/role/getAppMenuSwitchInfo", true, (s, c) -> Backend.ok(c.account.get("menuSwitch")));
        b.route("/clerk/mine", true, (s, c) -> Backend.ok(c.account.get("mine")));
        b.route("/api/app/authenticated/login/appPharmacyShopLogin", false, (s, c) -> {
            for (var e : s.list("accounts")) {
                JsonObject tm = e.getAsJsonObject().getAsJsonObject("telemedicine");
                if (tm != null && tm.get("pharmacyId").getAsString().equals(c.param("pharmacyId"))
                        && tm.get("clerkId").getAsString().equals(c.param("clerkId"))) {
                    return Backend.tmOk(tm.get("login"));
                }
            }
            return Backend.tmFail(40001, "门店或店员不存在");
        });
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
