/*
 * Holds an approval bill's basic header fields, such as applicant, department, organisation and
 * status, as one value object.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so partial data still builds an instance, and
 * Serializable lets instances be passed in serialized form.
 */
data class ApprovalBasicInfo(
    val applicantId: String? = null,
    val currentStatus: Int? = null,
    val applicantName: String? = null,
    val applicationTime: String? = null,
    val billNo: String? = null,
    val billCode: String? = null,
    val billTypeCode: String? = null,
    val billTypeName: String? = null,
    val departmentId: String? = null,
    val departmentName: String? = null,
    val orgId: String? = null,
    val orgName: String? = null,
    val remark: String? = null,
    val summary: String? = null
): Serializable
