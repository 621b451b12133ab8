/*
 * Debounced click listener for the line-merchandise entry. For non-business accounts with no saved
 * shop code, it opens shop search in "line" mode. With a saved code, it verifies the merchant and
 * sends the result to the line bind callbacks. Other accounts go straight to the line merchandise
 * manager.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.bean.MerchantBindBean
import com.garneno.mdt.common.utils.lastClickTime

class LineClickListener(
    private val singleClick: View,
    private val time: Long,
    private val fragment: DashboardFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val curTimeMillis = System.currentTimeMillis()
        // ignore repeated clicks within the interval, checkable views always pass
        if (curTimeMillis - singleClick.lastClickTime > time || singleClick is Checkable) {
            // The time is recorded before any navigation or request starts, so taps during the
            // network call are filtered too.
            singleClick.lastClickTime = curTimeMillis
            val clickedView = singleClick as ConstraintLayout
            if (AccountManager.getInstance().isNotBusinesses()) {
                val savedShopCode = SPUtils.getInstance().getString("searchSelectShopCode")
                if (savedShopCode.isNullOrEmpty()) {
                    ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity").withString("lineOrShop", "line").navigation()
                } else {
                    HttpNetwork.getVerificationMerchantId(savedShopCode, LineBindSuccessCallback<MerchantBindBean>(fragment), LineBindFailureCallback(fragment))
                }
            } else {
                ARouter.getInstance().build("/mdt/merchandise/LineMerchandiseManager").navigation()
            }
        }
    }
}
