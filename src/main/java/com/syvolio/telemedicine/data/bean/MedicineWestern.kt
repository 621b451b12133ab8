/*
 * Models one Western medicine item as Gson maps it from server field names, plus client-side state
 * such as the expanded flag and the ERP stock fields. Helper methods turn coded integer flags into
 * booleans. getDefErpNum combines ERP stock with the limit field to pick a default quantity. The
 * chronic-disease helpers check and format usage, dosage and frequency together.
 */
package com.syvolio.telemedicine.data.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class MedicineWestern {

    /**
     * Mapped from drugNum. It is separate from erpNum, which getDefErpNum reads.
     */
    @SerializedName("drugNum")
    var amount = 0
    var erpIsUsed = 0
    var erpNum = 0
    var erpMapSumAmount = 0
    var erpDrugId = ""
    var erpName = ""
    var erpSpec = ""
    /**
     * Both erpUnit and packages default to the box unit until the server supplies one.
     */
    var erpUnit = "盒"
    var isExpand = false // 当前药品是否展开

    /**
     * 默认用药数量为限量，除非erp库存更小
     */
    fun getDefErpNum(): Int {
        var num = erpNum
        // The limit replaces the stock only when it is at least 1 and no larger than the stock.
        // With erpNum 5, limit 3 gives 3, limit 8 gives 5, and limit 0 gives 5, so a zero limit
        // applies no cap.
        if (limit in 1..num) {
            num = limit
        }
        return num
    }

    @SerializedName("drugId")
    var id: Int = 0

    @SerializedName("commonName")
    var name: String = ""

    @SerializedName("dosageForms")
    var spec: String = ""

    @SerializedName("packingUnit")
    var packages: String? = "盒"

    /**
     * "realNameFlag": 0–未限制 1-需要实名认证
     */
    @SerializedName("realNameFlag")
    var realNameFlag: Int = 0;

    /**
     * //特殊药品提示标识  sign:特殊管理药物   --国家  hongsign:新疆限制用量  --新疆
     */
    @SerializedName("preventLabel")
    var preventLabel: String = ""

    /**
     * "preventTips": 特殊药品提示信息
     */
    @SerializedName("preventTips")
    var preventTips: String = ""

    /**
     * "minAge": 能用此药品的最小年龄
     */
    @SerializedName("minAge")
    var minAge: Int = 0

    /**
     * "maxAge": 能用此药品的最大年龄
     */
    @SerializedName("maxAge")
    var maxAge: Int = 0

    // 限量
    @SerializedName("maxQuantity")
    var limit: Int = 1

    /**
     * 危险等级	低(1) 高(2) 默认低
     */
    @SerializedName("riskType")
    var highRisk: Int = 1

    /**
     * "trueName":是否需要实名认证(1.否 2.是)
     */
    @SerializedName("trueName")
    var realName: Int = 1

    /**
     * 用法
     */
    @SerializedName("usage")
    var usage: String? = ""

    /**
     * 规格
     */
    @SerializedName("specification")
    var dosage: String? = ""

    /**
     * 频次
     */
    @SerializedName("frequency")
    var frequency: String? = ""

    /**
     * 是否违规药品 1.否 2.是
     */
    @SerializedName("isViolationDrug")
    var isViolationDrug = 0

    /**
     * 是否禁用
     */
    @SerializedName("forbiddenFlag")
    var forbiddenFlag: Int = 0

    /**
     * 是否判断诊断信息 0-否 1-是
     */
    @SerializedName("ifDrugHasDisease")
    var diagnosis: Int = 0

    /**
     * 是否新疆有限量
     */
    @SerializedName("maxquantity_febuary")
    var limitXinJiang: Int = 0

    /**
     * 是否有多个科室的用法 false代表可以不用选择第几个用法
     */
    var isManySubjects = false

    /**
     * 药品分类:1中药,2饮片,3中成药,4西药
     */
    @SerializedName("drugCatagory")
    var drugCategory = 0

    /**
     * 效能id,逗号分隔
     */
    @SerializedName("drugEfficacyIds")
    var effects: String? = null

    fun isHighRisk(): Boolean {
        // highRisk defaults to 1, so only an explicit 2 marks the drug as high risk.
        return highRisk == 2
    }

    /**
     * 根据是否实名认证判断
     */
    fun needRealName(): Boolean {
        //实名认证
        return realName == 2 || realNameFlag == 1
    }

    //是否有诊断信息
    fun hasDiagnosis(): Boolean {
        // Any value other than 1, including the default 0, means no diagnosis check.
        return diagnosis == 1
    }

    /**
     * 检测慢病药品必须的使用方法、剂量、频次信息是否残缺
     */
    fun checkChronicDiseaseRequired(): Boolean {
        // TextUtils.isEmpty treats null and "" alike, so each of the three nullable fields must be
        // both non-null and non-empty.
        return !TextUtils.isEmpty(usage)
                && !TextUtils.isEmpty(dosage)
                && !TextUtils.isEmpty(frequency)
    }

    /**
     * 慢病处方用药信息组装
     */
    fun formatChronicDiseaseUse(): String {
        // Null or empty parts are dropped entirely. If only frequency is set, just the frequency
        // segment is returned; if none are set, the result is an empty string.
        return ((if (TextUtils.isEmpty(usage)) "" else "用法：${usage}；")
                + (if (TextUtils.isEmpty(dosage)) "" else "用量：${dosage}；")
                + (if (TextUtils.isEmpty(frequency)) "" else "频次：${frequency}；"))
    }
}
