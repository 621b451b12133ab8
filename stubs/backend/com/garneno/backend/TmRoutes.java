/*
 * Part of the stand-in backend (see Backend): the telemedicine API (data/api/ApiService.kt on ServerConfig.getDomain())
 * for the home, the physicians and pharmacists, the patient info and drugs, the inquiries (video, text, express,
 * pharmacist consultation) and their completion, the prescription upload; and the inquiry websocket
 * (SocketClient on ServerConfig.getWsDomain()), driven by the stored inquiry state. Answers use the envelope of
 * data.bean.BaseResponse (Backend.tmOk / tmFail). The telemedicine API names the store by the pharmacy id it sends.
 */
package com.garneno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

final class TmRoutes {
    private static final String API = "/api/app/authenticated";
    private static final int PAGE_SIZE = 10;

    private TmRoutes() {
    }

    public static void register(Backend b) {
        // The shop login answers the pharmacy, its clerk and their IM accounts in the keys of data.bean.Login.
        b.route(API + "/login/appPharmacyShopLogin", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            JsonObject clerk = pharmacy == null ? null : clerk(pharmacy, c.param("clerkId"));
            if (clerk == null) {
                return Backend.tmFail(40001, "门店或店员不存在");
            }
            JsonObject rows = new JsonObject();
            for (String key : new String[]{"pharmacyid", "pharmacyname", "loginid", "ifforbidden", "endtime", "provincecode", "citycode"}) {
                rows.add(key, pharmacy.get(key));
            }
            JsonObject login = new JsonObject();
            login.add("rows", rows);
            login.add("clerkInfo", clerk);
            login.add("relation", pharmacy.get("nim"));
            return Backend.tmOk(login);
        });
        home(b);
        inquiryState(b);
    }

    // ---- the inquiry in progress (home, queue, chat screens ask for it) ----

    private static void inquiryState(Backend b) {
        // The video inquiry or pharmacist consultation this pharmacy's clerk is in a room for.
        for (JsonElement p : b.list("tmPharmacies")) {
            String id = p.getAsJsonObject().get("pharmacyid").getAsString();
            b.route(API + "/general/selectInquiryRecordsByPatientIsInquiry/" + id, false, (s, c) -> {
                JsonObject inquiry = current(s, id, c.param("clerkId"), "chatting", "video", "consult");
                if (inquiry == null) {
                    return Backend.tmOk(null);
                }
                JsonObject info = new JsonObject();
                info.add("interviewid", inquiry.get("interviewid"));
                info.add("INTERVIEWSTARTTIME", inquiry.get("startTime"));
                info.add("doctorid", inquiry.get("doctorid"));
                info.add("pharmacistid", inquiry.get("pharmacistid"));
                int type = "video".equals(inquiry.get("kind").getAsString()) ? 1 : 2;
                info.addProperty("type", type);
                JsonObject state = new JsonObject();
                state.addProperty("type", type);
                JsonArray rows = new JsonArray();
                rows.add(info);
                state.add("rows", rows);
                state.add("relation", pharmacy(s, id).get("nim"));
                return Backend.tmOk(state);
            });
        }
        // A text inquiry in progress comes back as a failure that carries it (code 4 would mean "not logged in").
        b.route(API + "/general/imageInquiry/selectPharmacyInqueryInfo", false, (s, c) -> {
            JsonObject inquiry = current(s, c.param("pharmacyId"), c.param("clerkId"), null, "text");
            if (inquiry == null) {
                return Backend.tmOk(null);
            }
            return failWith(1, "您有进行中的图文问诊", textState(s, inquiry));
        });
    }

    // ---- J49 home ----

    private static void home(Backend b) {
        b.route(API + "/general/firstPageConfig", false, (s, c) -> Backend.tmOk(s.db().get("tmIndexCount")));
        b.route(API + "/general/pharmacy/selectCarousel", false, (s, c) ->
                Backend.tmOk(filter(s.list("tmBanners"), "provinceCode", c.param("provinceCode"))));
        b.route(API + "/general/basicdata/selectBasicDataListForClasscode/DEPARTMENTTYPE", false, (s, c) -> Backend.tmOk(s.list("tmDepartments")));
        b.route(API + "/basicdata/selectBasicDataListForClasscode/CHANNEL_DRUG_MAX", false, (s, c) -> Backend.tmOk(new JsonArray()));
        b.route(API + "/general/pharmacist/homeSelectPharmacistListForApp", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyid"));
            return pharmacy == null ? Backend.tmFail(1, "药店不存在") : Backend.tmOk(pharmacists(s, pharmacy, null));
        });
        b.route(API + "/general/doctorinfo/selectDoctorListForApp", false, (s, c) -> {
            JsonArray physicians = s.list("tmPhysicians");
            if (!c.param("departmenttype").isEmpty()) {
                physicians = filter(physicians, "departmenttype", c.param("departmenttype"));
            }
            return Backend.tmOk(page(physicians, c.param("page")));
        });
        b.route(API + "/general/doctorinfo/selectProvideServiceCountByDoctorId", false, (s, c) -> {
            JsonObject physician = s.find("tmPhysicians", "doctorid", c.param("doctorId"));
            return physician == null ? Backend.tmFail(1, "医生不存在") : Backend.tmOk(physician.get("serviceCount"));
        });
        b.route(API + "/selectPharmacyRealInquiryInfo", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            return pharmacy == null ? Backend.tmFail(1, "药店不存在") : Backend.tmOk(pharmacy.get("state"));
        });
        b.route(API + "/general/queryPharmacyStatus", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            if (pharmacy == null) {
                return Backend.tmFail(1, "药店不存在");
            }
            JsonObject expire = new JsonObject();
            expire.addProperty("state", pharmacy.get("ifforbidden").getAsInt());
            expire.addProperty("expire", java.time.LocalDate.parse(pharmacy.get("endtime").getAsString())
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            return Backend.tmOk(expire);
        });
        b.route(API + "/updateAgreementFlag", false, (s, c) -> {
            pharmacy(s, c.param("pharmacyId")).getAsJsonObject("state").addProperty("agreementFlag", true);
            return Backend.tmOk(null);
        });
        b.route(API + "/general/selectRejectNotice", false, (s, c) -> {
            JsonElement tip = pharmacy(s, c.param("pharmacyId")).get("rxAbandonTip");
            return Backend.tmOk(tip == null || tip.isJsonNull() ? null : tip);
        });
        b.route(API + "/general/updateRejectNotice", false, (s, c) -> {
            pharmacy(s, c.param("pharmacyId")).add("rxAbandonTip", JsonNull.INSTANCE);
            return Backend.tmOk(null);
        });
        b.route("/api/pharmacistReview/pollingReviewStatusByPharmacy", false, (s, c) -> {
            JsonObject state = new JsonObject();
            state.add("reviewStatus", pharmacy(s, c.param("pharmacyId")).get("callbackReview"));
            return Backend.tmOk(state);
        });
        b.route(API + "/selectIfHasLatitudeAndLongitude", false, (s, c) -> {
            JsonObject hint = new JsonObject();
            hint.add("ifHasLatAndLon", pharmacy(s, c.param("pharmacyId")).get("latLng"));
            hint.addProperty("message", "请采集药店地址，以便问诊时核验定位");
            return Backend.tmOk(hint);
        });
    }

    // ---- state helpers ----

    /** A telemedicine failure that carries data, as some calls answer a state the app must resume. */
    static MockResponse failWith(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", false);
        o.add("data", data);
        return Backend.json(o);
    }

    /** The clerk's latest inquiry of one of the kinds, in the given status (or any open one when null). */
    static JsonObject current(Backend s, String pharmacyId, String clerkId, String status, String... kinds) {
        JsonObject found = null;
        for (JsonElement e : s.list("tmInquiries")) {
            JsonObject o = e.getAsJsonObject();
            String st = o.get("status").getAsString();
            if (o.get("pharmacyid").getAsString().equals(pharmacyId)
                    && (clerkId.isEmpty() || clerkId.equals("0") || o.get("clerkId").getAsString().equals(clerkId))
                    && java.util.Arrays.asList(kinds).contains(o.get("kind").getAsString())
                    && (status == null ? st.equals("queued") || st.equals("chatting") : st.equals(status))) {
                found = o;
            }
        }
        return found;
    }

    /** data.bean.TextInquiryState of a text inquiry. */
    static JsonObject textState(Backend s, JsonObject inquiry) {
        JsonObject o = new JsonObject();
        o.add("interviewId", inquiry.get("interviewid"));
        o.add("doctorId", inquiry.get("doctorid"));
        o.addProperty("intellectOrNot", 0);
        o.addProperty("interviewStatus", inquiry.get("status").getAsString().equals("chatting") ? 1 : 0);
        o.add("interviewStartTime", inquiry.get("startTime"));
        JsonObject physician = s.find("tmPhysicians", "doctorid", inquiry.get("doctorid").getAsString());
        if (physician != null) {
            o.add("doctorName", physician.get("DOCTORNAME"));
            o.add("doctorAccid", physician.get("accid"));
            o.add("head", physician.get("HEAD"));
        }
        return o;
    }

    static JsonObject pharmacy(Backend s, String id) {
        return s.find("tmPharmacies", "pharmacyid", id);
    }

    private static JsonObject clerk(JsonObject pharmacy, String clerkId) {
        for (JsonElement e : pharmacy.getAsJsonArray("clerks")) {
            if (e.getAsJsonObject().get("clerkId").getAsString().equals(clerkId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The pharmacists of the organizations the pharmacy is bound to (or of one of them). */
    private static JsonArray pharmacists(Backend s, JsonObject pharmacy, String organization) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tmPharmacists")) {
            String org = e.getAsJsonObject().get("institutionid").getAsString();
            if (pharmacy.getAsJsonArray("organizations").contains(new JsonPrimitive(Integer.parseInt(org)))
                    && (organization == null || organization.equals(org))) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray filter(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** Page n (from 1) of the list, as data.bean.DataPage: {total, list}. */
    static JsonObject page(JsonArray list, String page) {
        int n = page.isEmpty() ? 1 : Integer.parseInt(page);
        JsonArray rows = new JsonArray();
        for (int i = (n - 1) * PAGE_SIZE; i < Math.min(list.size(), n * PAGE_SIZE); i++) {
            rows.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("list", rows);
        return o;
    }

}
