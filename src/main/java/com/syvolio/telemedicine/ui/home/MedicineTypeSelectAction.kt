/*
 * Handles a choice from the medicine type popup. It stores the type, the text inquiry scene and a
 * department on HomeFragment, then calls the presenter.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.InquiryType
import com.lxj.xpopup.core.BasePopupView

internal class MedicineTypeSelectAction(private val fragment: HomeFragment) : (BasePopupView, Int) -> Unit {
    override fun invoke(popupView: BasePopupView, type: Int) {
        fragment.mSelectedMedicineType = type
        fragment.mSelectedInquiryType = InquiryType.Scene.TEXT
        // Type 2 maps to department 3, and any other type, such as 1, maps to department 1.
        fragment.mSelectedDepartmentId = if (type == 2) 3 else 1
        fragment.mPresenter.notExcellentInquiry()
        fragment.mPresenter.notChronicDiseaseInquiry()
        // This call reads the scene assigned above, so the assignments must come before it.
        fragment.mPresenter.verifyInquiryService(fragment.mSelectedInquiryType)
    }
}
