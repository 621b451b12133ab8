/*
 * A shared no-argument callback that does nothing when invoked; ShowQrCodeDialogAction passes it
 * to the QR code dialog.
 */
package com.syvolio.telemedicine.ui.home

internal object QrCodeEmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
