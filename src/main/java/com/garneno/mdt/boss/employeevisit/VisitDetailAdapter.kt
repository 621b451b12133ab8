/*
 * Maps each row type of the visit detail list to its layout. VisitDetailViewModel builds the items
 * through VisitBaseAdapter's builders.
 */
package com.garneno.mdt.boss.employeevisit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R

class VisitDetailAdapter(data: MutableList<MultiItemEntity>) : VisitBaseAdapter(data) {
    init {
        addItemType(TYPE_DETAIL_MEMBER_INFO, R.layout.item_visit_detail_cust_info)
        // VisitMemberAdapter also registers the amount and medicine types, and the medicine type
        // uses the same layout in both.
        addItemType(TYPE_MEMBER_AMOUNT, R.layout.item_visit_detail_cust_amount)
        addItemType(TYPE_MEMBER_MEDICINE, R.layout.item_visit_cust_medicine)
        addItemType(TYPE_DETAIL_BOTTOM, R.layout.item_visit_detail_bottom)
        addItemType(TYPE_DETAIL_RECORD_TITLE, R.layout.item_visit_detail_record_title)
        addItemType(TYPE_DETAIL_RECORD, R.layout.item_visit_detail_record)
        addItemType(TYPE_DETAIL_RECORD_EMPTY, R.layout.item_visit_detail_record_empty)
    }
}
