/*
 * Part of the stand-in backend (see Backend): the order calls of the store API — order lists and counts of the account's
 * pharmacies, detail and log, accept/reject, picking, delivery (store courier, rider, express, pickup code), cancel with a
 * reason, after-sale refunds, invoices, batch numbers and cashiers, order channels. Data: orders.json. An order's status
 * (5 to accept, 0 to pick/deliver, 1 on the way, 2 done, -1 cancelled) decides which action buttons it is sent with, and
 * each action checks and changes the stored order. The seeded orders' times are moved at load to end on today (toToday).
 */
package com.garneno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

final class OrderRoutes {
    private OrderRoutes() {
    }

    public static void register(Backend b) {
        b.route("/app/api/order/queryShopOrderList.json", true, (s, c) -> {
            return Backend.ok(page(c, "orderList", filter(s, c), o -> view(s, o)));
        });
        b.route("/app/api/order/countAllKindOrdersStatus.json", true, (s, c) -> {
            List<JsonObject> found = filter(s, c);
            JsonObject data = new JsonObject();
            data.addProperty("allOrders", found.size());
            data.addProperty("finishOrders", found.stream().filter(o -> status(o) == 2).count());
            data.addProperty("cancleOrders", found.stream().filter(o -> status(o) == -1).count());
            return Backend.ok(data);
        });
        b.route("/mdt/api/order/getOrderCount.json", true, (s, c) -> {
            List<JsonObject> found = filter(s, c);
            JsonObject data = new JsonObject();
            data.addProperty("waitingOrders", found.stream().filter(o -> status(o) == 5).count());
            data.addProperty("shippingOrders", found.stream().filter(o -> status(o) == 0 && shipping(o) != 2).count());
            data.addProperty("inDelivery", found.stream().filter(o -> status(o) == 1).count());
            data.addProperty("takeOrders", found.stream().filter(o -> status(o) == 0 && shipping(o) == 2).count());
            return Backend.ok(data);
        });
        b.route("/app/api/manage/getCommonTools.json", true, (s, c) -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("orders")) {
                if (e.getAsJsonObject().get("pharmacy_id").getAsString().equals(c.param("pharmacyId"))) {
                    found.add(e.getAsJsonObject());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("waiting_orders", found.stream().filter(o -> status(o) == 5).count());
            data.addProperty("take_orders", found.stream().filter(o -> status(o) == 0).count());
            data.addProperty("shipping_order", found.stream().filter(o -> status(o) == 0 && shipping(o) != 2).count());
            data.addProperty("inDelivery", found.stream().filter(o -> status(o) == 1).count());
            data.addProperty("after_order", found.stream().filter(o -> status(o) == 2).count());
            data.addProperty("return_order", openAfterSales(s));
            return Backend.ok(data);
        });
        b.route("/mdt/channel/findChannelListByMerchant", true, (s, c) -> Backend.ok(s.db().get("orderChannels")));
        b.route("/mdt/channel/findChannelList", true, (s, c) -> {
            JsonArray logos = new JsonArray();
            for (JsonElement e : s.list("orderChannels")) {
                JsonObject logo = new JsonObject();
                logo.add("channelServiceCode", e.getAsJsonObject().get("channelServiceCode"));
                logo.addProperty("serviceCenterChannelLogoUrl", "");
                logos.add(logo);
            }
            return Backend.ok(logos);
        });
        b.route("/app/api/order/queryEnterpriseOrgList.json", true, (s, c) -> {
            JsonElement stores = s.db().getAsJsonObject("orderEnterpriseStores").get(c.param("enterpriseId"));
            return Backend.ok(stores == null ? new JsonArray() : stores);
        });
        b.route("/app/api/order/v2/getEnterpriseOrOrgMerchantList.json", true, (s, c) -> {
            JsonArray merchants = new JsonArray();
            for (String id : pharmacies(s, c.account)) {
                JsonObject m = new JsonObject();
                m.addProperty("merchantId", id);
                m.addProperty("merchantName", pharmacyName(s, id));
                merchants.add(m);
            }
            return Backend.ok(merchants);
        });

        b.route("/app/api/order/getOrderDetail.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            return o == null ? Backend.fail(500, "订单不存在") : Backend.ok(view(s, o));
        });
        b.route("/app/api/merchant/getQRcode.json", true, (s, c) -> {
            // The store's page as a QR code for the receipt, at the top level of the envelope as QRCodeModel reads it.
            if (!s.db().getAsJsonObject("orderPharmacies").has(c.param("merchantId"))) {
                return Backend.fail(500, "门店不存在");
            }
            JsonObject o = Backend.envelope(200, "msg", "成功", null, null);
            o.addProperty("url", "pages/store/index?merchantId=" + c.param("merchantId"));
            o.addProperty("imageStr", MemberRoutes.qrCode(o.get("url").getAsString()));
            return Backend.json(o);
        });
        b.route("/app/api/order/queryOrderLogList.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null) {
                return Backend.fail(500, "订单不存在");
            }
            JsonArray log = new JsonArray();
            JsonArray stored = o.getAsJsonArray("_log");
            for (int i = stored.size() - 1; i >= 0; i--) {
                log.add(stored.get(i));
            }
            return Backend.ok(log);
        });
        b.route("/app/api/order/checkPharmacistEntry.json", true, (s, c) -> {
            // A prescription order (isPrescription 1) is accepted through the pharmacist's review; others directly.
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null) {
                return Backend.fail(500, "订单不存在");
            }
            JsonObject answer = Backend.envelope(200, "msg", "成功", null, null);
            answer.addProperty("isOpen", o.has("isPrescription") && o.get("isPrescription").getAsInt() == 1);
            return Backend.json(answer);
        });
        b.route("/app/api/order/intercept.json", true, (s, c) -> {
            JsonObject as = s.find("afterSales", "order_id", c.param("orderId"));
            return Backend.ok(new com.google.gson.JsonPrimitive(as != null && as.get("afterSaleStates").getAsInt() == 1));
        });
        b.route("/app/api/order/updateOrderStatus.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null) {
                return Backend.fail(500, "订单不存在");
            }
            int from = status(o);
            switch (c.param("status")) {
                case "1":
                    if (from != 5) {
                        return Backend.fail(500, "订单状态已变更，无法接单");
                    }
                    o.addProperty("status", 0);
                    o.addProperty("isPicked", 0);
                    log(o, "商家接单", c.account);
                    return Backend.ok(null);
                case "2":
                case "-1":
                    if (from == -1 || from == 2 || from == 1) {
                        return Backend.fail(500, "订单状态已变更，无法取消");
                    }
                    String reason = c.param("cancelReason").isEmpty() ? "商家拒单" : c.param("cancelReason");
                    o.addProperty("status", -1);
                    o.addProperty("reason_text", reason);
                    log(o, ("2".equals(c.param("status")) ? "商家拒单：" : "商家取消订单：") + reason, c.account);
                    return Backend.ok(null);
                default:
                    return Backend.fail(500, "不支持的订单状态");
            }
        });
        b.route("/app/api/order/pickedOrder.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null || status(o) != 0 || o.get("isPicked").getAsInt() == 1) {
                return Backend.fail(500, "订单不可拣货");
            }
            o.addProperty("isPicked", 1);
            log(o, "门店完成拣货", c.account);
            return Backend.ok(null);
        });
        b.route("/app/api/merchant/getLogisticsType.json", true, (s, c) -> {
            JsonElement modes = s.db().getAsJsonObject("orderDeliveryModes").get(c.param("merchantId"));
            return modes == null ? Backend.fail(500, "门店未设置配送方式") : Backend.ok(modes);
        });
        b.route("/app/api/order/notifySelfDeliveryThirdStatus.json", true, (s, c) -> {
            JsonObject o = toDeliver(s, c);
            if (o == null) {
                return Backend.fail(500, "订单不可配送");
            }
            o.addProperty("status", 1);
            o.addProperty("logistics_platype", 2);
            o.addProperty("courier_name", c.param("courierName"));
            o.addProperty("courier_mobile", c.param("courierMobile"));
            log(o, "门店配送，配送员 " + c.param("courierName"), c.account);
            return Backend.ok(null);
        });
        b.route("/app/api/order/orderToExpress.json", true, (s, c) -> {
            JsonObject o = toDeliver(s, c);
            if (o == null) {
                return Backend.fail(500, "订单不可配送");
            }
            o.addProperty("status", 1);
            o.addProperty("logistics_platype", 1);
            o.addProperty("logistics_status", 1);
            log(o, "召唤骑手配送", c.account);
            return Backend.ok(null);
        });
        b.route("/app/api/order/expressDeliveryShip.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            boolean edit = o != null && status(o) == 1 && o.has("logisticsNo");
            if (!edit) {
                o = toDeliver(s, c);
            }
            if (o == null) {
                return Backend.fail(500, "订单不可发货");
            }
            if (c.param("logisticsNo").isEmpty() || c.param("expressName").isEmpty()) {
                return Backend.fail(500, "请填写快递信息");
            }
            o.addProperty("status", 1);
            o.addProperty("logistics_platype", 4);
            o.addProperty("logisticsNo", c.param("logisticsNo"));
            o.addProperty("expressName", c.param("expressName"));
            log(o, (edit ? "修改快递信息：" : "快递发货：") + c.param("expressName") + " " + c.param("logisticsNo"), c.account);
            return Backend.ok(null);
        });
        b.route("/app/api/getAllExpressCompany.json", true, (s, c) -> Backend.ok(s.db().get("expressCompanies")));
        b.route("/app/api/order/orderMsgNotice.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null || status(o) != 0) {
                return Backend.fail(500, "订单不可通知取药");
            }
            o.addProperty("noticeTime", c.param("time"));
            log(o, "已通知顾客到店取药", c.account);
            return Backend.ok(null);
        });
        b.route("/mdt/api/order/useOrderExtractCode.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null || status(o) != 0 || shipping(o) != 2) {
                return Backend.fail(500, "订单不可自提");
            }
            if (!c.param("extractCode").equals(o.get("extractCode").getAsString())) {
                return Backend.fail(500, "提货码错误");
            }
            o.addProperty("status", 2);
            o.addProperty("finish_time", now());
            log(o, "顾客到店自提，订单完成", c.account);
            return Backend.ok(null);
        });

        b.route("/app/api/order/orderRejectReason.json", true, (s, c) -> {
            JsonElement reasons = s.db().getAsJsonObject("orderRejectReasons").get(c.param("type"));
            JsonObject data = new JsonObject();
            data.add("reasonList", reasons == null ? new JsonArray() : reasons);
            return Backend.ok(data);
        });
        b.route("/app/api/order/getOrderInvoiceByOrderCode.json", true, (s, c) -> {
            JsonObject o = s.find("orders", "order_code", c.param("orderCode"));
            JsonElement invoice = s.db().getAsJsonObject("orderInvoices").get(c.param("orderCode"));
            if (o == null || !pharmacies(s, c.account).contains(o.get("pharmacy_id").getAsString()) || invoice == null) {
                return Backend.fail(500, "该订单暂无发票信息");
            }
            return Backend.ok(invoice);
        });

        b.route("/mdt/api/order/getOrderItemsBatchNumber.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null) {
                return Backend.fail(500, "订单不存在");
            }
            JsonObject saved = o.has("_batches") ? o.getAsJsonObject("_batches") : new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("order_items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonElement all = s.db().getAsJsonObject("orderBatchNumbers").get(item.get("bn").getAsString());
                item.add("allBatchNumberList", all == null ? new JsonArray() : all);
                JsonElement chosen = saved.get(item.get("order_item_id").getAsString());
                if (chosen == null && all != null && all.getAsJsonArray().size() > 0) {
                    // Nothing entered yet: the oldest batch in stock is suggested (first in, first out).
                    JsonObject oldest = all.getAsJsonArray().get(0).getAsJsonObject().deepCopy();
                    oldest.remove("num");
                    chosen = new JsonArray();
                    chosen.getAsJsonArray().add(oldest);
                }
                if (chosen != null) {
                    item.add("batchNumberList", chosen);
                }
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isErp", false);
            data.add("items", items);
            return Backend.ok(data);
        });
        b.route("/mdt/api/order/getOrderBatchNumberFlag.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            return o == null ? Backend.fail(500, "订单不存在") : Backend.ok(new com.google.gson.JsonPrimitive(o.has("_batches")));
        });
        b.route("/app/api/order/savePrintBatchData.json", true, (s, c) -> {
            JsonObject o = own(s, c, c.param("orderId"));
            if (o == null) {
                return Backend.fail(500, "订单不存在");
            }
            JsonObject saved = new JsonObject();
            JsonElement list = c.params.containsKey("orderItemList") ? JsonParser.parseString(c.param("orderItemList")) : new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("orderItemId")) {
                    saved.add(item.get("orderItemId").getAsString(), item.has("batchNumberList") ? item.get("batchNumberList") : new JsonArray());
                }
            }
            o.add("_batches", saved);
            o.addProperty("batchStaffName", c.param("staffName"));
            log(o, "录入批号，收银员 " + c.param("staffName"), c.account);
            return Backend.ok(null);
        });
        b.route("/mdt/api/order/getStaffInfo.json", true, (s, c) -> {
            JsonElement staff = s.db().getAsJsonObject("orderCashiers").get(c.param("merchantId"));
            return Backend.ok(staff == null ? new JsonArray() : staff);
        });

        b.route("/app/api/order/queryAfterSaleOrderList.json", true, (s, c) -> {
            List<JsonObject> found = new ArrayList<>();
            List<String> own = pharmacies(s, c.account);
            for (JsonElement e : s.list("afterSales")) {
                JsonObject as = e.getAsJsonObject();
                JsonObject o = s.find("orders", "order_id", as.get("order_id").getAsString());
                boolean wanted = c.params.containsKey("afterSalesId") ? as.get("afterSalesId").getAsString().equals(c.param("afterSalesId"))
                        : c.param("merchantId").isEmpty() || o.get("pharmacy_id").getAsString().equals(c.param("merchantId"));
                if (wanted && own.contains(o.get("pharmacy_id").getAsString())) {
                    found.add(afterSaleView(s, as, o));
                }
            }
            return Backend.ok(page(c, "afterSaleOrderList", found, o -> o));
        });
        b.route("/app/order/return/applyAgree", true, (s, c) -> {
            JsonObject as = openAfterSale(s, c);
            if (as == null) {
                return Backend.fail(500, "售后单已处理");
            }
            as.addProperty("afterSaleStates", 3);
            as.addProperty("refundTime", now());
            JsonObject o = s.find("orders", "order_id", as.get("order_id").getAsString());
            o.addProperty("isAfterSale", 0);
            o.addProperty("afterSaleStr", "已退款");
            log(o, (goods(as) ? "同意退货，退款 " : "同意退款 ") + as.get("refundAmount").getAsString() + " 元", c.account);
            return Backend.ok(null);
        });
        b.route("/app/order/return/applyReject", true, (s, c) -> {
            JsonObject as = openAfterSale(s, c);
            if (as == null) {
                return Backend.fail(500, "售后单已处理");
            }
            if (c.param("rejectReason").isEmpty()) {
                return Backend.fail(500, "请填写拒绝原因");
            }
            as.addProperty("afterSaleStates", 4);
            as.addProperty("denialReason", c.param("rejectReason"));
            JsonObject o = s.find("orders", "order_id", as.get("order_id").getAsString());
            o.addProperty("isAfterSale", 0);
            o.addProperty("afterSaleStr", "拒绝退款");
            log(o, "拒绝退款：" + c.param("rejectReason"), c.account);
            return Backend.ok(null);
        });
    }

    /**
     * Moves the seeded orders' times, their logs' and their after-sales' by the whole days from the newest order's day to
     * today, so that they stay in the app's default range (the last 90 days) whatever the day.
     */
    static void toToday(JsonObject db) {
        String newest = "";
        for (JsonElement e : db.getAsJsonArray("orders")) {
            String t = e.getAsJsonObject().get("create_time").getAsString();
            newest = t.compareTo(newest) > 0 ? t : newest;
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(newest.substring(0, 10)), LocalDate.now());
        for (JsonElement e : db.getAsJsonArray("orders")) {
            shift(e.getAsJsonObject(), "create_time", days);
            e.getAsJsonObject().getAsJsonArray("_log").forEach(l -> shift(l.getAsJsonObject(), "acttime", days));
        }
        db.getAsJsonArray("afterSales").forEach(a -> shift(a.getAsJsonObject(), "afterSaleCreateTime", days));
    }

    private static void shift(JsonObject o, String field, long days) {
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        o.addProperty(field, LocalDateTime.parse(o.get(field).getAsString(), time).plusDays(days).format(time));
    }

    // ---- orders of the account ----

    /** Enterprise, finance and clerk roles see the orders of their enterprise's pharmacies; a store its own. */
    private static boolean notBusiness(JsonObject account) {
        int role = account.getAsJsonObject("login").get("roleId").getAsInt();
        return role == 1 || role == 5 || role == 6 || role == 7;
    }

    private static List<String> pharmacies(Backend s, JsonObject account) {
        JsonObject login = account.getAsJsonObject("login");
        List<String> ids = new ArrayList<>();
        ids.add(login.get("pharmacyId").getAsString());
        JsonElement group = s.db().getAsJsonObject("orderEnterprises").get(login.get("linkedId").getAsString());
        if (notBusiness(account) && group != null) {
            ids.clear();
            group.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    private static String pharmacyName(Backend s, String id) {
        for (JsonElement e : s.list("orders")) {
            if (e.getAsJsonObject().get("pharmacy_id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("pharm_name").getAsString();
            }
        }
        return "";
    }

    private static JsonObject own(Backend s, Backend.Call c, String orderId) {
        JsonObject o = s.find("orders", "order_id", orderId);
        return o != null && pharmacies(s, c.account).contains(o.get("pharmacy_id").getAsString()) ? o : null;
    }

    /** A picked order that waits for delivery (not one for pickup at the store). */
    private static JsonObject toDeliver(Backend s, Backend.Call c) {
        JsonObject o = own(s, c, c.param("orderId"));
        return o != null && status(o) == 0 && o.get("isPicked").getAsInt() == 1 && shipping(o) != 2 ? o : null;
    }

    /** The list's filters: pharmacies, status, delivery kind (shipping_id), keyword, days created, the drawer's coded groups (channel and organisation among them); newest first. */
    private static List<JsonObject> filter(Backend s, Backend.Call c) {
        List<String> allowed = pharmacies(s, c.account);
        if (!c.param("merchantIds").isEmpty()) {
            List<String> asked = new ArrayList<>(Arrays.asList(c.param("merchantIds").split(",")));
            asked.retainAll(allowed);
            allowed = asked;
        }
        List<String> kinds = c.param("logisticsPlatype").isEmpty() ? null : Arrays.asList(c.param("logisticsPlatype").split(","));
        String content = c.param("content").trim();
        // The list's status as the app sends it: "-1" asks for the orders to accept (stored 5), "5" for the cancelled (-1).
        String status = "-1".equals(c.param("status")) ? "5" : "5".equals(c.param("status")) ? "-1" : c.param("status");
        // The days as the app sends them (yyyy-MM-dd), both inclusive.
        String from = c.param("startCreateTime");
        String to = c.param("endCreateTime");
        // The drawer's groups other than the days, each the code of a stored field (query, field); a field that an order
        // lacks is "0". An organisation (chainId, orderEnterpriseStores' chainOrgId) is its store's pharmacy id.
        String[][] coded = {{"channelServiceCode", "channelServiceCode"}, {"payType", "payment"}, {"payStatus", "payStatus"},
                {"distributionType", "distributionType"}, {"prescriptionCategory", "isPrescription"}, {"abnormal", "abnormal"},
                {"chainId", "pharmacy_id"}};
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String day = o.get("create_time").getAsString().substring(0, 10);
            if (!allowed.contains(o.get("pharmacy_id").getAsString())
                    || !status.isEmpty() && !status.equals(String.valueOf(status(o)))
                    || kinds != null && !kinds.contains(String.valueOf(shipping(o)))
                    || !from.isEmpty() && day.compareTo(from) < 0
                    || !to.isEmpty() && day.compareTo(to) > 0
                    || Arrays.stream(coded).anyMatch(q -> !c.param(q[0]).isEmpty() && !c.param(q[0]).equals(o.has(q[1]) ? o.get(q[1]).getAsString() : "0"))
                    || !content.isEmpty() && !(o.get("order_code").getAsString().contains(content)
                    || o.get("ship_name").getAsString().contains(content) || o.get("ship_mobile").getAsString().contains(content))) {
                continue;
            }
            found.add(o);
        }
        found.sort((a, b2) -> b2.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return found;
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static int shipping(JsonObject o) {
        return o.get("shipping_id").getAsInt();
    }

    /**
     * The order as the app reads it: its stored fields, its store's phone, address and hours, its channel's name, each
     * item's amount before discounts (price times count), plus the status texts and the buttons of its status.
     */
    private static JsonObject view(Backend s, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("_log");
        v.remove("_batches");
        JsonObject store = s.db().getAsJsonObject("orderPharmacies").getAsJsonObject(o.get("pharmacy_id").getAsString());
        if (store != null) {
            store.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        }
        JsonObject channel = s.find("orderChannels", "channelServiceCode", o.get("channelServiceCode").getAsString());
        if (channel != null) {
            v.add("channelServiceName", channel.get("clientNickName"));
        }
        for (JsonElement e : v.getAsJsonArray("order_items")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("beforePreferentialAmount", String.format("%.2f", item.get("price").getAsDouble() * item.get("num").getAsInt()));
        }
        JsonArray btns = new JsonArray();
        int orderStatus;
        String text;
        boolean picked = o.get("isPicked").getAsInt() == 1;
        switch (status(o)) {
            case 5:
                orderStatus = 1;
                text = "待接单";
                btns.add(btn(201, "接单", "2", "审方接单"));
                btns.add(btn(209, "拒单", null, null));
                break;
            case 0:
                if (!picked) {
                    orderStatus = 3;
                    text = "待拣货";
                    btns.add(btn(203, "拣货", null, null));
                    btns.add(btn(401, "录入批号", null, null));
                } else if (shipping(o) == 2) {
                    orderStatus = 4;
                    text = "待自提";
                    btns.add(btn(207, "通知取药", null, null));
                    btns.add(btn(208, "自提完成", "16", "自提完成"));
                } else {
                    orderStatus = 4;
                    text = "待配送";
                    btns.add(btn(204, "配送", "MRPS", "配送"));
                    btns.add(btn(205, "快递发货", null, null));
                }
                btns.add(btn(206, "取消订单", null, null));
                break;
            case 1:
                orderStatus = 6;
                text = "配送中";
                if (o.has("logisticsNo")) {
                    btns.add(btn(103, "物流信息", null, null));
                }
                break;
            case 2:
                orderStatus = 7;
                text = "已完成";
                break;
            default:
                orderStatus = 10;
                text = "已取消";
        }
        if (status(o) != -1) {
            btns.add(btn(104, "打印小票", null, null));
        }
        if (o.get("invoiceFlag").getAsInt() == 1) {
            btns.add(btn(102, "查看发票", null, null));
        }
        if (o.has("_batches")) {
            btns.add(btn(402, "查看批号", null, null));
        }
        v.addProperty("orderStatus", orderStatus);
        v.addProperty("listStatusText", text);
        v.addProperty("statusText", text);
        v.add("btnList", btns);
        JsonArray afterSales = new JsonArray();
        for (JsonElement e : s.list("afterSales")) {
            JsonObject as = e.getAsJsonObject();
            if (as.get("order_id").equals(o.get("order_id")) && as.get("afterSaleStates").getAsInt() == 3) {
                JsonObject row = new JsonObject();
                row.add("afterSalesId", as.get("afterSalesId"));
                row.add("refundAmount", as.get("refundAmount"));
                row.add("refundTime", as.get("refundTime"));
                row.add("afterSalesItemList", as.get("afterSalesItemList"));
                afterSales.add(row);
            }
        }
        v.add("afterSalesOrderList", afterSales);
        return v;
    }

    private static JsonObject btn(int code, String name, String formCode, String formName) {
        JsonObject b = new JsonObject();
        b.addProperty("code", code);
        b.addProperty("name", name);
        if (formCode != null) {
            JsonObject form = new JsonObject();
            form.addProperty("code", formCode);
            form.addProperty("name", formName);
            b.add("form", form);
        }
        return b;
    }

    private static void log(JsonObject o, String text, JsonObject account) {
        JsonObject entry = new JsonObject();
        entry.addProperty("acttime", now());
        entry.addProperty("behavior", account.getAsJsonObject("login").get("clerkName").getAsString());
        entry.addProperty("logText", text);
        o.getAsJsonArray("_log").add(entry);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A page of the list ("current" from 1, pageSize) under key, with common.bean.PageModel's pagination. */
    private static JsonObject page(Backend.Call c, String key, List<JsonObject> found, Function<JsonObject, JsonElement> shape) {
        int page = c.param("current", 1);
        int size = c.param("pageSize", 10);
        JsonObject data = new JsonObject();
        data.add(key, Backend.page(found, page, size, shape));
        data.add("pagination", Backend.pagination(page, size, found.size()));
        return data;
    }

    // ---- after-sale ----

    private static long openAfterSales(Backend s) {
        long n = 0;
        for (JsonElement e : s.list("afterSales")) {
            n += e.getAsJsonObject().get("afterSaleStates").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private static JsonObject openAfterSale(Backend s, Backend.Call c) {
        JsonObject as = s.find("afterSales", "afterSalesId", c.param("afterSalesId"));
        if (as == null || as.get("afterSaleStates").getAsInt() != 1) {
            return null;
        }
        JsonObject o = own(s, c, as.get("order_id").getAsString());
        return o == null ? null : as;
    }

    /** A return of the goods (the customer sends them back), not a refund alone. */
    private static boolean goods(JsonObject as) {
        return as.has("returnGoods") && as.get("returnGoods").getAsBoolean();
    }

    /** An after-sale request as the app reads it: its order with the request's fields and the buttons of its state. */
    private static JsonObject afterSaleView(Backend s, JsonObject as, JsonObject o) {
        JsonObject v = view(s, o);
        for (String key : as.keySet()) {
            v.add(key, as.get(key));
        }
        // Its rows are the goods of the request, with the counts and prices returned.
        v.add("order_items", as.get("afterSalesItemList"));
        int state = as.get("afterSaleStates").getAsInt();
        v.addProperty("afterSaleStatesMsg", state == 1 ? "待审核" : state == 3 ? "已退款" : "已拒绝");
        v.addProperty("listStatusText", state == 1 ? "待审核" : state == 3 ? "已退款" : "拒绝退款");
        long now = System.currentTimeMillis();
        v.addProperty("nowTime", now);
        v.addProperty("auditDeadline", now + 24 * 3600 * 1000L);
        JsonArray btns = new JsonArray();
        if (state == 1) {
            boolean goods = goods(as);
            btns.add(btn(goods ? 303 : 301, goods ? "同意退货" : "同意退款", null, null));
            btns.add(btn(goods ? 304 : 302, goods ? "拒绝退货" : "拒绝退款", null, null));
        }
        v.add("btn_list", btns);
        return v;
    }
}
