/*
 * Shows orders in five status tabs, one OrderListFragment per tab, all reading the filter held by
 * OrderHostActivity. The search extras seed the filter's keyword and date range before the view
 * model is initialised. Search mode changes the title and hides the search entry. refreshOrders
 * reloads the pages whose views already exist.
 */
package com.garneno.mdt.boss.order

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.databinding.ActivityOrderBinding

/**
 * 订单列表（按状态分页签）。H5 “orderList” 打开；订单搜索以 search=true、keyword、dateRange 打开，
 * 此时列表按关键字与下单时间筛选。
 */
class OrderActivity : OrderHostActivity<ActivityOrderBinding>() {

    /**
     * 页签与 OrderListFragment 的 orderStatus 一一对应（0 全部，1 待接单，2 待发货，3 已发货，4 待自提）。
     */
    private val titles = listOf("全部", "待接单", "待发货", "已发货", "待自提")
    /**
     * Created once per activity instance and handed out by the pager adapter. Each fragment gets
     * its tab index as the status.
     */
    private val fragments: List<OrderListFragment> by lazy {
        titles.indices.map { OrderListFragment.newInstance(it) }
    }

    override fun setBindingView() = R.layout.activity_order

    override fun initView() {
        val search = intent.getBooleanExtra("search", false)
        // The keyword is written into the shared filter, so every tab lists only matching orders.
        intent.getStringExtra("keyword")?.let { filterParams.content = it }
        if (intent.hasExtra("dateRange")) {
            // The fallback 3 applies only when the key exists but holds no int. Without the key,
            // the filter keeps its own value.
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

    // 只刷新已创建视图的页，其余页在创建时按新条件加载
    override fun refreshOrders() {
        // Walks the fragment manager's current fragments, so pages the pager has already removed
        // are not touched.
        supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .filter { it.view != null }.forEach { it.refresh() }
    }
}
