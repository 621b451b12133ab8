/*
 * Part of the stand-in backend (see Backend): the stores' flea market — goods cleared at a low price (fleaLowItems) and
 * goods wanted at a high price (fleaHighItems), each published by a store (merchantId = the account's pharmacyId),
 * on sale while marketable is 1 and taken down (0) by its store; and the market's "mine" page. Data in flea.json.
 */
package com.garneno.backend;

import static com.garneno.backend.Backend.filter;
import static com.garneno.backend.Backend.str;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

final class FleaRoutes {
    private FleaRoutes() {
    }

    public static void register(Backend b) {
        // The market: what is on sale, matching the search word.
        b.route("/api/fleaMarket/selectTreatmentList.json", true, (s, c) -> page(c, filter(s.list("fleaLowItems"),
                o -> str(o, "marketable").equals("1") && str(o, "itemName").contains(c.param("keyWord")))));
        b.route("/api/fleaMarket/selectHighTreatmentList.json", true, (s, c) -> page(c, filter(s.list("fleaHighItems"),
                o -> str(o, "marketable").equals("1") && (str(o, "title") + str(o, "intro")).contains(c.param("keyWord")))));
        // The store's own, on sale or taken down.
        b.route("/api/boss/getMyselfLowInfo.json", true, (s, c) -> page(c, mine(s, c, "fleaLowItems")));
        b.route("/api/boss/getMyselfHighInfo.json", true, (s, c) -> page(c, mine(s, c, "fleaHighItems")));
        b.route("/api/fleaMarket/isMarketable.json", true, (s, c) -> takeDown(s, c, "fleaLowItems", "lowId"));
        b.route("/api/fleaMarket/isHighMarketable.json", true, (s, c) -> takeDown(s, c, "fleaHighItems", "highId"));
        b.route("/api/boss/getMyselfInfo.json", true, (s, c) -> {
            JsonObject login = c.account.getAsJsonObject("login");
            JsonObject self = new JsonObject();
            self.add("merchantName", login.get("pharmacyName"));
            self.add("merchantContacts", login.get("clerkName"));
            self.add("merchantMobile", login.get("phoneNumber"));
            self.addProperty("merchantLogo", "");
            JsonObject data = new JsonObject();
            data.add("selfInfo", self);
            data.add("lowData", firstTwo(mine(s, c, "fleaLowItems")));
            data.add("highData", firstTwo(mine(s, c, "fleaHighItems")));
            return Backend.ok(data);
        });
    }

    private static List<JsonObject> mine(Backend s, Backend.Call c, String list) {
        String pharmacyId = str(c.account.getAsJsonObject("login"), "pharmacyId");
        return filter(s.list(list), o -> str(o, "merchantId").equals(pharmacyId));
    }

    /** The store takes down one of its own that is on sale. */
    private static MockResponse takeDown(Backend s, Backend.Call c, String list, String idField) {
        List<JsonObject> found = mine(s, c, list);
        found.removeIf(o -> !str(o, idField).equals(c.param(idField)));
        if (found.isEmpty()) {
            return Backend.fail(500, "信息不存在");
        }
        if (found.get(0).get("marketable").getAsInt() == 0) {
            return Backend.fail(500, "该信息已下架");
        }
        found.get(0).addProperty("marketable", 0);
        return Backend.ok(null);
    }

    /** The "mine" page's section: the count as text and the first two. */
    private static JsonObject firstTwo(List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(items.size()));
        o.add("data", Backend.page(items, 1, 2, JsonObject::deepCopy));
        return o;
    }

    /** The page (pageNo, pageSize) as common.bean.PageModel with data.list. */
    private static MockResponse page(Backend.Call c, List<JsonObject> found) {
        int no = c.param("pageNo", 1);
        int size = c.param("pageSize", 10);
        return Backend.okDataList(found, no, size, o -> {
            JsonObject row = o.deepCopy();
            row.remove("merchantId");
            return row;
        });
    }
}
