/*
 * Serializable, mutable fields for one order-related dialog, where every string starts empty.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

class OrderDialogBean: Serializable {
    var type = 0 //1--取件码，2--订单提醒

    var title = ""
    var msg = ""
    var tips = ""
    var orderId=""

    var merchantId=""

    var cenBtnText = ""
    var subBtnText = ""

    var time = ""

    /**
     * Starts at -1, which is neither listed source.
     */
    var orderSource = -1 //0-公众号创建订单 1-PC端创建订单
    var isjzsy = false//是否是普通运营主体账号
    var isyd = false//是否需要显示营收易提醒

    var isShowTZDHTime = false

    var batchNumberPrint = 0
}
