/*
 * Shows a toast that uses the failure icon drawable beside its text.
 */
package com.garneno.rzui.main

import com.garneno.rzui.R

val uiMainStyleToast5: (PreviewMainActivity) -> Unit = {
    com.garneno.rzui.toast.ToastUtils.show(it, "失败提示", R.drawable.ic_toast_failure)
}
