/*
 * Part of the stand-in backend (see Backend): the calls of the role homes — the workbench's lessons and menu permission
 * checks, the finance and operator "mine" pages with the enterprise's child merchants, the store's unread messages, and
 * the register cache the onboarding home reads; the main UI's account-name check and system values; the account's
 * sign-in to the medical school (心邻学院, a service not rebuilt here: its login page address and the account's details,
 * signed with the app's access key). Per-account data sits in the account's record (data.json); lessons, system values
 * and the school's settings are in home.json.
 */
package com.garneno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class HomeRoutes {
    private HomeRoutes() {
    }

    public static void register(Backend b) {
        b.route("/app/api/getOperatorInfo.json", true, (s, c) -> c.account.has("operator")
                ? Backend.ok(c.account.get("operator")) : Backend.fail(500, "非运营账号"));
        b.route("/mdt/app/scf/getMainUserHome.json", true, (s, c) -> {
            JsonObject mine = c.account.getAsJsonObject("financeMine");
            if (mine == null) {
                return Backend.fail(500, "非企业主账号");
            }
            JsonArray children = children(c.account);
            JsonObject data = mine.deepCopy();
            data.add("childNameList", Backend.page(children, 1, 3, e -> e));
            data.addProperty("childSize", String.valueOf(children.size()));
            return Backend.ok(data);
        });
        b.route("/mdt/app/scf/getChildList.json", true, (s, c) -> {
            JsonArray children = children(c.account);
            int pageNo = c.param("pageNo", 1);
            int pageSize = c.param("pageSize", 10);
            JsonObject data = new JsonObject();
            data.add("childNameList", Backend.page(children, pageNo, pageSize, e -> e));
            data.addProperty("hasNextPage", pageNo * pageSize < children.size());
            data.addProperty("childSize", String.valueOf(children.size()));
            return Backend.ok(data);
        });
        b.route("/api/msg/isUnRead.json", true, (s, c) -> {
            if (!c.account.getAsJsonObject("login").get("pharmacyId").getAsString().equals(c.param("merchantId"))) {
                return Backend.fail(500, "门店不存在");
            }
            return Backend.ok(new com.google.gson.JsonPrimitive(c.account.has("unreadMsgs") && c.account.get("unreadMsgs").getAsInt() > 0));
        });
        b.route("/app/api/checkMenuAuth", true, (s, c) -> {
            JsonObject auth = c.account.getAsJsonObject("menuAuth");
            return auth != null && auth.has(c.param("pageCode"))
                    ? Backend.ok(auth.get(c.param("pageCode"))) : Backend.fail(500, "暂无该功能权限，请先绑定ERP账号");
        });
        b.route("/mdt/api/login/check.json", true, (s, c) -> Backend.ok(new com.google.gson.JsonPrimitive(
                c.account.has("renameLoginName") && c.account.get("renameLoginName").getAsBoolean() ? 1 : 0)));
        b.route("/api/get_sys_value.json", true, (s, c) -> {
            JsonObject values = s.db().getAsJsonObject("sysValues");
            return values.has(c.param("key_name")) ? Backend.ok(values.get(c.param("key_name"))) : Backend.fail(500, "参数不存在");
        });
        b.route("/api/app/lesson/indexList.json", true, (s, c) -> Backend.ok(Backend.page(s.list("lessons"), 1, 3, e -> e)));
        b.route("/api/xinLinSchool/login.json", true, (s, c) -> {
            JsonObject login = c.account.getAsJsonObject("login");
            JsonObject school = s.db().getAsJsonObject("medicalSchool");
            JsonObject data = new JsonObject();
            data.addProperty("UserGuid", "mdt" + Backend.str(login, "clerkId"));
            data.addProperty("RealName", Backend.str(login, "clerkName"));
            data.addProperty("Mobile", Backend.str(login, "phoneNumber"));
            data.addProperty("IDCard", "");
            data.addProperty("JobNumber", Backend.str(login, "clerkId"));
            data.addProperty("Sex", "");
            data.addProperty("AccessKey", Backend.str(school, "accessKey"));
            data.add("DepartmentID", login.get("pharmacyId"));
            data.addProperty("Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("Signature", okio.ByteString.encodeUtf8(Backend.str(school, "accessKey") + Backend.str(data, "UserGuid")
                    + Backend.str(data, "Timestamp")).sha256().hex());
            data.addProperty("bsLoginUrl", s.url() + Backend.str(school, "loginPage"));
            return Backend.ok(data);
        });
    }

    private static JsonArray children(JsonObject account) {
        return account.has("childMerchants") ? account.getAsJsonArray("childMerchants") : new JsonArray();
    }
}
