/*
 * Inside the KickOutMgr.verifyKickOut callback, starts a Chinese-department video inquiry with
 * medicine type 2. It clears the excellent and chronic-disease flags on the presenter before
 * verification, so flags set by earlier entries are reset first.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.manager.KickOutMgr

/**
 * initView内
 */
class KickOutVideoInquiryDept3Action(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        KickOutMgr.verifyKickOut {
            // 药品类型
            fragment.mSelectedMedicineType = 2
            // 问诊类型：视频问诊
            fragment.mSelectedInquiryType = InquiryType.Scene.VIDEO
            // 科室
            fragment.mSelectedDepartmentId = Department.ID_CHINESE
            // 标识不是优质问诊
            fragment.mPresenter.notExcellentInquiry()
            // 标识不是慢病复诊
            fragment.mPresenter.notChronicDiseaseInquiry()
            fragment.mPresenter.verifyInquiryService(fragment.mSelectedInquiryType)
        }
    }

}
