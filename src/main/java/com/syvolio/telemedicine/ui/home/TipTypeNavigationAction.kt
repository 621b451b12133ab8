/*
 * Routes a tap on the home tip by fragment.mTipType. A value of -1 opens pre-open orders, 3 or 5
 * opens pharmacist management with argument 1, and 4 or 6 opens it without that argument. Any
 * other value opens prescription records from 30 days ago to today.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.ui.user.pharmacist.PharmacistManagerActivity
import com.syvolio.telemedicine.ui.user.record.RxRecordFiltersActivity
import com.syvolio.telemedicine.ui.user.record.preopenorder.PreOpenOrderActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class TipTypeNavigationAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.mTipType == -1) {
            PreOpenOrderActivity.launch(fragment.mContext)
        } else if (fragment.mTipType == 3 || fragment.mTipType == 5) {
            PharmacistManagerActivity.launch(fragment.mContext, 1)
        } else if (fragment.mTipType == 4 || fragment.mTipType == 6) {
            PharmacistManagerActivity.launch(fragment.mContext)
        } else {
            // Show records of the last 30 days
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = format.format(Date())
            val calendar = Calendar.getInstance()
            calendar.time = Calendar.getInstance().time
            // Calendar is lenient by default, so an out-of-range day rolls back into earlier
            // months. For example, day 10 minus 30 gives -20, which normalises to a day in the
            // previous month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 30)
            val startDate = format.format(calendar.time)
            // The start and end dates are passed as yyyy-MM-dd strings in the default locale.
            RxRecordFiltersActivity.launch(fragment.mContext, startDate, date, false, 3)
        }
    }
}
