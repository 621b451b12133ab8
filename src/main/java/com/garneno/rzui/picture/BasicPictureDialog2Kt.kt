/*
 * Shows a BasicPictureDialog2 with a possibly styled message. It always passes a null custom view,
 * so the image resource is displayed. By default the close icon is hidden, both callbacks do
 * nothing and the dialog is cancelable.
 */
@file:JvmName("BasicPictureDialog2Kt")

package com.garneno.rzui.picture

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 *<pre>
 *   desc: 带图片的短按钮单选弹框
 *</pre>
 */
fun showBasicPictureDialogShortButton(
    context: Context,
    imgResource: Int,
    content: CharSequence,
    positiveText: String,
    showClose: Boolean = false,
    doNegative:()->Unit = {},
    doPositive:()->Unit = {},
    cancelable:Boolean = true
){
    val basicPictureDialog = BasicPictureDialog2.newInstance(
        imgResource,
        content,
        positiveText,
        showClose,
        null,
        doNegative,
        doPositive,
        cancelable)
    // The context must be an AppCompatActivity, or the cast throws; the dialog is shown under the
    // tag "BasicPictureDialog2".
    basicPictureDialog.show((context as AppCompatActivity).supportFragmentManager, "BasicPictureDialog2")
}
