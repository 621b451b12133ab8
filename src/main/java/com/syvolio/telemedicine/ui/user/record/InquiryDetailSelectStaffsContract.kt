/*
 * Contract for the staff-signature screen: the presenter loads the audit config that shapes the UI
 * and submits signatures, and then the view goes back.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.AuditProcessConfig
import com.syvolio.telemedicine.mvp.IView

interface InquiryDetailSelectStaffsContract {

    interface View : IView {

        fun showUi(config: AuditProcessConfig)

        fun goBack()
    }

    interface Presenter {

        fun getNuclearDeploymentSwitch(inquiryId: Int)

        fun submitStaffSignatures(inquiryId: Int, signatureUrls: List<String?>, signaturePaths: List<String?>)
    }
}
