/*
 * Action for the inquiry pay dialog. When isExcellentInquiry is true, it shows a
 * PackageRenewDialog whose listener starts a dial intent. Otherwise it sends the user to the
 * patient input screen through HomeFragment.
 */
package com.syvolio.telemedicine.ui.home

import android.content.Intent
import android.net.Uri
import com.syvolio.telemedicine.ui.dialog.PackageRenewDialog
import com.lxj.xpopup.XPopup

/**
 * showInquiryPayDialog内
 */
class InquiryPayDialogExcellentAction(private val isExcellentInquiry: Boolean,
                                      private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        if (isExcellentInquiry) {
            XPopup.Builder(fragment.mContext).asCustom(
                PackageRenewDialog(fragment.mContext).apply {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed and the user still places the call.
                    setOnListener {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:4000000000")
                            )
                        )
                    }
                }).show()
        } else {
            fragment.gotoPatientInputActivity()
        }
    }

}
