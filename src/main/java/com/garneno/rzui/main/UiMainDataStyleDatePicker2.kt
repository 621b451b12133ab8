package com.garneno.rzui.main

import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker2: (PreviewMainActivity) -> Unit {
    override fun invoke(p1: PreviewMainActivity) {

        // Passes type = 2 with its own, identically behaving callback object.
        showDatePicker(
            context = p1,
            type = 2,
            onDateSel =  UiMainDataStyleDatePicker2Callback
        )
    }
}
