/*
 * Holds two required Int values, isClick and status, with no defaults.
 */
package com.garneno.mdt.common.bean

data class MemberContract(
    val isClick: Int,
    val status: Int
)
