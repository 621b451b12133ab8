package com.garneno.mdt.boss.memberreturnvisitbymanager.noreturnvisit

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.boss.employeevisit.VisitBaseAdapter

class NoReturnVisitAdapter(data :MutableList<MultiItemEntity>) :VisitBaseAdapter(data) {
    init {
        // Maps each item type number that the list entities report to its layout. An unregistered
        // type gets no layout here.
        addItemType(12, R.layout.item_no_return_visit_header)
        addItemType(1, R.layout.item_visit_cust_info)
        addItemType(2, R.layout.item_visit_cust_amount)
        addItemType(4, R.layout.item_visit_cust_medicine)
        addItemType(6, R.layout.item_visit_sales)

    }
}
