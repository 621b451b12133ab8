/*
 * Holds one merchant settlement review record: the review code, rejection reason, intended
 * services, licences and contact fields. The getters read only auditStatus and turn it into the
 * icon, title, description and button label a screen can show. Each getter falls back to 0 or an
 * empty string for unknown or null codes.
 */
package com.garneno.mdt.common.bean

import android.text.TextUtils
import com.garneno.mdt.R
import java.io.Serializable

/**
 * @ClassName AuditStatus
 * @Description
 * // 入驻的审核状态，0：审核中；1：审核通过；2：审核不通过
 */
data class AuditStatus(
    val id: String? = null,
    val auditStatus: Int? = null,
    val pharmacyType: Int? = null,
    var intentionalProducts: List<MerchantIntentionalProducts>? = null,
    val auditRejectReason: String? = null,
    var userAgentId: String? = null,
    var pharmacyId: String? = null,
    var pharmacyName: String? = null,
    var pharmacyManagerName: String? = null,
    var contactsMobile: String? = null,
    var inviteCode: String? = null,
    var merchantDivision: String? = null,
    var provinceCityDistrict: String? = null,
    var contactsAddress: String? = null,
    var recommendSource: String? = null,
    var licenceList: List<MerchantLicense>? = null,
    var licenceFinish: Boolean? = null,
    var corporationFinish: Boolean? = null,
    var merchantFinish: Boolean? = null
) : Serializable {

    /**
     * Keeps, in list order, only services whose enable field is the string "1" and whose
     * serviceName is non-empty; a null product list gives an empty list.
     */
    fun getProductList(): List<String> {
        var list = arrayListOf<String>()
        intentionalProducts?.let {
            for (products in it) {
                if ("1" == products.enable) {
                    if (!TextUtils.isEmpty(products.serviceName)) {
                        list.add(products.serviceName!!)
                    }
                }
            }
        }
        return list
    }

    /**
     * A null or unknown code returns 0, so the result must not be treated as a valid drawable.
     */
    fun getAuditStatusRes(): Int {
        return when(auditStatus) {
            0-> {
                R.drawable.ic_auditing
            }
            2-> {
                R.drawable.ic_audit_failed
            }
            1-> {
                R.drawable.ic_audit_passed
            }
            else -> {
                0
            }
        }
    }

    fun getAuditStatusText():String {
        return when(auditStatus) {
            0-> {
                "正在审核中"
            }
            2-> {
                "很抱歉，审核未通过"
            }
            1-> {
                "恭喜您，审核通过"
            }
            else -> {
                ""
            }
        }
    }
    /**
     * Code 1, like null, yields an empty string; a rejection with no reason still shows the prefix
     * followed by nothing.
     */
    fun getAuditDescription():String {
        return when(auditStatus) {
            0-> {
                """
            运营人员将在1个工作日内完成审核，
            请您耐心等待
        """.trimIndent()
            }
            2-> {
                "驳回原因："+(auditRejectReason ?: "")
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Only the passed and rejected states offer an action; code 0 and null give an empty label.
     */
    fun getOperationalText():String {
        return when(auditStatus) {
            1-> {
                "前往工作台"
            }
            2-> {
                "重新填写资料"
            }
            else -> {
                return ""
            }
        }
    }

}
