package com.syvolio.telemedicine.data.bean

/**
 * One failed check of an inquiry. code names the check (e.g. "w_drug_real_name"), level is
 * "WARNING" when the user may continue past it, and extras carries the check's own data, which the
 * callers convert into their beans.
 */
class InquiryCheckError {
    var code: String = ""

    var level: String = ""

    var message: String? = null

    var extras: Map<String, Any?>? = null
}
