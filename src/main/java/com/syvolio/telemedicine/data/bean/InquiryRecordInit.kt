package com.syvolio.telemedicine.data.bean

/**
 * Bundles the filter list, the prescription-state counts and a record page, each starting empty or
 * zeroed.
 */
class InquiryRecordInit {
    var inquiryRecordFilter = mutableListOf<InquiryRecordFilter>()

    var rxStateCount = InquiryRecordPage.RxStateCount()

    var recordPage = InquiryRecordPage()
}
