/*
 * Part of the stand-in backend (see Backend): the telemedicine API (data/api/ApiService.kt on ServerConfig.getDomain())
 * for the home, the physicians and pharmacists, the patient info (with its record pictures) and drugs, the inquiries
 * (video, text, express, pharmacist consultation) and their completion, the prescription upload; and the inquiry websocket
 * (SocketClient on ServerConfig.getWsDomain()), driven by the stored inquiry state. Answers use the envelope of
 * data.bean.BaseResponse (Backend.tmOk / tmFail). The telemedicine API names the store by the pharmacy id it sends.
 * The store's data, its name, address and location among them, is its one record in tmPharmacyProfiles (TmAdminRoutes.pharmacy).
 */
package com.garneno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class TmRoutes {
    private static final String API = "/api/app/authenticated";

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
            return login(s, c, pharmacy, clerk);
        });
        home(b);
        inquiryState(b);
        conditions(b);
        patientAndDrugs(b);
        videoInquiry(b);
        completion(b);
        textInquiry(b);
        expressInquiry(b);
        consult(b);
        uploadRx(b);
    }

    // ---- prescription upload for review ----

    private static void uploadRx(Backend b) {
        // The store's review organizations, each with its number of pharmacists of the chosen type on duty (online), those
        // with one first; and one of them for the chosen organization.
        for (JsonElement p : b.list("tmPharmacies")) {
            String id = p.getAsJsonObject().get("pharmacyid").getAsString();
            b.route(API + "/general/prescriptionupload/selectInstitutionsByPharmacyid/" + id, false, (s, c) -> {
                JsonArray sorted = new JsonArray();
                for (int online = 1; online >= 0; online--) {
                    for (JsonElement o : pharmacy(s, id).getAsJsonArray("organizations")) {
                        JsonObject organization = s.find("tmOrganizations", "id", o.getAsString()).deepCopy();
                        organization.addProperty("online", onDuty(s, o.getAsString(), c.param("paperApplicationType")).size());
                        if ((organization.get("online").getAsInt() > 0 ? 1 : 0) == online) {
                            sorted.add(organization);
                        }
                    }
                }
                return Backend.tmOk(sorted);
            });
        }
        b.route(API + "/general/prescriptionupload/getOnlinePharmacist", false, (s, c) -> {
            List<JsonObject> onDuty = onDuty(s, c.param("institutionid"), c.param("paperApplicationType"));
            return onDuty.isEmpty() ? Backend.tmFail(1, "该机构暂无在线药师") : Backend.tmOk(onDuty.get(0));
        });
        // A picture of the paper prescription: kept (its bytes served at its address), and its address answered.
        b.route(API + "/general/prescriptionupload/prescription/upload", false,
                (s, c) -> Backend.tmOk(s.keepPicture(c, "tmRxPictures", "rx/").get("url")));
        // The pictures submitted for review are the pharmacy's review application of type 2 (a paper prescription), which
        // 处方记录 lists (TmAdminRoutes.rxRecords): not yet reviewed, applied for now. Its record shows one picture, the first.
        b.route(API + "/general/prescriptionupload/prescriptionInsert", false, (s, c) -> {
            JsonArray urls = new JsonArray();
            for (String url : c.params("urls")) {
                if (s.find("tmRxPictures", "url", url) == null) {
                    return Backend.tmFail(1, "处方图片未上传");
                }
                urls.add(url);
            }
            if (urls.isEmpty()) {
                return Backend.tmFail(1, "处方图片未上传");
            }
            JsonObject rx = TmAdminRoutes.fileRxAudit(s, new JsonPrimitive(Integer.parseInt(c.param("pharmacyid"))), 2,
                    new JsonPrimitive(0), "UP" + (20261 + s.list("tmRxAudits").size()));
            rx.add("PRESCRIPTIONURL", urls.get(0));
            rx.add("urls", urls);
            rx.addProperty("pharmacistid", Integer.parseInt(c.param("pharmacistid")));
            return Backend.tmOk(null);
        });
    }

    /**
     * The organization's pharmacists of the type (PHARMACISTTYPE as SelectOrganActivity sends it: 1 西药, 2 中药) who are
     * online (STATUS 1, the one state PharmacistsActivity shows as 在线).
     */
    private static List<JsonObject> onDuty(Backend s, String organization, String type) {
        return Backend.filter(s.list("tmPharmacists"), p -> Backend.str(p, "institutionid").equals(organization)
                && Backend.str(p, "PHARMACISTTYPE").equals(type) && Backend.str(p, "STATUS").equals("1"));
    }

    // ---- pharmacists and the consultation ----

    private static void consult(Backend b) {
        for (JsonElement p : b.list("tmPharmacies")) {
            String id = p.getAsJsonObject().get("pharmacyid").getAsString();
            b.route(API + "/general/institutions/selectInstitutionsByPharmacyid/" + id, false, (s, c) -> organizations(s, id));
        }
        b.route(API + "/general/pharmacist/selectPharmacistListForApp", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyid"));
            if (pharmacy == null) {
                return Backend.tmFail(1, "药店不存在");
            }
            String organization = c.param("institutionid");
            return Backend.tmOk(TmAdminRoutes.page(pharmacists(s, pharmacy, organization.isEmpty() ? null : organization), c, p -> p));
        });
        b.route(API + "/general/pharmacist/selectAuditCountForApp", false, (s, c) -> {
            JsonObject pharmacist = s.find("tmPharmacists", "PHARMACISTID", c.param("pharmacistId"));
            return pharmacist == null ? Backend.tmFail(1, "药师不存在") : Backend.tmOk(pharmacist.get("auditCount"));
        });
        b.route(API + "/general/pharmacist/selectPharmacistInfoForAPP", false, (s, c) -> {
            JsonObject pharmacist = s.find("tmPharmacists", "PHARMACISTID", c.param("pharmacistId"));
            return pharmacist == null ? Backend.tmFail(1, "药师不存在") : Backend.tmOk(pharmacist);
        });
        // Queues the clerk for a video consultation with an online pharmacist; one already queued or in a room comes back (code 2).
        b.route(API + "/general/pharmacistqueuestate/insert", false, (s, c) -> {
            JsonObject pharmacist = s.find("tmPharmacists", "PHARMACISTID", c.param("pharmacistid"));
            if (pharmacist == null || pharmacist.get("STATUS").getAsInt() == 3) {
                return Backend.tmFail(5, "该药师不在线，请选择其他药师");
            }
            String pharmacyId = c.param("patientid");
            JsonObject open = current(s, pharmacyId, c.param("clerkId"), null, "consult", "video");
            if (open != null) {
                return failWith(2, "您已在排队中", consultQueue(s, open));
            }
            JsonObject consult = new JsonObject();
            consult.addProperty("interviewid", 3001 + s.list("tmInquiries").size());
            consult.addProperty("pharmacyid", Integer.parseInt(pharmacyId));
            consult.addProperty("clerkId", Integer.parseInt(c.param("clerkId")));
            consult.addProperty("kind", "consult");
            consult.addProperty("status", "queued");
            consult.add("pharmacistid", pharmacist.get("PHARMACISTID"));
            consult.addProperty("doctorid", 0);
            consult.addProperty("startTime", System.currentTimeMillis());
            s.list("tmInquiries").add(consult);
            MockResponse answer = Backend.tmOk(consultQueue(s, consult));
            pump(s, clerkKey(consult));
            return answer;
        });
        b.route(API + "/general/pharmacistqueuestate/selectQueueStateByQueueCountIdBeforeForAPP", false, (s, c) -> {
            JsonObject consult = s.find("tmInquiries", "interviewid", c.param("id"));
            return consult == null ? Backend.tmFail(1, "排队不存在") : Backend.tmOk(consultQueue(s, consult));
        });
        b.route(API + "/general/pharmacistqueuestate/updatePharmacistQueueStateByCancelForAPP", false,
                (s, c) -> cancel(s, c.param("id"), "queued", "排队已结束"));
        b.route(API + "/general/pharmacistinquiryrecords/cancelSocketByPharmacyForAPP", false,
                (s, c) -> cancel(s, c.param("interviewId"), "chatting", "咨询已结束"));
    }

    private static MockResponse organizations(Backend s, String pharmacyId) {
        JsonArray out = new JsonArray();
        for (JsonElement id : pharmacy(s, pharmacyId).getAsJsonArray("organizations")) {
            out.add(s.find("tmOrganizations", "id", id.getAsString()));
        }
        return out.size() == 0 ? Backend.tmFail(1, "未绑定审方机构") : Backend.tmOk(out);
    }

    /** data.bean.ConsultQueue: those waiting for the pharmacist ahead of this one, and those he is consulting. */
    static JsonObject consultQueue(Backend s, JsonObject consult) {
        int ahead = 0;
        int inRoom = 0;
        for (JsonElement e : s.list("tmInquiries")) {
            JsonObject o = e.getAsJsonObject();
            if (o == consult || !"consult".equals(o.get("kind").getAsString()) || !o.get("pharmacistid").equals(consult.get("pharmacistid"))) {
                continue;
            }
            if (o.get("status").getAsString().equals("queued")) {
                ahead++;
            } else if (o.get("status").getAsString().equals("chatting")) {
                inRoom++;
            }
        }
        JsonObject row = new JsonObject();
        row.add("id", consult.get("interviewid"));
        row.addProperty("linenumber", ahead);
        row.add("pharmacistid", consult.get("pharmacistid"));
        row.addProperty("queuestate", consult.get("status").getAsString().equals("queued") ? 1 : 2);
        row.addProperty("inquirytype", 2);
        JsonObject q = new JsonObject();
        q.addProperty("rows", ahead);
        q.add("queueRows", row);
        q.addProperty("inquiry", inRoom);
        q.addProperty("type", 1);
        return q;
    }

    // ---- express inquiry: a physician's recorded consultation ----

    private static void expressInquiry(Backend b) {
        b.route(API + "/general/intelligent/diseaseRelation/startFastInterrogation", false, (s, c) -> {
            JsonObject physician = null;
            for (JsonElement e : online(s, c.param("departmentType"), "1")) {
                if (e.getAsJsonObject().has("smartVideoId")) {
                    physician = e.getAsJsonObject();
                    break;
                }
            }
            if (physician == null) {
                return Backend.tmFail(1, "暂无极速问诊医生，请进入普通排队");
            }
            JsonObject inquiry = new JsonObject();
            inquiry.addProperty("interviewid", 3001 + s.list("tmInquiries").size());
            inquiry.addProperty("pharmacyid", Integer.parseInt(c.param("pharmacyId")));
            inquiry.addProperty("clerkId", Integer.parseInt(c.param("clerkId")));
            inquiry.addProperty("kind", "express");
            inquiry.addProperty("status", "queued");
            inquiry.add("doctorid", physician.get("doctorid"));
            inquiry.add("videoId", physician.get("smartVideoId"));
            inquiry.addProperty("drugIds", c.param("drugId").isEmpty() || c.param("drugId").equals("0") ? c.param("drugIds") : c.param("drugId"));
            inquiry.addProperty("startTime", System.currentTimeMillis());
            s.list("tmInquiries").add(inquiry);
            JsonObject queue = new JsonObject();
            queue.add("inquiryId", inquiry.get("interviewid"));
            queue.add("videoId", inquiry.get("videoId"));
            queue.add("physicianId", physician.get("doctorid"));
            queue.add("name", physician.get("DOCTORNAME"));
            queue.add("avatar", physician.get("HEAD"));
            queue.add("title", physician.get("JOBTITLE"));
            queue.add("hospital", physician.get("SHOPITALNAME"));
            queue.add("departmentName", physician.get("DEPARTMENTNAME"));
            return Backend.tmOk(queue);
        });
        // The patient of a queued express inquiry: with it the recorded consultation starts.
        b.route(API + "/general/intelligent/linePatientInfo/add", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            if (inquiry == null || !inquiry.get("status").getAsString().equals("queued")) {
                return Backend.tmFail(1, "问诊不存在");
            }
            patient(inquiry, c);
            inquiry.addProperty("status", "chatting");
            return Backend.tmOk(null);
        });
    }

    // ---- text inquiry ----

    private static void textInquiry(Backend b) {
        // Opens a text inquiry with the first physician online for text chats of the department.
        b.route(API + "/general/imageInquiry/startInquiry", false, (s, c) -> {
            JsonObject open = current(s, c.param("pharmacyId"), c.param("clerkId"), null, "text", "video");
            if (open != null) {
                return Backend.tmFail(3, "您有进行中的问诊，请先完成该问诊");
            }
            JsonArray physicians = online(s, c.param("departmentType"), "2");
            if (physicians.size() == 0) {
                return Backend.tmFail(1, "暂无在线医生，请稍后再试");
            }
            JsonObject inquiry = newInquiry(s, c, "text");
            inquiry.add("doctorid", physicians.get(0).getAsJsonObject().get("doctorid"));
            inquiry.addProperty("status", "chatting");
            inquiry.add("messages", new JsonArray());
            return Backend.tmOk(textState(s, inquiry));
        });
        b.route(API + "/general/imageInquiry/selectPharmacyIsInquiry", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            return inquiry == null ? Backend.tmFail(1, "问诊不存在") : Backend.tmOk(textState(s, inquiry));
        });
        for (String path : new String[]{API + "/general/imageInquiry/cancelInquery", API + "/general/imageInquiry/cancelInquiryForNcd"}) {
            b.route(path, false, (s, c) -> {
                JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
                if (inquiry == null || !inquiry.get("status").getAsString().equals("chatting")) {
                    return Backend.tmFail(1, "问诊已结束");
                }
                inquiry.addProperty("status", "cancelled");
                return Backend.tmOk(null);
            });
        }
        b.route(API + "/general/intelligent/diseaseRelation/completeInquery", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            if (inquiry == null || !inquiry.get("doctorid").getAsString().equals(c.param("doctorId"))) {
                return Backend.tmFail(1, "问诊不存在");
            }
            inquiry.addProperty("status", "done");
            return Backend.tmOk(null);
        });
        // A message of the inquiry (sender 1 physician, 2 store), kept in its record.
        b.route(API + "/general/writtenrecords/insert", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewid"));
            if (inquiry == null || !inquiry.get("status").getAsString().equals("chatting")) {
                return Backend.tmFail(1, "问诊已结束，无法发送");
            }
            if (!inquiry.has("messages")) {
                inquiry.add("messages", new JsonArray());
            }
            JsonObject message = new JsonObject();
            message.addProperty("sender", Integer.parseInt(c.param("sender")));
            message.addProperty("content", c.param("sendcontent"));
            inquiry.getAsJsonArray("messages").add(message);
            return Backend.tmOk(new JsonPrimitive(inquiry.getAsJsonArray("messages").size()));
        });
    }

    // ---- completion and payment ----

    private static void completion(Backend b) {
        // The prescriptions of a finished inquiry and, where the store pays online, their fee (in fen).
        b.route(API + "/general/inquiryRecords/isOnlinePayInquiry", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            if (inquiry == null) {
                return Backend.tmFail(1, "问诊不存在");
            }
            JsonObject pharmacy = pharmacy(s, inquiry.get("pharmacyid").getAsString());
            int rx = "done".equals(inquiry.get("status").getAsString()) && inquiry.getAsJsonArray("drugs").size() > 0 ? 1 : 0;
            JsonObject order = new JsonObject();
            order.addProperty("count", rx);
            order.addProperty("isOnlinePay", rx > 0 && pharmacy.get("onlinePay").getAsBoolean() && !inquiry.has("paid"));
            order.addProperty("totalFee", rx * pharmacy.get("inquiryFee").getAsInt());
            return Backend.tmOk(order);
        });
        b.route(API + "/WXPay/prepay", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            if (inquiry == null || !"done".equals(inquiry.get("status").getAsString())) {
                return Backend.tmFail(1, "问诊未完成");
            }
            if (inquiry.has("paid")) {
                return Backend.tmFail(3, "订单已支付");
            }
            JsonObject order = new JsonObject();
            order.addProperty("partnerid", "1900000109");
            // The prepay id is built here from the inquiry id and the clock, not obtained from
            // WeChat Pay's order API, which is where a real backend's prepay id comes from.
            order.addProperty("prepayid", "wx" + inquiry.get("interviewid").getAsString() + System.currentTimeMillis());
            order.addProperty("package", "Sign=WXPay");
            order.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is only the upper-case hex of the Java hash code of the fields above.
            // WeChat Pay requires a signature made with the merchant's key over the sorted fields,
            // and the WeChat client checks it before it pays, so a real WeChat client would refuse
            // this order.
            order.addProperty("sign", Integer.toHexString(order.toString().hashCode()).toUpperCase());
            inquiry.add("payOrder", order);
            return Backend.tmOk(order);
        });
        b.route(API + "/WXPay/getPayResult", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            if (inquiry == null || !inquiry.has("payOrder")) {
                return Backend.tmFail(1, "订单不存在");
            }
            return Backend.tmOk(new JsonPrimitive(inquiry.has("paid") ? "SUCCESS" : "NOTPAY"));
        });
    }

    // ---- patient info and drugs ----

    private static void patientAndDrugs(Backend b) {
        b.route("/api/getCurrentDate", false, (s, c) -> Backend.tmOk(new JsonPrimitive(System.currentTimeMillis())));
        // A picture of the patient's records (the form's 病历, 复诊凭证 or chronic-disease pictures): kept (its bytes served
        // at its address), and its id and address answered as data.bean.UploadPatientRecord.
        b.route("/api/uploadPic", false, (s, c) -> Backend.tmOk(s.keepPicture(c, "tmRecordPictures", "record/")));
        b.route("/api/medication/strategy/selectRemark", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            return pharmacy == null ? Backend.tmFail(1, "药店不存在") : Backend.tmOk(pharmacy.get("remark"));
        });
        b.route(API + "/general/linePatientInfo/selectDrugCommonName", false, (s, c) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : drugsNamed(s, c.param("drugName"))) {
                JsonObject d = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String key : new String[]{"commonName", "preventLabel", "preventTips", "forbiddenFlag"}) {
                    o.add(key, d.get(key));
                }
                out.add(o);
            }
            return Backend.tmOk(out);
        });
        b.route(API + "/general/linePatientInfo/getPatientInfoByNameOrPhone", false, (s, c) ->
                Backend.tmOk(patients(s, c.param("pharmacyId"), c.param("nameOrPhone"))));
        b.route(API + "/general/diseaseRelation/selectDiagnosisByName", false, (s, c) -> {
            JsonArray out = new JsonArray();
            Backend.filter(s.list("tmDiagnoses"), d -> d.get("diseaseName").getAsString().contains(c.param("diagnosisName")))
                    .forEach(d -> out.add(diagnosis(d)));
            return Backend.tmOk(out);
        });
        // The diagnoses of earlier inquiries (their main and further ones), the latest first.
        b.route(API + "/general/diseaseRelation/selectHistoryDiagnosis", false, (s, c) -> {
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> inquiries = Backend.filter(s.list("tmInquiries"), o -> true);
            java.util.Collections.reverse(inquiries);
            for (JsonObject inquiry : inquiries) {
                for (String id : (Backend.str(inquiry, "diseaseRelationId") + "," + Backend.str(inquiry, "diseaseRelationIdList")).split("[^0-9]+")) {
                    JsonObject d = id.isEmpty() ? null : s.find("tmDiagnoses", "diseaseRelationId", id);
                    if (d != null && !out.contains(diagnosis(d))) {
                        out.add(diagnosis(d));
                    }
                }
            }
            return Backend.tmOk(out);
        });
        b.route(API + "/general/linePatientInfo/selectDrugForChoose", false, (s, c) ->
                Backend.tmOk(TmAdminRoutes.page(drugsNamed(s, c.param("drugName")), c, d -> d)));
        // 1: may be prescribed online; 2: a drug that may not.
        b.route(API + "/general/linePatientInfo/selectIsViolationDrug", false, (s, c) -> {
            JsonObject drug = s.find("tmMedicines", "drugId", c.param("drugId"));
            return drug == null ? Backend.tmFail(1, "药品不存在") : Backend.tmOk(drug.get("isViolationDrug"));
        });
        // One inquiry, one label: a drug of a labelled class must be asked for on its own.
        b.route("/api/medication/strategy/checkStrategyForOneInquiryOneLabelDrug", false, (s, c) -> {
            JsonArray ids = com.google.gson.JsonParser.parseString(c.param("drugIdList")).getAsJsonArray();
            JsonArray labels = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject drug = s.find("tmMedicines", "drugId", id.getAsString());
                if (drug != null && drug.has("labelType") && ids.size() > 1) {
                    JsonObject label = new JsonObject();
                    label.add("labelType", drug.get("labelType"));
                    JsonArray names = new JsonArray();
                    names.add(drug.get("commonName"));
                    label.add("drugs", names);
                    label.add("hint", drug.get("labelHint"));
                    labels.add(label);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", labels);
            return Backend.tmOk(out);
        });
        // The patient's age must lie within each drug's age range, and every drug may be prescribed online.
        b.route("/api/inquiry/checkLinePatientInfoQuery", false, (s, c) -> {
            JsonArray errors = new JsonArray();
            int age = c.param("age", 0);
            for (JsonElement e : jsonList(c, "drugList")) {
                JsonObject drug = s.find("tmMedicines", "drugId", e.getAsJsonObject().get("drugId").getAsString());
                if (drug == null) {
                    continue;
                }
                if (age < drug.get("minAge").getAsInt() || age > drug.get("maxAge").getAsInt()) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", "AGE_LIMIT");
                    error.addProperty("level", "BLOCK");
                    error.addProperty("message", drug.get("commonName").getAsString() + "仅限" + drug.get("minAge").getAsInt() + "-"
                            + drug.get("maxAge").getAsInt() + "岁用药人使用");
                    errors.add(error);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("pass", errors.size() == 0);
            result.add("errors", errors);
            return Backend.tmOk(result);
        });
        // Express inquiry: where the store has it and every drug has a physician's recorded consultation.
        b.route(API + "/general/intelligent/linePatientInfo/canIntellectInterview", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            JsonArray drugs = jsonList(c, "drugList");
            boolean smart = pharmacy != null && pharmacy.get("smartInquiry").getAsBoolean() && drugs.size() > 0;
            for (JsonElement e : drugs) {
                JsonObject drug = s.find("tmMedicines", "drugId", e.getAsJsonObject().get("drugId").getAsString());
                smart &= drug != null && drug.has("smartVideo") && drug.get("smartVideo").getAsBoolean();
            }
            return Backend.tmOk(new JsonPrimitive(smart));
        });
    }

    /**
     * The patients of the pharmacy's earlier inquiries (those made in the app, then its records) whose name has, or whose
     * phone starts with, the text; the latest first.
     */
    private static JsonArray patients(Backend s, String pharmacyId, String nameOrPhone) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        java.util.List<JsonObject> earlier = Backend.filter(s.list("tmInquiries"), o -> true);
        java.util.Collections.reverse(earlier);
        earlier.addAll(Backend.filter(s.list("tmInquiryRecords"), o -> true));
        for (JsonObject o : earlier) {
            String name = Backend.str(o, o.has("name") ? "name" : "patientName");
            String phone = Backend.str(o, "phone");
            if (Backend.str(o, o.has("pharmacyid") ? "pharmacyid" : "pharmacyId").equals(pharmacyId)
                    && (name.contains(nameOrPhone) || !phone.isEmpty() && phone.startsWith(nameOrPhone)) && seen.add(name + "/" + phone)) {
                JsonObject patient = new JsonObject();
                patient.addProperty("name", name);
                patient.addProperty("phone", phone);
                patient.addProperty("age", Backend.str(o, "age").isEmpty() ? 0 : o.get("age").getAsInt());
                patient.addProperty("ageMonth", o.has("ageMonth") ? o.get("ageMonth").getAsInt() : 0);
                patient.addProperty("sex", "1".equals(Backend.str(o, "sex")) ? "男" : "2".equals(Backend.str(o, "sex")) ? "女" : "");
                patient.addProperty("idCard", Backend.str(o, "idCard"));
                out.add(patient);
            }
        }
        return out;
    }

    /** Diagnoses of tmDiagnoses as data.bean.MedicineDiagnosis, whose list shows diagnosisName. */
    private static JsonObject diagnosis(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("drugs");
        o.add("diagnosisName", d.get("diseaseName"));
        return o;
    }

    private static JsonArray drugsNamed(Backend s, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tmMedicines")) {
            if (!name.isEmpty() && e.getAsJsonObject().get("commonName").getAsString().contains(name)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The JSON list an inquiry request sends under the key (its western drugs "drugList", ...), or none. */
    static JsonArray jsonList(Backend.Call c, String key) {
        String list = c.param(key);
        return list.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(list).getAsJsonArray();
    }

    // ---- video inquiry: the queue, the physician, the room (and the consultation's room) ----

    private static void videoInquiry(Backend b) {
        // Joins the queue with the patient and drugs; a clerk already queued or in a room gets that one back (code 2).
        b.route(API + "/general/sortAndEnterInfo", false, (s, c) -> {
            String pharmacyId = c.param("pharmacyId");
            String clerkId = c.param("clerkId");
            JsonObject open = current(s, pharmacyId, clerkId, null, "video");
            if (open != null) {
                return failWith(2, "您已在排队中", queue(s, open));
            }
            JsonObject inquiry = newInquiry(s, c, "video");
            JsonArray physicians = online(s, c.param("departmentType"), "1");
            if (physicians.size() > 0) {
                // The first physician online for the department takes the patient.
                inquiry.add("doctorid", physicians.get(0).getAsJsonObject().get("doctorid"));
            }
            MockResponse answer = Backend.tmOk(queue(s, inquiry));
            pump(s, clerkKey(inquiry));
            return answer;
        });
        // The queue polls: its place (rows, -1 once a physician has opened the room) and the physician who took it.
        b.route(API + "/general/selectQueueStateByQueueCountIdBefore", false, (s, c) -> schedule(s, c.param("incrementid")));
        b.route(API + "/general/selectQueueInfo", false, (s, c) -> schedule(s, c.param("newQueueId")));
        b.route(API + "/general/queuestate/updateQueueStateByCancel", false, (s, c) -> cancel(s, c.param("id"), "queued", "排队已结束"));
        b.route(API + "/general/finddoctorlinfo", false, (s, c) -> {
            JsonArray out = new JsonArray();
            JsonObject physician = s.find("tmPhysicians", "doctorid", c.param("doctorid"));
            if (physician != null) {
                out.add(physician);
            }
            return Backend.tmOk(out);
        });
        // The RTC room of an inquiry in its room: the channel is the inquiry's, the uid the store's.
        b.route("/api/inquiryrecords/queryRoomInfo", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            if (inquiry == null || !inquiry.get("status").getAsString().equals("chatting")) {
                return Backend.tmFail(1, "诊室已关闭");
            }
            inquiry.addProperty("roomJoinedBy", c.param("accId"));
            JsonObject room = new JsonObject();
            room.addProperty("uid", inquiry.get("pharmacyid").getAsLong() * 100000 + inquiry.get("clerkId").getAsLong());
            room.addProperty("token", "room-" + inquiry.get("interviewid").getAsString());
            room.addProperty("cname", "interview" + inquiry.get("interviewid").getAsString());
            return Backend.tmOk(room);
        });
        b.route(API + "/basicdata/selectBasicDataListForClasscode/PHARMACYCANCELREASON", false, (s, c) -> Backend.tmOk(s.list("tmCancelReasons")));
        b.route(API + "/inquiryrecords/cancelInquiryByPaient", false, (s, c) -> {
            JsonObject inquiry = s.find("tmInquiries", "interviewid", c.param("interviewId"));
            if (inquiry == null || !inquiry.get("status").getAsString().equals("chatting")) {
                return Backend.tmFail(1, "问诊已结束");
            }
            inquiry.addProperty("status", "cancelled");
            inquiry.addProperty("cancelReason", c.param("reason"));
            return Backend.tmOk(null);
        });
        // The inquiry socket paths of every clerk, and of each pharmacy logged in as itself (by its id): 4 physician
        // assigned, 5 room state, 7 kick-out.
        for (JsonElement p : b.list("tmPharmacies")) {
            java.util.List<String> keys = new java.util.ArrayList<>(java.util.List.of(p.getAsJsonObject().get("pharmacyid").getAsString()));
            for (JsonElement clerk : p.getAsJsonObject().getAsJsonArray("clerks")) {
                keys.add(clerk.getAsJsonObject().get("clerkId").getAsString());
            }
            for (String key : keys) {
                for (String type : new String[]{"4", "5", "7", "12"}) {
                    String path = "/" + type + "/" + key;
                    b.route(path, false, (s, c) -> new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket socket, Response response) {
                            synchronized (s) {
                                SOCKETS.put(path, socket);
                                pump(s, key);
                            }
                        }

                        @Override
                        public void onClosing(WebSocket socket, int code, String reason) {
                            synchronized (s) {
                                SOCKETS.remove(path, socket);
                            }
                            socket.close(1000, null);
                        }

                        @Override
                        public void onFailure(WebSocket socket, Throwable t, Response response) {
                            synchronized (s) {
                                SOCKETS.remove(path, socket);
                            }
                        }
                    }));
                }
            }
        }
    }

    /** Cancels the consultation or inquiry while it is in the given state (queued, or chatting), else fails with message. */
    private static MockResponse cancel(Backend s, String id, String state, String message) {
        JsonObject inquiry = s.find("tmInquiries", "interviewid", id);
        if (inquiry == null || !inquiry.get("status").getAsString().equals(state)) {
            return Backend.tmFail(1, message);
        }
        inquiry.addProperty("status", "cancelled");
        return Backend.tmOk(null);
    }

    private static MockResponse schedule(Backend s, String queueId) {
        JsonObject inquiry = s.find("tmInquiries", "interviewid", queueId);
        if (inquiry == null) {
            return Backend.tmFail(1, "排队不存在");
        }
        JsonObject schedule = new JsonObject();
        schedule.add("doctorId", inquiry.get("doctorid"));
        schedule.add("lineId", inquiry.get("interviewid"));
        schedule.addProperty("rows", inquiry.get("status").getAsString().equals("queued")
                ? queue(s, inquiry).get("waitCounts").getAsInt() : -1);
        return Backend.tmOk(schedule);
    }

    /** The open sockets by path ("/4/5101"). */
    private static final Map<String, WebSocket> SOCKETS = new HashMap<>();

    /** The socket key of an inquiry: its clerk, or its pharmacy where the pharmacy itself (clerk 0) started it. */
    static String clerkKey(JsonObject inquiry) {
        return inquiry.get(inquiry.get("clerkId").getAsInt() == 0 ? "pharmacyid" : "clerkId").getAsString();
    }

    /**
     * Tells the clerk's open sockets what has happened to the queued video inquiry: the physician who took it
     * (type 4), then that the queue has ended and the room is open (type 5, rows -1), which puts it in its room.
     */
    static void pump(Backend s, String clerkId) {
        JsonObject inquiry = null;
        for (JsonElement e : s.list("tmInquiries")) {
            JsonObject o = e.getAsJsonObject();
            if (clerkKey(o).equals(clerkId) && !o.get("kind").getAsString().equals("text") && o.get("status").getAsString().equals("queued")) {
                inquiry = o;
            }
        }
        WebSocket physicianSocket = SOCKETS.get("/4/" + clerkId);
        WebSocket roomSocket = SOCKETS.get("/5/" + clerkId);
        if (inquiry == null || roomSocket == null) {
            return;
        }
        if (inquiry.get("kind").getAsString().equals("consult")) {
            // The pharmacist is online (checked when queued): he opens the room at once.
            inquiry.addProperty("status", "chatting");
            roomSocket.send(roomOpened(0));
            return;
        }
        if (inquiry.get("doctorid").getAsInt() == 0 || physicianSocket == null) {
            return;
        }
        JsonObject assigned = new JsonObject();
        assigned.addProperty("type", 4);
        assigned.add("queueDoctorId", inquiry.get("doctorid"));
        JsonArray rows = new JsonArray();
        JsonObject row = new JsonObject();
        row.add("id", inquiry.get("interviewid"));
        row.addProperty("linenumber", 0);
        rows.add(row);
        assigned.add("queuerows", rows);
        physicianSocket.send(assigned.toString());
        inquiry.addProperty("status", "chatting");
        roomSocket.send(roomOpened(inquiry.get("doctorid").getAsInt()));
    }

    /** The room message that ends a queue (rows -1): the one who opened it is in. */
    private static String roomOpened(int physicianId) {
        JsonObject room = new JsonObject();
        room.addProperty("type", 5);
        JsonObject line = new JsonObject();
        line.addProperty("count", 1);
        line.addProperty("doctorid", physicianId == 0 ? "" : String.valueOf(physicianId));
        line.addProperty("rows", -1);
        room.add("line", line);
        return room.toString();
    }

    /** Stores a new inquiry of the clerk with the patient, drugs and diagnosis of the request. */
    static JsonObject newInquiry(Backend s, Backend.Call c, String kind) {
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("interviewid", 3001 + s.list("tmInquiries").size());
        inquiry.addProperty("pharmacyid", Integer.parseInt(c.param("pharmacyId")));
        inquiry.addProperty("clerkId", Integer.parseInt(c.param("clerkId")));
        inquiry.addProperty("kind", kind);
        inquiry.addProperty("status", "queued");
        inquiry.addProperty("departmentType", c.param("departmentType"));
        inquiry.addProperty("doctorid", 0);
        inquiry.addProperty("startTime", System.currentTimeMillis());
        patient(inquiry, c);
        inquiry.addProperty("diseaseRelationIdList", c.param("diseaseRelationIdList"));
        s.list("tmInquiries").add(inquiry);
        return inquiry;
    }

    /** Copies the patient that an inquiry request sends onto the inquiry: he and his guardian, his drugs and the pictures of his records. */
    private static void patient(JsonObject inquiry, Backend.Call c) {
        for (String key : new String[]{"name", "age", "sex", "phone", "idCard", "guardianName", "guardianIdCard", "allergicFlag", "diseaseRelationId"}) {
            inquiry.addProperty(key, c.param(key));
        }
        inquiry.add("drugs", jsonList(c, "drugList"));
        inquiry.add("patientRecordFilepaths", jsonList(c, "patientRecordFilepaths"));
    }

    /** data.bean.Queue of a queued inquiry: its place behind the others still waiting. */
    static JsonObject queue(Backend s, JsonObject inquiry) {
        int ahead = 0;
        for (JsonElement e : s.list("tmInquiries")) {
            JsonObject o = e.getAsJsonObject();
            if (o == inquiry) {
                break;
            }
            if (o.get("status").getAsString().equals("queued") && o.get("kind").getAsString().equals(inquiry.get("kind").getAsString())) {
                ahead++;
            }
        }
        JsonObject q = new JsonObject();
        q.add("incrementId", inquiry.get("interviewid"));
        q.add("doctorId", inquiry.get("doctorid"));
        q.addProperty("waitCounts", ahead);
        q.addProperty("type", "text".equals(inquiry.get("kind").getAsString()) ? 2 : 1);
        q.addProperty("excellentWaitTime", 60);
        return q;
    }

    // ---- may this store start an inquiry now (home, physician page) ----

    private static void conditions(Backend b) {
        b.route(API + "/general/homepage/queryDiagnosisType", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            if (pharmacy == null || !pharmacy.getAsJsonArray("services").contains(new JsonPrimitive(Integer.parseInt(c.param("diagnosisType"))))) {
                return Backend.tmFail(1, "药店未开通该问诊服务，请联系在线客服");
            }
            return Backend.tmOk(null);
        });
        // The contract must be valid and the device within 3 km of the store's collected address.
        b.route(API + "/general/queryCanInqueryOrNot", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            if (pharmacy == null || pharmacy.get("ifforbidden").getAsInt() != 1) {
                return Backend.tmFail(2, "药店合同已到期，请续费后再问诊");
            }
            JsonObject profile = TmAdminRoutes.pharmacy(s, c.param("pharmacyId"));
            if (!profile.get("latLng").getAsBoolean()) {
                return Backend.tmFail(303, "请您先完善药店地址才能问诊哦～");
            }
            String[] at = c.param("locationInfo").split(",");
            JsonArray home = profile.getAsJsonArray("location");
            if (at.length != 2 || distanceKm(Double.parseDouble(at[0]), Double.parseDouble(at[1]),
                    home.get(0).getAsDouble(), home.get(1).getAsDouble()) > 3) {
                JsonObject data = new JsonObject();
                data.addProperty("canEdit", 1);
                data.add("address", profile.get("address"));
                return failWith(301, "当前定位不在药店地址附近", data);
            }
            return Backend.tmOk(new JsonObject());
        });
        // Physicians online for the department (1: any) who take this kind of inquiry (1 video, 2 text).
        b.route(API + "/general/findDoctorQueueCount", false, (s, c) -> Backend.tmOk(new JsonPrimitive(
                online(s, c.param("departmentType"), c.param("inquiryType")).size())));
    }

    static JsonArray online(Backend s, String department, String inquiryType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tmPhysicians")) {
            JsonObject p = e.getAsJsonObject();
            boolean inDepartment = department.isEmpty() || department.equals("1") || p.get("departmenttype").getAsString().equals(department);
            boolean takes = "2".equals(inquiryType) ? p.get("imageflag").getAsInt() == 1 : p.get("videoflag").getAsInt() == 1;
            if (p.get("status").getAsInt() != 3 && inDepartment && takes) {
                out.add(p);
            }
        }
        return out;
    }

    private static double distanceKm(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- the inquiry in progress (home, queue, chat screens ask for it) ----

    private static void inquiryState(Backend b) {
        // The video inquiry or pharmacist consultation this pharmacy's clerk is in a room for.
        for (JsonElement p : b.list("tmPharmacies")) {
            String id = p.getAsJsonObject().get("pharmacyid").getAsString();
            b.route(API + "/general/selectInquiryRecordsByPatientIsInquiry/" + id, false, (s, c) -> {
                JsonObject inquiry = current(s, id, c.param("clerkId"), "chatting", "video", "consult");
                if (inquiry == null) {
                    return Backend.tmFail(1, "没有进行中的问诊");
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

    // ---- home ----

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
            return Backend.tmOk(TmAdminRoutes.page(physicians, c, p -> p));
        });
        b.route(API + "/general/doctorinfo/selectProvideServiceCountByDoctorId", false, (s, c) -> {
            JsonObject physician = s.find("tmPhysicians", "doctorid", c.param("doctorId"));
            return physician == null ? Backend.tmFail(1, "医生不存在") : Backend.tmOk(physician.get("serviceCount"));
        });
        b.route(API + "/selectPharmacyRealInquiryInfo", false, (s, c) -> {
            JsonObject pharmacy = pharmacy(s, c.param("pharmacyId"));
            if (pharmacy == null) {
                return Backend.tmFail(1, "药店不存在");
            }
            JsonObject state = pharmacy.getAsJsonObject("state").deepCopy();
            state.add("pharmacyName", TmAdminRoutes.pharmacy(s, c.param("pharmacyId")).get("pharmacyName"));
            return Backend.tmOk(state);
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
            hint.add("ifHasLatAndLon", TmAdminRoutes.pharmacy(s, c.param("pharmacyId")).get("latLng"));
            hint.addProperty("message", "请采集药店地址，以便问诊时核验定位");
            return Backend.tmOk(hint);
        });
    }

    // ---- state helpers ----

    /** A telemedicine failure that carries data, as some calls answer a state the app must resume. */
    static MockResponse failWith(int code, String message, JsonElement data) {
        return Backend.json(Backend.envelope(code, "message", message, false, data));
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
        o.addProperty("intellectOrNot", false);
        String status = inquiry.get("status").getAsString();
        o.addProperty("interviewStatus", status.equals("chatting") ? 1 : status.equals("done") ? 2 : status.equals("cancelled") ? 3 : 0);
        o.add("interviewStartTime", inquiry.get("startTime"));
        JsonObject physician = s.find("tmPhysicians", "doctorid", inquiry.get("doctorid").getAsString());
        if (physician != null) {
            o.add("doctorName", physician.get("DOCTORNAME"));
            o.add("doctorAccid", physician.get("accid"));
            o.add("head", physician.get("HEAD"));
        }
        return o;
    }


    /**
     * A login to the pharmacy as its clerk, or as the pharmacy itself (clerk null: no clerkInfo), in the keys of
     * data.bean.Login: this device's session (the "uuid" header) is now the pharmacy's.
     */
    static MockResponse login(Backend s, Backend.Call c, JsonObject pharmacy, JsonObject clerk) {
        JsonObject profile = TmAdminRoutes.pharmacy(s, pharmacy.get("pharmacyid").getAsString());
        if (c.request.getHeader("uuid") != null && profile.has("pharmacyId")) {
            profile.addProperty("activeUuid", c.request.getHeader("uuid"));
        }
        JsonObject rows = new JsonObject();
        for (String key : new String[]{"pharmacyid", "loginid", "ifforbidden", "endtime", "provincecode", "citycode"}) {
            rows.add(key, pharmacy.get(key));
        }
        rows.add("pharmacyname", profile.get("pharmacyName"));
        JsonObject login = new JsonObject();
        login.add("rows", rows);
        login.add("clerkInfo", clerk);
        login.add("relation", pharmacy.get("nim"));
        return Backend.tmOk(login);
    }

    static JsonObject pharmacy(Backend s, String id) {
        return s.find("tmPharmacies", "pharmacyid", id);
    }

    static JsonObject clerk(JsonObject pharmacy, String clerkId) {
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
}
