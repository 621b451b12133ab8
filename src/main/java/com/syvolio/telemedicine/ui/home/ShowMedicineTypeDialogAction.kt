/*
 * Shows a MedicineTypeDialog in an XPopup built on the fragment's context.
 * MedicineTypeSelectAction then handles the selected type and starts the inquiry check.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.ui.dialog.MedicineTypeDialog
import com.lxj.xpopup.XPopup

internal class ShowMedicineTypeDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        XPopup.Builder(fragment.mContext)
            .asCustom(MedicineTypeDialog(fragment.mContext)
                .setOnSelectListener(MedicineTypeSelectAction(fragment)))
            .show()
    }
}
