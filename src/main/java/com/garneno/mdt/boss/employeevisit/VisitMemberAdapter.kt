/*
 * Maps the four row types of the member list (info, amount, medicine and a button row) to their
 * layouts. It reuses the detail list's medicine layout.
 */
package com.garneno.mdt.boss.employeevisit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R

class VisitMemberAdapter(data: MutableList<MultiItemEntity>) : VisitBaseAdapter(data) {
    init {
        addItemType(TYPE_MEMBER_INFO, R.layout.item_visit_cust_info)
        addItemType(TYPE_MEMBER_AMOUNT, R.layout.item_visit_cust_amount)
        addItemType(TYPE_MEMBER_MEDICINE, R.layout.item_visit_cust_medicine)
        addItemType(TYPE_MEMBER_BTN, R.layout.item_visit_btn)
    }
}
