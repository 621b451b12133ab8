/*
 * Popup callback that clears the search history for the activity's current mMedicineType through
 * its presenter.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import com.lxj.xpopup.core.BasePopupView

internal class ClearHistoryAction(private val activity: MedicineSearchActivity) : (BasePopupView) -> Unit {

    override fun invoke(it: BasePopupView) {
        activity.mPresenter.clearSearchHistory(activity.mMedicineType)
    }
}
