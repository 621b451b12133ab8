/*
 * Lets Java call HomeQRCodeDialogKt.showHomeQRCodeDialog, which builds the dialog through
 * newInstance and shows it.
 */
@file:JvmName("HomeQRCodeDialogKt")

package com.syvolio.telemedicine.ui.home

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity

/**
 * 显示药房二维码弹窗
 * @param doNegative 点击关闭按钮的回调
 * @param doPositive 点击保存二维码按钮的回调
 */
fun showHomeQRCodeDialog(
    context: Context,
    qrCode: String?,
    pharmacyName: String,
    doNegative: () -> Unit,
    doPositive: (Bitmap) -> Unit
) {
    val dialog = HomeQRCodeDialog.newInstance(qrCode, pharmacyName, doNegative, doPositive)
    // The cast throws unless context is an AppCompatActivity, and the tag names the fragment in
    // that manager.
    dialog.show((context as AppCompatActivity).supportFragmentManager, "HomeQRCodeDialog")
}
