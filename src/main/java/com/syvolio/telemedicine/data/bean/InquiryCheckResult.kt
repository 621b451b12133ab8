/*
 * Pairs a pass flag with the optional list of inquiry check errors.
 */
package com.syvolio.telemedicine.data.bean

//问诊信息校验结果
class InquiryCheckResult {
    var errors: List<InquiryCheckError>? = null
    /**
     * Defaults to false, so an unset result reads as failed.
     */
    var pass: Boolean = false
}
