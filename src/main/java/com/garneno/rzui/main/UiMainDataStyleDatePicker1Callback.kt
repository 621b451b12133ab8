package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import java.util.Date

/**
 * Shows the string argument as a short toast; the Date is ignored.
 */
object UiMainDataStyleDatePicker1Callback: (Date?, String?) -> Unit {
    override fun invoke(p1: Date?, p2: String?) {
        ToastUtils.showShort(p2)
    }
}
