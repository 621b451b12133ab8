/*
 * Shows a long text-only toast message through the package's toast helper.
 */
package com.garneno.rzui.main

val uiMainStyleToast3: (PreviewMainActivity) -> Unit = {
    com.garneno.rzui.toast.ToastUtils.show(it, "你已经是一条成熟的长提示你应该学会自己换行了")
}
