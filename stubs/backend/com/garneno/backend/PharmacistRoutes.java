/*
 * Part of the stand-in backend (see Backend): the telemedicine API calls of the store's pharmacist management — the
 * pharmacy's pharmacist settlements (add, edit, delete, their audit state), binding an already settled pharmacist who
 * is bound to no pharmacy and unbinding one, the phone check, the pictures of the certificates, and the area and job
 * title lists the forms pick from. A settlement is one record of tmPharmacistSettlements (pharmacist.json): filed with
 * audit status 1 (pending), 2 approved (then it has its pharmacistId), 3 rejected; auditType 1 = added, 2 = bound.
 * An approved pharmacist with pharmacyId 0 is bound to no pharmacy. Answers use the envelope of data.bean.BaseResponse,
 * except the picture upload and the job titles, which the app parses bare.
 */
package com.garneno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class PharmacistRoutes {
    private static final String API = "/api/pharmacistSettled/client";
    /** The fields of a settlement the forms send, besides the certificate pictures. */
    private static final String[] TEXTS = {"name", "phone", "idCard", "dateOfBirth", "email", "goodAt", "yearsOfWork", "head",
            "qualificationCertNo", "qualificationCertManageNo", "qualificationCertDate", "registrationCertNo", "registrationCertOrgan",
            "registrationCertDate", "registrationCertRegisterDate", "registrationCertFirstDate", "registrationCertExpireDate",
            "practicingScope", "practicingUnit", "practicingProvinceCode", "practicingProvinceName", "practicingCityCode", "practicingCityName"};
    private static final String[] NUMBERS = {"gender", "jobTitle", "qualificationCertClass", "practicingClass"};
    /** What a bind or its edit may set: the registration certificate at the binding pharmacy. */
    private static final String[] REGISTRATION = {"registrationCertNo", "registrationCertOrgan", "registrationCertDate",
            "registrationCertRegisterDate", "registrationCertFirstDate", "registrationCertExpireDate", "practicingScope",
            "practicingUnit", "practicingProvinceCode", "practicingProvinceName", "practicingCityCode", "practicingCityName"};
    private static final String[] CLASSES = {"", "药学", "中药学", "药学与中药学"};

    private PharmacistRoutes() {
    }

    public static void register(Backend b) {
        b.route("/api/getAreaJson", false, (s, c) -> Backend.tmOk(s.list("tmAreas")));
        b.route("/api/basicdata/selectBasicDataListForClasscode/PJOBTITLE", false, (s, c) -> {
            JsonObject rows = new JsonObject();
            rows.add("rows", s.list("tmJobTitles"));
            return Backend.json(rows);
        });
        // A picture of a certificate or of the pharmacist: kept (its size; its bytes served at its address), its address
        // answered as data.bean.UploadPatientRecord.
        b.route("/api/app/authenticated/general/uploadPic", false,
                (s, c) -> Backend.json(s.keepPicture(c, "tmPharmacistPictures", "pharmacist/upload_")));

        // The pharmacy's settlements: its pending and rejected ones and the pharmacists bound to it.
        b.route(API + "/getPharmacistSettledAndPharmacistList", false, (s, c) -> {
            JsonArray out = new JsonArray();
            Backend.filter(s.list("tmPharmacistSettlements"), p -> Backend.str(p, "pharmacyId").equals(c.param("pharmacyId")))
                    .forEach(p -> out.add(bean(s, p)));
            return Backend.tmOk(out);
        });
        b.route(API + "/getPharmacistSettledDetail", false, (s, c) -> {
            JsonObject settlement = s.find("tmPharmacistSettlements", "auditId", c.param("auditId"));
            return settlement == null ? Backend.tmFail(1, "药师资质记录不存在") : Backend.tmOk(bean(s, settlement));
        });
        b.route(API + "/getPharmacistDetail", false, (s, c) -> {
            JsonObject settlement = bound(s, c.param("pharmacyId"), c.param("pharmacistId"));
            return settlement == null ? Backend.tmFail(1, "药师不存在") : Backend.tmOk(bean(s, settlement));
        });

        // The phone (and ID card) of a new or edited settlement may belong to no other settlement.
        b.route(API + "/checkPharmacistSettledPhone", false, (s, c) -> {
            for (JsonElement e : s.list("tmPharmacistSettlements")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("auditId").getAsString().equals(c.param("auditId"))) {
                    continue;
                }
                if (other.get("phone").getAsString().equals(c.param("phone"))) {
                    return Backend.tmFail(1, "该手机号已被其他药师使用");
                }
                if (other.get("idCard").getAsString().equalsIgnoreCase(c.param("idCard"))) {
                    return Backend.tmFail(1, "该身份证号已入驻");
                }
            }
            return Backend.tmOk(new com.google.gson.JsonPrimitive(true));
        });
        b.route(API + "/addPharmacistSettled", false, (s, c) -> {
            if (s.find("tmPharmacistSettlements", "phone", c.param("phone")) != null) {
                return Backend.tmFail(1, "该手机号已被其他药师使用");
            }
            JsonObject settlement = new JsonObject();
            settlement.addProperty("auditId", nextAuditId(s));
            settlement.addProperty("pharmacistId", 0);
            settlement.addProperty("pharmacyId", Integer.parseInt(c.param("pharmacyId")));
            settlement.addProperty("auditType", 1);
            settlement.addProperty("createAt", now());
            fill(settlement, c, TEXTS, NUMBERS);
            settlement.add("qualificationCertUrls", JsonParser.parseString(c.param("qualificationCertUrls")));
            settlement.add("registrationCertUrls", JsonParser.parseString(c.param("registrationCertUrls")));
            pending(settlement);
            s.list("tmPharmacistSettlements").add(settlement);
            return Backend.tmOk(null);
        });
        // An edit files the settlement again for audit.
        b.route(API + "/setPharmacistSettled", false, (s, c) -> {
            JsonObject settlement = own(s, c);
            if (settlement == null) {
                return Backend.tmFail(1, "药师资质记录不存在");
            }
            fill(settlement, c, TEXTS, NUMBERS);
            settlement.add("qualificationCertUrls", JsonParser.parseString(c.param("qualificationCertUrls")));
            settlement.add("registrationCertUrls", JsonParser.parseString(c.param("registrationCertUrls")));
            pending(settlement);
            return Backend.tmOk(null);
        });
        // Only a settlement not (yet) approved can be deleted; an approved pharmacist is unbound instead.
        b.route(API + "/delPharmacistSettled", false, (s, c) -> {
            JsonObject settlement = s.find("tmPharmacistSettlements", "auditId", c.param("auditId"));
            if (settlement == null) {
                return Backend.tmFail(1, "药师资质记录不存在");
            }
            if (settlement.get("auditStatus").getAsInt() == 2) {
                return Backend.tmFail(1, "已通过审核的药师不能删除，请解绑");
            }
            s.list("tmPharmacistSettlements").remove(settlement);
            return Backend.tmOk(null);
        });
        b.route(API + "/unbindPharmacist", false, (s, c) -> {
            JsonObject settlement = bound(s, c.param("pharmacyId"), c.param("pharmacistId"));
            if (settlement == null) {
                return Backend.tmFail(1, "该药师未绑定本药店");
            }
            settlement.addProperty("pharmacyId", 0);
            settlement.addProperty("updateAt", now());
            return Backend.tmOk(null);
        });

        // Approved pharmacists bound to no pharmacy, by full name or phone, less those with a bind waiting for audit.
        b.route(API + "/getUnbindPharmacistList", false, (s, c) -> {
            JsonArray out = new JsonArray();
            Backend.filter(s.list("tmPharmacistSettlements"), p -> unbound(p)
                            && (Backend.str(p, "name").equals(c.param("search")) || Backend.str(p, "phone").equals(c.param("search")))
                            && !bindWaiting(s, p.get("pharmacistId").getAsInt()))
                    .forEach(p -> out.add(bean(s, p)));
            return Backend.tmOk(out);
        });
        b.route(API + "/getUnbindPharmacistInfo", false, (s, c) -> {
            JsonObject p = s.find("tmPharmacistSettlements", "pharmacistId", c.param("pharmacistId"));
            return p == null || !unbound(p) ? Backend.tmFail(1, "该药师已绑定其他药店") : Backend.tmOk(bean(s, p));
        });
        // A bind is a settlement of its own (auditType 2) for the pharmacist, with the registration at this pharmacy.
        b.route(API + "/submitBindPharmacist", false, (s, c) -> {
            JsonObject p = s.find("tmPharmacistSettlements", "pharmacistId", c.param("pharmacistId"));
            if (p == null || !unbound(p) || bindWaiting(s, p.get("pharmacistId").getAsInt())) {
                return Backend.tmFail(1, "该药师已绑定其他药店");
            }
            JsonObject settlement = p.deepCopy();
            for (String key : new String[]{"auditTime", "auditor", "rejectReason", "eqbAcountFlag", "eqbSignFlag", "stamp", "updateAt"}) {
                settlement.remove(key);
            }
            settlement.addProperty("auditId", nextAuditId(s));
            settlement.addProperty("pharmacyId", Integer.parseInt(c.param("pharmacyId")));
            settlement.addProperty("bindPharmacistId", p.get("pharmacistId").getAsInt());
            settlement.addProperty("auditType", 2);
            settlement.addProperty("createAt", now());
            fill(settlement, c, REGISTRATION, new String[]{"practicingClass"});
            settlement.add("registrationCertUrls", JsonParser.parseString(c.param("registrationCertUrls")));
            pending(settlement);
            s.list("tmPharmacistSettlements").add(settlement);
            return Backend.tmOk(null);
        });
        b.route(API + "/modifyBindPharmacist", false, (s, c) -> {
            JsonObject settlement = own(s, c);
            if (settlement == null || settlement.get("auditType").getAsInt() != 2) {
                return Backend.tmFail(1, "绑定记录不存在");
            }
            fill(settlement, c, REGISTRATION, new String[]{"practicingClass"});
            settlement.add("registrationCertUrls", JsonParser.parseString(c.param("registrationCertUrls")));
            pending(settlement);
            return Backend.tmOk(null);
        });
    }

    /** The settlement the request's auditId names, if it belongs to the request's pharmacy. */
    private static JsonObject own(Backend s, Backend.Call c) {
        JsonObject settlement = s.find("tmPharmacistSettlements", "auditId", c.param("auditId"));
        return settlement != null && settlement.get("pharmacyId").getAsString().equals(c.param("pharmacyId")) ? settlement : null;
    }

    /** The approved settlement of the pharmacist at the pharmacy. */
    private static JsonObject bound(Backend s, String pharmacyId, String pharmacistId) {
        return Backend.filter(s.list("tmPharmacistSettlements"), p -> Backend.str(p, "pharmacyId").equals(pharmacyId)
                && Backend.str(p, "pharmacistId").equals(pharmacistId) && p.get("auditStatus").getAsInt() == 2)
                .stream().findFirst().orElse(null);
    }

    private static boolean unbound(JsonObject p) {
        return p.get("auditStatus").getAsInt() == 2 && p.get("pharmacyId").getAsInt() == 0;
    }

    private static boolean bindWaiting(Backend s, int pharmacistId) {
        return !Backend.filter(s.list("tmPharmacistSettlements"), p -> p.get("auditType").getAsInt() == 2
                && Backend.str(p, "bindPharmacistId").equals(String.valueOf(pharmacistId)) && p.get("auditStatus").getAsInt() != 2).isEmpty();
    }

    /** Files the settlement for audit: pending, without the last audit's outcome. */
    private static void pending(JsonObject settlement) {
        settlement.addProperty("auditStatus", 1);
        settlement.remove("rejectReason");
        settlement.remove("auditTime");
        settlement.remove("auditor");
        settlement.addProperty("updateAt", now());
    }

    /** Copies the form's fields into the settlement, the numbered ones (codes) as numbers. */
    private static void fill(JsonObject settlement, Backend.Call c, String[] keys, String[] numbers) {
        for (String key : keys) {
            settlement.addProperty(key, c.param(key));
        }
        for (String key : numbers) {
            settlement.addProperty(key, Integer.parseInt(c.param(key)));
        }
    }

    private static int nextAuditId(Backend s) {
        int max = 0;
        for (JsonElement e : s.list("tmPharmacistSettlements")) {
            max = Math.max(max, e.getAsJsonObject().get("auditId").getAsInt());
        }
        return max + 1;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A settlement in the keys of data.bean.PharmacistBean: every field present, the names of its codes filled in. */
    private static JsonObject bean(Backend s, JsonObject settlement) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"auditTime", "auditor", "createAt", "dateOfBirth", "email", "goodAt", "head", "idCard", "loginId",
                "name", "phone", "practicingCityCode", "practicingCityName", "practicingProvinceCode", "practicingProvinceName",
                "practicingScope", "practicingUnit", "qualificationCertDate", "qualificationCertManageNo", "qualificationCertNo",
                "registrationCertDate", "registrationCertExpireDate", "registrationCertFirstDate", "registrationCertNo",
                "registrationCertOrgan", "registrationCertRegisterDate", "rejectReason", "stamp", "updateAt", "yearsOfWork"}) {
            o.addProperty(key, Backend.str(settlement, key));
        }
        for (String key : new String[]{"auditId", "auditStatus", "auditType", "bindPharmacistId", "chainId", "gender", "jobTitle",
                "pharmacistId", "pharmacyId", "practicingClass", "qualificationCertClass", "eqbAcountFlag", "eqbSignFlag"}) {
            o.addProperty(key, settlement.has(key) ? settlement.get(key).getAsInt() : 0);
        }
        for (String key : new String[]{"qualificationCertUrls", "registrationCertUrls"}) {
            JsonArray urls = settlement.has(key) ? settlement.getAsJsonArray(key) : new JsonArray();
            o.add(key, urls);
            o.addProperty(key.substring(0, key.length() - 1), urls.size() > 0 ? urls.get(0).getAsString() : "");
        }
        JsonObject title = s.find("tmJobTitles", "code", String.valueOf(o.get("jobTitle").getAsInt()));
        o.addProperty("jobTitleDesc", title == null ? "" : title.get("value").getAsString());
        o.addProperty("qualificationCertClassDesc", CLASSES[o.get("qualificationCertClass").getAsInt()]);
        o.addProperty("practicingClassDesc", CLASSES[o.get("practicingClass").getAsInt()]);
        o.addProperty("pharmacyName", Backend.str(TmAdminRoutes.pharmacy(s, o.get("pharmacyId").getAsString()), "pharmacyName"));
        return o;
    }
}
