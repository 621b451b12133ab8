/*
 * Creates a new DashboardStoreGrowAdapter on every call, as a no-argument factory function object.
 */
package com.garneno.mdt.ui.dashboard

internal object StoreGrowAdapterFactory: () -> DashboardStoreGrowAdapter {
    override fun invoke() = DashboardStoreGrowAdapter()
}
