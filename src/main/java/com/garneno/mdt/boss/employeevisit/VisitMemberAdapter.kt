package com.garneno.mdt.boss.employeevisit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R

/**
 * Type 4 uses the same layout as in VisitDetailAdapter. Type 2 maps to a different layout there.
 */
class VisitMemberAdapter(data: MutableList<MultiItemEntity>) : VisitBaseAdapter(data) {
    init {
        addItemType(1, R.layout.item_visit_cust_info)
        addItemType(2, R.layout.item_visit_cust_amount)
        addItemType(4, R.layout.item_visit_cust_medicine)
        addItemType(5, R.layout.item_visit_btn)
    }
}
