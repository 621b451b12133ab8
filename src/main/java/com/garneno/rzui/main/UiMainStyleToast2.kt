/*
 * Shows a longer text-only message through the package's own toast helper.
 */
package com.garneno.rzui.main

val uiMainStyleToast2: (PreviewMainActivity) -> Unit = {
    com.garneno.rzui.toast.ToastUtils.show(it, "这里是长文字提示信息最多可以这么长")
}
