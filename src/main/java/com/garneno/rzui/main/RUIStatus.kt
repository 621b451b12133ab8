package com.garneno.rzui.main

import android.view.View
import com.garneno.rzui.R
import com.garneno.rzui.toast.ToastUtils

/**
 * The state a status toast shows an icon for.
 */
enum class RUIStatus {
    LOADING,
    SUCCESS,
    FAIL
}

/**
 * Status toast of the catalogue, shown through ToastUtils in the context of [view]: the icon of
 * [icon] above the text (none without a status). A toast that is not to dismiss on its own
 * (isDismiss = false, e.g. while loading) stays for the long duration, until the next toast
 * replaces it.
 */
fun showToast(message: String, view: View, isDismiss: Boolean = true, icon: RUIStatus? = null) {
    val drawable = when (icon) {
        RUIStatus.LOADING -> R.drawable.ic_toast_wait
        RUIStatus.SUCCESS -> R.drawable.ic_toast_success
        RUIStatus.FAIL -> R.drawable.ic_toast_failure
        null -> 0
    }
    if (isDismiss) {
        ToastUtils.show(view.context, message, drawable)
    } else {
        ToastUtils.showL(view.context, message, drawable)
    }
}
