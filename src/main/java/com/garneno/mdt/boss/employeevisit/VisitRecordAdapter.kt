package com.garneno.mdt.boss.employeevisit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R

/**
 * Only item types 1 and 3 get layouts in this adapter.
 */
class VisitRecordAdapter(data: MutableList<MultiItemEntity>) : VisitBaseAdapter(data) {
    init {
        // item types: 1 = customer info row, 3 = visit info row
        addItemType(TYPE_MEMBER_INFO, R.layout.item_visit_cust_info)
        addItemType(TYPE_MEMBER_VISIT_INFO, R.layout.item_visit_info)
    }
}
