package com.garneno.mdt.boss.order

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderSource
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityOrderBinding

/**
 * 订单列表（按状态分页签）。H5 “orderList” 打开；订单搜索以 search=true、keyword、dateRange 打开，
 * 此时列表按关键字与下单时间筛选。
 */
class OrderActivity : BaseBindingActivity<ActivityOrderBinding>(), IOrderFilterParams, IOrderPrint {

    private val mViewModel by viewModels<OrderViewModel>()

    private val filterParams = OrderFilterParams()
    private var orderSourceList: List<OrderSourceBean>? = null

    /**
     * 页签与 OrderListFragment 的 orderStatus 一一对应（0 全部，1 已取消，2 待发货，3 已发货，4 待自提）。
     */
    private val titles = listOf("全部", "已取消", "待发货", "已发货", "待自提")
    private val fragments: List<OrderListFragment> by lazy {
        titles.indices.map { OrderListFragment.newInstance(it) }
    }

    override fun setBindingView() = R.layout.activity_order

    override fun initView() {
        val search = intent.getBooleanExtra("search", false)
        intent.getStringExtra("keyword")?.let { filterParams.content = it }
        if (intent.hasExtra("dateRange")) {
            filterParams.createTimeIndex = intent.getIntExtra("dateRange", 3)
        }
        mViewModel.init(this)
        mBinding.apply {
            viewmodel = mViewModel
            if (search) {
                tvTitle.text = "搜索结果"
                tvSearch.visibility = View.GONE
            }
            viewPager.adapter = object : FragmentStateAdapter(this@OrderActivity) {
                override fun getItemCount() = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }

    override fun initData() {
        HttpNetwork.getOrderSource(OnRequestSuccess<OrderSource> {
            orderSourceList = it?.data
        }, OnRequestException { _, _ ->
        })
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
        // 只刷新已创建视图的页，其余页在创建时按新条件加载
        fragments.filter { it.view != null }.forEach { it.refresh() }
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
