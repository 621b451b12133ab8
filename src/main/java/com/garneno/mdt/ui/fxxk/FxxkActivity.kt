/*
 * Hosts an order list fragment and an order filter fragment on one screen and serves both through
 * the IOrderFilterParams and IOrderPrint interfaces. initView creates the two fragments lazily and
 * places them in their containers, while initData fetches the order sources and, only when the
 * shared logo cache is empty, the source logos. The filter fragment writes its choices through
 * setOrderFilterParams into the single filterParams object, after which the order list is asked to
 * refresh. printOrder hands an order to the print view model, which initView sets up and onDestroy
 * releases.
 */
package com.garneno.mdt.ui.fxxk

import androidx.activity.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderFilterParams
import com.garneno.mdt.boss.order.IOrderPrint
import com.garneno.mdt.boss.orderfilter.OrderFiltersFragment
import com.garneno.mdt.boss.orderprint.BaseOrderPrintViewModel
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderSource
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderSourceLogo
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityOrderMainBinding
import com.garneno.mdt.ui.order.MainOrderFragment
import com.garneno.mdt.ui.order.OrderSourceLogoCache
import com.garneno.mdt.ui.order.OrderSourceLogoEvent
import org.greenrobot.eventbus.EventBus
import com.syvolio.telemedicine.util.ToastUtil

class FxxkActivity : BaseBindingActivity<ActivityOrderMainBinding>(), IOrderFilterParams, IOrderPrint {

    // 筛选参数 filter
    private val filterParams = OrderFilterParams()
    /**
     * Starts as an empty list and is replaced by the fetched sources; a response without data
     * leaves it null, which getOrderSource turns into an empty list.
     */
    private var orderSourceList: MutableList<OrderSourceBean>? = mutableListOf()

    private val mViewModel by viewModels<BaseOrderPrintViewModel>()


    /**
     * 订单列表
     */
    private val mainOrderFragment: MainOrderFragment by lazy {
        MainOrderFragment.newInstance(true)
    }

    /**
     * 过滤参数的fragment
     */
    private val filterFragment: OrderFiltersFragment by lazy {
        OrderFiltersFragment.newInstance()
    }


    override fun initView() {
        // The print view model is prepared first, ahead of the two fragment transactions below.
        mViewModel.initPrint(this)
        FragmentUtils.replace(
            supportFragmentManager,
            mainOrderFragment,
            com.garneno.mdt.R.id.order_container
        )
        FragmentUtils.replace(
            supportFragmentManager,
            filterFragment,
            com.garneno.mdt.R.id.filter_container
        )
    }

    override fun initData() {
        // A failed request only shows a toast, so the list keeps whatever value it had before.
        HttpNetwork.getOrderSource(OnRequestSuccess<OrderSource> {
            orderSourceList = it?.data?.toMutableList()
        }, OnRequestException { _, _ -> ToastUtil.showToast(this@FxxkActivity, "订单来源获取失败", 0) })
        // Logos are requested only while the shared cache holds none, so reopening this screen
        // after a successful load sends no request.
        if (OrderSourceLogoCache.get().orderSourceLogoList == null) {
            initOrderSourceLogo(5)
        }
    }

    /**
     * Each failure calls this again with one less retry until the count drops below zero, so a
     * start of 5 allows up to six requests. A success with data stores the list in the shared
     * cache and posts an OrderSourceLogoEvent for listeners; a success with null data neither
     * caches nor retries.
     */
    private fun initOrderSourceLogo(retryTime: Int) {
        if (retryTime >= 0) {
            HttpNetwork.getOrderSourceLogo(OnRequestSuccess<OrderSourceLogo> {
                run SUCCESS@{
                    it?.data?.let { list ->
                        OrderSourceLogoCache.get().orderSourceLogoList = list
                        EventBus.getDefault().post(OrderSourceLogoEvent())
                        return@SUCCESS
                    }
                }
            }, OnRequestException { _, _ ->
                initOrderSourceLogo(retryTime - 1)
            })
        }
    }


    override fun setBindingView(): Int = R.layout.activity_order_main

    override fun getOrderFilterParams(): OrderFilterParams = filterParams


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
        // keeping its earlier value.
        filterParams.createTimeIndex = createTimeIndex
        filterParams.sourceType = sourceType
        filterParams.payType = payType
        filterParams.prescriptionCategory = prescriptionCategory
        filterParams.distributionType = distributionType
        filterParams.abnormalType = abnormalType
        filterParams.payStatus = payStatus
        filterParams.chainId = chainId
        filterParams.merchantIds = merchantIds
        // The refresh comes after every field is written, so the reload sees the complete new
        // filter.
        mainOrderFragment?.refresh()
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible to later
     * callers.
     */
    override fun getOrderSource(): MutableList<OrderSourceBean> = orderSourceList ?: mutableListOf()

    /**
     * This screen offers no stores; each call returns a new empty list.
     */
    override fun getOrderStore(): MutableList<OrderStoreBean> = mutableListOf()

    override fun printOrder(order: Order) {
        mViewModel.printOrderBean = order
        mViewModel.printOrder()
    }

    override fun onDestroy() {
        // The print view model is released before the activity's own teardown runs.
        mViewModel.onDestroy()
        super.onDestroy()
    }

    fun showFilter() {
        filterFragment?.show()
    }

}
