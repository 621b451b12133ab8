/*
 * Base class for order screens that host OrderListFragment pages. It owns one OrderFilterParams
 * instance, which children read through getOrderFilterParams and change through
 * setOrderFilterParams. That setter writes each field and then calls the subclass's refreshOrders.
 * initData fetches the order source list for the filter choices, and printing goes through the
 * shared OrderViewModel, which is told to clean up in onDestroy.
 */
package com.garneno.mdt.boss.order

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderSource
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.syvolio.telemedicine.util.ToastUtil

/**
 * 承载 OrderListFragment 的订单页（订单列表、订单搜索结果）：持有筛选条件与订单来源，
 * 筛选改变后由 refreshOrders 刷新列表；打印交给 OrderViewModel。
 */
abstract class OrderHostActivity<T : ViewDataBinding> : BaseBindingActivity<T>(), IOrderFilterParams, IOrderPrint {

    protected val mViewModel by viewModels<OrderViewModel>()

    /**
     * Changed in place and never replaced, so each holder of this reference sees the updates.
     */
    protected val filterParams = OrderFilterParams()
    private var orderSourceList: List<OrderSourceBean>? = null

    /** 按当前筛选条件刷新列表。 */
    protected abstract fun refreshOrders()

    override fun initData() {
        HttpNetwork.getOrderSource(OnRequestSuccess<OrderSource> {
            // Stays null until the request returns, and also when it fails.
            orderSourceList = it?.data
        }, OnRequestException { _, _ ->
            ToastUtil.showToast(this@OrderHostActivity, "订单来源获取失败", 0)
        })
    }

    override fun getOrderFilterParams(): OrderFilterParams = filterParams

    /**
     * Returns an empty list before the sources arrive or after a failed request.
     */
    override fun getOrderSource(): List<OrderSourceBean> = orderSourceList ?: ArrayList()

    /**
     * Returns a new empty list on each call.
     */
    override fun getOrderStore(): List<OrderStoreBean> = ArrayList()

    override fun setOrderFilterParams(
        createTimeIndex: Int?,
        sourceType: String?,
        payType: String?,
        prescriptionCategory: String?,
        distributionType: String?,
        abnormalType: String?,
        payStatus: String?,
        chainId: String?,
        merchantIds: String?
    ) {
        // All nine fields are overwritten, so a null argument clears that filter instead of
        // keeping the old value.
        filterParams.createTimeIndex = createTimeIndex
        filterParams.sourceType = sourceType
        filterParams.payType = payType
        filterParams.prescriptionCategory = prescriptionCategory
        filterParams.distributionType = distributionType
        filterParams.abnormalType = abnormalType
        filterParams.payStatus = payStatus
        filterParams.chainId = chainId
        filterParams.merchantIds = merchantIds
        refreshOrders()
    }

    override fun printOrder(order: Order) {
        // Puts the order on the view model first, because printOrder takes no arguments.
        mViewModel.printOrderBean = order
        mViewModel.printOrder()
    }

    override fun onDestroy() {
        // The view model cleanup runs before the superclass teardown.
        mViewModel.onDestroy()
        super.onDestroy()
    }
}
