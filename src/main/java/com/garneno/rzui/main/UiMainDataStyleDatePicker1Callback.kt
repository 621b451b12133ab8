/*
 * Shows the picker's formatted date text as a short toast.
 */
package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import java.util.Date

/**
 * The Date argument is received but never used.
 */
object UiMainDataStyleDatePicker1Callback: (Date?, String?) -> Unit {
    override fun invoke(date: Date?, dateText: String?) {
        ToastUtils.showShort(dateText)
    }
}
