/*
 * Binds one QR code bitmap to HomeFragment.saveQrCode so it can later run with no arguments.
 */
package com.syvolio.telemedicine.ui.home

import android.graphics.Bitmap

internal class SaveQrCodeAction(
    private val fragment: HomeFragment,
    private val bitmap: Bitmap,
) : () -> Unit {
    override fun invoke() {
        fragment.saveQrCode(bitmap)
    }
}
