/*
 * Opens the date picker from the preview activity with type DATEPICKER_MONTH. The selection goes
 * to UiMainDataStyleDatePicker2Callback, which toasts the date text.
 */
package com.garneno.rzui.main

import com.garneno.rzui.picker.DATEPICKER_MONTH
import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker2: (PreviewMainActivity) -> Unit {
    override fun invoke(activity: PreviewMainActivity) {

        // Passes type = 2 with its own, identically behaving callback object.
        showDatePicker(
            context = activity,
            type = DATEPICKER_MONTH,
            onDateSel =  UiMainDataStyleDatePicker2Callback
        )
    }
}
