/*
 * Order search page. A tab bar picks the order-date range, a search bar takes the keyword, and the
 * view model does the searching. The starting tab comes from the dateRange extra, and the view
 * model is re-initialised with the binding on every resume.
 */
package com.garneno.mdt.boss.ordersearch

import androidx.activity.viewModels
import com.flyco.tablayout.listener.CustomTabEntity
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.databinding.ActivityOrderSearchBinding
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

/**
 * 订单搜索（旧版订单列表用）：输入关键字，按所选下单时间范围搜索。
 * 路由参数 dateRange：下单时间筛选的下标（0 今天，1 近7日，2 近30日，3 近3月）。
 */
class OrderSearchActivity : BaseBindingActivity<ActivityOrderSearchBinding>() {

    private val mViewModel by viewModels<OrderSearchViewModel>()

    override fun setBindingView() = R.layout.activity_order_search

    override fun initView() {
        mBinding.viewmodel = mViewModel
        val tabs = arrayListOf<CustomTabEntity>()
        listOf("今天", "近7日", "近30日", "近3月").forEach { tabs.add(DateRangeTab(it)) }
        mBinding.tabLayout.setTabData(tabs)
        // Defaults to the last tab and clamps the index into range; for example, 7 becomes 3 and
        // -1 becomes 0.
        mBinding.tabLayout.currentTab = intent.getIntExtra("dateRange", 3).coerceIn(0, tabs.size - 1)
        mBinding.searchBar.setParam(SearchBarParam(supportBack = false, hint = "请输入订单号、手机号"))
        mBinding.searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onBackClick() {
                finish()
            }

            override fun onScanClick() {}

            override fun onClearClick() {}

            override fun onSearchClick(keywords: String) {
                // The keywords argument is not passed on; goSearch takes no arguments.
                mViewModel.goSearch()
            }

            override fun onBgClick() {}
        })
    }

    override fun initData() {
    }

    /**
     * 每次回到本页都重建历史词，显示刚搜过的关键字。
     */
    override fun onResume() {
        super.onResume()
        mViewModel.init(mBinding, this)
    }

    private class DateRangeTab(private val title: String) : CustomTabEntity {
        override fun getTabTitle() = title
        /**
         * Tabs carry titles only, so 0 is returned for both icon resources.
         */
        override fun getTabSelectedIcon() = 0
        override fun getTabUnselectedIcon() = 0
    }
}
