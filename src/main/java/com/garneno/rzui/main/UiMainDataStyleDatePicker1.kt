package com.garneno.rzui.main

import com.garneno.rzui.picker.DATEPICKER_YEAR
import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker1: (PreviewMainActivity) -> Unit {
    override fun invoke(activity: PreviewMainActivity) {

        // type = 3 is forwarded as is; showDatePicker decides its meaning.
        showDatePicker(
            context = activity,
            type = DATEPICKER_YEAR,
            onDateSel =  UiMainDataStyleDatePicker1Callback
        )
    }
}
