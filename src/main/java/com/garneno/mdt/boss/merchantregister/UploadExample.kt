package com.garneno.mdt.boss.merchantregister

/**
 * Upload slot codes that identify which document image is being uploaded; one code can mean
 * different documents for enterprise and individual merchants.
 */
object UploadExample {
    /** 企业：医疗器械经营许可证  个人：医疗器械经营,生产备案凭证 */
    const val medicalLicense = 1

    /** 企业：营业执照  个人：身份证 */
    const val merchantLicense = 2

    /** 企业：药品经营质量管理 */
    const val medicalQualityLicense = 3

    /** 企业：药品经营许可证 */
    const val medicalApparatus = 4

    /** 企业：门头照 */
    const val merchantTop = 5

    /** 企业：机构内景-处方审核区 */
    const val merchantInner = 6

    /** 企业：身份证国徽  预留个人 */
    const val idCardNational = 7

    /** 企业：身份证人像  预留个人 */
    const val idCardFace = 8

    /** 企业：食品经营许可证 */
    const val foodLicense = 9

    /** 企业：二类医疗器械营业执照 */
    const val secondMedicalApparatus = 10

    /** 营业执照，本人手持 */
    const val personWithIdCard = 11
}
