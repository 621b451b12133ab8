/*
 * Part of the stand-in backend (see Backend): the calls of the role homes — the workbench's lessons and menu permission
 * checks, the finance and operator "mine" pages with the enterprise's child merchants, the store's unread messages, and
 * the register cache the onboarding home reads; the main UI's account-name check and system values. Per-account data sits
 * in the account's record (data.json); lessons and system values are in home.json.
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
    }

    private static JsonArray children(JsonObject account) {
        return account.has("childMerchants") ? account.getAsJsonArray("childMerchants") : new JsonArray();
    }
}
