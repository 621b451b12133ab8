/*
 * Handles a dashboard click by checking deliver-goods menu permission. On success it opens deliver
 * goods with the key and source from the returned data. On refusal it hides the loading dialog and
 * shows the not-bound dialog.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import com.google.gson.Gson
import com.garneno.mdt.common.bean.CheckMenuExtra
import com.garneno.mdt.common.bean.MenuType

internal class DeliverGoodsClick(private val fragment: DashboardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mViewModel.checkMenuPermission(MenuType.MOBILE_DELIVER_GOODS.name, {
            it?.let {
                // The untyped payload is written to JSON and read back to map it onto
                // CheckMenuExtra; a null payload skips navigation.
                val clickInfo = Gson().fromJson(Gson().toJson(it), CheckMenuExtra::class.java)
                fragment.goToDeliverGoods(clickInfo.encryptKey, clickInfo.source)
            }
        }, {
            fragment.hideLoadingDialog()
            fragment.showNotBindErpDialog()
        })
    }
}
