/*
 * Selects a video inquiry with medicine type 1 and department 1 on HomeFragment. It then calls
 * notExcellentInquiry and notChronicDiseaseInquiry, and verifies the service for the selected
 * scene.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.InquiryType

internal class VideoInquiryDept1Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.mSelectedMedicineType = 1
        fragment.mSelectedInquiryType = InquiryType.Scene.VIDEO
        fragment.mSelectedDepartmentId = 1
        fragment.mPresenter.notExcellentInquiry()
        fragment.mPresenter.notChronicDiseaseInquiry()
        // This call reads the scene assigned above, so the assignments must come first.
        fragment.mPresenter.verifyInquiryService(fragment.mSelectedInquiryType)
    }
}
