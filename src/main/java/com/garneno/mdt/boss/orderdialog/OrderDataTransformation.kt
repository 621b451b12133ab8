/*
 * Turns order data into UI models for the order dialogs: a row list for the ship-goods screen, and
 * an OrderDialogBean whose title, message, tips and type are picked from a process code.
 * getOrderDialog(Order) takes the process code, ids and content from the order and passes them to
 * the four-argument overload. It then adds delivery details to the bean that overload returns. The
 * constants hold the dialog type values written into the bean and the process codes matched
 * against it, and isRefresh is a LiveData flag shared for page refresh.
 */
package com.garneno.mdt.boss.orderdialog

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.MdtApplication
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean
import com.garneno.mdt.common.bean.OrderDialogBean

object OrderDataTransformation {
    /**
     * 全局的页面刷新状态
     */
    @get:Synchronized
    @set:Synchronized
    var isRefresh = MutableLiveData(false)

    const val jd = 201
    const val kdfh = 205
    const val jh = 203
    const val ztwc = 208
    const val tzth = 207
    const val zhpsy = 204
    const val ysd = 209

    /**
     * Dialog type for plain notice dialogs, including both data-error results of getOrderDialog;
     * the positive values below are the action dialog types.
     */
    const val dialogTips = -9
    const val dialogJD = 1 //接单
    const val dialogPS = 2 //配送
    const val dialogKDPS = 3 //快递配送
    const val dialogTZDH = 4 //通知到货
    const val dialogJHTX = 5 //拣货提醒
    const val dialogJHWC = 6 //完成拣货
    const val dialogYZTHM = 7 //自提验证提货码
    const val dialogTXZTWC = 8 //自提完成提醒

    /**
     * Process codes matched against codeProcess in getOrderDialog; they are compared as strings,
     * so TS, MRKDPS and MRPS sit alongside the numeric codes.
     */
    const val processJDTX = "1"
    const val processYSXX = "2"
    const val processTZDH = "3"
    const val processJH = "4"
    const val processYDDJH = "5"
    const val processJZSYYDDPS = "6"
    const val processMTYDDPS = "7"
    const val processQTYDDPS = "8"
    const val processQTDDKDPS = "9"
    const val processJZSYYDDKDFH = "10"
    const val processThirdTZDH = "11"
    const val processTS = "TS"
    const val processKDPS = "MRKDPS"
    const val processPS = "MRPS"
    const val processZTWCWZTM = "15"
    const val processZTWCZTM = "16"
    const val processZTWCTS = "17"
    const val deliveryMode1 = "1"
    const val deliveryMode2 = "2"
    const val time1 = "20分钟后"
    const val time2 = "\u20001小时后"

    /**
     * Builds a flat row list in a fixed order: a recipient section, an express section and an
     * order section, each led by a single-argument header row, with one row appended per order
     * item. A null order gives an empty list.
     */
    fun getOrderDeliverGoodsItem(order: Order?, editdata: IEditdata): MutableList<OrderDeliverGoodsItemBean> {
        val result = mutableListOf<OrderDeliverGoodsItemBean>()
        if (order != null) {
            result += OrderDeliverGoodsItemBean("收件人信息")
            // Labels are padded with ideographic spaces so each takes four characters, for example
            // "地址" plus two padding spaces, matching the width of "联系电话".
            result += OrderDeliverGoodsItemBean("收件人\u3000", order.ship_name)
            result += OrderDeliverGoodsItemBean("联系电话", order.ship_mobile)
            result += OrderDeliverGoodsItemBean("地址\u3000\u3000", order.ship_addr)
            result += OrderDeliverGoodsItemBean("备注\u3000\u3000", order.memo)
            // A null or empty express name shows the picker placeholder instead, and a null or
            // empty tracking number becomes an empty string.
            val express = if ((order.expressName?.length
                            ?: 0) > 0) order.expressName!! else "请选择 >"
            val logisticsNo = if ((order.logisticsNo?.length
                            ?: 0) > 0) order.logisticsNo!! else ""
            result += OrderDeliverGoodsItemBean("快递信息")
            result += OrderDeliverGoodsItemBean("物流公司", express, 0)
            // This is the only row built with the hint text and editdata, so it is the row through
            // which edited input reaches saveEditData.
            result += OrderDeliverGoodsItemBean("快递单号", logisticsNo, "请填写快递单号", 0, editdata)

            result += OrderDeliverGoodsItemBean("订单信息")
            order.order_items?.forEach {
                result += OrderDeliverGoodsItemBean(it)
            }
        }
        return result
    }

    /**
     * The form code and pharmacy id are dereferenced with !!, so a null there throws
     * NullPointerException before the overload's data-error branch can run.
     */
    fun getOrderDialog(order: Order): OrderDialogBean {
        return getOrderDialog(order.order_id, order.form?.code!!, order.pharmacy_id!!, order.form?.name).apply {
            // isyd is true only when distributionType is exactly 0.
            isyd = order.distributionType == 0
            time = order.delivery_time.toString()
            batchNumberPrint = order.batchNumberPrint ?: 0
            // orderSource is set only when order_source is non-null; otherwise the bean keeps its
            // default.
            order.order_source?.let {
                orderSource = it.toInt()
            }
        }
    }

    /**
     * Returns a bean that always carries a title and message for a matched code, for example
     * codeProcess "16" gives the code-verification dialog with type 7.
     */
    fun getOrderDialog(orderId: String?, codeProcess: String?, merchantId: String?, dialogContent: String? = null): OrderDialogBean {
        return OrderDialogBean().apply {
            // A missing order or merchant id returns a data-error notice right away, leaving
            // orderId and merchantId unset on the bean.
            if (orderId == null || merchantId == null) {
                type = dialogTips
                title = "提示"
                msg = "数据错误"
                subBtnText = "确定"
                return@apply
            }
            this.orderId = orderId
            this.merchantId = merchantId
            // There is no else branch, so a null or unmatched code returns a bean with only the
            // ids set and every other field at its default.
            when (codeProcess) {
                processTS -> {
                    type = dialogTips
                    title = "提示"
                    msg = "数据错误"
                    subBtnText = "确定"
                }
                processYSXX -> {
                    type = dialogTips
                    title = "提示"
                    // This is the only message read from string resources, through the application
                    // singleton.
                    msg = MdtApplication.getInstance().getString(R.string.order_pharmacist_info_tips)
                    subBtnText = "确定"
                }
                processJDTX -> {
                    type = dialogJD
                    title = "接单提醒"
                    msg = "该订单包含预定商品，需明天发货，接单后请及时采购补货"
                }
                processTZDH -> {
                    title = "通知到货"
                    msg = "请确认您已备好商品，我们将以短信形式通知客户到店取货"
                    tips = ""
                    type = dialogTZDH
                    // Both arrival-notice branches, codes 3 and 11, set the same fields and hide
                    // the time selection.
                    isShowTZDHTime = false
                }
                processJH -> {
                    title = "拣货提醒"
                    tips = "完成拣货后当前订单将不再提醒"
                    msg = "是否已完成拣货？"
                    type = dialogJHTX
                }
                processYDDJH -> {
                    title = "接单成功"
                    msg = "订单为预订单，\n将提前一小时自动召唤骑手"
                    tips = "顾客要求送达时间："
                    type = dialogJHWC
                }
                // The three reservation delivery codes give the same delivery dialog as MRPS.
                processJZSYYDDPS, processMTYDDPS, processQTYDDPS -> {
                    title = "配送"
                    msg = "操作成功，请选择配送方式"
                    type = dialogPS
                }
                processQTDDKDPS, processJZSYYDDKDFH -> {
                    title = "快递配送"
                    msg = "接单成功，是否立即发货？"
                    type = dialogKDPS
                }
                processThirdTZDH -> {
                    title = "通知到货"
                    msg = "请确认您已备好商品，我们将以短信形式通知客户到店取货"
                    tips = ""
                    type = dialogTZDH
                    isShowTZDHTime = false
                }
                processKDPS -> {
                    title = "快递配送"
                    msg = "接单成功，是否立即发货？"
                    type = dialogKDPS
                }
                processPS -> {
                    title = "配送"
                    msg = "操作成功，请选择配送方式"
                    type = dialogPS
                }
                processZTWCWZTM -> {
                    title = "自提完成"
                    // StringUtils.isEmpty is true for null as well as "", so the !! below is
                    // reached only with a non-empty string.
                    if (StringUtils.isEmpty(dialogContent)) {
                        msg = "确定该客户已经完成付款并自提药品了吗？"
                    } else {
                        msg = dialogContent!!
                    }
                    type = dialogTXZTWC
                }
                processZTWCZTM -> {
                    title = "自提完成"
                    msg = "请输入顾客提货码，验证通过后订单完成"
                    type = dialogYZTHM
                }

            }
        }
    }
}
