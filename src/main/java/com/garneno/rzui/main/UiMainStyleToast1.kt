package com.garneno.rzui.main

/**
 * Library toast from com.garneno.rzui.toast, showing text only with no icon.
 */
val uiMainStyleToast1: (PreviewMainActivity) -> Unit = {
    com.garneno.rzui.toast.ToastUtils.show(it, "提示信息")
}
