/*
 * Launches PharmacistDetailActivity for the pharmacist bound to a tapped card, using the adapter's
 * context.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.ui.home.pharmacist.PharmacistDetailActivity

internal class PharmacistCardClickAction(
    private val adapter: HomeFragment.HomePharmacistAdapter,
    private val item: Pharmacist,
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException if adapter.context is null at tap time.
        PharmacistDetailActivity.launch(adapter.context!!.mContext, item)
    }
}
