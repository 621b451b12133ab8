package com.garneno.rzui.main

import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker2: (PreviewMainActivity) -> Unit {
    override fun invoke(p1: PreviewMainActivity) {

        // Passes style = 2 with its own, identically behaving callback object.
        showDatePicker(
            activity = p1,
            style = 2,
            callback =  UiMainDataStyleDatePicker2Callback
        )
    }
}
