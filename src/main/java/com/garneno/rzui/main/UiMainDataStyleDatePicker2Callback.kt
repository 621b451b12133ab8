package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import java.util.Date

/**
 * Same behaviour as UiMainDataStyleDatePicker1Callback: toasts dateText, ignores the Date.
 */
object UiMainDataStyleDatePicker2Callback: (Date?, String?) -> Unit {
    override fun invoke(date: Date?, dateText: String?) {
        ToastUtils.showShort(dateText)
    }
}
