/*
 * Shows the orders matching a keyword in a single OrderListFragment inside the OrderHostActivity
 * frame. The keyword goes into the inherited filterParams before mViewModel.init runs.
 * setOrderCount writes a total into the header, and refreshOrders reloads the fragment.
 */
package com.garneno.mdt.ui.order

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderCount
import com.garneno.mdt.boss.order.OrderHostActivity
import com.garneno.mdt.boss.order.OrderListFragment
import com.garneno.mdt.databinding.ActivityOrderSearchResultBinding
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

/**
 * 订单搜索结果。路由参数 keyword；点搜索框回到搜索页重新输入，“筛选”打开筛选抽屉。
 */
class OrderSearchResultActivity : OrderHostActivity<ActivityOrderSearchResultBinding>(), IOrderCount {

    /**
     * Lazy, so replace and refreshOrders both work on the same fragment instance.
     */
    private val orderFragment by lazy { OrderListFragment.newInstance(0) }

    override fun setBindingView() = R.layout.activity_order_search_result

    override fun initView() {
        val keyword = intent.getStringExtra("keyword") ?: ""
        // Set before mViewModel.init so the filter already holds the keyword when initialization
        // runs.
        filterParams.content = keyword
        mViewModel.init(this)
        mBinding.viewmodel = mViewModel
        // The search box only displays the keyword; a new search starts from onBgClick.
        mBinding.searchBar.setParam(SearchBarParam(supportBack = true, keywords = keyword, onlyRead = true))
        mBinding.searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onBackClick() {
                finish()
            }

            override fun onScanClick() {}

            override fun onClearClick() {}

            override fun onSearchClick(keywords: String) {}

            override fun onBgClick() {
                // This page closes so that going back from the search page does not return to the
                // old results.
                ARouter.getInstance().build("/mdt/order/OrderSearchNewActivity").navigation()
                finish()
            }
        })
        FragmentUtils.replace(supportFragmentManager, orderFragment, R.id.order_container)
    }

    override fun setOrderCount(count: Int) {
        // A count of 12 shows as "共12单".
        mBinding.tvTotalCount.text = "共${count}单"
    }

    override fun refreshOrders() {
        orderFragment.refresh()
    }
}
