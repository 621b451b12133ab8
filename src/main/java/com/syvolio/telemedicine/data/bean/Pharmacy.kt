/*
 * Settings of the current pharmacy, deserialized by Gson: mostly feature flags, age limits and
 * region codes. The companion constants name account states and province or city codes. Fields
 * without @SerializedName are matched under their Kotlin names. channelDrugMax combines
 * channelDrugMaxList with pharmacyChannel to give a per-channel drug limit.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 药店
 */
class Pharmacy {
    companion object {
        const val STATE_NORMAL = 1
        const val STATE_EXPIRE = 2
        const val STATE_TRIAL = 3
        const val STATE_NONE = 0

        const val PROV_BEIJING = "11"

        /**
         * 成都
         */
        const val CITY_CHENGDU = "5101"

        /**
         * 内蒙古
         */
        const val PROV_NEIMENGGU = "15"

        /**
         * 四川
         */
        const val PROV_SICHUAN = "51"

        /**
         * 新疆
         */
        const val PROV_XINJIANG = "65"

        /**
         * 浙江
         */
        const val PROV_ZHEJIANG = "33"
    }

    /**
     ** 药店ID
     */
    @SerializedName("pharmacyid")
    var pharmacyId: Int = 0

    /**
     ** 连锁ID
     */
    var chainId: Int = 0

    var queueTimeFlag: Int = 0
    var queueTime: Int = 0

    /**
     * 药店名称
     */
    @SerializedName("pharmacyname")
    var pharmacyName: String = ""
    /**
     * 药店账号
     */
    @SerializedName("loginid")
    var account: String = ""
    /**
     * 账号到期信息
     */
    @SerializedName("endtime")
    var expireDesc: String = ""
    /**
     * 账号状态
     */
    @SerializedName("ifforbidden")
    var accountState: Int = 0
    /**
     * 是否取消问诊人年龄限制
     */
    @SerializedName("isXJExcludeAge")
    var isCancelAgeLimit: Boolean = false

    var imageToVideo:Int=0
    var auditProcessToggle:Int?=null
    var scanCode:Int=0
    var payFlag: Int=-1
    var facialComparisonFlag:Int=0

    /**
     * 省份
     */
    @SerializedName("provincecode")
    var provinceCode: String = ""
    @SerializedName("citycode")
    var cityCode: String = ""

    var guardianLimitFlag: Int = 0
    /**
     * 监护人限制年龄
     */
    var guardianLimitAge: Int? = null

    /**
     * Stays null unless the JSON carries pharmacyChannel. channelDrugMax compares each entry's
     * code against this value.
     */
    var pharmacyChannel: Int? = null

    /**
     * 问诊人年龄上限
     */
    @SerializedName("maxAge")
    var maxAge: Int = 120
    /**
     * 问诊人年龄下限
     */
    @SerializedName("minAge")
    var minAge: Int = 0

    var modifyRxFlag: Int = 1
    var channelDrugMaxList: List<ChannelDrugMaxReason>? = null
    var hkmtFlag: Int = 1
    var inquiryTimeFormat: Int? = null

    /**
     * 当前渠道的药品数量上限，限定在 1..5 之间，缺省为 5
     */
    val channelDrugMax: Int
        get() {
            // The first entry whose code equals pharmacyChannel decides the result, and later
            // matches are ignored. A null list or no match gives 5. The value is converted through
            // BigDecimal, truncated and clamped to 1..5, so 3.8 gives 3, 9 gives 5, and 0 or -2
            // gives 1.
            val default = 5
            val list = channelDrugMaxList ?: return default
            for (d in list) {
                if (d.code == pharmacyChannel) {
                    return try {
                        d.value?.toBigDecimal()?.toInt()?.let {
                            when {
                                it > default -> default
                                it < 1 -> 1
                                else -> it
                            }
                        } ?: default
                    } catch (ex: Exception) {
                        // If toBigDecimal rejects the value, the exception is caught here, and the
                        // getter returns 5 instead of throwing.
                        default
                    }
                }
            }
            return default
        }
}
