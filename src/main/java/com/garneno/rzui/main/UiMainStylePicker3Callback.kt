/*
 * Three-level selection callback that toasts the picked values joined in order.
 */
package com.garneno.rzui.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.picker.LinkageBean

val uiMainStylePicker3Callback: (LinkageBean<String>, LinkageBean<String>?, LinkageBean<String>?) -> Unit = fun(
    option1: LinkageBean<String>,
    option2: LinkageBean<String>?,
    option3: LinkageBean<String>?,
) {
    // A null second or third option appends the text "null".
    ToastUtils.showShort(option1.t + option2?.t + option3?.t)
}
