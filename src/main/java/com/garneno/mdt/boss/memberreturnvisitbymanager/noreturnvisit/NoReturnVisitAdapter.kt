/*
 * Displays members with no return visit as a multi-type list: the constructor binds a row layout
 * to each of five item types from VisitBaseAdapter, including this screen's own header.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager.noreturnvisit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.boss.employeevisit.VisitBaseAdapter

class NoReturnVisitAdapter(data :MutableList<MultiItemEntity>) :VisitBaseAdapter(data) {
    init {
        addItemType(TYPE_MEMBER_WHF_HEADER, R.layout.item_no_return_visit_header)
        addItemType(TYPE_MEMBER_INFO, R.layout.item_visit_cust_info)
        addItemType(TYPE_MEMBER_AMOUNT, R.layout.item_visit_cust_amount)
        addItemType(TYPE_MEMBER_MEDICINE, R.layout.item_visit_cust_medicine)
        addItemType(TYPE_MEMBER_EMPLOYEE, R.layout.item_visit_sales)

    }
}
