/*
 * Lists pharmacies page by page for a keyword and, on selection, stores the chosen one in SPUtils
 * and routes to a merchandise manager. The keyword field holds the last searched text and is
 * shared by the search box, pull-to-refresh and load-more, so paging continues the same query.
 * uiState drives the list: success replaces or appends rows, while empty and error results stop
 * the refresh indicators and may show the no-data layout.
 */
package com.garneno.mdt.ui.merchandise.search

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.ShopInfo
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.ActivitySearchShopBinding
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

/**
 * 选择药店：按名称搜索药店，选中后记为当前药店（searchSelectShopCode / searchSelectShopName），
 * 再回到线上或门店商品管理。参数 lineOrShop："line" 线上商品，"shop" 门店商品。
 */
class SearchShopActivity : BaseBindingActivity<ActivitySearchShopBinding>() {

    private val mViewModel by viewModels<SearchShopViewModel>()
    private val mAdapter by lazy { SearchShopAdapter() }
    /**
     * initData requests the first page with this starting value, before the user has searched.
     */
    private var keyword = ""

    override fun setBindingView() = R.layout.activity_search_shop

    override fun initView() {
        mBinding.apply {
            ivBack.setOnClickListener { finish() }
            sb1.setParam(SearchBarParam(hint = "请输入药店名称"))
            sb1.setOnclickListener(object : SearchBar.OnClickListener {
                override fun onBackClick() {}
                override fun onScanClick() {}
                override fun onClearClick() {}
                override fun onBgClick() {}
                override fun onSearchClick(keywords: String) {
                    keyword = keywords
                    // true asks for the first page and replaces the list with the results for the
                    // new keyword.
                    mViewModel.getShopList(true, keyword)
                }
            })
            recyclerView.adapter = mAdapter
            refreshLayout.setOnRefreshListener { mViewModel.getShopList(true, keyword) }
            // false asks for the next page of the same keyword.
            refreshLayout.setOnLoadMoreListener { mViewModel.getShopList(false, keyword) }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            choose(mAdapter.data[position])
        }
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                // Both indicators are stopped whichever gesture started the request.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                mBinding.noDataLayout.setShowNodata(false)
                // A refresh replaces the rows with a mutable copy; a later page is appended. isEnd
                // turns load-more off when there are no more pages.
                if (state.isRefresh) mAdapter.setNewData(it.toMutableList()) else mAdapter.addData(it)
                mBinding.refreshLayout.setEnableLoadMore(!state.isEnd)
            }
            // On refresh, an empty result clears the list and shows NO_DATA; on load-more it keeps
            // the rows already shown. Either way load-more is switched off.
            state.isEmpty?.let {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (state.isRefresh) {
                    mAdapter.setNewData(mutableListOf())
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
                    mBinding.noDataLayout.setShowNodata(true)
                }
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
            // Only a failed refresh swaps in the NO_NETWORK view. A failed load-more keeps the
            // list and leaves load-more as it was.
            state.isError?.let {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (state.isRefresh) {
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                    mBinding.noDataLayout.setShowNodata(true)
                }
                if (it.isNotEmpty()) toast(it)
            }
        }
    }

    override fun initData() {
        mViewModel.getShopList(true, keyword)
    }

    private fun choose(shop: ShopInfo) {
        // Both values are saved before navigating, so they are already stored when the manager
        // page opens.
        SPUtils.getInstance().put("searchSelectShopCode", shop.merchantId)
        SPUtils.getInstance().put("searchSelectShopName", shop.merchantName)
        // Any value other than "line", including a missing extra, routes to the store goods
        // manager.
        val path = if (intent.getStringExtra("lineOrShop") == "line") {
            "/mdt/merchandise/LineMerchandiseManager"
        } else {
            "/mdt/merchandise/ShopMerchandiseManager"
        }
        // 管理页已打开时复用它，由其 onNewIntent 按新药店重新加载
        ARouter.getInstance().build(path)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation()
        // Finishing also removes this picker when no manager page sits below it, a case CLEAR_TOP
        // alone would not clear.
        finish()
    }
}
