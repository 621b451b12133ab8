/*
 * Holds one order as the server sends it: line items, payment, shipping, rider, after-sales, cost,
 * invoice and insurance fields. Its methods turn those raw fields into display text, drawable ids
 * and flags, reading only the order's own fields plus the current account role. Money helpers
 * parse string amounts with BigDecimal, round half-up to two places, and return an empty string
 * when the value is null, unparsable or (for most of them) exactly zero. Button helpers scan
 * btnList (order actions) or btn_list (after-sales actions) for a numeric code and return that
 * button's label, so a null result means the action is hidden.
 */
package com.garneno.mdt.common.bean

import android.text.TextUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.refundCountdown
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * 订单
 */
data class Order(
    var itemOrderDetail: List<OrderDetailItem>?,
    var isTurnoverExpansion: Boolean = false,
    var logList: List<OderDetailLog>?,
    var isPrescription: Int?,
    var pharmacistName: String?,
    var doctor: String?,
    var payments: List<Payment>?,
    var payType: Int?,       // 支付方式
    var payStatus: Int?,  // 支付状态
    var payTime: Long?,
    var payTimeStr: String?,
    var distributionType: Int?,
    var mainOrderId: String?,
    var siteName: String?,
    var siteUserMobile: String?,
    var siteUserName: String?,
    var logisticsNo: String?,
    var expressName: String?,
    var siteId: String?,
    var orderItemsNum: Int?,// 商品数量
    var orderItemsOrginAmount: String?,// 商品原价
    var orderAmount: String?,// 实收合计
    var invoiceFlag: Int?,
    var isPartRefund: Int?, //是否部分退款
    var isPicked: Int?,// 是否拣货
    var logisticsCancelResult: String?,//取消配送的结果
    var logisticsCancelFailReason: String?,
    var autoCallRider: Boolean?,// 是否自动呼叫骑手
    var order_id: String?,
    var order_code: String?,
    var status: Int?,
    var payment: Int?,
    var ship_name: String?,
    var ship_mobile: String?,
    var ship_addr: String?,
    var final_amount: String?, //顾客实际支付金额
    var merchants_reduced_price: String?,//商家优惠券金额
    var platform_reduced_price: String?,//平台优惠券金额
    var cost_freight: String?,
    var reason_text: String?,
    var create_time: String?,
    var finish_time: String?,
    var status_type: Int?,
    var acttime: String?,
    var logistics_platype: Int?, //配送平台
    var courier_name: String?,
    var courier_mobile: String?,
    var shipping_id: Int?, //配送方式，2 为上门自提
    var logistics_status: Int?,
    var isSyncToErp: Int?,
    var note: String?,
    var sync_erp_entid_to_mdt: String?,
    var freight_amount: String?,
    var memo: String?,
    var pharmacy_id: String?,
    var pharm_name: String?,
    var pharm_tel: String?,
    var pharm_address: String?,
    var business_hours_begin: String?,
    var business_hours_end: String?,
    var thirdPlatform_order_id: String?,
    var thirdplatformNo: String?,
    var orderType: Int? = 0,
    var orderTypeSecond: String? = "",
    var order_source: Int?,//订单来源
    var order_handel: Int?,
    var handel_fail_msg: String?,
    var item_return: Int?,
    var order_items: List<MerItem>?,
    var freebies_List: List<FreebiesItem>?,
    var is_member: String?,
    var custom_id: String?,
    var reduceAmount: String?,
    var isVerticalReduction: String?,
    var is_delivery: Int?,
    var delivery_time: String?,
    var custom_medicine_id: String?,
    var prescription: String?,
    var extractCode: String?, // 自提码

    var btnList: List<OrderBtn>?,
    var btn_list: List<OrderBtn>?,
    var listStatusText: String?,
    var statusText: String?,
    var orderStatus: Int?,
    var payTypeStr: String?,
    var paymentStr: String?,
    var form: OrderProcessStatus?,
    var afterSalesId: String?,
    var isAfterSale: Int?,
    var auditDeadline: Long?,
    var nowTime: Long?,
    var afterSalesReason: String?,
    var afterSaleStatesMsg: String?,
    var totalBackNums: Int?,
    var refundAmount: String?,
    var thirdRefundId: String?,
    var afterSaleCreateTime: String?,
    var afterSaleStates: Int?,
    var denialReason: String?,
    var isAppeal: Int?,
    var afterSalesType: Int?,
    var afterSaleStr: String?,
    var afterSalesOrderList: List<AfterSalesOrderList>?,
    var isShowAfterSaleBtn: Int?,
    var batchNumberPrint: Int?,
    var packageAmount: String?,//打包服务费金额
    var platformFreightDiscountAmount: String?,//平台运费优惠金额
    var insuranceClaimsAmount: String?,//保险理赔金额

    var abnormal: Int?,   // 0 正常 1 异常
    // 成本
    var channelServiceCode: String?,//通道费编号
    var channelServiceName: String?,//通道费名称
    var costSettlementAmount: String?,//SKU货款
    var serviceAmount: Double?,//平台服务费
    var settlementAmount: String?,//应结合计
    // 发票
    var invoiceDto: InvoiceBean?,
    //配送员信息
    var staffName: String?,
    var staffId: String?,
    //标签列表   是否是医保订单
    var label_list:List<OrderLabelBean>?,
    var medicarePoolAmount:String?,//医保统筹支付金额
    var medicarePersonalAmount:String?,//医保个人账户支付金额
    var medicareOwnAmount:String?,//医保自费支付金额
    var thirdPayMentAmount:String?//整单第三方支付的金额
) : Serializable {

    // Declared in the class body rather than the primary constructor, so this value is left out of
    // the data class's equals, hashCode, copy and toString; isThird() reads it with a default of
    // 0.
    private var isThird: Int? = null

    // 空订单：logList、btnList 为空列表，其余为空
    constructor() : this(
        null, false, ArrayList(),
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null,
        ArrayList(), // btnList
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null
    )

    /**
     * 是否是医保订单
     */
    fun isYB(): Boolean {
        // A null label_list gives false. Codes are upper-cased before the comparison, so "yb" and
        // "Yb" also mark the order as a medical-insurance order.
        return label_list?.any { it.labelCode.toUpperCase() == "YB" } ?: false
    }

    // This is a computed getter with no backing field, so it asks the AccountManager singleton on
    // every access and the role is never serialized with the order.
    val roleType get() = AccountManager.getInstance().roleType

    // Maps 1 to whole-order refund and 2 to partial refund. A null or any other afterSalesType
    // yields an empty string.
    fun getSAfterSaleType():String{
        var text = ""
        afterSalesType?.let {
            when(it){
                1 -> text = "整单退款"
                2 -> text = "部分退款"
            }
        }
        return text
    }

    /**
     * 列表展示预计配送时间
     */
    fun isShowDeliveryTime(): Boolean {
        // Uses the same two conditions, in the same order, as getDeliveryTimeStr. If one is
        // changed, change the other too, or the list may show an empty delivery time.
        return when {
            order_source == 1 && is_delivery == 1 -> true
            distributionType == 0 && isRzThirdOrder() -> true
            else -> false
        }
    }

    /**
     * 是否是第三方零售订单
     */
    fun isRzThirdOrder(): Boolean {
        // A stored isThird of 1 decides at once. Otherwise the order counts only when order_source
        // is 0 and orderType is not 1, 2 or 3. For example, source 0 with type 13 gives true, type
        // 2 gives false, and a null orderType gives true because null is not in the array.
        return if (isThird() == 1) {
            true
        } else {
            val integers = arrayOf(1, 2, 3)
            order_source == 0 && !integers.contains(orderType)
        }
    }

    fun getDeliveryTimeStr(): String {
        var timeStr = ""
        when {
            // For this case the raw delivery_time string is shown unchanged, with null becoming an
            // empty string.
            order_source == 1 && is_delivery == 1 -> timeStr = delivery_time ?: ""
            // For this case the time is shown one hour earlier. The string is parsed as
            // "yyyy-MM-dd HH:mm:ss" in the default locale and time zone, moved back one hour and
            // formatted again. For example, a time ending 14:30:00 becomes 13:30:00, and a time of
            // 00:20:00 rolls back to 23:20:00 of the day before. A null delivery_time skips the
            // block, and an unparsable one is caught; both leave an empty string.
            distributionType == 0 && isRzThirdOrder() -> try {
                delivery_time?.let {
                    val _calendar = Calendar.getInstance()
                    _calendar.time = Date(
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it).time
                    )
                    _calendar.add(Calendar.HOUR, -1)

                    timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(_calendar.time)
                }
            } catch (e: Throwable) {
                timeStr = ""
            }
            else -> timeStr = ""
        }
        return timeStr
    }

    // 发起售后处理中
    fun isAfterSaleIng(): Boolean {
        return isAfterSale != null &&
                isAfterSale ==1
    }

    fun getRefundTimeLeft(): Long {
        // A null deadline or null current time counts as 0. The result is positive while the
        // review window is open and negative once it has passed. For example, deadline 5000 and
        // now 3000 give 2000. Both fields must use the same time unit.
        return (auditDeadline ?: 0) - (nowTime ?: 0)
    }

    fun getOrderAfterSaleDetailStatusRes(): Int {
        // Only states 4 and 3 get their own icons; state 1, null and any unknown state share the
        // waiting icon.
        return when (afterSaleStates) {
            1 -> R.drawable.ic_order_wait
            4 -> R.drawable.ic_order_cancel
            3 -> R.drawable.ic_order_complete
            else -> R.drawable.ic_order_wait
        }
    }

    fun getLocalRefundTimeLeftOrDenialReason(): String {
        return when (afterSaleStates) {
            // In state 1 the signed time left is passed to refundCountdown along with two labels,
            // one for timed-out and one for remaining review time. For state 4 a null denialReason
            // leaves the label with no text after it.
            1 -> getRefundTimeLeft().refundCountdown("已超时：", "剩余审核时间：").toString()
            4 -> "拒绝原因：${denialReason ?: ""}"
            else -> ""
        }
    }

    fun getShipInfo(): String {

        // String templates print a null name or mobile as the text "null". The two parts are
        // separated by two spaces.
        return "$ship_name  $ship_mobile"
    }

    fun isVip(): Boolean {

        // With the literal on the left the comparison is null-safe: a null is_member is simply not
        // a member.
        return "1" == is_member
    }

    fun isThird(): Int? {

        // The return type is nullable, but the elvis operator means this never returns null; an
        // unset value reads as 0.
        return isThird ?: 0
    }

    fun getSFinalAmount(): String {

        // Decides by the payment label text, not a code. Only "在线支付" (online) gets the "actually
        // paid" wording; pay-at-store and any other or null label get "amount payable".
        return when (paymentStr) {
            "到店支付" -> "顾客应付金额"
            "在线支付" -> "顾客实际支付"
            else -> "顾客应付金额"
        }
    }

    fun getCustTel(): String? {

        // Several mobiles are joined by underscores; they are shown comma-separated. A null mobile
        // stays null.
        return ship_mobile?.replace("_", ",")
    }

    /**
     * 订单状态icon
     */
    fun getOrderDetailStatusRes(): Int {
        // The flags build on each other, so statuses 1, 2, 3 and 5 all fall into isExDelivery.
        // That branch is checked first and shows the waiting icon. Status 4 depends on
        // isShowExtractCode, and any status not listed returns 0, meaning no icon.
        val isNotReceived = orderStatus == 1 || orderStatus == 2
        val isNotPicked = isNotReceived || orderStatus == 3
        val isExDelivery = isNotPicked || orderStatus == 5
        return when {
            isExDelivery -> {
                R.drawable.ic_order_wait
            }
            orderStatus == 4 -> {  // 待配送
                if (isShowExtractCode()) R.drawable.ic_order_wait_s else R.drawable.ic_order_wait
            }
            orderStatus == 6 -> {  // 配送中
                R.drawable.ic_order_delivery
            }
            orderStatus == 7 -> {  // 已完成
                R.drawable.ic_order_complete
            }
            orderStatus == 10 -> { // 已取消
                R.drawable.ic_order_cancel
            }
            else -> 0
        }
    }



    /**
     * 是否展示自提码
     */
    fun isShowExtractCode(): Boolean {
        // True only for shipping_id 2 (self-pickup, per the field comment) with status 0 and a
        // non-empty extractCode. Any null field gives false.
        if (null != shipping_id
            && 2 == shipping_id
        ) {
            if (status == 0 &&
                !TextUtils.isEmpty(extractCode)) {
                return true
            }
        }
        return false
    }

    fun getOrderDetailStatusDes(): String {

        var statusStr = ""
        when {
            // Branches are tried in order, so a cancelled order (10) always shows its reason. With
            // a null reason_text it shows nothing.
            orderStatus == 10 -> {
                statusStr = reason_text?.run { "取消原因: $this" } ?: ""
            }
            // indexOf on a null logistics_platype returns -1, so an order with no platform never
            // matches here. This platform list must match the one in getListFooterTips.
            status == 0
                    && logistics_status == 1
                    && arrayOf(1,3,5,6,7,8,11).indexOf(logistics_platype) > -1 -> {
                statusStr = "配送员召唤中"
            }
            // Platform 5 is treated as calling a rider even while logistics_status is still 0.
            status == 0 && logistics_status == 0 && logistics_platype == 5 -> // 美团外卖平台专送
                statusStr = "配送员召唤中"
            status == 0 && logistics_status == 2 -> {
                statusStr = "骑手正在赶来"
            }
            // This branch is reached only when none above matched. It yields text only when
            // autoCallRider is exactly true, status is 0 and no rider has been requested yet;
            // otherwise the string stays empty.
            distributionType == 0 &&
                    (orderType == 13 || orderType == 45)-> {
                if (autoCallRider == true
                    && status == 0
                    && logistics_status == 0) {
                    statusStr = "提前1小时自动召唤骑手"
                }
            }
        }
        return statusStr
    }

    fun getListFooterTips(): String {
        var logistics_str = ""
        // An abnormal flag of 1 wins over every rider state. The remaining checks repeat
        // getOrderDetailStatusDes without the cancel and auto-call cases, so keep the two in sync.
        if (null != abnormal && 1 == abnormal) { // 配送异常前置判断
            logistics_str = "配送异常"
        } else if (status == 0
            && logistics_status == 1
            && arrayOf(1,3,5,6,7,8,11).indexOf(logistics_platype) > -1
        ) {
            logistics_str = "配送员召唤中"
        } else if (status == 0 && logistics_status == 0 && logistics_platype == 5) { // 美团外卖平台专送
            logistics_str = "配送员召唤中"
        } else if (status == 0 && logistics_status == 2) {
            logistics_str = "骑手正在赶来"
        }
        return logistics_str
    }

    fun isSite(): Boolean {

        // A null siteId or "0" both mean the order has no site attached.
        return null != siteId && "0" != siteId
    }

    fun getTotalReducedPrice(): String {

        var merchants_reduced_price_str = ""
        try {
            // BigDecimal(String) throws when either discount is null or not a number, so both must
            // be present for any total. For example, "3.5" + "1.255" = 4.755, which rounds to
            // "4.76". A total of 0.00 is hidden as "".
            merchants_reduced_price_str = BigDecimal(merchants_reduced_price)
                .add(BigDecimal(this.platform_reduced_price))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            if ("0.00"==merchants_reduced_price_str ){
                merchants_reduced_price_str = ""
            }
        } catch (e: Exception) {
            merchants_reduced_price_str = ""
        }
        return merchants_reduced_price_str
    }

    fun getShowOrderAmount(): String {

        var showOrderAmount = ""
        try {
            // Both values are set to scale 2 before subtracting, so the difference also prints
            // with two places, and the "0.00" check can match. For example, "25" minus "2.5" gives
            // "22.50". A null packageAmount counts as 0.00, a negative result is still shown, and
            // a null or bad orderAmount gives "".
            val orderBD = BigDecimal(orderAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
            val packageAmountBD = BigDecimal(packageAmount ?: "0.00").setScale(2, BigDecimal.ROUND_HALF_UP)
            val amount = orderBD.subtract(packageAmountBD)
            if ("0.00" == amount.toPlainString()) {
                showOrderAmount = ""
            } else {
                showOrderAmount = amount.toPlainString()
            }
        } catch (e: Exception) {
            showOrderAmount = ""
        }
        return showOrderAmount
    }

    /**
     * return 打包费
     */
    fun getPackagingFeePrice(): String {

        var packageAmountStr = ""
        try {
            // Unlike getShowOrderAmount, a null packageAmount here throws inside the try and gives
            // "" instead of counting as zero.
            val packageAmountBD = BigDecimal(packageAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
            if ("0.00" == packageAmountBD.toPlainString()) {
                packageAmountStr = ""
            } else {
                packageAmountStr = packageAmountBD.toPlainString()
            }
        } catch (e: Exception) {
            packageAmountStr = ""
        }
        return packageAmountStr
    }

    /**
     * return 运费优惠
     */
    fun getShippingDiscountPrice(): String {

        var platformFreightDiscountAmountStr = ""
        try {
            // Same pattern: null, unparsable or zero gives "", and anything else gives a
            // two-decimal string.
            val platformFreightDiscountAmountBD = BigDecimal(platformFreightDiscountAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
            if ("0.00" == platformFreightDiscountAmountBD.toPlainString()) {
                platformFreightDiscountAmountStr = ""
            } else {
                platformFreightDiscountAmountStr = platformFreightDiscountAmountBD.toPlainString()
            }
        } catch (e: Exception) {
            platformFreightDiscountAmountStr = ""
        }
        return platformFreightDiscountAmountStr
    }

    /**
     * return 保险理赔
     */
    fun getClaimPaymentPrice(): String {

        var insuranceClaimsAmountStr = ""
        try {
            // Same pattern as the other fee helpers; for example, "12.345" shows as "12.35" and
            // "0" shows as "".
            val insuranceClaimsAmountBD = BigDecimal(insuranceClaimsAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
            if ("0.00" == insuranceClaimsAmountBD.toPlainString()) {
                insuranceClaimsAmountStr = ""
            } else {
                insuranceClaimsAmountStr = insuranceClaimsAmountBD.toPlainString()
            }
        } catch (e: Exception) {
            insuranceClaimsAmountStr = ""
        }
        return insuranceClaimsAmountStr
    }

    fun getMerchantsReducedPrice(): String {

        var merchants_reduced_price_str = ""
        try {
            // Formats only the merchant share; getTotalReducedPrice adds both coupon amounts
            // together.
            val merchants_reduced_price_bd = BigDecimal(merchants_reduced_price).setScale(2, BigDecimal.ROUND_HALF_UP)
            if ("0.00" == merchants_reduced_price_bd.toPlainString()) {
                merchants_reduced_price_str = ""
            } else {
                merchants_reduced_price_str = merchants_reduced_price_bd.toPlainString()
            }
        } catch (e: Exception) {
            merchants_reduced_price_str = ""
        }
        return merchants_reduced_price_str
    }

    fun getPlatformReducedPrice(): String {

        var platform_reduced_price_str = ""
        try {
            // Formats only the platform share, with the same null, parse and zero rules as the
            // merchant version.
            val platform_reduced_price_bd = BigDecimal(platform_reduced_price).setScale(2, BigDecimal.ROUND_HALF_UP)
            if ("0.00" == platform_reduced_price_bd.toPlainString()) {
                platform_reduced_price_str = ""
            } else {
                platform_reduced_price_str = platform_reduced_price_bd.toPlainString()
            }
        } catch (e: Exception) {
            platform_reduced_price_str = ""
        }
        return platform_reduced_price_str
    }

    /**
     * return 平台服务费
     */
    fun getShowServiceAmount(): String {

        var showServiceAmount = ""
        try {
            // The fee is stored as a Double. Its absolute value is used so a negative fee shows as
            // positive: -3.456 becomes "3.456" and then "3.46". A null fee becomes BigDecimal(""),
            // which throws and gives "". Zero is not hidden here and shows "0.00".
            showServiceAmount = BigDecimal(serviceAmount?.let { abs(it).toString() } ?: "")
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        } catch (e: Exception) {
            showServiceAmount = ""
        }
        return showServiceAmount
    }

    fun getShowSettlementAmount(): String {

        var showSettlementAmount = ""
        try {
            // There is no zero suppression here: "0" shows as "0.00", and only null or unparsable
            // values give "".
            showSettlementAmount = BigDecimal(settlementAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        } catch (e: Exception) {
            showSettlementAmount = ""
        }
        return showSettlementAmount
    }

    /**
     * 配送方式
     */
    fun getShippingMethod(): String {
        // These codes are the same ones used by the rider-status lists above (1, 3, 5, 6, 7, 8,
        // 11). Null or unknown codes show "暂无" (none).
        return when (logistics_platype) {
            0 -> "客户自提"
            1 -> "达达配送"
            2 -> "门店配送"
            3 -> "美团配送"
            4 -> "快递配送"
            5 -> "美团外卖平台专送"
            6 -> "饿了么自配送"
            7 -> "麦迪森物流平台"
            8 -> "京东到家平台专送"
            9 -> "百度骑士三方配送"
            10 -> "蜂鸟三方配送"
            11 -> "京东健康配送"
            else -> "暂无"
        }
    }

    /**
     * 是否展示可编辑配送信息
     */
    fun isShowEditDeliveryInfo(): Boolean {

        // Only express delivery (platform 4) with status 1 allows editing the shipping details.
        if (null != logistics_platype
            && 4 == logistics_platype
        ) {
            if (null != status
                && 1 == status
            ) {
                return true
            }
        }
        return false
    }

    fun isShowPrescription(): String? {
        // Button 101 is returned only when isPrescription is 1 and a prescription value exists;
        // otherwise the scan goes on, and the result is null if nothing qualifies.
        btnList?.forEach { btn ->
            if (btn.code == 101) {
                isPrescription.let { f ->
                    if (f == 1 && !TextUtils.isEmpty(prescription)) {
                        return btn.name
                    }
                }
            }
        }
        return null
    }

    fun getDeliveryTimeTitle(): String {

        // The title is the same for every order; it does not depend on delivery type.
        return "预计起送时间"
    }

    /**
     * 订单来源图标
     */
    fun getOrderSourceRes(): Int {

        // Always 0, meaning no source icon is set for any order.
        return 0
    }

    fun isShowInvoice(): String? {
        // The list and the detail screen share one rule for the invoice button.
        return isShowInvoiceOfDetail()
    }

    fun isShowInvoiceOfDetail(): String? {
        // Returns the first button with code 102. Later duplicates are ignored, and a null list
        // gives null.
        btnList?.forEach { btn ->
            if (btn.code == 102) {
                return btn.name
            }
        }
        return null
    }

    fun isShowShippingInfo(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 103) {
                return btn.name
            }
        }
        return null
    }


    fun isShowPrintReceipt(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 104) {
                return btn.name
            }
        }
        return null
    }

    /**
     * 接单
     */
    fun isShowTakeOrder(): String? {
        // Code 201 is the take-order action. Like the helpers around it, this returns the
        // server-supplied label for the first match.
        btnList?.forEach { btn ->
            if (btn.code == 201) {
                return btn.name
            }
        }
        return null
    }

    fun isShowOutOfStockRejected(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 202) {
                return btn.name
            }
        }
        return null
    }

    fun isShowPicking(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 203) {
                return btn.name
            }
        }
        return null
    }

    fun isShowCallDeliveryPerson(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 204) {
                return btn.name
            }
        }
        return null
    }

    fun isShowExpressDelivery(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 205) {
                return btn.name
            }
        }
        return null
    }

    fun isShowCancelOrder(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 206) {
                return btn.name
            }
        }
        return null
    }

    fun isShowNotificationPickUp(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 207) {
                return btn.name
            }
        }
        return null
    }

    fun isShowYourselfPickUpFinish(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 208) {
                // Button 208 is hidden when its form code is "17". Because of the early return,
                // any later 208 button is never looked at.
                return if (btn.form?.code == "17") null else btn.name
            }
        }
        return null
    }

    fun getShowBatchEdit(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 401) {
                return btn.name
            }
        }
        return null
    }

    fun getShowBatchView(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 402) {
                return btn.name
            }
        }
        return null
    }

    fun getSelfPickUpTips(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 404) {
                // The return inside the elvis means the first 404 button ends the scan: a null
                // form or null form name returns null at once instead of trying later buttons.
                return btn.form?.name ?: return null
            }
        }
        return null
    }

    /**
     * 是否显示送药上门
     */
    fun isShowPackageArrived(): String? {
        btnList?.forEach { btn ->
            if (btn.code == 209) {
                return btn.name
            }
        }
        return null
    }

    /**
     * 同意退货
     */
    fun isShowAgreeReturn(): String? {
        // The after-sales actions (301 to 304) are read from btn_list, not from btnList used by
        // the order actions.
        btn_list?.forEach { btn ->
            if (btn.code == 303) {
                return btn.name
            }
        }
        return null
    }

    /**
     * 拒绝退货
     */
    fun isShowRefusalReturn(): String? {
        btn_list?.forEach { btn ->
            if (btn.code == 304) {
                // An empty or null label for code 304 falls back to the fixed "refuse return"
                // text, so the button is never blank.
                return if (TextUtils.isEmpty(btn.name)) {
                    "拒绝退货"
                } else btn.name
            }
        }
        return null
    }

    /**
     * 同意退款
     */
    fun isShowAgreeRefund(): String? {
        btn_list?.forEach { btn ->
            if (btn.code == 301) {
                return btn.name
            }
        }
        return null
    }

    /**
     * 拒绝退款
     */
    fun isShowRefusalRefund(): String? {
        btn_list?.forEach { btn ->
            if (btn.code == 302) {
                // Same fallback for code 302, using the fixed "refuse refund" text.
                return if (TextUtils.isEmpty(btn.name)) {
                    "拒绝退款"
                } else btn.name
            }
        }
        return null
    }

    fun isShowDetailBottomBar(): Boolean {
        // A missing button list or a non-merchant account hides the bar before any button is
        // checked.
        if (btnList.isNullOrEmpty()
            || AccountManager.getInstance().isNotBusinesses
        ){ // 非商家角色, 不展示
            return false
        }
        btnList?.forEach {
            // Only these codes show the bar. Buttons 101, 103, 401, 402 and 404 alone leave it
            // hidden.
            if (it.code == 102 // 发票
                || it.code == 104 // 打印小票
                || it.code == 201 // 接单
                || it.code == 202 // 缺货拒单
                || it.code == 203 // 拣货
                || it.code == 204 // 召唤配送员
                || it.code == 205 // 快递发货
                || it.code == 206 // 取消
                || it.code == 207 // 通知取药
                || it.code == 208 // 自提完成
                || it.code == 209 // 送药上门
            ) {
                return true
            }
        }
        return false
    }

    fun getTurnoverExpansionText(): String {

        // The label and getTurnoverExpansionIcon both read isTurnoverExpansion, so toggling that
        // one flag switches the label and the arrow together.
        return if (isTurnoverExpansion) "收起" else "展开全部"
    }

    fun getTurnoverExpansionIcon(): Int {

        return if (isTurnoverExpansion) R.drawable.ic_arrow_gray_up else R.drawable.ic_arrow_gray_down
    }
}
