/*
 * Selects a video inquiry with medicine type 1 and department Department.ID_PEDIATRIC on
 * HomeFragment. It then calls notExcellentInquiry and notChronicDiseaseInquiry, and verifies the
 * service.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.InquiryType

internal class VideoInquiryDept6Action(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.mSelectedMedicineType = 1
        fragment.mSelectedInquiryType = InquiryType.Scene.VIDEO
        fragment.mSelectedDepartmentId = Department.ID_PEDIATRIC
        fragment.mPresenter.notExcellentInquiry()
        fragment.mPresenter.notChronicDiseaseInquiry()
        // This call reads mSelectedInquiryType, so it has to follow the assignments above.
        fragment.mPresenter.verifyInquiryService(fragment.mSelectedInquiryType)
    }
}
