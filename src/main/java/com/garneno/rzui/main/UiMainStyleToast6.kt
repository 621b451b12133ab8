/*
 * Shows a toast that uses the warning icon drawable beside its text.
 */
package com.garneno.rzui.main

import com.garneno.rzui.R

val uiMainStyleToast6: (PreviewMainActivity) -> Unit = {
    com.garneno.rzui.toast.ToastUtils.show(it, "警示信息", R.drawable.ic_toast_warn)
}
