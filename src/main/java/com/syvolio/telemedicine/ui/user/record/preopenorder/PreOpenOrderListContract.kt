/*
 * Defines the contract for one filtered record list: paged queries by date range and state, and
 * checks on inquiry conditions, service availability and online physicians before starting an
 * inquiry. The view side handles each outcome: page updates, load-more errors, location or address
 * prompts, payment dialogs and navigation.
 */
package com.syvolio.telemedicine.ui.user.record.preopenorder

import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.PreOpenOrderPage
import com.syvolio.telemedicine.mvp.IView

interface PreOpenOrderListContract {

    interface Presenter {
        /**
         * The dates are passed as strings, in the same form the activity stores in the view model.
         */
        fun requestPreOpenOrderRecordByFilter(
                startDate: String,
                endDate: String,
				state: Int,
                page: Int
        )
        fun verifyInquiryConditions(departmentId: Int, inquiryType: InquiryType.Scene, lng: Double, lat: Double)
        fun verifyInquiryService(inquiryType: InquiryType.Scene)
        fun verifyOnlinePhysicianCount(departmentId: Int, inquiryType: InquiryType.Scene)
        fun requestErpInquiryDetail(orderNum: String, selectedInquiryType: InquiryType.Scene)
    }

    interface View : IView {
        fun loadMoreError()
        fun updateInquiryRecordPage(page: PreOpenOrderPage)
        fun checkLocationPermission()
        fun gotoPatientInputActivity()
        fun showLocationOutsideDialog(isClerk: Boolean, canEdit: Boolean, address: String?)
        fun goToInquiry()
        fun showSelectAddressDialog()
        fun showInquiryPayDialog(isExcellentInquiry: Boolean)
    }
}
