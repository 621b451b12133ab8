/*
 * Handles a line-bind check result: after the loading dialog is hidden, a bound merchant's name is
 * saved and the line merchandise manager opens, otherwise shop search opens in line mode.
 */
package com.garneno.mdt.ui.dashboard

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.garneno.mdt.common.bean.MerchantBindBean
import com.garneno.mdt.common.http.callback.OnRequestSuccess

internal class LineBindSuccessCallback<T>(private val fragment: DashboardFragment) : OnRequestSuccess<MerchantBindBean> {
    override fun onSuccess(value: MerchantBindBean?) {
        fragment.hideLoadingDialog()
        // A null response only hides the dialog and navigates nowhere.
        value?.let{
            if (it.data!!.isBind){//已绑定
                // Written before navigating under searchSelectShopName, the same key
                // ShopBindSuccessCallback writes.
                SPUtils.getInstance().put("searchSelectShopName", it.data!!.merchantName)
                ARouter.getInstance().build("/mdt/merchandise/LineMerchandiseManager").navigation()
            }else{//未绑定
                // The lineOrShop extra value line tells the search screen which flow started it.
                ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity").withString("lineOrShop", "line").navigation()
            }
        }
    }
}
