/*
 * Part of the stand-in backend (see Backend): the work tools of a store — ERP account binding and ERP mobile approval,
 * PDA stock-take, merchandise management, the pharmacy salon and the finance records and recharge (with a stand-in of
 * AliPay's payment page, which never pays). Data: stubs/backend/tools.json.
 * The WDLM API (WdlmApiService) parses the same envelope as the store API, common.bean.BaseModel {code: 200, msg, data};
 * its failures: code 6 = PDA token invalid (the app then broadcasts wdlmTokenInvalidation), 70001 = ERP approval token
 * invalid (the app fetches a new one from /api/erp-api/getToken.json and sends the request again).
 */
package com.garneno.backend;

import static com.garneno.backend.Backend.filter;
import static com.garneno.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class ToolRoutes {
    private ToolRoutes() {
    }

    /** ErpType: the store API names an ERP by its mdtKey (source), the WDLM API by its key (erpType). */
    private static int sourceOf(int erpType) {
        return erpType == 0 ? 2 : 4;
    }

    public static void register(Backend b) {
        registerErp(b);
        registerPda(b);
        registerFinance(b);
        registerSalon(b);
        registerMerchandise(b);
    }

    // ---------------------------------------------------------------- merchandise of the shops on delivery channels

    private static void registerMerchandise(Backend b) {
        b.route("/mdt/api/merchantSku/getMerchantList", true, (s, c) -> {
            JsonArray shops = new JsonArray();
            for (JsonObject shop : filter(s.list("merchShops"), o -> str(o, "userName").equals(str(c.account, "userName"))
                    && str(o, "merchantName").contains(c.param("merchantName")))) {
                JsonObject item = new JsonObject();
                item.add("merchantId", shop.get("merchantId"));
                item.add("merchantName", shop.get("merchantName"));
                shops.add(item);
            }
            return Backend.ok(merchPage(shops, c));
        });
        b.route("/app/api/channelSku/getMerchantChannels", true, (s, c) -> {
            JsonArray channels = new JsonArray();
            for (JsonObject o : filter(s.list("merchChannels"), o -> str(o, "merchantId").equals(c.param("merchantId")))) {
                JsonObject item = o.deepCopy();
                item.remove("merchantId");
                channels.add(item);
            }
            return Backend.ok(channels);
        });
        b.route("/app/api/channelSku/queryChannelSkus.json", true, (s, c) -> {
            String key = c.param("keyWord");
            String state = c.param("state");
            // Without a channel (before the app has its channel tabs) the shop's first channel is meant.
            String channel = c.param("channelServiceCode");
            for (JsonObject o : filter(s.list("merchChannels"), o -> str(o, "merchantId").equals(c.param("merchantId")))) {
                channel = channel.isEmpty() ? str(o, "channelServiceCode") : channel;
            }
            String code = channel;
            JsonArray skus = new JsonArray();
            for (JsonObject o : filter(s.list("merchChannelSkus"), o -> str(o, "merchantId").equals(c.param("merchantId"))
                    && str(o, "channelServiceCode").equals(code) && (state.isEmpty() || str(o, "state").equals(state))
                    && (key.isEmpty() || str(o, "itemName").contains(key) || str(o, "barcode").contains(key)))) {
                skus.add(o);
            }
            return Backend.ok(merchPage(skus, c));
        });
        b.route("/app/api/channelSku/getChannelSkuDetail.json", true, (s, c) -> {
            JsonObject sku = channelSku(s, c);
            return sku == null ? Backend.fail(500, "商品不存在") : Backend.ok(sku);
        });
        b.route("/app/api/channelSku/updatePrice.json", true, (s, c) -> operate(s, c, sku -> {
            java.math.BigDecimal price = new java.math.BigDecimal(c.param("price"));
            if (price.signum() <= 0) {
                return "价格须大于0";
            }
            sku.addProperty("channelSkuPrice", price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            return null;
        }));
        b.route("/app/api/channelSku/updateStock.json", true, (s, c) -> operate(s, c, sku -> {
            sku.addProperty("channelSkuStock", new java.math.BigDecimal(c.param("stock")).stripTrailingZeros().toPlainString());
            return null;
        }));
        b.route("/app/api/channelSku/updateState.json", true, (s, c) -> operate(s, c, sku -> {
            // OperateType keys: the shelf state to set (1 on shelf, 0 off).
            int state = Integer.parseInt(c.param("upDownState"));
            if (state == 1 && "0".equals(str(sku, "channelSkuStock"))) {
                return "库存为0，不能上架";
            }
            sku.addProperty("state", state);
            return null;
        }));
    }

    private static JsonObject channelSku(Backend s, Backend.Call c) {
        for (JsonObject o : filter(s.list("merchChannelSkus"), o -> str(o, "merchantId").equals(c.param("merchantId"))
                && str(o, "channelServiceCode").equals(c.param("channelServiceCode")) && str(o, "ztSkuCode").equals(c.param("ztSkuCode")))) {
            return o;
        }
        return null;
    }

    private static MockResponse operate(Backend s, Backend.Call c, java.util.function.Function<JsonObject, String> change) {
        JsonObject sku = channelSku(s, c);
        if (sku == null) {
            return Backend.fail(500, "商品不存在");
        }
        String error = change.apply(sku);
        return error == null ? Backend.ok(null) : Backend.fail(500, error);
    }

    private static JsonObject merchPage(JsonArray all, Backend.Call c) {
        JsonObject page = page(all, c, "pageNo", "pageSize");
        JsonObject pagination = page.getAsJsonObject("pagination");
        page.addProperty("existsNextPage", pagination.get("current").getAsInt() < pagination.get("pages").getAsInt());
        return page;
    }

    // ---------------------------------------------------------------- pharmacy salon

    private static void registerSalon(Backend b) {
        // The WDLM file service (WdlmApiService.uploadMedia) that a post's pictures and video go to first: the file is kept
        // and served at the url answered, with its size; the app reads MediaData's url, width and height.
        b.route("/file/file.api", true, (s, c) -> {
            byte[] bytes = c.files.get(c.param("file"));
            int[] size = bytes == null ? null : mediaSize(bytes);
            if (size == null) {
                return Backend.fail(500, "请上传图片或视频");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", s.url() + s.keepNew("salon", c.param("file"), bytes));
            data.addProperty("width", size[0]);
            data.addProperty("height", size[1]);
            return Backend.ok(data);
        });
        b.route("/api/app/circleContent/getContentType.json", true, (s, c) -> Backend.ok(s.db().get("salonLabels")));
        b.route("/api/app/circleContent/getCirCleList.json", true, (s, c) -> {
            String me = clerkId(c.account);
            String type = c.param("contentType");
            String tag = c.param("contentTag");
            String user = c.param("pubUserId");
            String key = c.param("contentDesc");
            boolean published = !"0".equals(c.param("pubStatus"));
            JsonArray list = new JsonArray();
            for (JsonObject post : filter(s.list("salonPosts"), o -> (type.isEmpty() || str(o, "contentType").equals(type))
                    && (tag.isEmpty() || str(o, "contentTag").equals(tag)) && (user.isEmpty() || str(o, "pubUserId").equals(user))
                    && (key.isEmpty() || str(o, "contentDesc").contains(key) || str(o, "contentTitle").contains(key))
                    && (o.get("auditStatus").getAsInt() == 1) == published)) {
                list.add(post(post, me));
            }
            return salonPage(list, c);
        });
        b.route("/api/app/circleContent/detail.json", true, (s, c) -> {
            JsonObject post = s.find("salonPosts", "contentId", c.param("contentId"));
            return post == null ? Backend.fail(500, "内容已删除") : Backend.ok(post(post, clerkId(c.account)));
        });
        b.route("/api/app/circleContent/find-create.json", true, (s, c) -> {
            String desc = c.param("contentDesc");
            JsonArray words = new JsonArray();
            for (JsonElement w : s.list("salonSensitiveWords")) {
                if (desc.contains(w.getAsString())) {
                    JsonObject word = new JsonObject();
                    word.add("word", w);
                    word.add("sensitiveTypes", new JsonArray());
                    words.add(word);
                }
            }
            if (words.size() > 0) {
                return Backend.json(Backend.envelope(-99, "msg", "内容包含敏感词，请修改后发布", null, words));
            }
            JsonObject login = c.account.getAsJsonObject("login");
            JsonObject post = new JsonObject();
            post.addProperty("contentId", "SC" + System.nanoTime());
            post.addProperty("auditStatus", 0);
            post.addProperty("contentType", 1);
            post.addProperty("contentTag", c.param("contentTag"));
            for (JsonElement e : s.db().getAsJsonObject("salonLabels").getAsJsonArray("findTypeList")) {
                if (str(e.getAsJsonObject(), "dataKey").equals(c.param("contentTag"))) {
                    post.add("contentTagName", e.getAsJsonObject().get("dataVal"));
                }
            }
            post.addProperty("contentTitle", "");
            post.addProperty("contentDesc", desc);
            post.addProperty("createAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            post.addProperty("sendTime", System.currentTimeMillis());
            post.add("merchantName", login.get("pharmacyName"));
            post.addProperty("pubStatus", 1);
            post.add("pubUserId", login.get("linkedId"));
            post.add("pubUserName", login.get("clerkName"));
            post.add("circleAttachmentList", c.params.containsKey("circleAttachmentList")
                    ? JsonParser.parseString(c.param("circleAttachmentList")) : new JsonArray());
            post.add("likes", new JsonArray());
            post.add("comments", new JsonArray());
            s.list("salonPosts").add(post);
            return Backend.ok(new JsonArray());
        });
        b.route("/api/app/circleContent/deleteCircleContent.json", true, (s, c) -> {
            JsonObject post = s.find("salonPosts", "contentId", c.param("contentId"));
            if (post == null || !str(post, "pubUserId").equals(clerkId(c.account))) {
                return Backend.fail(500, "只能删除自己发布的内容");
            }
            s.list("salonPosts").remove(post);
            return Backend.ok(null);
        });
        b.route("/api/app/circleLike/operateLike.json", true, (s, c) -> {
            JsonObject post = s.find("salonPosts", "contentId", c.param("contentId"));
            if (post == null) {
                return Backend.fail(500, "内容已删除");
            }
            String me = clerkId(c.account);
            JsonArray likes = post.getAsJsonArray("likes");
            List<JsonObject> mine = filter(likes, o -> str(o, "likeUserId").equals(me));
            if ("1".equals(c.param("likeOperate"))) {
                if (!mine.isEmpty()) {
                    return Backend.ok(mine.get(0).get("likeId"));
                }
                JsonObject login = c.account.getAsJsonObject("login");
                JsonObject like = new JsonObject();
                like.addProperty("likeId", "LK" + System.nanoTime());
                like.add("likeUserId", login.get("linkedId"));
                like.add("likeUserName", login.get("clerkName"));
                like.add("merchantName", login.get("pharmacyName"));
                like.addProperty("createAt", System.currentTimeMillis());
                likes.add(like);
                return Backend.ok(like.get("likeId"));
            }
            mine.forEach(likes::remove);
            return Backend.ok(null);
        });
        b.route("/api/app/circleLike/getLikeList.json", true, (s, c) -> {
            JsonObject post = s.find("salonPosts", "contentId", c.param("contentId"));
            if (post == null) {
                return Backend.fail(500, "内容已删除");
            }
            JsonArray likes = new JsonArray();
            for (JsonElement e : post.getAsJsonArray("likes")) {
                JsonObject like = e.getAsJsonObject().deepCopy();
                like.add("circleContentId", post.get("contentId"));
                likes.add(like);
            }
            return salonPage(likes, c);
        });
        b.route("/api/app/circleComment/create.json", true, (s, c) -> {
            JsonObject post = s.find("salonPosts", "contentId", c.param("circleContentId"));
            if (post == null) {
                return Backend.fail(500, "内容已删除");
            }
            JsonObject login = c.account.getAsJsonObject("login");
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", "CM" + System.nanoTime());
            comment.add("commentUserId", login.get("linkedId"));
            comment.add("commentUserName", login.get("clerkName"));
            comment.add("merchantName", login.get("pharmacyName"));
            comment.addProperty("createAt", System.currentTimeMillis());
            comment.addProperty("commentDesc", c.param("commentDesc"));
            post.getAsJsonArray("comments").add(comment);
            return Backend.ok(comment.get("commentId"));
        });
        b.route("/api/app/circleComment/getCommentList.json", true, (s, c) -> {
            JsonObject post = s.find("salonPosts", "contentId", c.param("contentId"));
            if (post == null) {
                return Backend.fail(500, "内容已删除");
            }
            JsonArray comments = new JsonArray();
            for (int i = post.getAsJsonArray("comments").size() - 1; i >= 0; i--) {
                JsonObject comment = post.getAsJsonArray("comments").get(i).getAsJsonObject().deepCopy();
                comment.add("circleContentId", post.get("contentId"));
                comments.add(comment);
            }
            return salonPage(comments, c);
        });
        b.route("/api/app/circleComment/delete.json", true, (s, c) -> {
            for (JsonElement e : s.list("salonPosts")) {
                JsonArray comments = e.getAsJsonObject().getAsJsonArray("comments");
                for (JsonObject comment : filter(comments, o -> str(o, "commentId").equals(c.param("commentId")))) {
                    if (!str(comment, "commentUserId").equals(clerkId(c.account))) {
                        return Backend.fail(500, "只能删除自己的评论");
                    }
                    comments.remove(comment);
                    return Backend.ok(null);
                }
            }
            return Backend.fail(500, "评论已删除");
        });
        // My messages: the comments and likes others left on my posts (messageType 1 comments, 2 likes).
        b.route("/api/app/circleMessage/getCircleMessageList.json", true, (s, c) -> {
            JsonArray messages = messages(s, c.account, c.param("messageType"));
            c.account.addProperty("salonMessagesRead", messages(s, c.account, "").size());
            return salonPage(messages, c);
        });
        b.route("/api/app/circleMessage/unReadMessageNum.json", true, (s, c) -> {
            int read = c.account.has("salonMessagesRead") ? c.account.get("salonMessagesRead").getAsInt() : 0;
            JsonObject data = new JsonObject();
            data.addProperty("num", Math.max(0, messages(s, c.account, "").size() - read));
            return Backend.ok(data);
        });
        b.route("/api/app/circleContent/circleContentNum.json", true, (s, c) -> {
            JsonObject data = new JsonObject();
            data.addProperty("num", filter(s.list("salonPosts"), o -> o.get("auditStatus").getAsInt() == 1
                    && o.get("contentType").getAsInt() == 1 && !str(o, "pubUserId").equals(clerkId(c.account))).size());
            return Backend.ok(data);
        });
    }

    /**
     * A picture's width and height, read by ImageIO; a video (MP4/MOV), having no decoder here, is sized by its track
     * header (tkhd), whose last 8 bytes are the track's width and height in 16.16 fixed point: the first track with a
     * size is the video's. Null for anything else.
     */
    private static int[] mediaSize(byte[] bytes) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image != null) {
                return new int[]{image.getWidth(), image.getHeight()};
            }
        } catch (java.io.IOException e) {
            // not a picture
        }
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);
        for (int i = 4; i + 4 <= bytes.length; i++) {
            if (bytes[i] == 't' && bytes[i + 1] == 'k' && bytes[i + 2] == 'h' && bytes[i + 3] == 'd') {
                int end = i - 4 + buffer.getInt(i - 4);
                if (end <= bytes.length && end >= i + 8 && buffer.getInt(end - 8) != 0) {
                    return new int[]{buffer.getInt(end - 8) >>> 16, buffer.getInt(end - 4) >>> 16};
                }
            }
        }
        return null;
    }

    /** The user as the app names them (AccountManager.getClerkId(): the login's linkedId). */
    private static String clerkId(JsonObject account) {
        return str(account.getAsJsonObject("login"), "linkedId");
    }

    /** A post as the app's SalonContent reads it, liked or not by the user. */
    private static JsonObject post(JsonObject post, String me) {
        JsonObject out = post.deepCopy();
        out.remove("likes");
        out.remove("comments");
        out.addProperty("commentNum", post.getAsJsonArray("comments").size());
        out.addProperty("likeNum", post.getAsJsonArray("likes").size());
        out.addProperty("isLiked", false);
        for (JsonObject like : filter(post.getAsJsonArray("likes"), o -> str(o, "likeUserId").equals(me))) {
            out.addProperty("isLiked", true);
            out.add("likeId", like.get("likeId"));
        }
        return out;
    }

    /** A salon list: {data: [...], pagination, nowDate} (common.bean.PageModel beside the data). */
    private static MockResponse salonPage(JsonArray all, Backend.Call c) {
        JsonObject page = page(all, c, "pageIndex", "pageSize");
        JsonObject o = Backend.okPage("data", page.get("list"), page.getAsJsonObject("pagination"));
        o.addProperty("nowDate", System.currentTimeMillis());
        return Backend.json(o);
    }

    private static JsonArray messages(Backend s, JsonObject account, String messageType) {
        String me = clerkId(account);
        JsonArray out = new JsonArray();
        for (JsonObject post : filter(s.list("salonPosts"), o -> str(o, "pubUserId").equals(me))) {
            for (String kind : new String[]{"1", "2"}) {
                if (!messageType.isEmpty() && !messageType.equals(kind)) {
                    continue;
                }
                for (JsonElement e : post.getAsJsonArray(kind.equals("1") ? "comments" : "likes")) {
                    JsonObject from = e.getAsJsonObject();
                    String user = str(from, kind.equals("1") ? "commentUserId" : "likeUserId");
                    if (user.equals(me)) {
                        continue;
                    }
                    JsonObject m = new JsonObject();
                    m.add("circleContentId", post.get("contentId"));
                    m.add("contentDesc", post.get("contentDesc"));
                    m.add("merchantName", from.get("merchantName"));
                    m.addProperty("messageType", Integer.parseInt(kind));
                    m.addProperty("messageDesc", kind.equals("1") ? "评论了你" : "赞了你");
                    m.addProperty("messageContent", kind.equals("1") ? str(from, "commentDesc") : "");
                    m.add("messageTime", from.get("createAt"));
                    m.addProperty("sceneType", 1);
                    m.add("sendUserName", from.get(kind.equals("1") ? "commentUserName" : "likeUserName"));
                    m.addProperty("sendUserId", user);
                    out.add(m);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- finance (supply-chain loans)

    private static void registerFinance(Backend b) {
        b.route("/mdt/app/scf/getScfHomeInfo.json", true, (s, c) -> finance(s, c, user -> Backend.ok(user.get("products"))));
        b.route("/mdt/app/scf/getCreditLoanResult.json", true, (s, c) -> finance(s, c, user -> {
            for (JsonObject loan : filter(user.getAsJsonArray("loans"), o -> str(o, "loanStreamNo").equals(c.param("loanStreamNo")))) {
                JsonObject account = new JsonObject();
                account.add("erpCustName", loan.get("erpCustName"));
                account.add("erpCustBh", loan.get("erpCustBh"));
                JsonObject data = new JsonObject();
                data.add("loanStatus", loan.get("loanStatus"));
                data.add("loanChannel", user.getAsJsonArray("products").get(0).getAsJsonObject().get("scfName"));
                data.add("loanPrice", loan.get("loanPrice"));
                data.add("loanResultAcct", account);
                return Backend.ok(data);
            }
            return Backend.fail(500, "没有该笔贷款");
        }));
        b.route("/mdt/app/scf/getLoanRecord.json", true, (s, c) -> finance(s, c, user -> {
            // Newest first, a page of records, grouped by the month they were taken out in.
            List<JsonObject> loans = filter(user.getAsJsonArray("loans"), o -> true);
            loans.sort((x, y) -> str(y, "loanTime").compareTo(str(x, "loanTime")));
            int pageNo = c.param("pageNo", 1);
            int pageSize = c.param("pageSize", 10);
            JsonArray months = new JsonArray();
            JsonObject month = null;
            for (JsonElement e : Backend.page(loans, pageNo, pageSize, l -> l)) {
                JsonObject loan = e.getAsJsonObject();
                String name = str(loan, "loanTime").substring(0, 7);
                if (month == null || !str(month, "loanMonth").equals(name)) {
                    month = new JsonObject();
                    month.add("mainUserId", user.get("userName"));
                    month.addProperty("loanMonth", name);
                    month.add("loanRecordInfoList", new JsonArray());
                    months.add(month);
                }
                month.getAsJsonArray("loanRecordInfoList").add(loan);
            }
            for (JsonElement e : months) {
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                String name = str(e.getAsJsonObject(), "loanMonth");
                for (JsonObject loan : loans) {
                    if (str(loan, "loanTime").startsWith(name)) {
                        sum = sum.add(loan.get("loanPrice").getAsBigDecimal());
                    }
                }
                e.getAsJsonObject().addProperty("loanMonthPriceSum", sum.toPlainString());
            }
            JsonObject data = new JsonObject();
            data.add("loanRecordList", months);
            data.addProperty("hasNextPage", pageNo * pageSize < loans.size());
            return Backend.ok(data);
        }));
        // Recharge of a child merchant's ERP account by a credit loan, paid on AliPay's page.
        b.route("/mdt/app/scf/getRechargeHomeInfo.json", true, (s, c) -> finance(s, c, user -> {
            JsonArray accounts = user.getAsJsonArray("rechargeAccounts");
            if (accounts.size() == 0) {
                return Backend.fail(500, "暂无充值账户");
            }
            JsonObject data = new JsonObject();
            data.addProperty("showSwitchFlag", accounts.size() > 1);
            data.add("scfAccountInfo", accounts.get(0));
            return Backend.ok(data);
        }));
        b.route("/mdt/app/scf/getOpenScfMerchantList.json", true, (s, c) -> finance(s, c, user -> {
            // The merchants whose accounts can be recharged, each with its accounts; searchKey matches a merchant's name or
            // an account's name or number.
            String key = c.param("searchKey").trim();
            java.util.Map<String, JsonObject> shops = new java.util.LinkedHashMap<>();
            for (JsonElement e : user.getAsJsonArray("rechargeAccounts")) {
                JsonObject account = e.getAsJsonObject();
                JsonObject shop = shops.computeIfAbsent(str(account, "merchantId"), id -> new JsonObject());
                if (!shop.has("merchantName")) {
                    shop.add("merchantName", account.get("companyName"));
                    shop.add("scfAccountInfoList", new JsonArray());
                }
                shop.getAsJsonArray("scfAccountInfoList").add(account);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject shop : shops.values()) {
                boolean match = str(shop, "merchantName").contains(key) || !filter(shop.getAsJsonArray("scfAccountInfoList"),
                        a -> str(a, "danwNm").contains(key) || str(a, "danwBh").contains(key)).isEmpty();
                if (match) {
                    found.add(shop);
                }
            }
            int pageNo = c.param("pageNo", 1);
            int pageSize = c.param("pageSize", 10);
            JsonObject data = new JsonObject();
            data.add("merchantScfList", Backend.page(found, pageNo, pageSize, o -> o));
            data.addProperty("hasNextPage", pageNo * pageSize < found.size());
            return Backend.ok(data);
        }));
        b.route("/mdt/app/scf/creditAmount.json", true, (s, c) -> finance(s, c, user -> {
            JsonObject account = rechargeAccount(user, c.param("merchantId"));
            if (account == null) {
                return Backend.fail(500, "充值账户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("availAmount", account.get("availAmount"));
            return Backend.ok(data);
        }));
        b.route("/mdt/app/scf/applyCreditLoan.json", true, (s, c) -> finance(s, c, user -> {
            JsonObject account = rechargeAccount(user, c.param("merchantId"));
            if (account == null) {
                return Backend.fail(500, "充值账户不存在");
            }
            java.math.BigDecimal price = new java.math.BigDecimal(c.param("loanApplyPrice"));
            if (price.compareTo(account.get("availAmount").getAsBigDecimal()) > 0) {
                return Backend.fail(500, "充值金额大于可用额度，请修改充值金额");
            }
            // The loan waits for its payment on AliPay (loanStatus 1); the stand-in's AliPay never pays it.
            JsonObject loan = new JsonObject();
            loan.addProperty("loanStreamNo", "LN" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
            loan.addProperty("loanStatus", 1);
            loan.addProperty("loanPrice", price.setScale(2).toPlainString());
            loan.addProperty("loanTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            loan.add("erpCustName", account.get("danwNm"));
            loan.add("erpCustBh", account.get("danwBh"));
            user.getAsJsonArray("loans").add(loan);
            JsonObject data = new JsonObject();
            data.addProperty("openScfLinkUrl", "");
            // The payment link is URL-encoded and leads to this backend's own page, with the
            // loan's number, not to AliPay's loan page, where a real loan would be paid. That page
            // only shows the number as unpaid.
            data.addProperty("applyLoanUrl", java.net.URLEncoder.encode(s.url() + "alipay/applyLoan?loanStreamNo=" + str(loan, "loanStreamNo"),
                    java.nio.charset.StandardCharsets.UTF_8));
            data.add("loanStreamNo", loan.get("loanStreamNo"));
            return Backend.ok(data);
        }));
        // Stand-in of AliPay's loan payment page: a payment service that can't be had here; it takes no payment, so the
        // loan stays unpaid.
        b.route("/alipay/applyLoan", false, (s, c) -> new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<html><body>支付宝（替身）：未支付 " + c.param("loanStreamNo") + "</body></html>"));
    }

    private static JsonObject rechargeAccount(JsonObject user, String merchantId) {
        for (JsonObject o : filter(user.getAsJsonArray("rechargeAccounts"), o -> str(o, "merchantId").equals(merchantId))) {
            return o;
        }
        return null;
    }

    private static MockResponse finance(Backend s, Backend.Call c, java.util.function.Function<JsonObject, MockResponse> handler) {
        JsonObject user = s.find("financeUsers", "userName", str(c.account, "userName"));
        return user == null ? Backend.fail(500, "未开通金融服务") : handler.apply(user);
    }

    // ---------------------------------------------------------------- PDA stock-take

    private static void registerPda(Backend b) {
        b.route("/api/stockcheck/getToken.json", true, (s, c) -> {
            JsonObject access = s.find("pdaAccess", "userName", str(c.account, "userName"));
            if (access == null) {
                return Backend.fail(500, "未开通移动盘点");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            c.account.addProperty("pdaToken", token);
            JsonObject o = Backend.envelope(200, "msg", "成功", null, new JsonPrimitive(token));
            o.add("erpOrgId", access.get("erpOrgId"));
            return Backend.json(o);
        });
        b.route("/web-api/app/Pda/AddInvntryList", false, (s, c) -> pda(s, c, access -> {
            int type = c.param("type", 0);
            JsonArray records = new JsonArray();
            for (JsonObject sheet : filter(s.list("pdaSheets"), o -> str(o, "orgid").equals(str(access, "erpOrgId"))
                    && (type == 0 || str(o, "status").equals(String.valueOf(type)) || type == 1 && str(o, "status").equals("2")))) {
                JsonObject item = sheet.deepCopy();
                item.remove("goods");
                records.add(item);
            }
            return pdaPage(records, c);
        }));
        b.route("/web-api/app/Pda/AddInvntryDetails", false, (s, c) -> sheet(s, c, sheet -> {
            int status = c.param("status", 0);
            String key = c.param("key");
            JsonArray records = new JsonArray();
            for (JsonObject good : filter(sheet.getAsJsonArray("goods"), g -> (key.isEmpty() || str(g, "goodsname").contains(key)
                    || str(g, "goodscode").contains(key) || str(g, "barcode").contains(key)) && matches(g, status))) {
                records.add(good(good, false));
            }
            return pdaPage(records, c);
        }));
        b.route("/web-api/app/Pda/AddInvntryOne", false, (s, c) -> sheet(s, c, sheet -> {
            JsonObject good = goodOf(sheet, c.param("goodsid"));
            return good == null ? Backend.fail(500, "盘点单中没有该商品") : Backend.ok(good(good, true));
        }));
        b.route("/web-api/app/Pda/AddInvntryLock", false, (s, c) -> sheet(s, c, sheet -> {
            String status = str(sheet, "status");
            if (!status.equals("1") && !status.equals("2")) {
                return Backend.fail(500, "盘点单不在初盘状态");
            }
            sheet.addProperty("status", "2");
            return Backend.ok(null);
        }));
        b.route("/web-api/app/Pda/AddInvntryFill", false, (s, c) -> sheet(s, c, sheet -> {
            JsonObject good = goodOf(sheet, c.param("goodsid"));
            if (good == null) {
                return Backend.fail(500, "盘点单中没有该商品");
            }
            String error = count(sheet, good, JsonParser.parseString(c.param("list")).getAsJsonArray());
            return error == null ? Backend.ok(null) : Backend.fail(500, error);
        }));
        b.route("/web-api/app/Pda/batchInventorySetZero", false, (s, c) -> sheet(s, c, sheet -> {
            for (JsonElement e : JsonParser.parseString(c.param("goodsList")).getAsJsonArray()) {
                JsonObject good = goodOf(sheet, str(e.getAsJsonObject(), "goodsid"));
                if (good != null) {
                    for (JsonElement batch : good.getAsJsonArray("batches")) {
                        batch.getAsJsonObject().addProperty("actualnum", 0);
                    }
                }
            }
            return Backend.ok(null);
        }));
        b.route("/web-api/app/Pda/AddInvntryStat", false, (s, c) -> sheet(s, c, sheet -> {
            JsonObject data = new JsonObject();
            JsonArray goods = sheet.getAsJsonArray("goods");
            int counted = filter(goods, g -> matches(g, 1)).size();
            int diff = filter(goods, g -> matches(g, 3)).size();
            data.addProperty("allcnt", String.valueOf(goods.size()));
            data.addProperty("cpypcnt", String.valueOf(counted));
            data.addProperty("cpwpcnt", String.valueOf(goods.size() - counted));
            data.addProperty("cpcycnt", String.valueOf(diff));
            data.addProperty("fpypcnt", String.valueOf(counted));
            data.addProperty("fpwpcnt", String.valueOf(goods.size() - counted));
            data.addProperty("fpcycnt", String.valueOf(diff));
            data.addProperty("losscnt", String.valueOf(filter(goods, g -> matches(g, 5)).size()));
            data.addProperty("gaincnt", String.valueOf(filter(goods, g -> matches(g, 6)).size()));
            return Backend.ok(data);
        }));
        b.route("/web-api/app/Pda/AddInvntryUp", false, (s, c) -> sheet(s, c, sheet -> {
            // uptype 1: first count done → to recount; 2: recount done → to execute; 3: execute the gains and losses.
            String[] from = {"", "12", "3", "4"};
            String[] to = {"", "3", "4", "5"};
            int uptype = Integer.parseInt(c.param("uptype"));
            if (uptype < 1 || uptype > 3 || !from[uptype].contains(str(sheet, "status"))) {
                return Backend.fail(500, "盘点单状态已变化，请刷新");
            }
            sheet.addProperty("status", to[uptype]);
            if (uptype == 3) {
                sheet.addProperty("isdone", "Y");
            }
            return Backend.ok(null);
        }));
        b.route("/web-api/app/Pda/ALExec", false, (s, c) -> sheet(s, c, sheet -> {
            JsonObject data = new JsonObject();
            data.addProperty("isdone", sheet.has("isdone") ? str(sheet, "isdone") : "N");
            return Backend.ok(data);
        }));
        // Ad-hoc stock-take (任意盘): who may start one, the store's goods to add, and the sheet it is saved as.
        b.route("/web-api/app/Pda/AllowAddInvntryOrNot", false, (s, c) -> pda(s, c, access -> {
            if (!str(access, "caozy").equals(c.param("userName"))) {
                return Backend.fail(500, "当前账号不是ERP盘点员，不能任意盘");
            }
            JsonObject data = new JsonObject();
            data.addProperty("dates", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            data.add("caozy", access.get("caozy"));
            data.add("whname", access.get("whname"));
            return Backend.ok(data);
        }));
        b.route("/web-api/app/Pda/QueryAddInvntryGoods", false, (s, c) -> pda(s, c, access -> {
            String key = c.param("key");
            JsonArray records = new JsonArray();
            for (JsonObject good : filter(s.list("pdaStock"), g -> str(g, "orgid").equals(str(access, "erpOrgId")) && (key.isEmpty()
                    || str(g, "goodsname").contains(key) || str(g, "goodscode").contains(key) || str(g, "barcode").contains(key)))) {
                records.add(good(good, true));
            }
            return pdaPage(records, c);
        }));
        b.route("/web-api/app/Pda/submitAnyInventory", false, (s, c) -> pda(s, c, access -> {
            JsonArray records = JsonParser.parseString(c.param("records")).getAsJsonArray();
            if (records.size() == 0) {
                return Backend.fail(500, "请先添加盘点商品");
            }
            JsonObject sheet = new JsonObject();
            String no = "RY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            sheet.addProperty("billno", no);
            sheet.addProperty("billcode", no);
            sheet.addProperty("status", "4");
            sheet.add("orgid", access.get("erpOrgId"));
            sheet.addProperty("orgname", "九州万店人民路店");
            sheet.addProperty("institutionName", "九州万店人民路店");
            sheet.addProperty("dates", c.param("dates"));
            sheet.addProperty("caozy", c.param("caozy"));
            sheet.addProperty("whname", c.param("whname"));
            sheet.addProperty("pdtype", "任意盘");
            sheet.addProperty("kk_source", "app");
            sheet.addProperty("memo", c.param("memo"));
            JsonArray goods = new JsonArray();
            for (JsonElement e : records) {
                JsonObject record = e.getAsJsonObject();
                JsonObject good = s.find("pdaStock", "goodsid", str(record, "goodsid")).deepCopy();
                for (JsonElement be : good.getAsJsonArray("batches")) {
                    JsonObject batch = be.getAsJsonObject();
                    for (JsonElement counted : record.getAsJsonArray("batchlist")) {
                        if (str(counted.getAsJsonObject(), "angleid").equals(str(batch, "angleid"))) {
                            String n = str(counted.getAsJsonObject(), "actualnum");
                            batch.addProperty("actualnum", new java.math.BigDecimal(n.isEmpty() ? "0" : n));
                        }
                    }
                }
                goods.add(good);
            }
            sheet.add("goods", goods);
            s.list("pdaSheets").add(sheet);
            return Backend.ok(null);
        }));
        b.route("/web-api/app/Pda/getAnyInventoryDetail", false, (s, c) -> sheet(s, c, sheet -> {
            JsonObject data = new JsonObject();
            for (String f : new String[]{"dates", "caozy", "whname", "memo"}) {
                data.add(f, sheet.get(f));
            }
            JsonArray records = new JsonArray();
            for (JsonElement e : sheet.getAsJsonArray("goods")) {
                records.add(good(e.getAsJsonObject(), true));
            }
            data.add("records", records);
            return Backend.ok(data);
        }));
        b.route("/web-api/app/Pda/AuditVal", false, (s, c) -> pda(s, c, access -> {
            JsonObject data = new JsonObject();
            data.addProperty("value", "Y");
            return Backend.ok(data);
        }));
    }

    /** Checks the PDA token of a WDLM stock-take call (code 6 when it is not one the store API gave out). */
    private static MockResponse pda(Backend s, Backend.Call c, java.util.function.Function<JsonObject, MockResponse> handler) {
        String token = c.param("token");
        for (JsonElement e : s.list("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (!token.isEmpty() && account.has("pdaToken") && str(account, "pdaToken").equals(token)) {
                return handler.apply(s.find("pdaAccess", "userName", str(account, "userName")));
            }
        }
        return Backend.fail(6, "登录已失效，请重新进入");
    }

    private static MockResponse sheet(Backend s, Backend.Call c, java.util.function.Function<JsonObject, MockResponse> handler) {
        return pda(s, c, access -> {
            JsonObject sheet = s.find("pdaSheets", "billno", c.param("billno"));
            if (sheet == null || !str(sheet, "orgid").equals(str(access, "erpOrgId"))) {
                return Backend.fail(500, "盘点单不存在");
            }
            return handler.apply(sheet);
        });
    }

    private static JsonObject goodOf(JsonObject sheet, String goodsid) {
        for (JsonObject g : filter(sheet.getAsJsonArray("goods"), g -> str(g, "goodsid").equals(goodsid))) {
            return g;
        }
        return null;
    }

    /** Stores the counts of a good's batches: [{angleid, addnum}]; returns an error or null. */
    private static String count(JsonObject sheet, JsonObject good, JsonArray counts) {
        String status = str(sheet, "status");
        if (!status.equals("2") && !status.equals("3")) {
            return status.equals("1") ? "请先进入初盘" : "盘点单已提交";
        }
        for (JsonElement e : counts) {
            JsonObject batch = null;
            for (JsonObject o : filter(good.getAsJsonArray("batches"), o -> str(o, "angleid").equals(str(e.getAsJsonObject(), "angleid")))) {
                batch = o;
            }
            if (batch == null) {
                return "批号不存在";
            }
            batch.addProperty("actualnum", new java.math.BigDecimal(str(e.getAsJsonObject(), "addnum")));
        }
        return null;
    }

    /** Goods filters of a sheet: 1 counted, 2 not counted, 3 counted with a difference, 5 loss, 6 gain; else all. */
    private static boolean matches(JsonObject good, int status) {
        boolean counted = true;
        java.math.BigDecimal book = java.math.BigDecimal.ZERO;
        java.math.BigDecimal actual = java.math.BigDecimal.ZERO;
        for (JsonElement e : good.getAsJsonArray("batches")) {
            JsonObject batch = e.getAsJsonObject();
            counted &= batch.has("actualnum");
            book = book.add(batch.get("placenum").getAsBigDecimal());
            actual = actual.add(batch.has("actualnum") ? batch.get("actualnum").getAsBigDecimal() : java.math.BigDecimal.ZERO);
        }
        int cmp = actual.compareTo(book);
        switch (status) {
            case 1: return counted;
            case 2: return !counted;
            case 3: return counted && cmp != 0;
            case 5: return counted && cmp < 0;
            case 6: return counted && cmp > 0;
            default: return true;
        }
    }

    /** A good as the app's InventoryGood reads it; with its batches when asked. */
    private static JsonObject good(JsonObject good, boolean withBatches) {
        JsonObject out = good.deepCopy();
        out.remove("batches");
        java.math.BigDecimal book = java.math.BigDecimal.ZERO;
        java.math.BigDecimal actual = java.math.BigDecimal.ZERO;
        JsonArray batches = new JsonArray();
        for (JsonElement e : good.getAsJsonArray("batches")) {
            JsonObject batch = e.getAsJsonObject().deepCopy();
            book = book.add(batch.get("placenum").getAsBigDecimal());
            if (batch.has("actualnum")) {
                actual = actual.add(batch.get("actualnum").getAsBigDecimal());
                batch.add("editnum", batch.get("actualnum"));
            }
            batches.add(batch);
        }
        out.addProperty("placenum", book);
        out.addProperty("stock", book);
        out.addProperty("actualnum", actual);
        if (withBatches) {
            out.add("batchlist", batches);
        }
        return out;
    }

    // ---------------------------------------------------------------- ERP binding & approval

    private static void registerErp(Backend b) {
        b.route("/app/api/erp/bindAccountList.json", true, (s, c) -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : filter(s.list("erpBindings"), o -> str(o, "userName").equals(str(c.account, "userName")))) {
                JsonObject item = o.deepCopy();
                item.remove("userName");
                out.add(item);
            }
            return Backend.ok(out);
        });
        b.route("/app/api/erp/bindAccount.json", true, (s, c) -> bind(s, c, false));
        b.route("/app/api/erp/updateBindAccount.json", true, (s, c) -> bind(s, c, true));
        b.route("/app/api/erp/unBindAccount.json", true, (s, c) -> {
            JsonObject binding = binding(s, c.account, Integer.parseInt(c.param("source")));
            if (binding == null || !str(binding, "erpAgentId").equals(c.param("erpUserId"))) {
                return Backend.fail(500, "未绑定该ERP账号");
            }
            s.list("erpBindings").remove(binding);
            return Backend.ok(null);
        });
        b.route("/api/erp-api/getToken.json", true, (s, c) -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            c.account.addProperty("erpToken", token);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return Backend.ok(data);
        });
        b.route("/api/approval/push/bubble-count.json", true, (s, c) -> {
            JsonObject data = new JsonObject();
            for (int erpType = 0; erpType <= 1; erpType++) {
                JsonObject binding = binding(s, c.account, sourceOf(erpType));
                String user = binding == null ? null : str(binding, "erpAgentId");
                int type = erpType;
                int wait = user == null ? 0 : filter(s.list("erpBills"), o -> o.get("erpType").getAsInt() == type
                        && user.equals(str(o, "approverId")) && o.get("currentStatus").getAsInt() == 1).size();
                int apply = user == null ? 0 : filter(s.list("erpBills"), o -> o.get("erpType").getAsInt() == type
                        && user.equals(str(o, "applicantUserId")) && o.has("unread") && o.get("unread").getAsBoolean()).size();
                data.addProperty(erpType == 0 ? "waitApprovalCountHys" : "waitApprovalCountWd", wait);
                data.addProperty(erpType == 0 ? "applyApprovalCountHys" : "applyApprovalCountWd", apply);
            }
            return Backend.ok(data);
        });
        b.route("/api/approval/push/message-update-read.json", true, (s, c) -> {
            int erpType = Integer.parseInt(c.param("erpType"));
            JsonObject binding = binding(s, c.account, sourceOf(erpType));
            if (binding != null) {
                for (JsonObject o : filter(s.list("erpBills"), o -> o.get("erpType").getAsInt() == erpType
                        && str(binding, "erpAgentId").equals(str(o, "applicantUserId")))) {
                    o.addProperty("unread", false);
                }
            }
            return Backend.ok(null);
        });

        // WDLM ERP approval: the header "token" is the ERP token, the header "userId" the ERP user bound to its account.
        b.route("/erp-api/wdlm/approve/info/list", false, (s, c) -> erp(s, c, user -> {
            int erpType = Integer.parseInt(c.param("erpType"));
            int state = Integer.parseInt(c.param("approvalType"));
            String key = c.param("searchKey");
            List<JsonObject> bills = filter(s.list("erpBills"), o -> o.get("erpType").getAsInt() == erpType
                    && (key.isEmpty() || str(o, "billNo").contains(key))
                    && (state == 0 ? user.equals(str(o, "approverId")) && o.get("currentStatus").getAsInt() == 1
                    : state == 1 ? user.equals(str(o, "approverId")) && o.get("currentStatus").getAsInt() != 1
                    : user.equals(str(o, "applicantUserId"))));
            JsonArray list = new JsonArray();
            for (JsonObject o : bills) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"applicantName", "applicantUserId", "applicationTime", "approvalType", "approvalTypeName",
                        "billNo", "currentStatus", "department", "departmentId", "orgId", "orgName", "summaryInfo", "remark"}) {
                    item.add(f, o.get(f));
                }
                list.add(item);
            }
            return Backend.ok(page(list, c, "pageIndex", "pageSize"));
        }));
        b.route("/erp-api/wdlm/approve/info/detail", false, (s, c) -> erp(s, c, user -> {
            JsonObject bill = s.find("erpBills", "billNo", c.param("billNo"));
            if (bill == null) {
                return Backend.fail(500, "单据不存在");
            }
            JsonObject basic = new JsonObject();
            basic.add("applicantId", bill.get("applicantUserId"));
            basic.add("applicantName", bill.get("applicantName"));
            basic.add("applicationTime", bill.get("applicationTime"));
            basic.add("currentStatus", bill.get("currentStatus"));
            basic.add("billNo", bill.get("billNo"));
            basic.add("billCode", bill.get("billNo"));
            basic.add("billTypeCode", bill.get("approvalType"));
            basic.add("billTypeName", bill.get("approvalTypeName"));
            basic.add("departmentId", bill.get("departmentId"));
            basic.add("departmentName", bill.get("department"));
            basic.add("orgId", bill.get("orgId"));
            basic.add("orgName", bill.get("orgName"));
            basic.add("summary", bill.get("summaryInfo"));
            basic.add("remark", bill.get("remark"));
            JsonArray process = new JsonArray();
            process.add(node("提交申请", 4, 1, approver(4, str(bill, "applicationTime"), str(bill, "applicantUserId"), str(bill, "applicantName"), "")));
            int status = bill.get("currentStatus").getAsInt();
            process.add(node("审批", status, 2, approver(status, bill.has("approvalTime") ? str(bill, "approvalTime") : null,
                    str(bill, "approverId"), str(bill, "approverName"), bill.has("approvalRemark") ? str(bill, "approvalRemark") : null)));
            JsonObject data = new JsonObject();
            data.add("approvalBasicInfo", basic);
            data.add("approvalProcessInfo", process);
            data.add("approvalInfo", bill.get("info"));
            return Backend.ok(data);
        }));
        b.route("/erp-api/wdlm/approve/info/mx", false, (s, c) -> erp(s, c, user -> {
            JsonObject bill = s.find("erpBills", "billNo", c.param("billno"));
            if (bill == null) {
                return Backend.fail(500, "单据不存在");
            }
            return Backend.ok(page(bill.getAsJsonArray("items"), c, "pageIndex", "pageSize"));
        }));
        b.route("/erp-api/wdlm/approve/audit/getAuditBill", false, (s, c) -> erp(s, c, user -> {
            String error = audit(s, user, c.param("billNo"), c.param("operationType"), c.param("remark"));
            if (error != null) {
                return Backend.fail(500, error);
            }
            // The approver goes on to the next bill still waiting for them, if any.
            JsonObject data = new JsonObject();
            int erpType = Integer.parseInt(c.param("erpType"));
            for (JsonObject o : filter(s.list("erpBills"), o -> o.get("erpType").getAsInt() == erpType
                    && user.equals(str(o, "approverId")) && o.get("currentStatus").getAsInt() == 1)) {
                data.add("approvalType", o.get("approvalType"));
                data.add("nextBillNo", o.get("billNo"));
                break;
            }
            return Backend.ok(data);
        }));
        b.route("/erp-api/wdlm/approve/batchAudit/getBatchAuditBillLsit", false, (s, c) -> erp(s, c, user -> {
            int errors = 0;
            for (JsonElement e : JsonParser.parseString(c.param("billNoList")).getAsJsonArray()) {
                if (audit(s, user, str(e.getAsJsonObject(), "billNo"), c.param("operationType"), c.param("remark")) != null) {
                    errors++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("errorCount", errors);
            return Backend.ok(data);
        }));
    }

    private static MockResponse bind(Backend s, Backend.Call c, boolean change) {
        int source = Integer.parseInt(c.param("source"));
        JsonObject erp = null;
        for (JsonObject o : filter(s.list("erpAccounts"), o -> o.get("source").getAsInt() == source
                && str(o, "erpLoginName").equals(c.param("erpLoginName")))) {
            erp = o;
        }
        if (erp == null || !str(erp, "erpLoginPwd").equals(c.param("erpLoginPwd"))) {
            return Backend.fail(500, "ERP账号或密码错误");
        }
        JsonObject old = binding(s, c.account, source);
        if (old != null && !change) {
            return Backend.fail(500, "该ERP已绑定账号");
        }
        if (old == null && change) {
            return Backend.fail(500, "未绑定该ERP账号");
        }
        if (old != null) {
            s.list("erpBindings").remove(old);
        }
        JsonObject binding = new JsonObject();
        binding.add("userName", c.account.get("userName"));
        binding.add("userAgentId", c.account.getAsJsonObject("login").get("clerkId"));
        binding.addProperty("source", source);
        binding.add("erpAgentId", erp.get("erpAgentId"));
        binding.add("erpAgentName", erp.get("erpAgentName"));
        binding.add("erpLoginName", erp.get("erpLoginName"));
        s.list("erpBindings").add(binding);
        return Backend.ok(null);
    }

    private static JsonObject binding(Backend s, JsonObject account, int source) {
        for (JsonObject o : filter(s.list("erpBindings"), o -> str(o, "userName").equals(str(account, "userName"))
                && o.get("source").getAsInt() == source)) {
            return o;
        }
        return null;
    }

    /** Checks the ERP token and the ERP user of a WDLM approval call, then answers it for that user. */
    private static MockResponse erp(Backend s, Backend.Call c, java.util.function.Function<String, MockResponse> handler) {
        String token = c.request.getHeader("token");
        String user = c.request.getHeader("userId");
        for (JsonElement e : s.list("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (token != null && account.has("erpToken") && str(account, "erpToken").equals(token)) {
                if (filter(s.list("erpBindings"), o -> str(o, "userName").equals(str(account, "userName"))
                        && str(o, "erpAgentId").equals(user)).isEmpty()) {
                    return Backend.fail(500, "ERP账号未绑定");
                }
                return handler.apply(user);
            }
        }
        return Backend.fail(70001, "token已失效");
    }

    /** Approves (operationType 0) or rejects (1) a bill waiting for the user; returns an error or null. */
    private static String audit(Backend s, String user, String billNo, String operationType, String remark) {
        JsonObject bill = s.find("erpBills", "billNo", billNo);
        if (bill == null || !user.equals(str(bill, "approverId"))) {
            return "单据不存在";
        }
        if (bill.get("currentStatus").getAsInt() != 1) {
            return "单据已审批";
        }
        bill.addProperty("currentStatus", "0".equals(operationType) ? 4 : 0);
        bill.addProperty("approvalRemark", remark);
        bill.addProperty("approvalTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return null;
    }

    private static JsonObject node(String name, int status, int num, JsonObject approver) {
        JsonObject node = new JsonObject();
        node.addProperty("nodeName", name);
        node.addProperty("nodeStatus", status);
        node.addProperty("nodeNum", num);
        JsonArray approvers = new JsonArray();
        approvers.add(approver);
        node.add("approverList", approvers);
        return node;
    }

    private static JsonObject approver(int status, String time, String id, String name, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("approvalStatus", status);
        o.addProperty("approvalTime", time);
        o.addProperty("approverId", id);
        o.addProperty("approverName", name);
        o.addProperty("remark", remark);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** The page the named parameters ask for (from 1; 10 rows) as the app's PageModel reads it: {pagination, list}. */
    static JsonObject page(JsonArray all, Backend.Call c, String pageParam, String sizeParam) {
        int current = c.param(pageParam, 1);
        int size = c.param(sizeParam, 10);
        JsonObject data = new JsonObject();
        data.add("pagination", Backend.pagination(current, size, all.size()));
        data.add("list", Backend.page(all, current, size, e -> e));
        return data;
    }

    /** A PDA list page ("pageindex", "pagesize"): {records, pages}. */
    private static MockResponse pdaPage(JsonArray records, Backend.Call c) {
        JsonObject page = page(records, c, "pageindex", "pagesize");
        JsonObject data = new JsonObject();
        data.add("records", page.get("list"));
        data.add("pages", page.getAsJsonObject("pagination").get("pages"));
        return Backend.ok(data);
    }
}
