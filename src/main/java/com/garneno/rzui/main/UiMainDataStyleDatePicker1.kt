package com.garneno.rzui.main

import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker1: (PreviewMainActivity) -> Unit {
    override fun invoke(p1: PreviewMainActivity) {

        // type = 3 is forwarded as is; showDatePicker decides its meaning.
        showDatePicker(
            context = p1,
            type = 3,
            onDateSel =  UiMainDataStyleDatePicker1Callback
        )
    }
}
