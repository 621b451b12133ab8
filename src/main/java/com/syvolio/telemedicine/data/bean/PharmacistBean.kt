/*
 * Holds one pharmacist's profile record, with audit state, identity and contact details,
 * practicing location and scope, qualification and registration certificate data, and signing
 * flags, as read-only properties with no behaviour of its own.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property, and
 * dates stay unparsed strings. Serializable lets Java serialization write the record, which also
 * needs each held list to be serializable. Only the nullable properties may hold null, and the two
 * URL lists default to null so callers can omit them.
 */
data class PharmacistBean(
    val auditId: Int,
    val auditStatus: Int,
    val auditTime: String,
    val auditType: Int,
    val auditor: String,
    val bindPharmacistId: Int,
    val chainId: Int,
    val createAt: String,
    val dateOfBirth: String,
    val email: String,
    val gender: Int,
    val goodAt: String,
    val head: String,
    val idCard: String,
    val jobTitle: Int,
    val jobTitleDesc: String,
    val loginId: String,
    val name: String,
    val pharmacistId: Int,
    val pharmacyId: Int,
    val pharmacyName: String,
    val phone: String,
    val practicingCityCode: String,
    val practicingCityName: String,
    val practicingClass: Int,
    val practicingClassDesc: String,
    val practicingProvinceCode: String,
    val practicingProvinceName: String,
    val practicingScope: String,
    val practicingUnit: String?,

    val qualificationCertClass: Int,
    val qualificationCertClassDesc: String,
    /**执业资格证发证日期*/
    val qualificationCertDate: String,

    /**执业资格证管理编号*/
    val qualificationCertManageNo: String,

    /**执业资格证号码*/
    val qualificationCertNo: String,

    val qualificationCertUrl: String,
    val qualificationCertUrls: List<String>?=null,

    val registrationCertDate: String,
    val registrationCertExpireDate: String,
    val registrationCertFirstDate: String,
    val registrationCertNo: String,
    val registrationCertOrgan: String,
    val registrationCertRegisterDate: String,
    val registrationCertUrl: String,
    val registrationCertUrls: List<String>?=null,
    val rejectReason: String?,

    val eqbAcountFlag: Int?,
    val eqbSignFlag: Int?,
    val stamp: String?,
    val updateAt: String,
    val yearsOfWork: String
) : Serializable
