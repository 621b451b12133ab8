/*
 * Part of the stand-in backend (see Backend): the telemedicine API calls of the store's "mine" screens — inquiry records
 * (current and archived) with their details, prescription change requests, prescription records, pre-open ERP orders,
 * staff and signatures, pharmacists, the pharmacy's own data and contracts, review rejection notices, registered drugs —
 * and the telemedicine password reset. Telemedicine requests carry no store sign; they name their pharmacy by id.
 * tmPharmacyProfiles holds the one record of each store's data (name, address, province, city and location included), which every route reads
 * and writes; the reset password is that of the store's account in data.json, which every login checks. Today's seeded
 * records are brought before the moment of loading (toNow).
 */
package com.garneno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;

import okhttp3.mockwebserver.MockResponse;

final class TmAdminRoutes {
    private static final int PAGE_SIZE = 10;
    /** The text of a prescription state (the records' status 1-7), as the app's record list names them. */
    private static final String[] RX_STATES = {"", "待申请", "待审核", "已作废", "已完成", "待签名", "已失效", "待修改"};

    private TmAdminRoutes() {
    }

    public static void register(Backend b) {
        inquiryRecords(b);
        rxRecords(b);
        pharmacyAdmin(b);
        chronicAndErp(b);
        passwordReset(b);
        printAndRegistrations(b);
    }

    // ---- prescriptions to print, drug registrations ----

    private static void printAndRegistrations(Backend b) {
        route(b, "/api/app/authenticated/getPrintPrescriptionListForApp", (s, c) -> {
            // Prescriptions issued on the day that wait for or carry the store's signatures.
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("tmInquiryRecords")) {
                JsonObject r = e.getAsJsonObject();
                int status = r.get("status").getAsInt();
                if (r.get("pharmacyId").getAsString().equals(c.param("pharmacyId")) && !r.has("year")
                        && date(r).equals(c.param("prescriptionDate")) && (status == 4 || status == 5)) {
                    rows.add(r);
                }
            }
            return Backend.tmOk(page(rows, c, r -> {
                JsonObject o = new JsonObject();
                o.add("interviewId", r.get("interviewId"));
                o.add("patientName", r.get("patientName"));
                o.addProperty("age", r.get("age").getAsInt() > 0 ? r.get("age").getAsInt() + "岁" : r.get("ageMonth").getAsInt() + "个月");
                o.addProperty("prescriptionDate", date(r));
                o.add("prescriptionTime", r.get("endTime"));
                o.add("doctorName", r.get("doctorName"));
                return o;
            }));
        });
        route(b, "/api/app/drug/pharmacySelectDrug", (s, c) -> {
            int review = Integer.parseInt(c.param("reviewid"));
            JsonArray day = new JsonArray();
            for (JsonElement e : s.list("tmRegisteredDrugs")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("pharmacyId").getAsString().equals(c.param("pharmacyId"))
                        && LocalDate.now().minusDays(d.get("daysAgo").getAsInt()).toString().equals(c.param("time"))
                        && d.get("commonName").getAsString().contains(c.param("commonName"))) {
                    day.add(d);
                }
            }
            JsonArray rows = new JsonArray();
            int[] counts = new int[5];
            for (JsonElement e : day) {
                int state = e.getAsJsonObject().get("reviewid").getAsInt();
                counts[state]++;
                if (review == -1 || review == state) {
                    rows.add(e);
                }
            }
            JsonObject page = page(rows, c, d -> d);
            page.addProperty("valid", counts[1]);
            page.addProperty("unAduit", counts[0]);
            page.addProperty("invalid", counts[4]);
            return Backend.tmOk(page);
        });
        // The drug information of approved registrations, to fill a new one from.
        route(b, "/api/app/selectDrugInfoForPharmacy", (s, c) -> {
            JsonArray found = new JsonArray();
            Backend.filter(s.list("tmRegisteredDrugs"), d -> d.get("reviewid").getAsInt() == 1
                    && d.get("commonName").getAsString().contains(c.param("drugName"))).forEach(found::add);
            return Backend.tmOk(page(found, c, d -> {
                JsonObject o = new JsonObject();
                o.add("commonname", d.get("commonName"));
                o.add("specification", d.get("dosageformsTemp"));
                o.add("manufacturer", d.get("manufacturer"));
                o.add("approvalnumber", d.get("approvalNumber"));
                o.addProperty("drugurl", Backend.str(d, "drugUrl"));
                o.addProperty("explainurl", Backend.str(d, "explainUrl"));
                return o;
            }));
        });
        // A new registration, or a changed one, goes to review; its pictures are kept by their names.
        route(b, "/api/app/insertPharmacyDrug", (s, c) -> {
            JsonObject d = new JsonObject();
            d.addProperty("pharmacyId", Integer.parseInt(c.param("pharmacyId")));
            if (c.param("pharmacyFile").isEmpty()) {
                return Backend.tmFail(500, "照片必上传");
            }
            d.addProperty("tempId", nextId(s, "tmRegisteredDrugs", "tempId", 3001));
            d.addProperty("daysAgo", 0);
            s.list("tmRegisteredDrugs").add(d);
            return saveDrug(s, d, c);
        });
        route(b, "/api/app/updatePharmacyDrug", (s, c) -> {
            JsonObject d = s.find("tmRegisteredDrugs", "tempId", c.param("tempId"));
            return d == null || !d.get("pharmacyId").getAsString().equals(c.param("pharmacyId"))
                    ? Backend.tmFail(500, "该药品不存在") : saveDrug(s, d, c);
        });
        route(b, "/api/app/delDrug", (s, c) -> {
            JsonObject d = s.find("tmRegisteredDrugs", "tempId", c.param("drugId"));
            if (d == null || d.get("reviewid").getAsInt() == 1) {
                return Backend.tmFail(500, "该药品不可删除");
            }
            s.list("tmRegisteredDrugs").remove(d);
            return Backend.tmOk(null);
        });
    }

    /** The id after the highest of the list's field, or first where it is lower. */
    private static int nextId(Backend s, String list, String field, int first) {
        int id = first;
        for (JsonElement e : s.list(list)) {
            id = Math.max(id, e.getAsJsonObject().get(field).getAsInt() + 1);
        }
        return id;
    }

    /** Sets the staff member's fields from the request and keeps him, unless another of the pharmacy's staff has the phone. */
    private static boolean saveStaff(Backend s, Backend.Call c, JsonObject staff) {
        for (JsonObject other : Backend.filter(s.list("tmStaffs"), o -> o != staff && Backend.str(o, "pharmacyId").equals(c.param("pharmacyid")))) {
            if (other.get("clerkphone").getAsString().equals(c.param("clerkphone"))) {
                return false;
            }
        }
        staff.addProperty("clerkname", c.param("clerkname"));
        staff.addProperty("clerkphone", c.param("clerkphone"));
        for (String key : new String[]{"workType", "deployFlag", "flag"}) {
            staff.addProperty(key, c.param(key, 0));
        }
        if (!c.param("employeesignfile").isEmpty()) {
            staff.addProperty("employeesign", "sign/" + staff.get("clerkid").getAsString() + "_" + c.param("employeesignfile"));
            s.keep(staff.get("employeesign").getAsString(), c.files.get(c.param("employeesignfile")));
        }
        if (!s.list("tmStaffs").contains(staff)) {
            s.list("tmStaffs").add(staff);
        }
        return true;
    }

    /** Sets the registration's fields from the request, back to review; answered with code 0, which these calls take as saved. */
    private static MockResponse saveDrug(Backend s, JsonObject d, Backend.Call c) {
        d.addProperty("reviewid", 0);
        d.addProperty("commonName", c.param("drugName"));
        d.addProperty("dosageformsTemp", c.param("specification"));
        d.addProperty("manufacturer", c.param("manufacturer"));
        d.addProperty("approvalNumber", c.param("approvalNumber"));
        d.addProperty("remark", "");
        String[][] pictures = {{"pharmacyFile", "drugUrl", "box"}, {"explainFile", "explainUrl", "explain"}};
        for (String[] picture : pictures) {
            if (!c.param(picture[0]).isEmpty()) {
                d.addProperty(picture[1], "drug/" + d.get("tempId").getAsString() + "_" + picture[2] + ".jpg");
                s.keep(d.get(picture[1]).getAsString(), c.files.get(c.param(picture[0])));
            }
        }
        return Backend.json(Backend.envelope(0, "message", "提交成功，请等待审核", true, d.get("tempId")));
    }

    // ---- password reset by the manager's phone or the pharmacy name ----

    /** The captcha state of the caller's session (its cookie), made on first use. */
    private static JsonObject session(Backend s, Backend.Call c) {
        String cookie = c.request.getHeader("Cookie");
        String id = cookie == null ? "" : cookie.replaceAll(".*TMSESSION=([^;]*).*", "$1");
        JsonObject session = id.isEmpty() ? null : s.find("tmCaptchas", "session", id);
        if (session == null) {
            session = new JsonObject();
            session.addProperty("session", java.util.UUID.randomUUID().toString());
            s.list("tmCaptchas").add(session);
        }
        return session;
    }

    static boolean imageCaptchaMatches(JsonObject session, String captcha) {
        return session.has("image") && session.get("image").getAsString().equalsIgnoreCase(captcha);
    }

    /** A new four-digit captcha, kept as the holder's image, drawn in the PNG that answers it. */
    static MockResponse captcha(JsonObject holder) {
        String code = String.format("%04d", (int) (Math.random() * 10_000));
        holder.addProperty("image", code);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 90, 32);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.drawString(code, 24, 22);
        g.dispose();
        okio.Buffer png = new okio.Buffer();
        try {
            javax.imageio.ImageIO.write(image, "png", png.outputStream());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }

    private static JsonArray accounts(Backend s, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tmPharmacyProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get(field).getAsString().equals(value)) {
                JsonObject a = new JsonObject();
                a.add("pharmacyId", p.get("pharmacyId"));
                a.add("pharmacyName", p.get("pharmacyName"));
                a.add("loginId", p.get("account"));
                out.add(a);
            }
        }
        return out;
    }

    private static void passwordReset(Backend b) {
        route(b, "/api/validateCodeForApp", (s, c) -> {
            JsonObject session = session(s, c);
            return captcha(session).setHeader("Set-Cookie", "TMSESSION=" + session.get("session").getAsString() + "; Path=/");
        });
        route(b, "/api/app/account/selectPharmacyByPhone", (s, c) -> Backend.tmOk(accounts(s, "managerphone", c.param("phone"))));
        route(b, "/api/app/account/selectPharmacyByPharmacyName", (s, c) -> Backend.tmOk(accounts(s, "pharmacyName", c.param("pharmacyName"))));
        route(b, "/api/app/authenticated/seedSmscode", (s, c) -> {
            JsonObject session = session(s, c);
            if (!imageCaptchaMatches(session, c.param("code"))) {
                return Backend.tmFail(500, "图形验证码错误");
            }
            JsonObject p = s.find("tmPharmacyProfiles", "account", c.param("account"));
            if (p == null || !p.get("managerphone").getAsString().equals(c.param("telephone"))) {
                return Backend.tmFail(500, "手机号与账号不匹配");
            }
            session.addProperty("account", c.param("account"));
            session.addProperty("telephone", c.param("telephone"));
            session.addProperty("sms", String.format("%06d", (int) (Math.random() * 1_000_000)));
            session.remove("image");
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/applyUpdatePassword", (s, c) -> {
            JsonObject session = session(s, c);
            if (!session.has("sms") || !session.get("sms").getAsString().equals(c.param("code"))
                    || !session.get("account").getAsString().equals(c.param("account"))) {
                return Backend.tmFail(500, "验证码错误");
            }
            session.addProperty("verified", "phone:" + c.param("telephone"));
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/verifyPharmacyNameForResetPassword", (s, c) -> {
            JsonObject session = session(s, c);
            if (!imageCaptchaMatches(session, c.param("imageCaptcha"))) {
                return Backend.tmFail(500, "图形验证码错误");
            }
            if (s.find("tmPharmacyProfiles", "pharmacyName", c.param("pharmacyName")) == null) {
                return Backend.tmFail(500, "药店不存在");
            }
            session.addProperty("verified", "name:" + c.param("pharmacyName"));
            session.remove("image");
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/updateAppPassword", (s, c) ->
                resetPassword(s, c, "phone:" + c.param("telephone"), "managerphone", c.param("telephone")));
        route(b, "/api/app/authenticated/resetPasswordByPharmacyName", (s, c) ->
                resetPassword(s, c, "name:" + c.param("pharmacyName"), "pharmacyName", c.param("pharmacyName")));
    }

    /**
     * Sets the new password of the pharmacy's account (data.json's accounts, whose password every login checks) once this
     * session has verified the phone or name it belongs to.
     */
    private static MockResponse resetPassword(Backend s, Backend.Call c, String verified, String field, String value) {
        JsonObject session = session(s, c);
        JsonObject p = s.find("tmPharmacyProfiles", "account", c.param("account"));
        JsonObject account = s.find("accounts", "userName", c.param("account"));
        if (!session.has("verified") || !session.get("verified").getAsString().equals(verified)
                || p == null || !p.get(field).getAsString().equals(value) || account == null) {
            return Backend.tmFail(500, "请先完成身份验证");
        }
        account.addProperty("password", c.param("password"));
        s.logout(account);
        session.remove("verified");
        return Backend.tmOk(null);
    }

    // ---- chronic-disease prescriptions, pre-open ERP orders ----

    /** Chronic state of an inquiry's prescription state: 4 not applied, 1 in review, 2 reviewed, 3 rejected. */
    private static int chronicState(JsonObject r) {
        switch (r.get("status").getAsInt()) {
            case 1:
                return 4;
            case 2:
                return 1;
            case 4:
                return 2;
            case 6:
                return 3;
            default:
                return 0;
        }
    }

    private static JsonArray chronic(Backend s, Backend.Call c, int state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tmInquiryRecords")) {
            JsonObject r = e.getAsJsonObject();
            String date = date(r);
            String drugs = r.getAsJsonArray("drugs").toString();
            if (r.has("ncdFlag") && r.get("ncdFlag").getAsInt() == 1 && !r.has("year")
                    && r.get("pharmacyId").getAsString().equals(c.param("pharmacyid"))
                    && date.compareTo(c.param("startTime")) >= 0 && date.compareTo(c.param("endTime")) <= 0
                    && r.get("patientName").getAsString().contains(c.param("patientName"))
                    && r.get("diagnosis").getAsString().contains(c.param("diseaseName"))
                    && drugs.contains(c.param("drugName"))
                    && (state == 0 || chronicState(r) == state)) {
                out.add(r);
            }
        }
        return out;
    }

    private static void chronicAndErp(Backend b) {
        route(b, "/api/app/authenticated/general/prescriptionupload/selectCountAuditapplicationRecordsForNcd", (s, c) -> {
            JsonArray all = chronic(s, c, 0);
            JsonArray out = new JsonArray();
            String[] texts = {"全部", "待审核", "已审核", "已驳回", "未申请"};
            for (int type = 0; type < texts.length; type++) {
                JsonObject f = new JsonObject();
                f.addProperty("type", type);
                f.addProperty("text", texts[type]);
                f.addProperty("num", type == 0 ? all.size() : chronic(s, c, type).size());
                out.add(f);
            }
            return Backend.tmOk(out);
        });
        route(b, "/api/app/authenticated/general/prescriptionupload/selectfindAuditapplicationRecordsForNcd", (s, c) ->
                Backend.tmOk(page(chronic(s, c, Integer.parseInt(c.param("status"))), c, r -> {
                    JsonObject o = new JsonObject();
                    o.add("interviewId", r.get("interviewId"));
                    o.addProperty("status", chronicState(r));
                    o.addProperty("inquiryDate", date(r));
                    o.add("startTime", r.get("startTime"));
                    o.add("endTime", r.get("endTime"));
                    o.add("patientName", r.get("patientName"));
                    o.add("age", r.get("age"));
                    o.add("diseaseName", r.get("diagnosis"));
                    JsonArray drugs = new JsonArray();
                    for (JsonElement e : r.getAsJsonArray("drugs")) {
                        JsonObject m = e.getAsJsonObject();
                        JsonObject d = new JsonObject();
                        d.add("drugName", m.get("name"));
                        d.add("specification", m.get("spec"));
                        d.add("quantity", m.get("quantity"));
                        d.add("dosage", m.has("dosage") ? m.get("dosage") : m.get("frequency"));
                        drugs.add(d);
                    }
                    o.add("drugList", drugs);
                    return o;
                })));
        route(b, "/api/app/authenticated/general/erpPreInquiry/selectErpInquiryCountForApp", (s, c) -> {
            String[] keys = {null, "nonPrescribed", "tbAudit", "tbUpdate", "prescribed"};
            JsonObject tabs = new JsonObject();
            for (int state = 1; state < keys.length; state++) {
                JsonObject tab = new JsonObject();
                tab.addProperty("num", erpOrders(s, c, state).size());
                tabs.add(keys[state], tab);
            }
            return Backend.tmOk(tabs);
        });
        route(b, "/api/app/authenticated/general/erpPreInquiry/selectErpInquiryListForApp", (s, c) ->
                Backend.tmOk(page(erpOrders(s, c, c.param("status", 0)), c, o -> {
                    JsonObject row = new JsonObject();
                    row.add("interviewId", o.get("interviewId"));
                    row.add("orderNum", o.get("orderNum"));
                    row.addProperty("datetime", LocalDate.now().minusDays(o.get("daysAgo").getAsInt()) + " " + o.get("createClock").getAsString());
                    row.add("patientName", o.get("name"));
                    row.add("orderStatus", o.get("orderStatus"));
                    row.add("drugType", o.get("drugType"));
                    return row;
                })));
        route(b, "/api/erpPreInquiry/selectErpInquiryDetail", (s, c) -> {
            JsonObject o = s.find("tmErpOrders", "orderNum", c.param("orderNum"));
            if (o == null) {
                return Backend.tmFail(500, "订单不存在");
            }
            JsonObject detail = o.deepCopy();
            detail.addProperty("createAt", LocalDate.now().minusDays(o.get("daysAgo").getAsInt()) + " " + o.get("createClock").getAsString());
            detail.addProperty("pharmacyId", o.get("pharmacyId").getAsString());
            // The order keeps the patient's ID card: the age is the one its birth date gives today.
            String card = o.get("idCard").getAsString();
            if (card.length() == 18) {
                detail.addProperty("age", java.time.Period.between(LocalDate.parse(card.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears());
            }
            return Backend.tmOk(detail);
        });
        route(b, "/api/erpPreInquiry/bindErpDrugAndDrug", (s, c) -> {
            JsonObject o = s.find("tmErpOrders", "orderNum", c.param("orderNum"));
            if (o == null) {
                return Backend.tmFail(500, "订单不存在");
            }
            // drugs arrives as the JSON text of [{drugId, erpDrugId}, ...].
            if (!o.has("bindings")) {
                o.add("bindings", new JsonArray());
            }
            for (JsonElement bind : com.google.gson.JsonParser.parseString(c.param("drugs")).getAsJsonArray()) {
                o.getAsJsonArray("bindings").add(bind);
            }
            return Backend.tmOk(null);
        });
    }

    /** The pharmacy's pre-open ERP orders of the prescription state (0 = all) created in the date range. */
    private static JsonArray erpOrders(Backend s, Backend.Call c, int state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tmErpOrders")) {
            JsonObject o = e.getAsJsonObject();
            String day = LocalDate.now().minusDays(o.get("daysAgo").getAsInt()).toString();
            if (o.get("pharmacyId").getAsString().equals(c.param("pharmacyId"))
                    && (state == 0 || o.get("status").getAsInt() == state)
                    && (c.param("startDate").isEmpty() || day.compareTo(c.param("startDate")) >= 0)
                    && (c.param("endDate").isEmpty() || day.compareTo(c.param("endDate")) <= 0)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- rejection notices, review settings, staff, pharmacy data, contracts ----

    private static void pharmacyAdmin(Backend b) {
        route(b, "/api/app/authenticated/general/selectRejectNoticeList", (s, c) -> {
            JsonArray notices = new JsonArray();
            for (JsonElement e : s.list("tmRejectNotices")) {
                if (e.getAsJsonObject().get("pharmacyId").getAsString().equals(c.param("pharmacyId"))) {
                    notices.add(e);
                }
            }
            return Backend.tmOk(Backend.tmPage(notices, c.param("pageNo", 1), c.param("pageSize", PAGE_SIZE), n -> n));
        });
        route(b, "/api/app/authenticated/general/readRejectNotice", (s, c) -> {
            JsonObject n = s.find("tmRejectNotices", "id", c.param("id"));
            if (n == null) {
                return Backend.tmFail(500, "通知不存在");
            }
            n.addProperty("isRead", 1);
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/general/pharmacy/autoSubmitAuditOption", (s, c) -> {
            JsonObject p = pharmacy(s, c);
            JsonObject o = new JsonObject();
            o.add("autoSubmit", p.get("autoSubmit"));
            o.add("isShowOffline", p.get("isShowOffline"));
            o.add("offlineFlag", p.get("offlineFlag"));
            JsonArray organs = new JsonArray();
            for (JsonElement e : s.list("tmAuditOrgans")) {
                JsonObject organ = new JsonObject();
                organ.add("id", e.getAsJsonObject().get("id"));
                organ.add("name", e.getAsJsonObject().get("name"));
                organ.addProperty("defaultFlag", e.getAsJsonObject().get("id").equals(p.get("organId")));
                organs.add(organ);
            }
            o.add("organs", organs);
            return Backend.tmOk(o);
        });
        route(b, "/api/app/authenticated/general/pharmacy/updateAutoSubmitAuditOption", (s, c) -> {
            JsonObject p = pharmacy(s, c);
            boolean autoSubmit = Boolean.parseBoolean(c.param("autoSubmit"));
            if (autoSubmit && (c.param("organId").isEmpty() || s.find("tmAuditOrgans", "id", c.param("organId")) == null)) {
                return Backend.tmFail(500, "请选择审方机构");
            }
            p.addProperty("autoSubmit", autoSubmit);
            p.addProperty("offlineFlag", Boolean.parseBoolean(c.param("offlineFlag")));
            if (!c.param("organId").isEmpty()) {
                p.addProperty("organId", Integer.parseInt(c.param("organId")));
            }
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/general/clerk/queryClerkByPharmacyidByApp", (s, c) -> {
            // A clerk sees only himself; the pharmacy's own account (clerk 0) and its manager (a clerk of salesType 3) see
            // all its staff and may add more.
            JsonObject clerk = Backend.filter(TmRoutes.pharmacy(s, c.param("pharmacyid")).getAsJsonArray("clerks"),
                    o -> o.get("clerkId").getAsString().equals(c.param("clerkId"))).stream().findFirst().orElse(new JsonObject());
            boolean manager = "0".equals(c.param("clerkId")) || "3".equals(Backend.str(clerk, "salesType"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("tmStaffs")) {
                JsonObject staff = e.getAsJsonObject();
                if (staff.get("pharmacyId").getAsString().equals(c.param("pharmacyid"))
                        && (manager || staff.get("clerkid").getAsString().equals(c.param("clerkId")))) {
                    rows.add(staff);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", rows.size());
            page.add("rows", rows);
            page.addProperty("flag", manager);
            return Backend.tmOk(page);
        });
        route(b, "/api/app/authenticated/general/clerk/delete/*", (s, c) -> {
            JsonObject staff = s.find("tmStaffs", "clerkid", c.request.getRequestUrl().pathSegments().get(6));
            if (staff == null) {
                return Backend.tmFail(500, "店员不存在");
            }
            s.list("tmStaffs").remove(staff);
            return Backend.tmOk(null);
        });
        // A staff member added by the store is approved at once (no reviewer works on this stand-in); his signature, if
        // sent, is kept by the file's name.
        route(b, "/api/app/authenticated/general/clerk/insertClerkByApp", (s, c) -> {
            int id = nextId(s, "tmStaffs", "clerkid", 5101);
            JsonObject staff = new JsonObject();
            staff.addProperty("pharmacyId", Integer.parseInt(c.param("pharmacyid")));
            staff.addProperty("clerkid", id);
            staff.addProperty("salestype", 2);
            staff.addProperty("audit", 1);
            staff.addProperty("clerkid_mdt", "");
            staff.addProperty("employeesign", "");
            return saveStaff(s, c, staff) ? Backend.tmOk(null) : Backend.tmFail(500, "该手机号已是本店店员");
        });
        route(b, "/api/app/authenticated/general/clerk/updateClerkByApp", (s, c) -> {
            JsonObject staff = s.find("tmStaffs", "clerkid", c.param("clerkid"));
            if (staff == null || !staff.get("pharmacyId").getAsString().equals(c.param("pharmacyid"))) {
                return Backend.tmFail(500, "店员不存在");
            }
            if ("1".equals(c.param("isDeletePic"))) {
                staff.addProperty("employeesign", "");
            }
            return saveStaff(s, c, staff) ? Backend.tmOk(null) : Backend.tmFail(500, "该手机号已是本店店员");
        });
        route(b, "/api/app/authenticated/general/getPharmacyBaseInfo", (s, c) -> {
            JsonObject p = pharmacy(s, c);
            if (!p.has("pharmacyId")) {
                return Backend.tmFail(500, "药店不存在");
            }
            JsonObject o = new JsonObject();
            String[][] keys = {{"PHARMACYID", "pharmacyId"}, {"PHARMACYNAME", "pharmacyName"}, {"PHONE", "phone"}, {"ADDRESS", "address"},
                    {"PROVINCENAME", "provinceName"}, {"CITYNAME", "cityName"}, {"pharmacytypename", "typeName"},
                    {"medicaretypename", "medicareTypeName"}, {"MANAGER", "manager"}, {"MANAGERPHONE", "managerphone"},
                    {"PHARMACIST", "pharmacist"}, {"PHARMACISTPHONE", "pharmacistphone"}, {"INSTITUTIONALCODE", "institutionalCode"},
                    {"LICENSENUMBER", "licenseNumber"}, {"CORPORATE", "corporate"}, {"CORPORATEPHONE", "corporatePhone"},
                    {"BUSINESSLICENSES", "businessLicenses"}, {"HEALTHPERMITS", "healthPermits"}};
            for (String[] k : keys) {
                o.add(k[0], p.get(k[1]));
            }
            return Backend.tmOk(o);
        });
        route(b, "/api/app/authenticated/general/updatePharmacyBaseInfo", (s, c) -> {
            JsonObject p = pharmacy(s, c);
            for (String key : new String[]{"phone", "address", "manager", "managerphone", "pharmacist", "pharmacistphone"}) {
                p.addProperty(key, c.param(key));
            }
            return Backend.tmOk(null);
        });
        // The store's location collected on the map ("lng,lat"), with its address, whose beginning names its province and
        // city (AMap's formatted address: "浙江省杭州市西湖区…"; a municipality's, "北京市东城区…", names it for both).
        route(b, "/api/app/authenticated/insert", (s, c) -> {
            JsonObject p = pharmacy(s, c);
            String[] at = c.param("locationInfo").split(",");
            java.util.regex.Matcher place = java.util.regex.Pattern.compile("^([^市]+?(?:省|自治区|特别行政区))?([^市]*?(?:市|自治州|地区|盟))?")
                    .matcher(c.param("address"));
            if (!p.has("pharmacyId") || at.length != 2 || !place.find() || place.end() == 0) {
                return Backend.tmFail(500, "请选择药店位置");
            }
            p.addProperty("provinceName", place.group(1) != null ? place.group(1) : place.group(2));
            p.addProperty("cityName", place.group(2) != null ? place.group(2) : place.group(1));
            JsonArray location = new JsonArray();
            location.add(Double.parseDouble(at[0]));
            location.add(Double.parseDouble(at[1]));
            p.add("location", location);
            p.addProperty("address", c.param("address"));
            p.addProperty("areaCode", c.param("areaCode"));
            p.addProperty("latLng", true);
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/general/queryPharmacyContractInfo", (s, c) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("tmContracts")) {
                JsonObject k = e.getAsJsonObject();
                if (k.get("pharmacyId").getAsString().equals(c.param("pharmacyId"))) {
                    JsonObject o = k.deepCopy();
                    for (String date : new String[]{"STARTDATE", "ENDDATE", "CREATEDATE"}) {
                        o.addProperty(date, millis(LocalDate.parse(k.get(date).getAsString()), "00:00"));
                    }
                    out.add(o);
                }
            }
            return Backend.tmOk(out);
        });
    }

    // ---- prescription review applications ----

    private static void rxRecords(Backend b) {
        route(b, "/api/app/authenticated/general/prescriptionupload/selectCountAuditapplicationRecords", (s, c) -> {
            JsonArray audits = rxAudits(s, c, 0);
            JsonArray out = new JsonArray();
            String[] texts = {"全部", "未审核", "已通过", "未通过"};
            for (int state = 0; state < texts.length; state++) {
                int amount = 0;
                for (JsonElement e : audits) {
                    if (state == 0 || e.getAsJsonObject().get("STATUS").getAsInt() == state) {
                        amount++;
                    }
                }
                JsonObject f = new JsonObject();
                f.addProperty("state", state);
                f.addProperty("text", texts[state]);
                f.addProperty("amount", amount);
                out.add(f);
            }
            return Backend.tmOk(out);
        });
        route(b, "/api/app/authenticated/general/prescriptionupload/selectfindAuditapplicationRecords", (s, c) -> {
            JsonArray audits = rxAudits(s, c, c.param("status", 0));
            JsonObject page = page(audits, c, a -> {
                JsonObject o = a.deepCopy();
                o.addProperty("STARTTIME", millis(a, "startClock"));
                if (a.has("endClock")) {
                    o.addProperty("ENDTIME", millis(a, "endClock"));
                }
                return o;
            });
            JsonObject other = new JsonObject();
            int e = 0;
            for (JsonElement a : audits) {
                e += a.getAsJsonObject().get("APPLICATIONTYPE").getAsInt() == 1 ? 1 : 0;
            }
            other.addProperty("EP", e);
            other.addProperty("OP", audits.size() - e);
            page.add("other", other);
            return Backend.tmOk(page);
        });
    }

    private static long millis(LocalDate day, String clock) {
        return day.atTime(java.time.LocalTime.parse(clock)).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The moment of the record's clock on its day (daysAgo). */
    private static long millis(JsonObject r, String clock) {
        return millis(LocalDate.now().minusDays(r.get("daysAgo").getAsInt()), r.get(clock).getAsString());
    }

    /**
     * Brings the clocks of today's seeded inquiry records (their snapshots' too), review applications and ERP orders before
     * the moment they are loaded, in their order: while the latest of them is still to come, each is scaled towards midnight
     * by the share of the day that has passed, so that they stay today (a shift would carry the early ones into yesterday
     * after midnight).
     */
    static void toNow(JsonObject db) {
        java.util.List<JsonObject> today = new java.util.ArrayList<>();
        for (String list : new String[]{"tmInquiryRecords", "tmRxAudits", "tmErpOrders"}) {
            for (JsonObject o : Backend.filter(db.getAsJsonArray(list), o -> Backend.str(o, "daysAgo").equals("0"))) {
                today.add(o);
                (o.has("snapshots") ? o.getAsJsonArray("snapshots") : new JsonArray()).forEach(x -> today.add(x.getAsJsonObject()));
            }
        }
        String[] clocks = {"startTime", "endTime", "snapshotTime", "startClock", "endClock", "createClock"};
        int latest = 1;
        for (JsonObject o : today) {
            for (String clock : clocks) {
                latest = o.has(clock) ? Math.max(latest, LocalTime.parse(o.get(clock).getAsString()).toSecondOfDay() + 1) : latest;
            }
        }
        double share = Math.min(1, LocalTime.now().toSecondOfDay() / (double) latest);
        for (JsonObject o : today) {
            for (String clock : clocks) {
                if (o.has(clock)) {
                    long second = (long) (LocalTime.parse(o.get(clock).getAsString()).toSecondOfDay() * share);
                    o.addProperty(clock, LocalTime.ofSecondOfDay(second).format(java.time.format.DateTimeFormatter.ISO_LOCAL_TIME));
                }
            }
        }
    }

    /**
     * Files a review application of the pharmacy (tmRxAudits, which 处方记录 lists) of the type (1 an inquiry's
     * prescription, 2 a paper one), not yet reviewed, applied for now; the record.
     */
    static JsonObject fileRxAudit(Backend s, JsonElement pharmacyId, int type, JsonElement interviewId, String prescriptionId) {
        JsonObject audit = new JsonObject();
        audit.add("pharmacyId", pharmacyId);
        audit.addProperty("APPLICATIONTYPE", type);
        audit.add("INTERVIEWID", interviewId);
        audit.addProperty("PRESCRIPTIONID", prescriptionId);
        audit.addProperty("STATUS", 1);
        audit.addProperty("PHARMACISTNAME", "");
        audit.addProperty("daysAgo", 0);
        audit.addProperty("startClock", java.time.LocalTime.now().withNano(0).toString());
        s.list("tmRxAudits").add(audit);
        return audit;
    }

    /** The pharmacy's review applications of the type (0 = all) and state (0 = all) applied for in the date range, newest first. */
    private static JsonArray rxAudits(Backend s, Backend.Call c, int state) {
        int type = c.param("type", 0);
        String start = c.param("startTime");
        String end = c.param("endTime");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : s.list("tmRxAudits")) {
            JsonObject a = e.getAsJsonObject();
            String day = LocalDate.now().minusDays(a.get("daysAgo").getAsInt()).toString();
            if (a.get("pharmacyId").getAsString().equals(c.param("pharmacyid"))
                    && (type == 0 || a.get("APPLICATIONTYPE").getAsInt() == type)
                    && (state == 0 || a.get("STATUS").getAsInt() == state)
                    && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                found.add(a);
            }
        }
        found.sort((x, y) -> Long.compare(millis(y, "startClock"), millis(x, "startClock")));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    // ---- inquiry records, detail, prescription change requests ----

    private static void inquiryRecords(Backend b) {
        route(b, "/api/archived/yearsInfo", (s, c) -> {
            JsonObject p = s.list("tmPharmacyProfiles").get(0).getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("years", p.get("archivedYears"));
            info.add("hotDataBeginDate", p.get("hotDataBeginDate"));
            return Backend.tmOk(info);
        });
        route(b, "/api/app/authenticated/general/pharmacy/autoSubmitAuditHint", (s, c) -> {
            JsonObject p = pharmacy(s, c);
            JsonObject hint = new JsonObject();
            if (p.get("autoSubmit").getAsBoolean()) {
                hint.add("hint", p.get("autoSubmitHint"));
            }
            return Backend.tmOk(hint);
        });
        route(b, "/api/app/authenticated/general/inquiryrecords/queryInquiryRecoresCountByAppES",
                (s, c) -> Backend.tmOk(inquiryFilters(records(s, c, 0, null, null))));
        route(b, "/api/app/authenticated/archived/inquiryrecords/queryInquiryRecoresCountByApp",
                (s, c) -> Backend.tmOk(inquiryFilters(records(s, c, year(c), null, null))));
        route(b, "/api/app/authenticated/general/inquiryrecords/queryInquiryRecoresDetailCountByAppES",
                (s, c) -> Backend.tmOk(rxStateCount(records(s, c, 0, "2", null))));
        route(b, "/api/app/authenticated/archived/inquiryrecords/queryInquiryRecoresDetailCountByApp",
                (s, c) -> Backend.tmOk(rxStateCount(records(s, c, year(c), "2", null))));
        route(b, "/api/app/authenticated/general/inquiryRecords/selectInquiryByPharmacyIdForAppES",
                (s, c) -> Backend.tmOk(page(records(s, c, 0, c.param("interviewStatus"), c.param("status")), c, TmAdminRoutes::inquiryRecord)));
        route(b, "/api/app/authenticated/archived/inquiryRecords/selectInquiryByPharmacyIdForApp",
                (s, c) -> Backend.tmOk(page(records(s, c, year(c), c.param("interviewStatus"), c.param("status")), c, TmAdminRoutes::inquiryRecord)));
        // The real-name record of the drugs given in the date range (status 0: every inquiry, else of that inquiry state),
        // one row a drug, as the Excel workbook the app saves.
        route(b, "/api/app/authenticated/exportRealNameInquiryRecords", (s, c) -> {
            java.util.List<String[]> rows = new java.util.ArrayList<>();
            rows.add(new String[]{"问诊编号", "问诊日期", "患者姓名", "性别", "年龄", "诊断", "药品名称", "规格", "数量"});
            for (JsonElement e : records(s, c, 0, c.param("status", 0) == 0 ? null : c.param("status"), null)) {
                JsonObject r = e.getAsJsonObject();
                for (JsonElement drug : r.getAsJsonArray("drugs")) {
                    JsonObject d = drug.getAsJsonObject();
                    rows.add(new String[]{r.get("interviewId").getAsString(), date(r), r.get("patientName").getAsString(),
                            r.get("sex").getAsInt() == 1 ? "男" : "女", r.get("age").getAsString(), r.get("diagnosis").getAsString(),
                            d.get("name").getAsString(), d.get("spec").getAsString(), d.get("quantity").getAsString()});
                }
            }
            return new MockResponse().setHeader("Content-Type", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                    .setBody(workbook(rows));
        });
        route(b, "/api/app/authenticated/general/inquiryrecords/queryInquiryRecoresDetailByApp", (s, c) -> detail(s, c));
        route(b, "/api/app/authenticated/archived/inquiryrecords/queryInquiryRecoresDetailByApp", (s, c) -> detail(s, c));
        route(b, "/api/app/authenticated/general/prescription/snapshotList", (s, c) -> {
            JsonObject r = s.find("tmInquiryRecords", "interviewId", c.param("interviewId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : r != null && r.has("snapshots") ? r.getAsJsonArray("snapshots") : new JsonArray()) {
                JsonObject snapshot = e.getAsJsonObject().deepCopy();
                snapshot.add("interviewId", r.get("interviewId"));
                snapshot.remove("drugs");
                snapshot.remove("diagnosis");
                out.add(snapshot);
            }
            return Backend.tmOk(out);
        });
        // A snapshot is the prescription as it was before a change: the record's detail with the snapshot's drugs and diagnosis.
        route(b, "/api/app/authenticated/general/prescription/snapshotDetail", (s, c) -> {
            for (JsonElement e : s.list("tmInquiryRecords")) {
                JsonObject r = e.getAsJsonObject();
                for (JsonElement snapshot : r.has("snapshots") ? r.getAsJsonArray("snapshots") : new JsonArray()) {
                    if (snapshot.getAsJsonObject().get("snapshotId").getAsString().equals(c.param("snapshotId"))) {
                        JsonObject then = r.deepCopy();
                        then.add("drugs", snapshot.getAsJsonObject().get("drugs"));
                        then.add("diagnosis", snapshot.getAsJsonObject().get("diagnosis"));
                        return detail(s, then);
                    }
                }
            }
            return Backend.tmFail(500, "处方快照不存在");
        });
        route(b, "/api/app/authenticated/general/inquiryrecords/queryEmployeeSignsForApp", (s, c) -> {
            // The pharmacy's approved staff by the work they may sign for: deploy (1), approve (2), audit (4).
            JsonObject signs = new JsonObject();
            String[][] kinds = {{"deployeeSign", "1"}, {"employeeSign", "2"}, {"auditSign", "4"}};
            for (String[] kind : kinds) {
                JsonArray staff = new JsonArray();
                for (JsonElement e : s.list("tmStaffs")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("pharmacyId").getAsString().equals(c.param("pharmacyId")) && o.get("audit").getAsInt() == 1
                            && (o.get("workType").getAsInt() & Integer.parseInt(kind[1])) != 0) {
                        staff.add(o);
                    }
                }
                signs.add(kind[0], staff);
            }
            return Backend.tmOk(signs);
        });
        route(b, "/api/app/authenticated/general/selectPharmacyAuditProcessConfig", (s, c) -> Backend.tmOk(pharmacy(s, c).get("auditConfig")));
        route(b, "/api/app/authenticated/general/inquiryrecords/queryInstitutionsForApp", (s, c) -> Backend.tmOk(s.list("tmAuditOrgans")));
        route(b, "/api/app/authenticated/general/inquiryrecords/insertByFastForApp", (s, c) -> {
            JsonObject r = s.find("tmInquiryRecords", "interviewId", c.param("prescriptionid"));
            if (r == null || r.get("status").getAsInt() != 1) {
                return Backend.tmFail(500, "该处方不可申请审方");
            }
            if (s.find("tmAuditOrgans", "id", c.param("institutionid")) == null) {
                return Backend.tmFail(500, "审方机构不存在");
            }
            r.addProperty("status", 2);
            r.addProperty("organId", Integer.parseInt(c.param("institutionid")));
            fileRxAudit(s, r.get("pharmacyId"), 1, r.get("interviewId"), "RX" + r.get("interviewId").getAsString());
            return Backend.tmOk(null);
        });
        route(b, "/api/PrescriptionEx/savePrescriptAmount", (s, c) -> {
            // The body is a JSON array of {interviewid, prescriptionid, prescriptionamount}.
            JsonArray amounts = com.google.gson.JsonParser.parseString(c.request.getBody().clone().readUtf8()).getAsJsonArray();
            for (JsonElement e : amounts) {
                JsonObject a = e.getAsJsonObject();
                JsonObject r = s.find("tmInquiryRecords", "interviewId", a.get("interviewid").getAsString());
                if (r == null || !("RX" + r.get("interviewId").getAsString()).equals(a.get("prescriptionid").getAsString())) {
                    return Backend.tmFail(500, "处方不存在");
                }
                r.add("amount", a.get("prescriptionamount"));
            }
            return Backend.tmOk(null);
        });
        // The staff's signatures of a prescription (a listed staff member's by its address, a drawn one as a file); with
        // the deployment and approval signed, a prescription that waited for them is complete.
        route(b, "/api/app/authenticated/general/inquiryrecords/updateEmployeeSignsForAppNew", (s, c) -> {
            JsonObject r = s.find("tmInquiryRecords", "interviewId", c.param("interviewId"));
            if (r == null) {
                return Backend.tmFail(500, "问诊记录不存在");
            }
            String[][] signs = {{"auditSign", "auditStamp"}, {"deploySign", "employeeDeploy"}, {"approveSign", "employeeSign"}};
            for (String[] sign : signs) {
                if (!c.param(sign[0] + "File").isEmpty()) {
                    r.addProperty(sign[1], "sign/" + r.get("interviewId").getAsString() + "_" + c.param(sign[0] + "File"));
                    s.keep(r.get(sign[1]).getAsString(), c.files.get(c.param(sign[0] + "File")));
                } else if (!c.param(sign[0]).isEmpty()) {
                    r.addProperty(sign[1], c.param(sign[0]));
                }
            }
            if (r.get("status").getAsInt() == 5 && r.has("employeeDeploy") && r.has("employeeSign")) {
                r.addProperty("status", 4);
            }
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/general/prescription/canRequestModifyByPharmacy", (s, c) -> {
            JsonObject r = s.find("tmInquiryRecords", "interviewId", c.param("interviewId"));
            if (r == null || r.get("interviewStatus").getAsInt() != 2 || pending(s, r)) {
                return Backend.tmFail(500, "该处方当前不可申请修改");
            }
            JsonObject info = new JsonObject();
            info.addProperty("interviewId", r.get("interviewId").getAsString());
            info.addProperty("pharmacyId", r.get("pharmacyId").getAsString());
            info.addProperty("pharmacyName", pharmacy(s, r.get("pharmacyId").getAsString()).get("pharmacyName").getAsString());
            info.add("patientName", r.get("patientName"));
            info.addProperty("age", r.get("age").getAsString());
            info.addProperty("sex", r.get("sex").getAsInt() == 1 ? "男" : "女");
            info.addProperty("prescriptionTime", date(r) + " " + r.get("endTime").getAsString());
            info.addProperty("status", RX_STATES[r.get("status").getAsInt()]);
            JsonArray drugs = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("drugs")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("drugCommonName", d.get("name"));
                o.add("dosageForm", d.get("spec"));
                o.add("quantity", d.get("quantity"));
                o.add("frequency", d.get("frequency"));
                o.addProperty("packages", "盒");
                drugs.add(o);
            }
            info.addProperty("drugType", 1);
            info.add("drugInfos", drugs);
            return Backend.tmOk(info);
        });
        route(b, "/api/app/authenticated/general/prescription/canRequestAbandonByPharmacy", (s, c) -> {
            JsonObject r = s.find("tmInquiryRecords", "interviewId", c.param("interviewId"));
            if (r == null || r.get("interviewStatus").getAsInt() != 2 || r.get("status").getAsInt() == 3 || pending(s, r)) {
                return Backend.tmFail(500, "该处方当前不可申请作废");
            }
            return Backend.tmOk(null);
        });
        route(b, "/api/app/authenticated/general/requestModifyByPharmacy", (s, c) -> rxChange(s, c, "modify"));
        route(b, "/api/app/authenticated/general/requestAbandonByPharmacy", (s, c) -> rxChange(s, c, "abandon"));
    }

    private static MockResponse rxChange(Backend s, Backend.Call c, String type) {
        JsonObject r = s.find("tmInquiryRecords", "interviewId", c.param("interviewId"));
        if (r == null || pending(s, r)) {
            return Backend.tmFail(500, "该处方已有待处理的申请");
        }
        JsonObject req = new JsonObject();
        req.add("interviewId", r.get("interviewId"));
        req.addProperty("type", type);
        req.addProperty("reason", c.param("reason"));
        req.addProperty("state", "pending");
        s.list("tmRxChangeRequests").add(req);
        return Backend.tmOk(null);
    }

    private static boolean pending(Backend s, JsonObject record) {
        for (JsonElement e : s.list("tmRxChangeRequests")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("interviewId").equals(record.get("interviewId")) && "pending".equals(o.get("state").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int year(Backend.Call c) {
        return c.param("year", 0);
    }

    /** The record's date: a fixed one for archived records, else so many days before today. */
    static String date(JsonObject r) {
        return r.has("date") ? r.get("date").getAsString() : LocalDate.now().minusDays(r.get("daysAgo").getAsInt()).toString();
    }

    /** The pharmacy's inquiry records of the year (0 = current data) in the request's date range, name and states. */
    private static JsonArray records(Backend s, Backend.Call c, int year, String inquiryState, String rxState) {
        fileEndedInquiries(s);
        String pharmacyId = c.param("pharmacyId");
        String start = c.param("startTime").isEmpty() ? c.param("startDate") : c.param("startTime");
        String end = c.param("endTime").isEmpty() ? c.param("endDate").isEmpty() ? start : c.param("endDate") : c.param("endTime");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tmInquiryRecords")) {
            JsonObject r = e.getAsJsonObject();
            int recordYear = r.has("year") ? r.get("year").getAsInt() : 0;
            String date = date(r);
            if (r.get("pharmacyId").getAsString().equals(pharmacyId) && recordYear == year
                    && (start.isEmpty() || (date.compareTo(start) >= 0 && date.compareTo(end) <= 0))
                    && r.get("patientName").getAsString().contains(c.param("patientName"))
                    && (inquiryState == null || inquiryState.isEmpty() || r.get("interviewStatus").getAsString().equals(inquiryState))
                    && (rxState == null || rxState.isEmpty() || r.get("status").getAsString().equals(rxState))) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Files each inquiry of a physician that the app made (TmRoutes' tmInquiries) and that has ended, once, as an inquiry
     * record of today: the patient with his guardian and the pictures of his records, the physician, the diagnoses and
     * the drugs it was made with; a finished one with drugs has a prescription not yet applied for review (1), a cancelled
     * one none.
     */
    static void fileEndedInquiries(Backend s) {
        for (JsonObject inquiry : Backend.filter(s.list("tmInquiries"), o -> !"consult".equals(Backend.str(o, "kind"))
                && ("done".equals(Backend.str(o, "status")) || "cancelled".equals(Backend.str(o, "status")))
                && s.find("tmInquiryRecords", "interviewId", Backend.str(o, "interviewid")) == null)) {
            boolean done = "done".equals(inquiry.get("status").getAsString());
            JsonObject r = new JsonObject();
            r.add("pharmacyId", inquiry.get("pharmacyid"));
            r.add("interviewId", inquiry.get("interviewid"));
            r.addProperty("daysAgo", 0);
            java.time.format.DateTimeFormatter clock = java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss");
            r.addProperty("startTime", java.time.Instant.ofEpochMilli(inquiry.get("startTime").getAsLong())
                    .atZone(java.time.ZoneId.systemDefault()).format(clock));
            r.addProperty("endTime", java.time.LocalTime.now().format(clock));
            r.addProperty("type", "text".equals(inquiry.get("kind").getAsString()) ? 2 : 1);
            r.add("patientName", inquiry.get("name"));
            r.addProperty("age", Backend.str(inquiry, "age").isEmpty() ? 0 : inquiry.get("age").getAsInt());
            r.addProperty("sex", Backend.str(inquiry, "sex").isEmpty() ? 0 : inquiry.get("sex").getAsInt());
            r.addProperty("guardianName", Backend.str(inquiry, "guardianName"));
            r.addProperty("guardianIdCard", Backend.str(inquiry, "guardianIdCard"));
            JsonObject physician = s.find("tmPhysicians", "doctorid", inquiry.get("doctorid").getAsString());
            r.add("doctorId", inquiry.get("doctorid"));
            String[][] fromPhysician = {{"doctorName", "DOCTORNAME"}, {"hospital", "SHOPITALNAME"}, {"department", "DEPARTMENTNAME"}};
            for (String[] key : fromPhysician) {
                r.addProperty(key[0], physician == null ? "" : Backend.str(physician, key[1]));
            }
            java.util.List<String> diagnoses = new java.util.ArrayList<>();
            for (String id : (Backend.str(inquiry, "diseaseRelationId") + "," + Backend.str(inquiry, "diseaseRelationIdList")).split("[^0-9]+")) {
                JsonObject d = id.isEmpty() ? null : s.find("tmDiagnoses", "diseaseRelationId", id);
                if (d != null && !diagnoses.contains(d.get("diseaseName").getAsString())) {
                    diagnoses.add(d.get("diseaseName").getAsString());
                }
            }
            r.addProperty("diagnosis", String.join("，", diagnoses));
            r.addProperty("interviewStatus", done ? 2 : 3);
            r.addProperty("payState", 1);
            if (inquiry.has("cancelReason")) {
                r.add("cancelReason", inquiry.get("cancelReason"));
            }
            JsonArray drugs = new JsonArray();
            for (JsonElement e : done && inquiry.has("drugs") ? inquiry.getAsJsonArray("drugs") : new JsonArray()) {
                JsonObject chosen = e.getAsJsonObject();
                JsonObject medicine = s.find("tmMedicines", "drugId", chosen.get("drugId").getAsString());
                if (medicine == null) {
                    continue;
                }
                JsonObject drug = new JsonObject();
                drug.add("name", medicine.get("commonName"));
                drug.add("spec", medicine.get("dosageForms"));
                drug.addProperty("quantity", chosen.has("drugNum") && !chosen.get("drugNum").isJsonNull() ? chosen.get("drugNum").getAsInt() : 1);
                drug.addProperty("usage", Backend.str(chosen, "usage").isEmpty() ? Backend.str(medicine, "usage") : Backend.str(chosen, "usage"));
                drug.addProperty("frequency", Backend.str(chosen, "frequency").isEmpty() ? Backend.str(medicine, "frequency") : Backend.str(chosen, "frequency"));
                drugs.add(drug);
            }
            r.add("drugs", drugs);
            r.addProperty("status", drugs.size() > 0 ? 1 : 0);
            r.add("patientRecordPic", inquiry.get("patientRecordFilepaths"));
            s.list("tmInquiryRecords").add(r);
        }
    }

    /** An Excel workbook (.xlsx) of one sheet with the rows, their cells as inline text. */
    private static okio.Buffer workbook(java.util.List<String[]> rows) {
        StringBuilder sheet = new StringBuilder("<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        for (String[] row : rows) {
            sheet.append("<row>");
            for (String cell : row) {
                sheet.append("<c t=\"inlineStr\"><is><t>").append(cell.replace("&", "&amp;").replace("<", "&lt;")).append("</t></is></c>");
            }
            sheet.append("</row>");
        }
        String main = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        String[][] parts = {
                {"[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                        + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>"},
                {"_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"r1\" Type=\""
                        + main + "/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>"},
                {"xl/workbook.xml", "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"" + main
                        + "\"><sheets><sheet name=\"实名问诊记录\" sheetId=\"1\" r:id=\"r1\"/></sheets></workbook>"},
                {"xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"r1\" Type=\""
                        + main + "/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>"},
                {"xl/worksheets/sheet1.xml", sheet.append("</sheetData></worksheet>").toString()}};
        okio.Buffer out = new okio.Buffer();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out.outputStream())) {
            for (String[] part : parts) {
                zip.putNextEntry(new java.util.zip.ZipEntry(part[0]));
                zip.write(part[1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static JsonArray inquiryFilters(JsonArray records) {
        JsonArray out = new JsonArray();
        String[][] tabs = {{"-1", "全部"}, {"2", "完成问诊"}, {"3", "取消问诊"}};
        for (String[] tab : tabs) {
            int amount = 0;
            for (JsonElement e : records) {
                if (tab[0].equals("-1") || e.getAsJsonObject().get("interviewStatus").getAsString().equals(tab[0])) {
                    amount++;
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", Integer.parseInt(tab[0]));
            f.addProperty("text", tab[1]);
            f.addProperty("amount", amount);
            out.add(f);
        }
        return out;
    }

    private static JsonObject rxStateCount(JsonArray records) {
        String[] keys = {null, "beforeApplyCount", "beforeAuditCount", "cancelCount", "completeCount", "beforeSignCount", null, "beforeEditCount"};
        JsonObject count = new JsonObject();
        for (String key : keys) {
            if (key != null) {
                count.addProperty(key, 0);
            }
        }
        for (JsonElement e : records) {
            int status = e.getAsJsonObject().get("status").getAsInt();
            if (status < keys.length && keys[status] != null) {
                count.addProperty(keys[status], count.get(keys[status]).getAsInt() + 1);
            }
        }
        return count;
    }

    private static JsonObject inquiryRecord(JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("interviewId", r.get("interviewId"));
        o.addProperty("interviewDate", date(r));
        for (String key : new String[]{"startTime", "endTime", "type", "age", "ageMonth", "doctorId", "doctorName", "patientName",
                "interviewStatus", "status", "payState", "ncdFlag", "employeeSign", "employeeDeploy", "auditStamp", "offlineFlag"}) {
            if (r.has(key)) {
                o.add(key, r.get(key));
            }
        }
        return o;
    }

    /** One page of rows ("page" from 1, PAGE_SIZE rows), shaped, as data.bean.DataPage: {total, list}. */
    static JsonObject page(JsonArray rows, Backend.Call c, java.util.function.Function<JsonObject, JsonElement> shape) {
        return Backend.tmPage(rows, c.param("page", 1), PAGE_SIZE, shape);
    }

    /** The inquiry's detail, built from its stored record. */
    private static MockResponse detail(Backend s, Backend.Call c) {
        fileEndedInquiries(s);
        JsonObject r = s.find("tmInquiryRecords", "interviewId", c.param("interviewId"));
        return r == null ? Backend.tmFail(500, "问诊记录不存在") : detail(s, r);
    }

    /**
     * The detail of a record: its physician with the seal of the hospital (tmHospitals), its patient with his guardian and
     * the pictures of his records, its prescription signed with the stamps of the hospital's physicians (two where it names
     * a first physician, who signed it before it was changed), the store's staff signatures, and the state of its review,
     * stamped by the reviewing pharmacist once it passed.
     */
    private static MockResponse detail(Backend s, JsonObject r) {
        JsonObject d = new JsonObject();
        JsonObject doctor = new JsonObject();
        JsonObject hospital = s.find("tmHospitals", "name", Backend.str(r, "hospital"));
        if (hospital != null) {
            doctor.add("hospitalseal", hospital.get("seal"));
            doctor.add("orgcode", hospital.get("orgcode"));
        }
        doctor.add("doctorid", r.get("doctorId"));
        doctor.add("doctorname", r.get("doctorName"));
        doctor.add("hospitalname", r.get("hospital"));
        doctor.add("departmentname", r.get("department"));
        doctor.add("interviewid", r.get("interviewId"));
        d.add("doctorInfo", doctor);
        JsonObject patient = new JsonObject();
        patient.add("patientname", r.get("patientName"));
        patient.add("sex", r.get("sex"));
        patient.add("age", r.get("age"));
        for (String key : new String[]{"ageMonth", "guardianName", "guardianIdCard"}) {
            if (r.has(key)) {
                patient.add(key, r.get(key));
            }
        }
        JsonArray patients = new JsonArray();
        patients.add(patient);
        d.add("PatientRecords", patients);
        if (r.has("patientRecordPic")) {
            d.add("patientRecordPic", r.get("patientRecordPic"));
        }
        JsonObject rxs = new JsonObject();
        if (r.getAsJsonArray("drugs").size() > 0) {
            JsonObject rx = new JsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("prescriptionid", "RX" + r.get("interviewId").getAsString());
            p.addProperty("PRESCRIPTIONDATE", date(r));
            p.add("PRESCRIPTIONTIME", r.get("endTime"));
            p.add("AGE", r.get("age"));
            p.add("DEPARTMENT", r.get("department"));
            p.add("HOSPITALNAME", r.get("hospital"));
            p.add("DIAGNOSIS", r.get("diagnosis"));
            p.add("PATIENTNAME", r.get("patientName"));
            p.add("SEX", r.get("sex"));
            p.add("STATUS", r.get("status"));
            p.add("INTERVIEWID", r.get("interviewId"));
            p.add("doctorname", r.get("doctorName"));
            if (r.has("ncdFlag")) {
                p.add("ncdFlag", r.get("ncdFlag"));
            }
            if (r.has("amount")) {
                p.add("prescriptionAmount", r.get("amount"));
            }
            rx.add("prescription", p);
            rx.add("doctorname", r.get("doctorName"));
            JsonObject physician = physician(hospital, r.get("doctorId"));
            if (physician != null) {
                rx.add("doctorstamp", physician.get("stamp"));
            }
            JsonObject first = physician(hospital, r.get("firstDoctorId"));
            if (first != null) {
                rx.add("firstdoctorstamp", first.get("stamp"));
                rx.add("firstDoctorName", first.get("name"));
            }
            java.util.List<JsonObject> reviews = Backend.filter(s.list("tmRxAudits"),
                    o -> o.get("APPLICATIONTYPE").getAsInt() == 1 && Backend.str(o, "INTERVIEWID").equals(Backend.str(r, "interviewId")));
            if (!reviews.isEmpty()) {
                JsonObject review = reviews.get(reviews.size() - 1);
                rx.addProperty("auditApplicationStatus", review.get("STATUS").getAsString());
                JsonObject pharmacist = s.find("tmAuditPharmacists", "name", Backend.str(review, "PHARMACISTNAME"));
                if (review.get("STATUS").getAsInt() == 2 && pharmacist != null) {
                    rx.add("pharmaciststamp", pharmacist.get("stamp"));
                }
            }
            if (r.has("employeeDeploy")) {
                rx.add("employeedeploy", r.get("employeeDeploy"));
            }
            if (r.has("employeeSign")) {
                rx.add("employeesign", r.get("employeeSign"));
            }
            JsonArray medicines = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("drugs")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("INTERVIEWID", r.get("interviewId"));
                o.add("DRUGNAME", m.get("name"));
                o.add("SPECIFICATION", m.get("spec"));
                o.add("QUANTITY", m.get("quantity"));
                o.add("USAGE", m.get("usage"));
                o.add("FREQUENCY", m.get("frequency"));
                medicines.add(o);
            }
            rx.add("prescriptiondrug", medicines);
            rxs.add("prescriptionrow0", rx);
        }
        d.add("Prescription", rxs);
        d.add("status", r.get("status"));
        d.add("type", r.get("type"));
        if (r.has("cancelReason")) {
            d.add("cancelReason", r.get("cancelReason"));
        }
        return Backend.tmOk(d);
    }

    /** The physician of the hospital (its "physicians") with the id, or null. */
    private static JsonObject physician(JsonObject hospital, JsonElement id) {
        java.util.List<JsonObject> found = hospital == null || id == null ? java.util.List.of()
                : Backend.filter(hospital.getAsJsonArray("physicians"), o -> Backend.str(o, "doctorId").equals(id.getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- shared ----

    /**
     * Registers a telemedicine route. A pharmacy's requests belong to the device session (the "uuid" header) that
     * logged in to it last (TmRoutes' shop login); once another device has taken it over, the older session's requests are
     * refused with code 5 (kicked out, back to login).
     */
    private static void route(Backend b, String path, java.util.function.BiFunction<Backend, Backend.Call, MockResponse> handler) {
        b.route(path, false, (s, c) -> {
            String uuid = c.request.getHeader("uuid");
            JsonObject p = pharmacy(s, c);
            if (uuid != null && p.has("pharmacyId")) {
                if (p.has("activeUuid") && !p.get("activeUuid").getAsString().equals(uuid)) {
                    return Backend.tmFail(5, "您的账号已在其他设备登录，请重新登录");
                }
            }
            return handler.apply(s, c);
        });
    }

    /** The pharmacy the request names (pharmacyId or pharmacyid). */
    static JsonObject pharmacy(Backend s, Backend.Call c) {
        String id = c.param("pharmacyId").isEmpty() ? c.param("pharmacyid") : c.param("pharmacyId");
        return pharmacy(s, id);
    }

    static JsonObject pharmacy(Backend s, String id) {
        JsonObject p = s.find("tmPharmacyProfiles", "pharmacyId", id);
        return p != null ? p : new JsonObject();
    }
}
