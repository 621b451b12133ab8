/*
 * Receives the QR code bitmap from the dialog and has HomeFragment check the storage write and
 * read permissions. It hands over a SaveQrCodeAction, so the bitmap is saved through that action
 * rather than directly here.
 */
package com.syvolio.telemedicine.ui.home

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.Bitmap

internal class SaveQrCodePermissionCallback(private val fragment: HomeFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.checkPermissions(
            arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            "存储", "需要您的存储授权，用于提供存储二维码的功能服务。",
            SaveQrCodeAction(fragment, bitmap)
        )
    }
}
