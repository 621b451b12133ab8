/*
 * Process-wide holder of the order source logo list, which OrderMainActivity fills. It maps a
 * source code to a logo URL.
 */
package com.garneno.mdt.ui.order

import com.garneno.mdt.common.bean.OrderSourceLogoBean

class OrderSourceLogoCache private constructor() {

    companion object {
        /**
         * Created on first call and reused afterwards.
         */
        private fun getInstance(): OrderSourceLogoCache {
            if (instance == null) {
                instance = OrderSourceLogoCache()
            }
            return instance!!
        }

        private var instance: OrderSourceLogoCache? = null

        fun get(): OrderSourceLogoCache {
            return getInstance()
        }
    }

    /**
     * Null means the list has not been loaded yet.
     */
    var orderSourceLogoList: List<OrderSourceLogoBean>? = null

    /**
     * The first entry with a matching code wins. The result is "" when the code is null, the list
     * is not loaded, nothing matches, or the matching URL is null.
     */
    fun getOrderSourceLogo(orderSourceCode: String?): String {
        var logoUrl = ""
        if (orderSourceCode != null) {
            if (orderSourceLogoList != null) {
                for(orderBean in orderSourceLogoList!!) {
                    if (orderSourceCode == orderBean.channelServiceCode) {
                        logoUrl = orderBean.serviceCenterChannelLogoUrl ?: ""
                        break
                    }
                }
            }
        }
        return logoUrl
    }

}
