/*
 * A bottom-aligned comment dialog. onCreate sets up the full-width bottom window and its soft
 * input mode, wires the send button and focuses the input. showPopupWindow only calls show, which
 * runs onCreate the first time.
 */
package com.garneno.mdt.ui.salon

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.garneno.mdt.R

/**
 * 底部的评论输入框，弹出时打开软键盘。发送非空内容（去掉首尾空格）后关闭并回调 onSend。
 */
class PopupComment(
    context: Context,
    private val onSend: (String) -> Unit
) : Dialog(context, R.style.BottomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_comment)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // STATE_VISIBLE opens the keyboard when the dialog shows, and ADJUST_RESIZE shrinks
            // the window so the input stays above the keyboard.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val etComment: EditText = findViewById(R.id.et_comment)
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            val content = etComment.text.toString().trim()
            if (content.isNotEmpty()) {
                // Dismissed before onSend runs, so the callback sees the dialog closed. Blank
                // input leaves the dialog open and sends nothing.
                dismiss()
                onSend(content)
            }
        }
        etComment.requestFocus()
    }

    fun showPopupWindow() {
        show()
    }
}
