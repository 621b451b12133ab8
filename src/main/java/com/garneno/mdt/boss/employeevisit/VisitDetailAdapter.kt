package com.garneno.mdt.boss.employeevisit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R

/**
 * Each item type the detail list shows needs a layout here. Types 2 and 4 are also registered in
 * VisitMemberAdapter.
 */
class VisitDetailAdapter(data: MutableList<MultiItemEntity>) : VisitBaseAdapter(data) {
    init {
        addItemType(7, R.layout.item_visit_detail_cust_info)
        addItemType(2, R.layout.item_visit_detail_cust_amount)
        addItemType(4, R.layout.item_visit_cust_medicine)
        addItemType(8, R.layout.item_visit_detail_bottom)
        addItemType(9, R.layout.item_visit_detail_record_title)
        addItemType(10, R.layout.item_visit_detail_record)
        addItemType(11, R.layout.item_visit_detail_record_empty)
    }
}
