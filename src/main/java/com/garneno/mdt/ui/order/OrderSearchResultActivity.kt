package com.garneno.mdt.ui.order

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderCount
import com.garneno.mdt.boss.order.IOrderFilterParams
import com.garneno.mdt.boss.order.IOrderPrint
import com.garneno.mdt.boss.order.OrderListFragment
import com.garneno.mdt.boss.order.OrderViewModel
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderSource
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityOrderSearchResultBinding
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

/**
 * 订单搜索结果。路由参数 keyword；点搜索框回到搜索页重新输入，“筛选”打开筛选抽屉。
 */
class OrderSearchResultActivity : BaseBindingActivity<ActivityOrderSearchResultBinding>(),
    IOrderFilterParams, IOrderPrint, IOrderCount {

    private val mViewModel by viewModels<OrderViewModel>()

    private val filterParams = OrderFilterParams()
    private var orderSourceList: List<OrderSourceBean>? = null

    private val orderFragment by lazy { OrderListFragment.newInstance(0) }

    override fun setBindingView() = R.layout.activity_order_search_result

    override fun initView() {
        val keyword = intent.getStringExtra("keyword") ?: ""
        filterParams.content = keyword
        mViewModel.init(this)
        mBinding.viewmodel = mViewModel
        mBinding.searchBar.setParam(SearchBarParam(supportBack = true, keywords = keyword, onlyRead = true))
        mBinding.searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onBackClick() {
                finish()
            }

            override fun onScanClick() {}

            override fun onClearClick() {}

            override fun onSearchClick(keywords: String) {}

            override fun onBgClick() {
                ARouter.getInstance().build("/mdt/order/OrderSearchNewActivity").navigation()
                finish()
            }
        })
        FragmentUtils.replace(supportFragmentManager, orderFragment, R.id.order_container)
    }

    override fun initData() {
        HttpNetwork.getOrderSource(OnRequestSuccess<OrderSource> {
            orderSourceList = it?.data
        }, OnRequestException { _, _ ->
        })
    }

    override fun setOrderCount(count: Int) {
        mBinding.tvTotalCount.text = "共${count}单"
    }

    override fun getOrderFilterParams(): OrderFilterParams = filterParams

    override fun getOrderSource(): List<OrderSourceBean> = orderSourceList ?: ArrayList()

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
        filterParams.createTimeIndex = createTimeIndex
        filterParams.sourceType = sourceType
        filterParams.payType = payType
        filterParams.prescriptionCategory = prescriptionCategory
        filterParams.distributionType = distributionType
        filterParams.abnormalType = abnormalType
        filterParams.payStatus = payStatus
        filterParams.chainId = chainId
        filterParams.merchantIds = merchantIds
        orderFragment.refresh()
    }

    override fun printOrder(order: Order) {
        mViewModel.printOrderBean = order
        mViewModel.printOrder()
    }

    override fun onDestroy() {
        mViewModel.onDestroy()
        super.onDestroy()
    }
}
