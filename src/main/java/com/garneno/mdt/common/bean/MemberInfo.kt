/*
 * Holds one member's profile and purchase figures, all as strings apart from isVip, and formats
 * the total consumption as a two-decimal amount for display.
 */
package com.garneno.mdt.common.bean

import java.text.DecimalFormat

/**
 * 会员信息
 */
data class MemberInfo(
    val avatar: String,
    val gender: String,
    val memberName: String,
    val isVip: Boolean,
    val phone: String,
    val memberPoints: String,
    val totalConsumption: String,
    val lastYearBuyTimes: String,
    val lastConsumptionTime: String,
    val lastVisitDate: String,
    val memberId: String
){
    fun getTotalAmount():String{
        val decimalFormat = DecimalFormat("0.00")
        // Throws NumberFormatException if totalConsumption is not numeric; otherwise pads or
        // rounds to two places, e.g. "12.5" becomes "12.50".
        return decimalFormat.format(totalConsumption.toDouble())
    }
}
