package com.syvolio.telemedicine.data.bean

/**
 * The data of a failed inquiry-conditions check: when the pharmacy is outside its location (code
 * 301), the address on record and whether it may be edited (canEdit 1).
 */
class InquiryConditions {
    var canEdit: Int = 0

    var address: String? = null
}
