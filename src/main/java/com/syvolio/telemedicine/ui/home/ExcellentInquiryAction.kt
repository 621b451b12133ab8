/*
 * Inside the KickOutMgr.verifyKickOut callback, sets medicine type 1 and the video scene on
 * HomeFragment, flags the presenter as excellent, and then verifies the service. The department
 * field keeps whatever value it had before.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.manager.KickOutMgr

/**
 * showExcellentInquiry内
 */
class ExcellentInquiryAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        KickOutMgr.verifyKickOut {
            // 药品类型
            fragment.mSelectedMedicineType = 1
            // 问诊类型：视频问诊
            fragment.mSelectedInquiryType = InquiryType.Scene.VIDEO
            // 标识是优质问诊
            fragment.mPresenter.setIsExcellentInquiry()
            fragment.mPresenter.verifyInquiryService(fragment.mSelectedInquiryType)
        }
    }

}
