package com.garneno.rzui.main

import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker1: (PreviewMainActivity) -> Unit {
    override fun invoke(p1: PreviewMainActivity) {

        // style = 3 is forwarded as is; showDatePicker decides its meaning.
        showDatePicker(
            activity = p1,
            style = 3,
            callback =  UiMainDataStyleDatePicker1Callback
        )
    }
}
