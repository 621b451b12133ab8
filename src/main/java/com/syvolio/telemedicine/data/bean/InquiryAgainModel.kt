/*
 * Holds a patient's inquiry details, including identity, guardian, allergy, liver and kidney
 * flags, diagnoses, drug lists and record file paths, as one Serializable value. Its numeric type
 * code can be turned into a video or text inquiry scene.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * Java serialization writes the whole object graph, so nested values such as Drug, MedicineChinese
 * and MedicineDiagnosis must also be serializable for an instance to be written out.
 */
data class InquiryAgainModel(
    val abnormalKidneyFunction: Int?,
    val abnormalLiverFunction: Int?,
    val age: Int,
    val ageMonth: Int,
    val weight: String?,
    val allergicFlag: Int?,
    val allergicHistory: String?,
    val chineseDrugs: List<MedicineChinese>?,
    val department: String,
    val diseaseRelation: MedicineDiagnosis?,
    val diseaseRelationIds: String,
    val diseaseRelationList: List<MedicineDiagnosis>?,
    val drugList: List<Drug>?,
    val drugType: Int,
    val excellentInquiry: Int,
    val guardianIdCard: String?,
    val guardianIdCardType: Int?,
    val guardianName: String?,
    val idCard: String?,
    val idCardType: Int?,
    val kidneyInfo: String?,
    val liverInfo: String?,
    val name: String,
    val patientRecordFilePaths: List<String>?,
    val pharmacyId: Int,
    val phone: String,
    val pregnancyBreastfeeding: Int?,
    val remark: String? = "",
    val set: Any,
    val sex: Int,
    val type: Int
) : Serializable {

    /**
     * Codes 1 and 3 give VIDEO; code 2 gives TEXT. Code 4 and any unknown code also fall back to
     * TEXT, so a scene is always returned.
     */
    fun getInquiryType(): InquiryType.Scene {
        return when (type) {
            1, 3 -> InquiryType.Scene.VIDEO
            2 -> InquiryType.Scene.TEXT
            4 -> InquiryType.Scene.TEXT
            else -> InquiryType.Scene.TEXT
        }
    }
}
