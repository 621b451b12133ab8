/*
 * Popup confirm callback that empties the medicine list through the search activity's presenter;
 * the popup is unused.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import com.lxj.xpopup.core.BasePopupView

internal class ClearCartAction(private val activity: MedicineSearchActivity) : (BasePopupView) -> Unit {

    override fun invoke(it: BasePopupView) {
        activity.mPresenter.clearMedicines()
    }
}
