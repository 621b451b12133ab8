/*
 * Declares the calls between the inquiry detail presenter and its screen. A detail is loaded by
 * inquiry id plus year, and a snapshot by its own id. The presenter also fetches data for an
 * organization picker and for staff signature selection. Around submitting an rx amount and
 * applying for audit, the View is given results and told to show or dismiss progress and loading
 * dialogs.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.mvp.IView

interface InquiryDetailContract {

    interface Presenter {
        fun requestInquiryDetail(inquiryId: Int, year: Int)

        fun requestSnapshotDetail(snapshotId: Int)

        fun submitRxAmount(inquiryId: Int, rxId: String, amount: String)

        fun requestOrganizations()

        fun requestStaffSignatures()

        fun applyAudit(inquiryId: Int, organizationId: Int)
    }

    interface View : IView {
        fun updateInquiryDetail(inquiryDetail: InquiryDetail)

        fun loadInquiryDetailError()

        /**
         * Takes the same InquiryDetail type as updateInquiryDetail, so a snapshot arrives in the
         * same shape as the current detail.
         */
        fun updateSnapshot(inquiryDetail: InquiryDetail)

        fun updateRxAmount(rxId: String, amount: String)

        fun showOrganPicker(organizations: List<Organization>)

        fun gotoSelectStaffSignature(staffSignaturesInfo: StaffSignatures)

        fun showApplyAuditProgress()

        fun dismissApplyAuditProgress()

        fun showLoadingDialog()

        fun dismissLoadingDialog()
    }
}
