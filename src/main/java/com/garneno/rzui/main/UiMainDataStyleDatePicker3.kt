package com.garneno.rzui.main

import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker3: (PreviewMainActivity) -> Unit {
    override fun invoke(p1: PreviewMainActivity) {

        // No style argument is given, so showDatePicker's default style applies.
        showDatePicker(
            context = p1,
            onDateSel =  UiMainDataStyleDatePicker3Callback
        )
    }
}
