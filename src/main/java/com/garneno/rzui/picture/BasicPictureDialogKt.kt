/*
 * Top-level helpers that build a BasicPictureDialog through its newInstance factory. Each one
 * either shows the dialog at once on the activity's support fragment manager under the tag
 * "BasicPictureDialog", or returns it unshown so the caller can show it later. The image variant
 * passes a drawable id with no view, while both view variants pass 0 and the given view.
 */
@file:JvmName("BasicPictureDialogKt")

package com.garneno.rzui.picture

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Both callbacks default to empty lambdas and cancelable defaults to true, so callers may pass
 * only the first five arguments.
 */
fun showBasicPictureDialog(
    context: Context,
    @DrawableRes imgResource: Int,
    content: String,
    positiveText: String,
    showClose: Boolean,
    doNegative: () -> Unit = {},
    doPositive: () -> Unit = {},
    cancelable: Boolean = true
) {
    // The context must be an AppCompatActivity, otherwise the cast throws ClassCastException
    // before anything is shown.
    BasicPictureDialog.newInstance(imgResource, content, positiveText, showClose, null, doNegative, doPositive, cancelable).show((context as AppCompatActivity).supportFragmentManager, "BasicPictureDialog")
}

/**
 * 1. 使用方式：参考 showBasicPictureDialog
 */
fun showSelfViewPictureDialog(
    context: Context,
    selfView: View,
    content: String,
    positiveText: String,
    showClose: Boolean,
    doNegative: () -> Unit = {},
    doPositive: () -> Unit = {},
    cancelable: Boolean = true
) {
    // Passes 0 as the image resource and hands over selfView instead, keeping the same argument
    // order as the image variant.
    BasicPictureDialog.newInstance(0, content, positiveText, showClose, selfView, doNegative, doPositive, cancelable).show((context as AppCompatActivity).supportFragmentManager, "BasicPictureDialog")
}


/**
 * 1. 使用方式：参考 showBasicPictureDialog
 */
fun buildSelfViewPictureDialog(
    context: Context,
    selfView: View,
    content: String,
    positiveText: String,
    showClose: Boolean,
    doNegative: () -> Unit = {},
    doPositive: () -> Unit = {},
    cancelable: Boolean = true
): BasicPictureDialog = BasicPictureDialog.newInstance(0, content, positiveText, showClose, selfView, doNegative, doPositive, cancelable)
