package com.syvolio.telemedicine.ext

import android.content.Context

import com.lxj.xpopup.XPopup
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog

/**
 * Shows a centred dialog with a message, an optional title, a positive button and, when
 * negativeStr is given, a negative button. Each button closes the dialog and then runs its action.
 */
fun Context.simpleDialog(
    title: String? = null,
    msg: String,
    positiveStr: String = "确定",
    positiveAction: () -> Unit = {},
    negativeStr: String? = null,
    negativeAction: () -> Unit = {}
) {
    val builder = MdtCenterDialog.Builder(this)
        .setTitle(title)
        .setMessage(msg)
        .setPositiveButton(positiveStr) { positiveAction() }
    if (negativeStr != null) {
        builder.setNegativeButton(negativeStr) { negativeAction() }
    }
    XPopup.Builder(this).asCustom(builder.build()).show()
}
