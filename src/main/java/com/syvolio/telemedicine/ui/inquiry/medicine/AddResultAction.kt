/*
 * On a successful medicine insert, plays the add-to-cart animation from the row's increase
 * button's screen position, or finishes the activity when mIsShowCarCode is false; a failure
 * changes nothing.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import android.view.View
import com.syvolio.telemedicine.R

internal class AddResultAction(private val activity: MedicineSearchActivity, private val view: View) : (Boolean) -> Unit {

    override fun invoke(isSucceed: Boolean) {
        if (isSucceed) {
            if (activity.mIsShowCarCode) {
                val location = intArrayOf(0, 0)
                view.findViewById<View>(R.id.increase).getLocationOnScreen(location)
                activity.showAddToCartAnimation(location)
            } else
                activity.finish()
        }
    }
}
