/*
 * Defines the MVP pair for the inquiry record list. The view calls the Presenter's request
 * methods, and the results come back through the View callbacks. Those callbacks cover the initial
 * data, record pages, load errors, order info, staff signatures, and the WeChat pay order and its
 * result.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.data.bean.InquiryRecordInit
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.mvp.IView

interface InquiryRecordFiltersContract {

    interface Presenter {
        /**
         * This takes the same six parameters as requestInquiryRecordsByFilter, so the two calls
         * are given the same filter values.
         */
        fun initRequest(
            filter: Int,
            date: String,
            name: String,
            rxState: Int,
            page: Int,
            channel: Int,
        )

        fun requestInquiryRecordsByFilter(
            filter: Int,
            date: String,
            name: String,
            rxState: Int,
            page: Int,
            channel: Int,
        )

        fun requestOrderInfo(inquiryId: Int)

        /**
         * The whole record is passed in, so gotoSelectStaffSignature can get it back together with
         * the signatures.
         */
        fun requestStaffSignatures(record: InquiryRecord)

        fun requestWeChatPayOrder(inquiryId: Int)

        fun requestWeChatPayResult(inquiryId: Int)
    }

    interface View : IView {
        fun loadInquiryRecordFiltersError()

        fun initInquiryRecord(init: InquiryRecordInit)

        fun updateInquiryRecordPage(inquiryRecordPage: InquiryRecordPage)

        fun loadMoreError()

        fun showOrderDialog(inquiryId: Int, orderInfo: OrderInfo)

        fun gotoSelectStaffSignature(record: InquiryRecord, signatures: StaffSignatures)

        /**
         * The inquiryId travels with the order, so the payment stays tied to its record.
         */
        fun pay(inquiryId: Int, payOrder: WeChatPayOrder)

        fun payResult(result: String)
    }
}
