/*
 * Order home screen that hosts the order list and filter fragments and acts as their shared source
 * of filter settings and order sources. Filter changes come back through setOrderFilterParams,
 * which rewrites the one filterParams object and then refreshes the list fragment. initData loads
 * order sources and, only if the process-wide logo cache is empty, loads source logos and posts
 * OrderSourceLogoEvent once they are cached. Printing goes through a view model that is set up in
 * initView and released in onDestroy.
 */
package com.garneno.mdt.ui.order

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
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityOrderMainBinding
import org.greenrobot.eventbus.EventBus
import com.garneno.mdt.common.bean.OrderSourceLogo
import com.garneno.mdt.common.bean.OrderSource
import com.syvolio.telemedicine.util.ToastUtil

/**
 * 订单主页
 */
class OrderMainActivity : BaseBindingActivity<ActivityOrderMainBinding>(), IOrderFilterParams, IOrderPrint {

    /**
     * This single instance is handed out by getOrderFilterParams and changed in place, so every
     * holder of the reference sees later filter changes.
     */
    private val filterParams = OrderFilterParams()
    /**
     * Starts empty and is replaced by the response data, which may be null.
     */
    private var orderSourceList: List<OrderSourceBean>? = ArrayList()
    private val mViewModel: BaseOrderPrintViewModel by viewModels()
    /**
     * Lazy, so initView and setOrderFilterParams work on the same fragment instance.
     */
    private val mainOrderFragment: MainOrderFragment by lazy { MainOrderFragment.newInstance(true) }
    private val filterFragment: OrderFiltersFragment by lazy { OrderFiltersFragment.newInstance() }

    override fun setBindingView(): Int {
        return R.layout.activity_order_main
    }

    override fun initView() {
        mViewModel.initPrint(this)

        FragmentUtils.replace(
            supportFragmentManager,
            mainOrderFragment,
            R.id.order_container,
        )

        FragmentUtils.replace(
            supportFragmentManager,
            filterFragment,
            R.id.filter_container,
        )
    }

    override fun initData() {

        // The request is asynchronous, so getOrderSource returns an empty list until it succeeds.
        // On failure the list is left as it was and a toast is shown.
        HttpNetwork.getOrderSource(OnRequestSuccess<OrderSource> {
            this@OrderMainActivity.orderSourceList = it?.data
        }, OnRequestException{ _, _ ->
            ToastUtil.showToast(this@OrderMainActivity, "订单来源获取失败", 0)
        }
        )

        // The cache outlives this activity, so logos loaded once are reused when the screen is
        // opened again.
        if (OrderSourceLogoCache.get().orderSourceLogoList == null) {
            // With 5 remaining retries, up to six requests are made.
            initOrderSourceLogo(5)
        }
    }

    // 失败时重试，retryTime 为剩余重试次数
    private fun initOrderSourceLogo(retryTime: Int) {
        // Each failure calls again with one less, so the calls run 5, 4, 3, 2, 1, 0, and the call
        // with -1 does nothing.
        if (retryTime >= 0) {
            HttpNetwork.getOrderSourceLogo(OnRequestSuccess<OrderSourceLogo>{
                    // If the response or its data is null, nothing is cached, no event is posted
                    // and no retry happens.
                    it?.let { bean -> bean.data?.let { data ->
                        OrderSourceLogoCache.get().orderSourceLogoList = data
                        // Listeners use this to redraw logos now that the cache is filled.
                        EventBus.getDefault().post(OrderSourceLogoEvent())
                    } }
                }, OnRequestException{ _, _ ->
                    initOrderSourceLogo(retryTime - 1)
                }
            )
        }
    }

    override fun getOrderFilterParams(): OrderFilterParams {
        return filterParams
    }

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
        // Every field is overwritten, so a null argument clears that filter.
        filterParams.let {
            it.createTimeIndex = createTimeIndex
            it.sourceType = sourceType
            it.payType = payType
            it.prescriptionCategory = prescriptionCategory
            it.distributionType = distributionType
            it.abnormalType = abnormalType
            it.payStatus = payStatus
            it.chainId = chainId
            it.merchantIds = merchantIds
        }

        // Called after the fields are set, so the list reloads with the new values.
        mainOrderFragment.refresh()
    }

    override fun getOrderSource(): List<OrderSourceBean> {
        // A null list becomes a new empty list, so callers never get null.
        return if (orderSourceList == null) {
            ArrayList()
        } else {
            orderSourceList!!
        }
    }

    override fun getOrderStore(): List<OrderStoreBean> {
        return ArrayList()
    }

    override fun printOrder(order: Order) {
        // The order is handed to the view model through this field before the print call.
        mViewModel.printOrderBean = order
        mViewModel.printOrder()
    }

    override fun onDestroy() {
        // The view model is released before the activity's own teardown.
        mViewModel.onDestroy()
        super.onDestroy()
    }

    //展示筛选页面
    fun showFilter() {
        filterFragment.show()
    }
}
