/*
 * Represents one row for a multi-item list adapter, whose getItemType reports the fixed
 * constructor type, while the other fields are set after construction.
 */
package com.garneno.mdt.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * @package com.garneno.mdt.common.bean
 * @className ApprovalNodeItem
 */
class ApprovalNodeItem(val type: Int) : MultiItemEntity, Serializable {
    var approvalNode: ApprovalNode? = null
    var approverInfo: ApproverInfo? = null
    /**
     * Declared nullable, so readers must handle null as well as false.
     */
    var isLastNode: Boolean?=false
    override fun getItemType(): Int {
        return type
    }
    companion object {
        const val EMPTY = 0
        const val NODE = 1
        const val APPROVER = 2
    }
}
