/*
 * Opens the date picker from the preview activity and sends the selection to
 * UiMainDataStyleDatePicker3Callback.
 */
package com.garneno.rzui.main

import com.garneno.rzui.picker.showDatePicker

object UiMainDataStyleDatePicker3: (PreviewMainActivity) -> Unit {
    override fun invoke(activity: PreviewMainActivity) {

        // No type is passed, so showDatePicker's default applies.
        showDatePicker(
            context = activity,
            onDateSel =  UiMainDataStyleDatePicker3Callback
        )
    }
}
