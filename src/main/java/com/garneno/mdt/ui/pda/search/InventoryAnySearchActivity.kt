/*
 * Searches goods for an any-count sheet on the shared search screen. isRandom = true makes the
 * scanner receive the random flag. getData pages through getAnyList with the keyword, and tapping
 * a result opens the edit page and closes this one.
 */
package com.garneno.mdt.ui.pda.search

import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.databinding.ActivityInventoryAnySearchBinding
import com.garneno.mdt.ui.pda.any.edit.EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA

/**
 * 任意盘：查找要加入任意盘点单的商品，选中后进入数量录入（InventoryAnyEditActivity）。
 * 参数 keyword（扫码得到的条码，进入即搜索）、focus（聚焦搜索框）。
 */
class InventoryAnySearchActivity : InventoryGoodsSearchActivity<ActivityInventoryAnySearchBinding>() {

    private val mAdapter by lazy { InventoryAnyGoodsAdapter() }

    override val isRandom = true

    override fun setBindingView() = R.layout.activity_inventory_any_search

    override fun initView() {
        // Set before initSearch so the search box starts with the scanned code in it.
        mKeywords = intent.getStringExtra("keyword")
        mAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/mdt/pad/InventoryAnyEditActivity")
                .withSerializable(EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA, mAdapter.data[position] as InventoryGood)
                .navigation()
            // Closed so that going back from the edit page does not return here.
            finish()
        }
        // Observes anyUiState, the state that getAnyList feeds.
        initSearch(mAdapter, mViewModel.anyUiState)
    }

    override fun initData() {
        // Searches on entry only when a keyword came in; otherwise the list stays empty until the
        // user searches.
        if (!mKeywords.isNullOrEmpty()) getData(true)
    }

    override fun getData(isRefresh: Boolean) {
        mViewModel.getAnyList(isRefresh, InventoryCommonParams(key = mKeywords))
    }
}
