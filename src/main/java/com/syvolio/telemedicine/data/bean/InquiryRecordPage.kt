/*
 * Maps one page of inquiry records, with counters per prescription state, on top of DataPage.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class InquiryRecordPage : DataPage() {

    /**
     * Holds six counters, each staying 0 when its key is absent.
     */
    class RxStateCount {
        @SerializedName(value = "beforeApplyCount")
        var rxNotApply: Int = 0

        @SerializedName(value = "beforeAuditCount")
        var rxNotAudit: Int = 0

        @SerializedName(value = "beforeSignCount")
        var rxNotSign: Int = 0

        @SerializedName(value = "beforeEditCount")
        var rxWithModify: Int = 0

        @SerializedName(value = "completeCount")
        var rxFinish: Int = 0

        @SerializedName(value = "cancelCount")
        var rxAbandon: Int = 0
    }

    @SerializedName(value = "completeCount")
    var rxStateCount = RxStateCount()

    @SerializedName(value = "list")
    var records = mutableListOf<InquiryRecord>()
}
