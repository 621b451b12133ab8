/*
 * Shows a PictureDialog under the tag "picture", cancelable unless the caller says otherwise.
 */
package com.garneno.rzui.picture

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

/**
 * 1. 使用方式：参考 showBasicPictureDialog
 */
fun showPictureDialog(context: Context, @DrawableRes imgResource :Int, cancelable: Boolean = true) {
    // The context must be an AppCompatActivity, or the cast throws ClassCastException.
    PictureDialog.newInstance(imgResource,cancelable).show((context as AppCompatActivity).supportFragmentManager, "picture")
}
