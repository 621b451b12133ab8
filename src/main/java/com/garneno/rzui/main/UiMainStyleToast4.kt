/*
 * Shows a toast whose third argument adds the success icon drawable.
 */
package com.garneno.rzui.main

import com.garneno.rzui.R

val uiMainStyleToast4: (PreviewMainActivity) -> Unit = {
    com.garneno.rzui.toast.ToastUtils.show(it, "成功提示", R.drawable.ic_toast_success)
}
