/*
 * Declares the contract between the inquiry-record list screen and its presenter: each Presenter
 * request is answered through View callbacks that receive the loaded page, tab counts, signatures,
 * order, payment, prescription-change or repeat-inquiry data.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.RxModifyInfo
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.mvp.IView

interface InquiryRecordListContract {

    interface Presenter {

        /**
         * Loads one page of records for the given criteria; results arrive through
         * updateInquiryRecordPage, and a failed load through loadMoreError.
         */
        fun requestInquiryRecordsByFilter(
            filter: InquiryRecordFilter,
            dateStart: String,
            dateEnd: String,
            name: String,
            rxState: Int,
            page: Int,
            channel: Int,
        )

        /**
         * Takes the same criteria without rxState and page, and returns per-state counts through
         * updateRxStateCount.
         */
        fun requestInquiryRecordsTabsCount(
            filter: InquiryRecordFilter,
            dateStart: String,
            dateEnd: String,
            name: String,
            channel: Int
        )

        fun requestStaffSignatures(record: InquiryRecord)

        fun requestOrderInfo(inquiryId: Int)

        fun requestWeChatPayOrder(inquiryId: Int)

        fun requestWeChatPayResult(inquiryId: Int)

        fun requestCanRxModify(inquiryId: Int)

        fun requestCanRxInvalidate(inquiryId: Int)

        fun requestAgainInquiryInfo(inquiryId: Int)
    }

    /**
     * Extends IView, so implementations also provide showLoading, which the presenter calls before
     * most of its requests.
     */
    interface View : IView {

        fun updateInquiryRecordPage(inquiryRecordPage: InquiryRecordPage)

        fun updateRxStateCount(rxStateCount: InquiryRecordPage.RxStateCount)

        fun loadMoreError()

        /**
         * Receives the record the signatures were requested for, so the screen can go on with that
         * same record.
         */
        fun gotoSelectStaffSignature(record: InquiryRecord, signatures: StaffSignatures)

        fun showOrderDialog(inquiryId: Int, orderInfo: OrderInfo)

        fun pay(inquiryId: Int, payOrder: WeChatPayOrder)

        fun payResult(result: String)

        fun showRxModifyDialog(inquiryId: Int, rxModifyInfo: RxModifyInfo)

        fun showRxInvalidateDialog(inquiryId: Int)

        fun showAgainInquiryInfo(inquiryId: Int, orderInfo: InquiryAgainModel)
    }
}
