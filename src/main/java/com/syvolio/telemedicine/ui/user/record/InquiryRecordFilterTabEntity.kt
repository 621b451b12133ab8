/*
 * Adapts one InquiryRecordFilter to a text-only tab whose title is the filter text and its amount
 * joined by a space, with no icons.
 */
package com.syvolio.telemedicine.ui.user.record

import com.flyco.tablayout.listener.CustomTabEntity
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter

class InquiryRecordFilterTabEntity(private val filter: InquiryRecordFilter) : CustomTabEntity {
    override fun getTabTitle(): String = filter.text + " " + filter.amount

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0

}
