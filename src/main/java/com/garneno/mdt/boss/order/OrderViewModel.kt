/*
 * Drives an order screen from a stored activity. init places a new OrderFiltersFragment in
 * R.id.filter_container and starts print support, and the other actions then use that activity and
 * fragment. goSearch opens the search screen and passes the chosen date range when there is one.
 * goFilter shows the filter panel, and goPrinterSetting opens the printer list only after the
 * Bluetooth adapter check passes.
 */
package com.garneno.mdt.boss.order

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.orderfilter.OrderFiltersFragment
import com.garneno.mdt.boss.orderprint.BaseOrderPrintViewModel
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.utils.MLSPUtil

class OrderViewModel : BaseOrderPrintViewModel() {
    var activity: BaseActivity? = null
    var filterFragment: OrderFiltersFragment? = null
    /**
     * Must be called before goSearch or goFilter, since both read the activity and fragment stored
     * here.
     */
    fun init(activity: BaseActivity) {
        this.activity = activity
        filterFragment = OrderFiltersFragment.newInstance()
        FragmentUtils.replace(activity.supportFragmentManager, filterFragment!!, R.id.filter_container)
        initPrint(activity)
    }

    fun back() {
        activity?.finish()
    }

    fun goSearch() {
        // The activity must be set and must implement IOrderFilterParams, or this cast throws.
        // With no createTimeIndex, search opens without a dateRange extra.
        if ((activity as IOrderFilterParams).getOrderFilterParams().createTimeIndex == null) {
            ARouter.getInstance().build("/mdt/boss/OrderSearchActivity").navigation()
        } else {
            ARouter.getInstance().build("/mdt/boss/OrderSearchActivity")
                    .withInt("dateRange", (activity as IOrderFilterParams).getOrderFilterParams().createTimeIndex!!)
                    .navigation()
        }

    }

    fun goFilter() {
        filterFragment?.show()
    }

    fun goPrinterSetting() {

        checkBluetoothAdapter {
            ARouter.getInstance().build("/mdt/boss/OrderPrintDevicesActivity").navigation()
        }

    }

    /**
     * When the printer disconnects, the saved printer address and name are overwritten so none is
     * remembered.
     */
    override fun bluetoothDisconnect() {
        MLSPUtil.put("printerAdd", "")
        MLSPUtil.put("printerName", "")
    }
}
