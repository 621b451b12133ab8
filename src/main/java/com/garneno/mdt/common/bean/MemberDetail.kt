/*
 * Holds one member's profile, spending totals and regularly bought drugs, mostly as text, and
 * derives two-decimal display strings from the spending amount fields.
 */
package com.garneno.mdt.common.bean

import java.text.DecimalFormat

/**
 * Amount and count fields stay as strings, so numeric checks only happen in the getters below.
 */
data class MemberDetail(
        val avatar: String,
        val gender: String,
        val memberName: String,
        val isVip: Boolean,
        val phone: String,
        val memberCardNo: String,
        val age: String,
        val birthday: String,
        val idNumber: String,
        val address: String,
        val registMerchantName: String,
        val fromChannel: String,
        val registTime: String,
        val enrollmentTime: String,
        val remark: String,
        val illnessTagList: List<String>,
        val customerSegmentation: List<String>,

        val totalConsumptionOrderCount: String,
        val totalConsumptionAmount: String,
        val totalRefundOrderCount: String,
        val totalRefundAmount: String,
        val perCustomerTransaction: String,
        val lastConsumptionTime: String,

        val memberPoints: String,//积分
        val couponCount: String,//优惠券

        val regularPurchaseDrugs: MutableList<RegularPurchaseDrug>//常用药品
) {
    val totalAmount: String
        get() {
            return DecimalFormat("0.00").format(totalConsumptionAmount.toDouble())
        }

    val perPrice: String
        get() {
            // Same pattern as totalAmount; the decimal separator follows the default locale's
            // format symbols.
            return DecimalFormat("0.00").format(perCustomerTransaction.toDouble())
        }
}
