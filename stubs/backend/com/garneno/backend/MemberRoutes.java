/*
 * Part of the stand-in backend (see Backend): the store's members and their return visits, the member-management
 * contract and its trial, and the clerks' task work orders. Data in members.json: members (by pharmacyId, with an
 * open visit task while toVisit), memberVisits (records; daysAgo = a seeded record's age), memberClerks, memberContracts
 * (by the account's linkedId), clerkTasks (status 2 not started, 3 in progress, 4 ended; reports by clerkId).
 */
package com.garneno.backend;

import static com.garneno.backend.Backend.filter;
import static com.garneno.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

final class MemberRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** A member not visited for this many days is "long unvisited". */
    private static final int UNVISITED_DAYS = 30;

    private MemberRoutes() {
    }

    public static void register(Backend b) {
        b.route("/mdt/app/memberservice/getMemberList", true, (s, c) -> {
            String word = c.param("searchWordByMemberNameOrPhone").trim();
            List<JsonObject> found = members(s, c, m -> word.isEmpty() || str(m, "phone").contains(word) || str(m, "memberName").contains(word));
            return Backend.ok(page(c, "memberInfoList", found, m -> {
                JsonObject row = pick(m, "memberId", "avatar", "gender", "memberName", "isVip", "phone", "memberPoints", "lastYearBuyTimes",
                        "lastConsumptionTime");
                row.addProperty("totalConsumption", str(m, "totalConsumptionAmount"));
                row.addProperty("lastVisitDate", lastVisit(s, m));
                return row;
            }));
        });
        b.route("/mdt/app/memberservice/getMemberDetail", true, (s, c) -> {
            JsonObject m = member(s, c, c.param("memberId"));
            if (m == null) {
                return Backend.fail(500, "会员不存在");
            }
            JsonObject data = m.deepCopy();
            for (String internal : new String[]{"pharmacyId", "toVisit", "taskId", "patientExpressTemplateId", "visitDrugRecords", "visitClerkId"}) {
                data.remove(internal);
            }
            return Backend.ok(data);
        });
        b.route("/mdt/app/memberservice/getToVisitMember", true, (s, c) -> visitPage(s, c, members(s, c, m -> bool(m, "toVisit"))));
        b.route("/mdt/app/memberservice/getUnVisit", true, (s, c) -> visitPage(s, c, members(s, c, m -> {
            LocalDateTime last = lastVisitTime(s, m);
            return last == null || last.isBefore(LocalDateTime.now().minusDays(UNVISITED_DAYS));
        })));
        b.route("/mdt/app/memberservice/getVisitDetail", true, (s, c) -> {
            JsonObject m = member(s, c, c.param("memberId"));
            return m == null ? Backend.fail(500, "会员不存在") : Backend.ok(visitItem(s, m));
        });
        b.route("/mdt/app/memberservice/getVisitRecords4VisitDetail", true, (s, c) -> {
            List<JsonObject> records = visits(s, c, v -> str(v, "memberId").equals(c.param("memberId")));
            JsonObject data = page(c, "visitRecordList", records, v -> recordItem(s, c, v));
            data.addProperty("totalRowCount", records.size());
            return Backend.ok(data);
        });
        b.route("/mdt/app/memberservice/getVisitRecords", true, (s, c) -> {
            // From the clerk's own page (no clerkId) the records are the signed-in clerk's; a manager names the clerk.
            String clerkId = c.param("clerkId").isEmpty() ? str(login(c), "clerkId") : c.param("clerkId");
            int days = "3".equals(c.param("statisticPeriod")) ? 182 : "2".equals(c.param("statisticPeriod")) ? 30 : 7;
            LocalDateTime from = LocalDateTime.now().minusDays(days);
            List<JsonObject> records = visits(s, c, v -> str(v, "clerkId").equals(clerkId) && !time(v).isBefore(from));
            JsonObject data = page(c, "memberInfoList", records, v -> recordItem(s, c, v));
            data.addProperty("visitedMemberCount", String.valueOf(records.stream().map(v -> str(v, "memberId")).distinct().count()));
            data.addProperty("clerkName", clerkName(s, clerkId));
            return Backend.ok(data);
        });
        b.route("/mdt/app/memberservice/getStatisticData", true, (s, c) -> {
            String pharmacyId = str(login(c), "pharmacyId");
            List<JsonObject> clerks = filter(s.list("memberClerks"), k -> str(k, "pharmacyId").equals(pharmacyId));
            int[] sum = new int[4];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject clerk : clerks) {
                String id = str(clerk, "clerkId");
                int open = members(s, c, m -> bool(m, "toVisit") && str(m, "visitClerkId").equals(id)).size();
                List<JsonObject> done = visits(s, c, v -> str(v, "clerkId").equals(id));
                // The current column is this month's.
                int month = (int) done.stream().filter(v -> time(v).toLocalDate().withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1))).count();
                JsonObject row = new JsonObject();
                row.addProperty("type", 2);
                row.addProperty("clerkId", id);
                row.addProperty("clerkName", str(clerk, "clerkName"));
                row.addProperty("lastVisitTime", done.isEmpty() ? "" : TIME.format(time(done.get(0))));
                counts(row, "", month, open);
                counts(row, "all", done.size(), open);
                rows.add(row);
                sum[0] += month;
                sum[1] += open;
                sum[2] += done.size();
                sum[3] += open;
            }
            JsonObject data = page(c, "clerkInfoList", rows, r -> r);
            counts(data, "", sum[0], sum[1]);
            counts(data, "all", sum[2], sum[3]);
            data.addProperty("clerkCount", clerks.size());
            return Backend.ok(data);
        });
        b.route("/mdt/app/memberservice/visit/saveMemberVisitRecord", true, (s, c) -> {
            JsonObject m = member(s, c, c.param("memberId"));
            if (m == null) {
                return Backend.fail(500, "会员不存在");
            }
            if (c.param("visitWay").isEmpty() || c.param("isResponse").isEmpty()) {
                return Backend.fail(500, "请选择回访方式和回访结果");
            }
            JsonObject v = new JsonObject();
            v.addProperty("visitRecordId", "vr" + UUID.randomUUID().toString().substring(0, 8));
            v.addProperty("memberId", str(m, "memberId"));
            v.addProperty("pharmacyId", str(m, "pharmacyId"));
            v.addProperty("clerkId", str(login(c), "clerkId"));
            v.addProperty("clerkName", str(login(c), "clerkName"));
            v.addProperty("visitType", "用药回访");
            v.addProperty("visitWay", c.param("visitWay"));
            v.addProperty("isResponse", c.param("isResponse"));
            v.addProperty("communicateResult", c.param("visitNotRequiredReason"));
            v.addProperty("supplementaryText", c.param("supplementaryText"));
            v.addProperty("isKnow", Boolean.parseBoolean(c.param("isKnow")));
            v.addProperty("isAgree", Boolean.parseBoolean(c.param("isAgree")));
            v.addProperty("isNoDisturb", Boolean.parseBoolean(c.param("isNoDisturb")));
            v.addProperty("isInconvenienceReply", Boolean.parseBoolean(c.param("isInconvenienceReply")));
            v.addProperty("visitTime", TIME.format(LocalDateTime.now()));
            s.list("memberVisits").add(v);
            // The visit closes the member's open visit task.
            m.addProperty("toVisit", false);
            return Backend.ok(null);
        });
        b.route("/mdt/useDrugRemindInfo/checkHasAvailableContract.json", true, (s, c) -> Backend.ok(contract(s, c)));
        b.route("/mdt/useDrugRemindInfo/onTrialApply.json", true, (s, c) -> {
            JsonObject contract = contract(s, c);
            if (contract.get("status").getAsInt() == 1) {
                return Backend.fail(500, "会员管理已开通");
            }
            if (contract.get("isClick").getAsInt() == 0) {
                return Backend.fail(500, "您已申请过试用，请耐心等待");
            }
            contract.addProperty("isClick", 0);
            contract.addProperty("trialType", c.param("type"));
            contract.addProperty("applyTime", TIME.format(LocalDateTime.now()));
            return Backend.ok(null);
        });

        // ---- task work orders ----
        b.route("/mdt/api/clerkTaskInfo/appListClerkTaskInfo4Clerk.json", true, (s, c) -> {
            String clerkId = str(login(c), "clerkId");
            int type = c.param("type", 1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : tasks(s, c)) {
                int status = t.get("status").getAsInt();
                // Type 1 is the clerk's to-do: tasks in progress not yet completed; 2, 3, 4 are the task statuses.
                if (type == 1 ? status == 3 && completeStatus(t, clerkId) != 3 : status == type) {
                    found.add(t);
                }
            }
            return listPage(c, found, t -> {
                JsonObject row = pick(t, "id", "taskName", "taskType", "moduleNames", "taskStartDate", "taskEndDate", "cycleType", "cycleTimes");
                boolean complete = completeStatus(t, clerkId) == 3;
                row.addProperty("completeFlag", complete ? 1 : 0);
                row.addProperty("completeCycleCount", complete ? 1 : 0);
                row.addProperty("tip", complete ? 0 : 1);
                return row;
            });
        });
        b.route("/mdt/api/clerkTaskInfo/commonCycleDateList.json", true, (s, c) -> {
            JsonObject t = task(s, c, c.param("taskId"));
            if (t == null) {
                return Backend.fail(500, "任务不存在");
            }
            JsonArray dates = new JsonArray();
            for (int i = 1; i <= t.get("cycleTimes").getAsInt(); i++) {
                dates.add(str(t, "taskStartDate") + "至" + str(t, "taskEndDate"));
            }
            JsonObject data = new JsonObject();
            data.add("dateList", dates);
            return Backend.ok(data);
        });
        b.route("/mdt/api/clerkTaskClerkModule/clerkTaskContent.json", true, (s, c) -> {
            JsonObject t = task(s, c, c.param("taskId"));
            if (t == null) {
                return Backend.fail(500, "任务不存在");
            }
            String clerkId = str(login(c), "clerkId");
            JsonObject report = t.getAsJsonObject("reports").getAsJsonObject(clerkId);
            JsonObject data = pick(t, "taskName", "cycleType", "cycleTimes", "taskStartDate", "taskEndDate");
            data.addProperty("taskId", str(t, "id"));
            data.addProperty("cycle", 1);
            // The app's statuses: 0 not started, 1 in progress, 2 ended; the task is valid (deleteFlag 1) unless ended.
            int status = t.get("status").getAsInt();
            data.addProperty("status", status - 2);
            data.addProperty("deleteFlag", status == 4 ? 0 : 1);
            int complete = completeStatus(t, clerkId);
            data.addProperty("completeStatus", complete);
            data.addProperty("cycleCompleteStatus", complete == 3 ? 1 : 0);
            JsonArray modules = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("modules")) {
                JsonObject module = e.getAsJsonObject().deepCopy();
                JsonObject clerk = module.has("clerk") ? module.getAsJsonObject("clerk") : new JsonObject();
                clerk.addProperty("clerkId", clerkId);
                clerk.addProperty("clerkName", str(login(c), "clerkName"));
                JsonObject contents = report == null ? null : report.getAsJsonObject("contents");
                String moduleId = str(module, "moduleId");
                JsonArray content = contents != null && contents.has(moduleId) ? contents.getAsJsonArray(moduleId).deepCopy() : new JsonArray();
                // The app submits an upload's path (url) and loads each photo, video and first frame from its full address.
                if (module.get("moduleType").getAsInt() != 3) {
                    for (JsonElement item : content) {
                        for (String field : new String[]{"first", "second"}) {
                            String path = str(item.getAsJsonObject(), field);
                            if (!path.isEmpty() && !path.contains("://")) {
                                item.getAsJsonObject().addProperty(field, s.url() + path);
                            }
                        }
                    }
                }
                clerk.add("contentList", content);
                module.add("clerk", clerk);
                modules.add(module);
            }
            data.add("moduleList", modules);
            return Backend.ok(data);
        });
        b.route("/api/clerkTaskClerkModule/reportTaskSubmit.json", true, (s, c) -> {
            JsonObject t = task(s, c, c.param("taskId"));
            if (t == null) {
                return Backend.fail(500, "任务不存在");
            }
            if (t.get("status").getAsInt() != 3) {
                return Backend.fail(500, t.get("status").getAsInt() == 2 ? "任务未开始" : "任务已结束");
            }
            String clerkId = str(login(c), "clerkId");
            JsonObject contents = new JsonObject();
            for (String group : new String[]{"picList", "videoList", "contentList"}) {
                if (c.param(group).isEmpty()) {
                    continue;
                }
                for (JsonElement e : JsonParser.parseString(c.param(group)).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    JsonArray content = new JsonArray();
                    if (item.has("picUrlList")) {
                        item.getAsJsonArray("picUrlList").forEach(url -> content.add(pair(url.getAsString(), null)));
                    } else if (item.has("list")) {
                        item.getAsJsonArray("list").forEach(v -> content.add(pair(str(v.getAsJsonObject(), "url"), str(v.getAsJsonObject(), "firstPicUrl"))));
                    } else {
                        content.add(pair(str(item, "content"), null));
                    }
                    contents.add(str(item, "moduleId"), content);
                }
            }
            for (JsonElement e : t.getAsJsonArray("modules")) {
                JsonObject module = e.getAsJsonObject();
                if (module.get("mustFlag").getAsInt() == 1 && !contents.has(str(module, "moduleId"))) {
                    return Backend.fail(500, "请完成" + str(module, "moduleName"));
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("completeStatus", 3);
            report.add("contents", contents);
            report.addProperty("submitTime", TIME.format(LocalDateTime.now()));
            t.getAsJsonObject("reports").add(clerkId, report);
            return Backend.ok(null);
        });
        b.route("/api/clerkTaskClerkModule/uploadImage.json", true, (s, c) -> {
            String path = keepTaskFile(s, c);
            if (path == null) {
                return Backend.fail(500, "请选择图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", path);
            data.addProperty("picUrl", s.url() + path);
            return Backend.ok(data);
        });
        b.route("/api/clerkTaskClerkModule/uploadVideo.json", true, (s, c) -> {
            String path = keepTaskFile(s, c);
            if (path == null) {
                return Backend.fail(500, "请选择视频");
            }
            JsonObject data = new JsonObject();
            data.addProperty("videoUrl", s.url() + path);
            return Backend.ok(data);
        });
        registerDataAnalysis(b);
        registerOnboarding(b);
        registerShare(b);
        registerRetail(b);
    }

    /** The clerk's distribution rewards by month (retailRewards) and the store's shareable QR code and marketing pages. */
    static void registerShare(Backend b) {
        b.route("/clerk/mine/reward", true, (s, c) -> {
            String clerkId = str(login(c), "clerkId");
            List<JsonObject> found = new ArrayList<>();
            double total = 0;
            for (JsonElement e : s.list("retailRewards")) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "clerkId").equals(clerkId) && rewardDay(r).toString().startsWith(c.param("month"))) {
                    found.add(r);
                    total += r.get("bounty").getAsDouble();
                }
            }
            int no = c.param("pageNo", 1);
            int size = c.param("pageSize", 10);
            JsonObject pagination = Backend.pagination(no, size, found.size());
            // RewardBean reads the page count and total as strings.
            pagination.addProperty("pages", pagination.get("pages").getAsString());
            pagination.addProperty("total", String.valueOf(found.size()));
            JsonObject data = new JsonObject();
            data.addProperty("totalBounty", total);
            data.add("pagination", pagination);
            data.add("list", Backend.page(found, no, size, r -> {
                JsonObject row = pick(r, "clerkName", "orderNo", "bounty");
                row.addProperty("rewardTime", rewardDay(r).toString());
                return row;
            }));
            return Backend.ok(data);
        });
        b.route("/clerk/mine/detail", true, (s, c) -> {
            JsonObject r = s.find("retailRewards", "orderNo", c.param("orderNo"));
            if (r == null || !str(r, "clerkId").equals(str(login(c), "clerkId"))) {
                return Backend.fail(500, "订单不存在");
            }
            JsonObject data = pick(r, "orderNo", "logisticsPlatype", "shipName", "shipMobile");
            data.addProperty("totalBounty", r.get("bounty").getAsDouble());
            data.addProperty("finishTime", rewardDay(r).toString());
            data.add("itemList", r.get("items").deepCopy());
            return Backend.ok(data);
        });
        b.route("/api/commons/createWxMiniProgramQRCode.json", true, (s, c) -> {
            // The mini-program code of the page and scene, drawn as a QR code (PNG, base64) as the app decodes it.
            String png = qrCode(c.param("path") + "?" + c.param("sceneStr"));
            return png == null ? Backend.fail(500, "二维码生成失败") : Backend.ok(new com.google.gson.JsonPrimitive(png));
        });
        b.route("/mdt/api/marketPage/list.json", true, (s, c) -> {
            return listPage(c, filter(s.list("marketPages"), m -> str(m, "merchantId").equals(c.param("merchantId"))
                    && "0".equals(str(m, "deleteFlag"))), JsonObject::deepCopy);
        });
    }

    /** Retail sharing: the store's goods with a distribution reward (retailGoods), their share reasons and the shares made. */
    static void registerRetail(Backend b) {
        b.route("/mdt/api/rewardrule/selectRewardrulesMerchandise.json", true, (s, c) -> {
            String key = c.param("searchKey").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("retailGoods")) {
                JsonObject g = e.getAsJsonObject();
                // itemType 1: goods with a reward, 2: goods in an activity, else all.
                boolean type = "1".equals(c.param("itemType")) ? g.get("reward_price").getAsDouble() > 0
                        : !"2".equals(c.param("itemType")) || "1".equals(str(g, "joinActivity"));
                if (str(g, "merchant_id").equals(c.param("merchantId")) && type && (key.isEmpty() || str(g, "item_name").contains(key))) {
                    found.add(g);
                }
            }
            String sort = !c.param("rewardPriceSort").isEmpty() ? "reward_price" : "create_time";
            boolean asc = "asc".equals(c.param(sort.equals("reward_price") ? "rewardPriceSort" : "createTimeSort"));
            found.sort(Comparator.comparingDouble((JsonObject g) -> g.get(sort).getAsDouble()));
            if (!asc) {
                java.util.Collections.reverse(found);
            }
            int size = c.param("pageSize", 10);
            int no = c.param("currentPage", 1);
            return Backend.okDataList(found, no, size, g -> {
                JsonObject row = g.deepCopy();
                row.remove("spreadReason");
                return row;
            });
        });
        b.route("/mdt/api/rewardrule/selectSpreadReasonByMerchantItemIdList.json", true, (s, c) -> {
            JsonArray vos = new JsonArray();
            for (JsonElement e : JsonParser.parseString(c.param("list").isEmpty() ? "[]" : c.param("list")).getAsJsonArray()) {
                JsonObject g = s.find("retailGoods", "merchant_item_id", str(e.getAsJsonObject(), "merchantItemId"));
                if (g == null) {
                    continue;
                }
                JsonObject vo = new JsonObject();
                vo.addProperty("merchantItemId", str(g, "merchant_item_id"));
                vo.addProperty("ruleId", str(g, "rule_id"));
                vo.addProperty("spreadReason", str(g, "spreadReason"));
                vo.addProperty("sysSpreadReasonIndex", 0);
                vo.addProperty("merchandiseName", str(g, "item_name"));
                vo.add("promotionGroupList", new JsonArray());
                vos.add(vo);
            }
            JsonObject data = new JsonObject();
            data.add("voList", vos);
            data.add("sysSpreadReason", s.db().get("retailSpreadReasons"));
            return Backend.ok(data);
        });
        b.route("/mdt/api/rewardrule/addMdtBossSpread.json", true, (s, c) -> {
            JsonObject spread = JsonParser.parseString(c.param("jsonStr")).getAsJsonObject();
            if (!spread.has("merchant_item") || spread.getAsJsonArray("merchant_item").size() == 0) {
                return Backend.fail(500, "请选择分销商品");
            }
            String id = "sp" + UUID.randomUUID().toString().substring(0, 8);
            spread.addProperty("spreadId", id);
            spread.addProperty("shareCount", 0);
            spread.addProperty("createTime", TIME.format(LocalDateTime.now()));
            s.list("retailSpreads").add(spread);
            JsonObject data = new JsonObject();
            data.addProperty("spreadId", id);
            return Backend.ok(data);
        });
        b.route("/mdt/api/statistic/destributionSharingCount", true, (s, c) -> {
            JsonObject spread = s.find("retailSpreads", "spreadId", c.param("spreadId"));
            if (spread == null) {
                return Backend.fail(500, "分享不存在");
            }
            spread.addProperty("shareCount", spread.get("shareCount").getAsInt() + 1);
            return Backend.ok(null);
        });
    }

    /** employeeMine: the account's own data, with its distribution rewards of today and of this month. */
    static MockResponse mine(Backend s, Backend.Call c) {
        JsonObject data = c.account.getAsJsonObject("mine").deepCopy();
        double today = 0;
        double month = 0;
        for (JsonObject r : filter(s.list("retailRewards"), r -> str(r, "clerkId").equals(str(login(c), "clerkId")))) {
            if (rewardDay(r).withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1))) {
                month += r.get("bounty").getAsDouble();
                today += rewardDay(r).equals(LocalDate.now()) ? r.get("bounty").getAsDouble() : 0;
            }
        }
        data.addProperty("todayBounty", String.format("%.2f", today));
        data.addProperty("monthBounty", String.format("%.2f", month));
        return Backend.ok(data);
    }

    private static LocalDate rewardDay(JsonObject reward) {
        return LocalDate.now().minusDays(reward.get("daysAgo").getAsLong());
    }

    /**
     * Settlement of an unsettled account: its draft (the account's registerCache, saved step by step), the submitted
     * application (registerApplications; auditStatus 0 in review, 1 approved, 2 rejected) and the reading of its result.
     */
    static void registerOnboarding(Backend b) {
        // Registration: an SMS code to the phone (registerSms), then a new unsettled store account signed in.
        b.route("/app/api/login/message/send", false, (s, c) -> {
            String mobile = c.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return Backend.fail(500, "手机号不合法");
            }
            if (s.find("accounts", "mobile", mobile) != null) {
                return Backend.fail(500, "该手机号已注册");
            }
            s.db().getAsJsonObject("registerSms").addProperty(mobile, String.format("%06d", (int) (Math.random() * 1_000_000)));
            return Backend.ok(null);
        });
        b.route("/app/api/register/userRegister", false, (s, c) -> {
            JsonObject codes = s.db().getAsJsonObject("registerSms");
            String mobile = c.param("mobile");
            if (!codes.has(mobile) || !str(codes, mobile).equals(c.param("code"))) {
                return Backend.fail(500, "验证码错误");
            }
            if (s.find("accounts", "userName", c.param("loginName")) != null) {
                return Backend.fail(500, "该账号已存在");
            }
            codes.remove(mobile);
            int n = s.list("accounts").size() + 1;
            JsonObject login = new JsonObject();
            login.addProperty("sysType", "mdt");
            login.addProperty("roleId", 2);
            login.addProperty("roleName", "店长");
            login.addProperty("pharm_status", 0);
            login.addProperty("pharmacyId", String.valueOf(4000 + n));
            login.addProperty("pharmacyName", "");
            login.addProperty("clerkId", String.valueOf(4100 + n));
            login.addProperty("clerkName", c.param("loginName"));
            login.addProperty("phoneNumber", mobile);
            login.addProperty("linkedId", String.valueOf(4000 + n));
            JsonObject account = new JsonObject();
            account.addProperty("userName", c.param("loginName"));
            account.addProperty("mobile", mobile);
            account.addProperty("password", c.param("pwd"));
            account.add("login", login);
            JsonObject mine = new JsonObject();
            mine.addProperty("clerkName", c.param("loginName"));
            mine.addProperty("roleName", "店长");
            mine.addProperty("mdt_account_type", 171);
            mine.addProperty("merchantName", "");
            account.add("mine", mine);
            JsonObject menu = new JsonObject();
            menu.add("mdtAccountServiceRelationVoList", new JsonArray());
            account.add("menuSwitch", menu);
            s.list("accounts").add(account);
            JsonObject data = login.deepCopy();
            data.addProperty("sign", s.login(account));
            return Backend.ok(data);
        });
        b.route("/app/api/login/getUnityRegisterCache", true, (s, c) -> {
            if (!c.account.has("registerCache")) {
                return Backend.ok(new JsonObject());
            }
            // The store-info step counts as entered once all its fields are saved; the licence step once the draft holds
            // the business licence (type 2), the drug trading licence (1) and, for a store on delivery platforms, a
            // medical device licence (4 or 10); the legal-person step once it holds the ID card's sides and the photo
            // holding it (8, 7, 11).
            JsonObject data = c.account.getAsJsonObject("registerCache").deepCopy();
            boolean info = true;
            for (String field : new String[]{"pharmacyName", "pharmacyManagerName", "provinceCityDistrict", "contactsAddress", "contactsMobile"}) {
                info &= !str(data, field).isEmpty();
            }
            List<String> types = new ArrayList<>();
            if (data.has("licenceList")) {
                data.getAsJsonArray("licenceList").forEach(l -> types.add(str(l.getAsJsonObject(), "licenceType")));
            }
            boolean o2o = data.has("intentionalProducts") && !filter(data.getAsJsonArray("intentionalProducts"),
                    p -> str(p, "serviceCode").equals("sfwmpt") && str(p, "enable").equals("1")).isEmpty();
            data.addProperty("merchantFinish", info);
            data.addProperty("licenceFinish", types.contains("2") && types.contains("1") && (!o2o || types.contains("4") || types.contains("10")));
            data.addProperty("corporationFinish", types.containsAll(List.of("8", "7", "11")));
            return Backend.ok(data);
        });
        // A licence or store photo: the file is kept (merchantUploads, its bytes served at its path) and its address
        // answered, relative to the image domain and absolute; the stand-in makes no separate thumbnail.
        b.route("/app/api/admin/pharmacy/uploadMerchantInfoImage.json", true, (s, c) -> {
            JsonObject upload = null;
            for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
                upload = new JsonObject();
                upload.addProperty("path", s.keepNew("merchant", file.getKey(), file.getValue()));
                upload.addProperty("userName", str(c.account, "userName"));
                upload.addProperty("bytes", file.getValue().length);
            }
            if (upload == null || upload.get("bytes").getAsInt() == 0) {
                return Backend.fail(500, "请选择图片");
            }
            s.list("merchantUploads").add(upload);
            JsonObject data = new JsonObject();
            data.addProperty("mainUrl", str(upload, "path"));
            data.addProperty("smallUrl", str(upload, "path"));
            data.addProperty("absolutePathUrl", s.url() + str(upload, "path"));
            data.addProperty("smallAbsolutePathUrl", s.url() + str(upload, "path"));
            return Backend.ok(data);
        });
        b.route("/app/api/login/saveUnityRegisterCache", true, (s, c) -> {
            draft(c);
            return Backend.ok(null);
        });
        b.route("/app/api/login/unityRegister", true, (s, c) -> {
            JsonObject pending = application(s, c);
            if (pending != null && pending.get("auditStatus").getAsInt() == 0) {
                return Backend.fail(500, "入驻资料正在审核中，请勿重复提交");
            }
            JsonObject draft = draft(c);
            for (String required : new String[]{"pharmacyType", "pharmacyName", "pharmacyManagerName", "contactsMobile", "contactsAddress"}) {
                if (str(draft, required).isEmpty()) {
                    return Backend.fail(500, "入驻资料不完整");
                }
            }
            JsonObject app = draft.deepCopy();
            app.addProperty("id", "ra" + UUID.randomUUID().toString().substring(0, 8));
            app.addProperty("userName", str(c.account, "userName"));
            app.addProperty("pharmacyId", str(login(c), "pharmacyId"));
            app.addProperty("auditStatus", 0);
            app.addProperty("submitTime", TIME.format(LocalDateTime.now()));
            s.list("registerApplications").add(app);
            return Backend.json(Backend.envelope(200, "msg", "入驻资料已提交，运营人员将在1个工作日内完成审核", null, null));
        });
        b.route("/app/api/login/getRegisterInfo", true, (s, c) -> {
            JsonObject app = application(s, c);
            if (app == null) {
                return Backend.ok(null);
            }
            JsonObject data = app.deepCopy();
            data.remove("userName");
            return Backend.ok(data);
        });
        b.route("/app/api/login/readRegisterStatus", true, (s, c) -> {
            JsonObject app = application(s, c);
            if (app == null || !str(app, "id").equals(c.param("auditId"))) {
                return Backend.fail(500, "审核记录不存在");
            }
            app.addProperty("read", true);
            if (app.get("auditStatus").getAsInt() == 1) {
                // An approved store is settled: the account logs in to its home from now on.
                JsonObject login = login(c);
                login.addProperty("pharm_status", 1);
                login.addProperty("pharmacyName", str(app, "pharmacyName"));
                login.add("pharmacyType", app.get("pharmacyType"));
            }
            return Backend.ok(null);
        });
    }

    /**
     * Merges the request's MerchantInfo fields into the account's draft. Each step sends its own licences: one of a type
     * replaces the draft's of that type, and the others stay.
     */
    private static JsonObject draft(Backend.Call c) {
        if (!c.account.has("registerCache")) {
            c.account.add("registerCache", new JsonObject());
        }
        JsonObject draft = c.account.getAsJsonObject("registerCache");
        c.params.forEach((key, value) -> {
            if (key.equals("licenceList") && draft.has(key)) {
                JsonArray sent = JsonParser.parseString(value).getAsJsonArray();
                JsonArray kept = new JsonArray();
                for (JsonObject l : filter(draft.getAsJsonArray(key), l -> filter(sent, n -> str(n, "licenceType").equals(str(l, "licenceType"))).isEmpty())) {
                    kept.add(l);
                }
                kept.addAll(sent);
                draft.add(key, kept);
            } else if (value.startsWith("[") || value.startsWith("{")) {
                draft.add(key, JsonParser.parseString(value));
            } else {
                draft.addProperty(key, value);
            }
        });
        return draft;
    }

    /** The account's latest application, or null. */
    private static JsonObject application(Backend s, Backend.Call c) {
        JsonObject last = null;
        for (JsonElement e : s.list("registerApplications")) {
            if (str(e.getAsJsonObject(), "userName").equals(str(c.account, "userName"))) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /** Data analysis: its opening state by pharmacy (0 not applied, 1 applied, 3 open) and the report from the daily sales. */
    static void registerDataAnalysis(Backend b) {
        b.route("/mdt/api/apply/getErpServiceStatus.json", true, (s, c) -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", str(analysisState(s, c.param("merchantId")), "status"));
            return Backend.ok(data);
        });
        b.route("/mdt/api/apply/saveApplyForAuth.json", true, (s, c) -> {
            JsonObject state = analysisState(s, c.param("merchantId"));
            switch (str(state, "status")) {
                case "3":
                    return Backend.fail(500, "经营分析已开通");
                case "1":
                    return Backend.fail(500, "已提交申请，请等待审核");
                default:
                    state.addProperty("status", "1");
                    state.addProperty("erpId", c.param("erpId"));
                    state.addProperty("applyType", c.param("applyType"));
                    state.addProperty("applyTime", TIME.format(LocalDateTime.now()));
                    return Backend.ok(null);
            }
        });
        b.route("/app/api/manage/getDataAnalysis.json", true, (s, c) -> {
            if (!"3".equals(str(analysisState(s, c.param("merchantId")), "status"))) {
                return Backend.fail(500, "经营分析尚未开通");
            }
            // Daily (dateType 1, yyyy-MM-dd) or monthly (2, yyyy-MM) figures, against the day or month before.
            boolean monthly = "2".equals(c.param("dateType"));
            LocalDate day = monthly ? LocalDate.parse(c.param("date") + "-01") : LocalDate.parse(c.param("date"));
            double[] now = sales(s, c.param("merchantId"), day, monthly);
            double[] before = sales(s, c.param("merchantId"), monthly ? day.minusMonths(1) : day.minusDays(1), monthly);
            JsonArray groups = new JsonArray();
            groups.add(group(1, "销售概况", item("销售额", "元", now[0], before[0]), item("订单数", "单", now[1], before[1]),
                    item("客单价", "元", now[1] == 0 ? 0 : now[0] / now[1], before[1] == 0 ? 0 : before[0] / before[1])));
            groups.add(group(2, "会员概况", item("新增会员", "人", now[2], before[2])));
            return Backend.ok(groups);
        });
    }

    private static JsonObject analysisState(Backend s, String pharmacyId) {
        JsonObject states = s.db().getAsJsonObject("dataAnalysis");
        if (!states.has(pharmacyId)) {
            JsonObject none = new JsonObject();
            none.addProperty("status", "0");
            states.add(pharmacyId, none);
        }
        return states.getAsJsonObject(pharmacyId);
    }

    /** Sales, orders and new members of the pharmacy on the day, or in its month. */
    private static double[] sales(Backend s, String pharmacyId, LocalDate day, boolean monthly) {
        double[] sum = new double[3];
        for (JsonElement e : s.list("dataAnalysisSales")) {
            JsonObject r = e.getAsJsonObject();
            LocalDate date = LocalDate.now().minusDays(r.get("daysAgo").getAsLong());
            if (str(r, "pharmacyId").equals(pharmacyId) && (monthly ? date.withDayOfMonth(1).equals(day.withDayOfMonth(1)) : date.equals(day))) {
                sum[0] += r.get("sales").getAsDouble();
                sum[1] += r.get("orders").getAsDouble();
                sum[2] += r.get("newMembers").getAsDouble();
            }
        }
        return sum;
    }

    private static JsonObject group(int id, String name, JsonObject... items) {
        JsonObject g = new JsonObject();
        g.addProperty("groupId", id);
        g.addProperty("groupName", name);
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            item.addProperty("group", id);
            list.add(item);
        }
        g.add("list", list);
        return g;
    }

    private static JsonObject item(String name, String unit, double value, double before) {
        JsonObject o = new JsonObject();
        o.addProperty("dataName", name);
        o.addProperty("dataUnit", unit);
        o.addProperty("dataValue", "元".equals(unit) ? String.format("%.2f", value) : String.valueOf((long) value));
        String change = before == 0 ? "" : String.format("%+.1f%%", (value - before) * 100 / before);
        o.addProperty("monthToMonth", change);
        o.addProperty("monthToMonthStr", change.isEmpty() ? "--" : change);
        return o;
    }

    // ---- members and visits ----

    static JsonObject login(Backend.Call c) {
        return c.account.getAsJsonObject("login");
    }

    /** The members of the signed-in account's pharmacy that match, in stored order. */
    private static List<JsonObject> members(Backend s, Backend.Call c, Predicate<JsonObject> filter) {
        String pharmacyId = str(login(c), "pharmacyId");
        return filter(s.list("members"), m -> str(m, "pharmacyId").equals(pharmacyId) && filter.test(m));
    }

    private static JsonObject member(Backend s, Backend.Call c, String memberId) {
        List<JsonObject> found = members(s, c, m -> str(m, "memberId").equals(memberId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The visit records of the account's pharmacy that match, newest first. */
    private static List<JsonObject> visits(Backend s, Backend.Call c, Predicate<JsonObject> filter) {
        String pharmacyId = str(login(c), "pharmacyId");
        List<JsonObject> out = filter(s.list("memberVisits"), v -> str(v, "pharmacyId").equals(pharmacyId) && filter.test(v));
        out.sort(Comparator.comparing(MemberRoutes::time).reversed());
        return out;
    }

    private static LocalDateTime time(JsonObject visit) {
        return visit.has("visitTime") ? LocalDateTime.parse(str(visit, "visitTime"), TIME)
                : LocalDateTime.now().minusDays(visit.get("daysAgo").getAsLong()).withSecond(0).withNano(0);
    }

    private static LocalDateTime lastVisitTime(Backend s, JsonObject member) {
        LocalDateTime last = null;
        for (JsonElement e : s.list("memberVisits")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "memberId").equals(str(member, "memberId")) && (last == null || time(v).isAfter(last))) {
                last = time(v);
            }
        }
        return last;
    }

    private static String lastVisit(Backend s, JsonObject member) {
        LocalDateTime last = lastVisitTime(s, member);
        return last == null ? "" : last.toLocalDate().toString();
    }

    private static JsonObject visitItem(Backend s, JsonObject m) {
        JsonObject item = pick(m, "memberId", "avatar", "gender", "phone", "memberName", "isVip", "illnessTagList", "totalConsumptionAmount",
                "visitDrugRecords", "taskId", "patientExpressTemplateId");
        item.addProperty("totalConsumption", str(m, "totalConsumptionAmount"));
        item.addProperty("lastYearBuyCount", str(m, "lastYearBuyTimes"));
        item.addProperty("clerkName", clerkName(s, str(m, "visitClerkId")));
        return item;
    }

    private static JsonObject recordItem(Backend s, Backend.Call c, JsonObject v) {
        JsonObject m = member(s, c, str(v, "memberId"));
        JsonObject item = m == null ? new JsonObject() : visitItem(s, m);
        for (String key : new String[]{"visitRecordId", "visitType", "visitWay", "isResponse", "communicateResult", "supplementaryText"}) {
            item.add(key, v.get(key));
        }
        item.addProperty("clerkName", str(v, "clerkName"));
        item.addProperty("visitTime", TIME.format(time(v)));
        return item;
    }

    private static MockResponse visitPage(Backend s, Backend.Call c, List<JsonObject> found) {
        JsonObject data = page(c, "memberInfoList", found, m -> visitItem(s, m));
        data.addProperty("unVisitTaskCount", found.size());
        data.addProperty("totalUnVisitTaskCount", members(s, c, m -> bool(m, "toVisit")).size());
        return Backend.ok(data);
    }

    /** The text as a QR code, a PNG in base64, or null where it can't be drawn. */
    static String qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            return null;
        }
    }

    private static String clerkName(Backend s, String clerkId) {
        JsonObject clerk = s.find("memberClerks", "clerkId", clerkId);
        return clerk == null ? "" : str(clerk, "clerkName");
    }

    /** The visited tasks, the still open ones (未回访) and the share of all tasks visited. */
    private static void counts(JsonObject o, String prefix, int visited, int open) {
        o.addProperty(prefix.isEmpty() ? "visitedTaskCount" : "allVisitedTaskCount", String.valueOf(visited));
        o.addProperty(prefix.isEmpty() ? "toVisitTaskCount" : "allToVisitTaskCount", String.valueOf(open));
        o.addProperty(prefix.isEmpty() ? "completePercentage" : "allCompletePercentage", visited + open == 0 ? "0%" : (visited * 100 / (visited + open)) + "%");
    }

    private static JsonObject contract(Backend s, Backend.Call c) {
        JsonObject contracts = s.db().getAsJsonObject("memberContracts");
        String userId = c.param("userId").isEmpty() ? str(login(c), "linkedId") : c.param("userId");
        if (!contracts.has(userId)) {
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            none.addProperty("isClick", 1);
            contracts.add(userId, none);
        }
        return contracts.getAsJsonObject(userId);
    }

    // ---- tasks ----

    private static List<JsonObject> tasks(Backend s, Backend.Call c) {
        String pharmacyId = str(login(c), "pharmacyId");
        return filter(s.list("clerkTasks"), t -> str(t, "pharmacyId").equals(pharmacyId));
    }

    private static JsonObject task(Backend s, Backend.Call c, String taskId) {
        for (JsonObject t : tasks(s, c)) {
            if (str(t, "id").equals(taskId)) {
                return t;
            }
        }
        return null;
    }

    /** The clerk's report state: 1 to submit, 3 done. */
    private static int completeStatus(JsonObject task, String clerkId) {
        JsonObject report = task.getAsJsonObject("reports").getAsJsonObject(clerkId);
        return report == null ? 1 : report.get("completeStatus").getAsInt();
    }

    /** Keeps the file a task upload sent; its path, or null if none was sent. */
    private static String keepTaskFile(Backend s, Backend.Call c) {
        for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
            if (file.getValue().length > 0) {
                return s.keepNew("task", file.getKey(), file.getValue());
            }
        }
        return null;
    }

    private static JsonObject pair(String first, String second) {
        JsonObject o = new JsonObject();
        o.addProperty("first", first);
        if (second != null) {
            o.addProperty("second", second);
        }
        return o;
    }

    // ---- helpers ----

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                o.add(key, from.get(key).deepCopy());
            }
        }
        return o;
    }

    /** The requested page (pageNo from 1, pageSize) of the rows, shaped, under key, with existsNextPage. */
    static JsonObject page(Backend.Call c, String key, List<JsonObject> found, Function<JsonObject, JsonElement> shape) {
        int no = c.param("pageNo", 1);
        int size = c.param("pageSize", 10);
        JsonObject data = new JsonObject();
        data.add(key, Backend.page(found, no, size, shape));
        data.addProperty("existsNextPage", no * size < found.size());
        return data;
    }

    /** The requested page (pageNo from 1, pageSize) as a common.bean.PageModel with its own list: {code, msg, list, pagination}. */
    private static MockResponse listPage(Backend.Call c, List<JsonObject> found, Function<JsonObject, JsonElement> shape) {
        int no = c.param("pageNo", 1);
        int size = c.param("pageSize", 10);
        return Backend.json(Backend.okPage("list", Backend.page(found, no, size, shape), Backend.pagination(no, size, found.size())));
    }
}
