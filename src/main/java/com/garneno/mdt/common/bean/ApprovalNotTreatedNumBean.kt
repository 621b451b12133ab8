/*
 * Wraps the counts under BaseModel; when built without data, it holds all-zero counts.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class ApprovalNotTreatedNumBean(
    val data: ApprovalNotTreatedNum = ApprovalNotTreatedNum()
) : BaseModel(), Serializable
