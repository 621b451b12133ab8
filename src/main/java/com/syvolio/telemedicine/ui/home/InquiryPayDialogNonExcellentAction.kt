/*
 * Shows the same PackageRenewDialog with a dial-out listener, but only when isExcellentInquiry is
 * false. When the flag is true, invoking this action does nothing.
 */
package com.syvolio.telemedicine.ui.home

import android.content.Intent
import android.net.Uri
import com.syvolio.telemedicine.ui.dialog.PackageRenewDialog
import com.lxj.xpopup.XPopup

/**
 * showInquiryPayDialog内
 */
class InquiryPayDialogNonExcellentAction(private val isExcellentInquiry: Boolean,
                                         private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        if (!isExcellentInquiry) {
            XPopup.Builder(fragment.mContext).asCustom(
                PackageRenewDialog(fragment.mContext).apply {
                    // The listener fires from inside the dialog and starts the intent through the
                    // fragment. The fragment must therefore still be attached when the listener
                    // runs.
                    setOnListener {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:4000000000")
                            )
                        )
                    }
                }).show()
        }
    }

}
