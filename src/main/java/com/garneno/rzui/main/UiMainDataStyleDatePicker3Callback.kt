/*
 * Receives the picker's selection and toasts only its text form.
 */
package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import java.util.Date

object UiMainDataStyleDatePicker3Callback: (Date?, String?) -> Unit {
    override fun invoke(date: Date?, dateText: String?) {
        // The Date value is ignored.
        ToastUtils.showShort(dateText)
    }
}
