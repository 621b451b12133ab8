package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import java.util.Date

/**
 * Same behaviour as UiMainDataStyleDatePicker1Callback: toasts p2, ignores the Date.
 */
object UiMainDataStyleDatePicker2Callback: (Date?, String?) -> Unit {
    override fun invoke(p1: Date?, p2: String?) {
        ToastUtils.showShort(p2)
    }
}
