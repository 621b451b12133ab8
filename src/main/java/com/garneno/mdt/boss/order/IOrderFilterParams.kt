/*
 * Contract for a holder of order filter state: it returns the current filter params and the source
 * and store option lists, and takes new filter values, each of which may be null.
 */
package com.garneno.mdt.boss.order

import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean

interface IOrderFilterParams {
    /**
     * OrderViewModel.goSearch casts its activity to this interface and reads createTimeIndex from
     * the returned params.
     */
    fun getOrderFilterParams(): OrderFilterParams
    fun getOrderSource(): List<OrderSourceBean> //获取订单来源渠道
    fun getOrderStore(): List<OrderStoreBean> //获取门店
    fun setOrderFilterParams(
            createTimeIndex: Int?,
            sourceType: String?,
            payType: String?,
            prescriptionCategory: String?,
            distributionType: String?,
            abnormalType: String?,
            payStatus: String?,
            chainId: String?,
            merchantIds: String?,
    )
}
