/*
 * Opens the home QR code dialog for the cached pharmacy. The code content is
 * WECHAT_MINI_PROGRAM_ROUTE followed by the pharmacy id, and saving goes through the storage
 * permission callback.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.util.CacheUtil

internal class ShowQrCodeDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // CacheUtil.getPharmacy is called separately for the name and the id; if it returns null,
        // each falls back to an empty string.
        val pharmacyName = CacheUtil.getPharmacy()?.pharmacyName ?: ""
        showHomeQRCodeDialog(
            fragment.mContext,
            fragment.WECHAT_MINI_PROGRAM_ROUTE + (CacheUtil.getPharmacy()?.pharmacyId ?: ""),
            pharmacyName,
            QrCodeEmptyCallback,
            SaveQrCodePermissionCallback(fragment),
        )
    }
}
