/*
 * Holds one MemberContract value as data, extending BaseModel.
 */
package com.garneno.mdt.common.bean

data class MemberContractBean(
    val data: MemberContract
) : BaseModel()
