/*
 * Data-binding adapters that let layouts attach lambdas to an EditText: one forwards focus changes
 * unchanged, and the other reports the full current text after each change.
 */
package com.garneno.mdt.common.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.databinding.BindingAdapter

/**
 * 设置输入框焦点改变监听
 */
@BindingAdapter("onFocusChange")
fun EditText.setOnFocusChange(action: (v: View, hasFocus: Boolean) -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> action(v, hasFocus) }
}


/**
 * 设置监听输入框字符改变监听
 */
@BindingAdapter("onTextChanged")
fun EditText.onTextChanged(action: (content: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Passes the whole current text, not just the changed range, on every keystroke and on
            // every programmatic change.
            action(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}

    })
}
