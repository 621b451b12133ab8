/*
 * Clears an EditText, and shows its clear button only while the field is focused and holds text.
 */
package com.garneno.mdt.common.utils

import android.view.View
import android.widget.EditText

/**
 *
 *
 * 编辑清除类
 *
 */
fun handleClearEditText(et: EditText) {
    et.setText("")
}

fun handleClearShow(et: EditText, clearView: View, hasFocus: Boolean? = null) {
    // A passed hasFocus takes precedence; null falls back to the field's current focus. INVISIBLE
    // keeps the button's space.
    val visibility = if (hasFocus ?: et.isFocused) {
        if (et.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    } else {
        View.INVISIBLE
    }
    clearView.visibility = visibility
}
