/*
 * Handles a failed shop-bind request by hiding the dashboard's loading dialog and then toasting
 * the error text.
 */
package com.garneno.mdt.ui.dashboard

import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.rzui.toast.ToastUtils

internal class ShopBindFailureCallback(private val fragment: DashboardFragment) : OnRequestException {
    override fun onFailed(errorMsg: String?, code: Int) {
        fragment.hideLoadingDialog()
        // The code argument is ignored; a null or empty message hides the dialog but shows no
        // toast.
        if (!StringUtils.isEmpty(errorMsg)) {
            ToastUtils.show(fragment.requireActivity(), errorMsg!!)
        }
    }
}
