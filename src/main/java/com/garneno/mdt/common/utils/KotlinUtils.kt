/*
 * Toast, clipboard and amount-formatting extensions. The toast variants take their Context from a
 * Fragment, from the caller or from the application instance, and most skip empty text. The copy
 * helpers put trimmed text on the clipboard, confirm with a toast and log any failure. The amount
 * formatters round a decimal string half-up and return the input unchanged when it cannot be
 * parsed.
 */
package com.garneno.mdt.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garneno.mdt.MdtApplication
import com.garneno.rzui.toast.ToastUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Activity类直接调用
 */
fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

/**
 * Fragment类直接调用；未附着到Activity或内容为空时不显示
 */
fun Fragment.toast(message: CharSequence?) {
    val context = context ?: return
    if (!message.isNullOrEmpty()) context.toast(message)
}

/**
 * 指定Context调用；内容为空时不显示
 */
fun toast(context: Context, message: CharSequence?) {
    if (!message.isNullOrEmpty()) context.toast(message)
}

/**
 * model类或非Activity类中调用
 */
fun String?.toast() {
    // Only null is skipped, so an empty string still reaches ToastUtils.
    this?.let {//不为null时，执行闭包中的代码
        ToastUtils.show(MdtApplication.getInstance(), this)
    }
}

fun String.copy(){
    try {
        val application = MdtApplication.getInstance()
        val cmb = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(null, this.trim()))
        application.toast("复制成功")
    } catch (e: Exception) {
        Log.e("TAG", "copy: ${e.message}")
    }
}

fun TextView.copy(){
    try {
        val application = MdtApplication.getInstance()
        val cmb = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(null, this.text.toString().trim()))
        application.toast("复制成功")
    } catch (e: Exception) {
        Log.e("TAG", "copy: ${e.message}")
    }
}

fun String.formatAmount(): String{
    return try {
        val format = DecimalFormat()
        format.applyPattern("##################0.00")
        // Rounds to two places, then pads. "3.456" gives 3.46 and "5" gives 5.00. The pattern has
        // no grouping separators, and the decimal separator follows the default locale.
        format.format(BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble())
    } catch (e: Exception) {
        this
    }
}

fun String.formatAmount1(): String{
    return try {
        val format = DecimalFormat()
        format.applyPattern("##################0.####")
        // Rounds to at most four places and drops trailing zeros. "2.50000" gives 2.5 and
        // "1.23456" gives 1.2346.
        format.format(BigDecimal(this).setScale(4, RoundingMode.HALF_UP).toDouble())
    } catch (e: Exception) {
        this
    }
}
