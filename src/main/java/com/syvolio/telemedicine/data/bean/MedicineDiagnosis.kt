/*
 * Describes a disease or diagnosis read from server JSON, tagged by `type` as none, recent visit
 * diagnosis or chronic disease. The derived `diseaseStr` picks whichever of the two name fields
 * has text. The fields `selected` and `timeDay` carry no `SerializedName`, so Gson can fill them
 * only by their own names. The class is `Serializable`.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MedicineDiagnosis : Serializable {

    /**
     * These are the values `type` takes; it stays `TYPE_NONE` until the JSON supplies
     * "diseaseType".
     */
    companion object {

        // 无
        const val TYPE_NONE = 0

        // 近期就诊诊断
        const val TYPE_RECENT = 1

        // 慢病管理疾病
        const val TYPE_CHRONIC = 2

    }

    // 随访疾病id
    @SerializedName(value = "diseaseRelationId", alternate = ["diagnosisId"])
    var id = 0

    // 疾病类型
    @SerializedName(value = "diseaseType")
    var type = TYPE_NONE

    // 诊断名称
    @SerializedName(value = "diseaseName")
    var diagnosis = ""

    // 疾病名（用药提醒疾病）
    @SerializedName(value = "disease")
    var disease = ""

    // 诊断名（就诊诊断疾病）
    @SerializedName(value = "diagnosisName")
    var diagnosisName = ""

    /**
     * The getter never reads the stored value. It returns `disease` when that has non-blank text,
     * otherwise `diagnosisName` when that is non-blank, otherwise "". For example, `disease` "  "
     * with `diagnosisName` "X" gives "X".
     */
    var diseaseStr = ""
        get() = when {
            // 为慢病时
            !disease.isNullOrBlank() -> {
                disease
            }

            // 为就诊
            !diagnosisName.isNullOrBlank() -> {
                diagnosisName
            }

            else -> {
                ""
            }
        }

    // 疾病别名
    @SerializedName(value = "alias")
    var diseaseAlias: String? = ""

    // 疾病类目
    @SerializedName(value = "diseaseCategory")
    var category = ""

    // 发病时间单位
    @SerializedName(value = "timeUnit")
    var unit: String? = ""

    // 发病时间（单位为里面的一种）年，月，周，天
    @SerializedName(value = "time")
    var timeDesc = ""

    // 疾病发病时间上限
    @SerializedName(value = "upperTime")
    var upperTime: String? = ""

    // 疾病发病时间上限单位
    @SerializedName(value = "upperTimeUnit")
    var upperUnit: String? = ""

    // 疾病发病时间下限
    @SerializedName(value = "lowerTime")
    var lowerTime: String? = ""

    // 疾病发病时间下限单位
    @SerializedName(value = "lowerTimeUnit")
    var lowerUnit: String? = ""

    /**
     * A nested list whose inner lists each hold a group of strings; it starts empty.
     */
    @SerializedName(value = "combinedDrugsList")
    var combinedDrugsList = mutableListOf<MutableList<String>>()

    // 是否选中
    var selected = false

    // 持续天数
    var timeDay = 0
}
