/*
 * A data-binding click handler that copies a TextView's trimmed text to the clipboard, shows a
 * success toast and logs any failure.
 */
package com.garneno.mdt.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.garneno.mdt.MdtApplication

/**
 * @desc dataBinding 帮助类
 */
class UiBindHelp {

    //点击复制控件数据 系统会传入view本身
    fun copyFilterNull(view: View) {
        //过滤默认字段
        val defaultStr = (view as? TextView)?.text?.toString()?.trim()
        // Text that is just "-" is neither copied nor toasted. This is the same value
        // timeFormatConversion returns for empty or unparsable input.
        if("-" == defaultStr){
            return
        }

        try {
            val application = MdtApplication.getInstance()
            val cmb = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, (view as? TextView)?.text?.toString()?.trim()))
            application.toast("复制成功")
        } catch (e: Exception) {
            Log.e("TAG", "copy: ${e.message}")
        }

    }
}
