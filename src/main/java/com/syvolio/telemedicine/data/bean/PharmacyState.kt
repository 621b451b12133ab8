/*
 * Status and feature switches of a pharmacy as returned by the server, deserialized by Gson. Many
 * properties have private setters or are val, so other Kotlin code can only read them, while Gson
 * still fills them through reflection on the fields. Several names match fields of Pharmacy, but
 * here the channel comes from the bussinessType key.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class PharmacyState {
    /**
     * 药店名
     */
    @SerializedName("pharmacyName")
    var pharmacyName: String = ""
    @SerializedName("provinceCode")
    var provinceCode: String = ""
    /**
     * 慢病标识
     */
    @SerializedName("ncdFlag")
    var chronicDiseaseFlag: Boolean = false

    /**
     * Nullable, so a missing bussinessType stays null rather than becoming 0.
     */
    @SerializedName("bussinessType")
    var pharmacyChannel: Int? = null             //业务类型
        private set

    @SerializedName("inquiryTimeFormat")
    var inquiryTimeFormat: Int? = null
        private set

    @SerializedName("offlineFlag")
    var offlineFlag: Int = 0                //线下问诊开关
        private set

    @SerializedName("erpPrescription")
    var erpPrescription: Int = 0

    /**
     * 是否有专科门诊权限
     */
    @SerializedName("specialistClinic")
    var specialist: Boolean = false

    /**
     * 是否有卓越问诊权限
     */
    @SerializedName("excellentInquiryFlag")
    var excellentInquiry: Boolean = false

    /**
     * 是否开启处方自动提交
     */
    @SerializedName("autoSubmit")
    var autoPrescriptions:Boolean=false
        private set

    @SerializedName("guardianLimitFlag")
    var guardianLimitFlag: Int = 0                      // 监护人问诊开关

    @SerializedName("guardianLimitAge")
    var guardianLimitAge: Int? = null           // 监护人限制年龄
    /**
     * The switch and the duration are separate keys. queueTime is read even when queueTimeFlag is
     * 0.
     */
    @SerializedName("queueTimeFlag")
    var queueTimeFlag: Int = 0                //等待时间开关
        private set

    @SerializedName("queueTime")
    var queueTime: Int = 0
        private set

    @SerializedName("chainId")
    var chainId: Int = 0
        private set

    @SerializedName("scanCode")
    var scanCode: Int = 0                //扫码开关

    @SerializedName("facialComparisonFlag")
    var facialComparisonFlag: Int=0     // 是否开启人脸比对

    @SerializedName("imageTextTovideoFlag")
    var imageToVideo: Int = 0         // 图文转视频开关
        private set

    @SerializedName("auditProcessToggle")
    var auditProcessToggle: Int?=null        // 审方流程开关
        private set

    /**
     * The default is -1, so an absent payFlag can be told apart from an explicit 0.
     */
    @SerializedName("payFlag")
    var payFlag: Int=-1   //支付开关

    /**
     * 是否同意协议
     */
    @SerializedName("agreementFlag")
    var agreement: Boolean = false

    /**
     * 是否取消问诊人年龄限制
     */
    @SerializedName("isXJExcludeAge")
    var isCancelAgeLimit: Boolean = false
        private set
    /**
     * 问诊人年龄上限
     */
    @SerializedName("maxAge")
    val maxAge: Int = 120
    /**
     * 问诊人年龄下限
     */
    @SerializedName("minAge")
    var minAge: Int = 0
        private set
    /**
     * modifyRxFlag and hkmtFlag are val with default 1, which stays in place when their keys are
     * missing. Kotlin code cannot change either value after deserialization.
     */
    @SerializedName("modifyRxFlag")
    val modifyRxFlag: Int = 1
    @SerializedName("hkmtFlag")
    val hkmtFlag: Int = 1
}
