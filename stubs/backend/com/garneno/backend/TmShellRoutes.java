/*
 * Part of the stand-in backend (see Backend): the calls of the telemedicine module's own program (t.ui.splash,
 * t.ui.account.LoginActivity, t.ui.main, the user tab) on the telemedicine API — its version check, the pharmacy
 * login, the notices and their unread count (tm-shell.json: tmNotices) and the daily usage report (tmUseLogs).
 * The pharmacy login checks the password of the store account of data.json (accounts[].password) whose user name is
 * the login id, and logs in as the telemedicine pharmacy that account is linked to (accounts[].telemedicine), with no clerk.
 * After three failed logins the login screen shows a captcha and sends need_code: the login then checks the code against
 * the captcha that the screen's image was last drawn with (tmCaptchas' "login").
 */
package com.garneno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.syvolio.telemedicine.ext.StringExtKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

final class TmShellRoutes {
    private static final String API = "/api/app/authenticated";

    private TmShellRoutes() {
    }

    public static void register(Backend b) {
        // The release of the app (data.json's version), as data.bean.Update: its number as the version code (2.8.8 → 288).
        b.route(API + "/getSystemVersion", false, (s, c) -> {
            JsonObject latest = s.db().getAsJsonObject("version");
            String version = latest.get("version").getAsString();
            JsonObject update = new JsonObject();
            update.addProperty("vcode", Integer.parseInt(version.replaceAll("\\D", "")));
            update.addProperty("vname", version);
            update.addProperty("title", "V" + version);
            update.add("content", latest.get("msg"));
            update.add("url", latest.get("url"));
            return Backend.tmOk(update);
        });
        // The login screen's captcha. Glide loads it with neither the session cookie nor the uuid header, so the login's
        // captcha is one, the last drawn.
        b.route(API + "/general/validateCodeForApp", false, (s, c) -> {
            JsonObject captcha = s.find("tmCaptchas", "session", "login");
            if (captcha == null) {
                captcha = new JsonObject();
                captcha.addProperty("session", "login");
                s.list("tmCaptchas").add(captcha);
            }
            return TmAdminRoutes.captcha(captcha);
        });
        // The password comes encrypted as the app sends it (ext.encode); the answer is data.bean.Login, as the shop login's,
        // without its clerk: this login is the pharmacy's own.
        b.route(API + "/login/pharmacyLogin", false, (s, c) -> {
            JsonObject captcha = s.find("tmCaptchas", "session", "login");
            if (Boolean.parseBoolean(c.param("need_code"))
                    && (captcha == null || !TmAdminRoutes.imageCaptchaMatches(captcha, c.param("code")))) {
                return Backend.tmFail(3, "验证码错误");
            }
            JsonObject account = s.find("accounts", "userName", c.param("loginid"));
            if (account == null || account.has("closed")
                    || !StringExtKt.encode(account.get("password").getAsString()).equals(c.param("password"))) {
                return Backend.tmFail(2, "账号或密码错误");
            }
            JsonObject link = account.getAsJsonObject("telemedicine");
            JsonObject pharmacy = link == null ? null : TmRoutes.pharmacy(s, link.get("pharmacyId").getAsString());
            if (pharmacy == null) {
                return Backend.tmFail(2, "该账号未开通远程医疗");
            }
            return TmRoutes.login(s, c, pharmacy, null);
        });
        // The pharmacy's notices, newest first, as data.bean.Notice; the list is what reads them.
        b.route(API + "/general/announcement/selectMessageForApp", false, (s, c) -> {
            JsonArray notices = new JsonArray();
            for (JsonObject n : notices(s, c)) {
                JsonObject notice = new JsonObject();
                notice.add("title", n.get("title"));
                notice.addProperty("time", LocalDateTime.parse(n.get("time").getAsString()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                notice.add("content", n.get("content"));
                notice.add("type", n.get("type"));
                notices.add(notice);
                n.addProperty("read", true);
            }
            return Backend.tmOk(notices);
        });
        b.route(API + "/general/announcement/selectMessageCountForApp", false, (s, c) ->
                Backend.tmOk(new JsonPrimitive(notices(s, c).stream().filter(n -> !n.get("read").getAsBoolean()).count())));
        // The day's use of a pharmacy account (its login id, the device's encrypted MAC, the app's source and client).
        b.route(API + "/saveLoginLog", false, (s, c) -> {
            if (s.find("tmPharmacies", "loginid", c.param("loginId")) == null) {
                return Backend.tmFail(1, "账号不存在");
            }
            JsonObject use = new JsonObject();
            use.addProperty("loginId", c.param("loginId"));
            use.addProperty("loginIp", c.param("loginIp"));
            use.addProperty("source", c.param("source", 0));
            use.addProperty("loginClient", c.param("loginClient", 0));
            use.addProperty("date", LocalDate.now().toString());
            s.list("tmUseLogs").add(use);
            return Backend.tmOk(null);
        });
    }

    /** The notices of the pharmacy the request names (pharmacyid), newest first. */
    private static List<JsonObject> notices(Backend s, Backend.Call c) {
        List<JsonObject> out = Backend.filter(s.list("tmNotices"), n -> n.get("pharmacyid").getAsString().equals(c.param("pharmacyid")));
        out.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
        return out;
    }
}
