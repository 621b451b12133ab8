/*
 * Describes one member row, deriving a display name from the name or phone, and one tag list from
 * either of two tag fields.
 */
package com.garneno.mdt.common.bean

import com.blankj.utilcode.util.StringUtils

open class VisitMemberItem(
    val memberId: String? = "",
    val avatar: String? = "",
    val gender: String? = "",
    val phone: String? = "",
    val memberName: String? = "",
    val isVip: Boolean? = false,
    var illnessTagList: List<String>? = null,
    var illnessListTag: List<String>? = null,
    val totalConsumption: String? = "",
    val currentConsumptionAmount: String? = "",
    val visitDrugRecords: List<VisitDrugRecord>? = null,
    val clerkName: String? = "",
    val totalConsumptionAmount: String? = "",
    val lastYearBuyCount: String? = "",
    // 回访任务id与回访话术模板id，开始回访时带入H5
    val taskId: String? = "",
    val patientExpressTemplateId: String? = ""
) {
    // Falls back to "用户" plus the last four digits of the phone number when no name is set
    val showMemberName: String?
        get() = if (StringUtils.isEmpty(memberName)) {
            val phone = this.phone
            // Phone 12345678 gives 用户5678; a phone of four or fewer characters is used whole, and
            // a null phone gives just 用户.
            if (phone != null && phone.length > 4) {
                "用户${phone.substring(phone.length - 4, phone.length)}"
            } else {
                "用户${phone ?: ""}"
            }
        } else {
            memberName
        }

    /**
     * illnessTagList wins whenever it is non-null, even if empty; otherwise illnessListTag is
     * returned, which may itself be null.
     */
    val flagList: List<String>?
        get() = illnessTagList ?: illnessListTag
}
