/*
 * Holds one inquiry record read from JSON, with each property bound to its key by @SerializedName,
 * plus companion constants for channel, inquiry, prescription and payment state codes. Derived
 * flags read these properties. isShowAgainInquiry needs three things: ncdFlag is not 1, the
 * inquiry is cancelled, and isShowAgainInquiryNotTimeout finds the ten-minute window still open.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.util.DateUtil

class InquiryRecord {
    companion object {
        // 询诊渠道
        const val CHANNEL_STATE_ALL = 0
        const val CHANNEL_STATE_JHJK = 1
        const val CHANNEL_STATE_DDSC = 2

        // 询诊状态
        const val INQUIRY_STATE_NONE = -1
        const val INQUIRY_STATE_COMPLETE = 2
        const val INQUIRY_STATE_CANCEL = 3

        // 处方状态
        const val RX_STATE_ALL = 0
        const val RX_STATE_NOT_APPLY = 1
        const val RX_STATE_NOT_AUDIT = 2
        const val RX_STATE_ABANDON = 3
        const val RX_STATE_FINISH = 4
        const val RX_STATE_NOT_SIGN = 5
        const val RX_STATE_TURN_DOWN = 6
        const val RX_STATE_WAIT_MODIFY = 7

        // 支付状态
        const val PAY_ORDER_NONE = -1
        const val PAY_ORDER_NOT = 0
        const val PAY_ORDER_PAID = 1
    }

    @SerializedName(value = "age")
    var patientAge: Int = 0

    @SerializedName(value = "ageMonth")
    var patientMonth: Int = 0

    @SerializedName(value = "type")
    var inquiryType: Int = 0

    @SerializedName(value = "interviewDate")
    var date: String? = null

    @SerializedName(value = "startTime")
    var timeStart: String? = null

    @SerializedName(value = "endTime")
    var timeEnd: String? = null

    @SerializedName(value = "interviewId")
    var id: Int = 0

    @SerializedName(value = "doctorId")
    var physicianId: Int = 0

    @SerializedName(value = "employeeSign")
    var approveSignature: String? = null

    @SerializedName(value = "employeeDeploy")
    var deploySignature: String? = null

    @SerializedName(value = "auditStamp")
    var auditRxSignature: String? = null

    @SerializedName(value = "ncdFlag")
    var ncdFlag: Int = 0

    @SerializedName(value = "offlineFlag")
    var clerkAuditRxFlag: Int = 0

    @SerializedName(value = "interviewChannel")
    var interviewChannel: String? = null

    @SerializedName(value = "interviewChannelValue")
    var interviewChannelValue: Int? = null

    @SerializedName(value = "orderId")
    var orderId: String? = null

    @SerializedName(value = "interviewStatus")
    var inquiryState: Int = INQUIRY_STATE_NONE

    @SerializedName(value = "payState")
    var payOrderState: Int = PAY_ORDER_NONE

    @SerializedName(value = "patientName")
    var patientName: String? = null

    @SerializedName(value = "status")
    var rxState: Int = 0

    @SerializedName(value = "doctorName")
    var physicianName: String? = null

    /**
     * Only a clerkAuditRxFlag of exactly 1 counts as true; 0 or any other value gives false.
     */
    val isClerkAuditRx: Boolean
        get() = clerkAuditRxFlag == 1

    /**
     * 判断已取消的询诊是否需要显示再次询诊
     */
    val isShowAgainInquiry: Boolean
        get() = ncdFlag != 1
                && INQUIRY_STATE_CANCEL == inquiryState
                && isShowAgainInquiryNotTimeout()

    /**
     * Uses timeEnd when it is non-empty and timeStart otherwise. It joins that time to date,
     * parses the result as yyyy-MM-dd HH:mm:ss and tests whether under 600,000 ms have passed
     * since then. With timeEnd 10:00:00, a check at 10:09:59 on the same day gives 599,000 and
     * true, while a check at 10:10:00 gives false. A time still in the future gives a negative
     * difference and true.
     */
    fun isShowAgainInquiryNotTimeout(): Boolean {
        val time = when(timeEnd.isNullOrEmpty()) {
            // timeStart must be non-null on this branch, since the !! throws when end and start
            // are both missing.
            true -> DateUtil.parseDate("$date ${timeStart!!}", "yyyy-MM-dd HH:mm:ss").time
            false -> DateUtil.parseDate("$date ${timeEnd!!}", "yyyy-MM-dd HH:mm:ss").time
        }
        val curTime = System.currentTimeMillis()

        return curTime - time < 10 * 60 * 1000
    }
}
