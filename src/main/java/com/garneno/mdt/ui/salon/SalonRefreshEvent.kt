/*
 * Carries a salon id with its like state and its comment and praise counts, all nullable.
 */
package com.garneno.mdt.ui.salon

data class SalonRefreshEvent(
    val salonId: String?,
    val isLiked : Boolean?,
    val commentNum: Int?,
    val praiseNum: Int?
)
