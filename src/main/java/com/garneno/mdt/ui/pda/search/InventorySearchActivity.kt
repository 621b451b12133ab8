/*
 * Searches goods on one count sheet. Extras give the sheet and its status, and each row's tv_pd
 * button opens the single-good page for that sheet and good. getData pages through getList with
 * the sheet's billno and the keyword. Data loads in onResume rather than initData, so it loads on
 * first display as well as on each return.
 */
package com.garneno.mdt.ui.pda.search

import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.databinding.ActivityInventorySearchBinding

/**
 * 初盘 / 复盘：按商品名称、助记码或条码查找盘点单中的商品，点“盘点”进入单个商品的盘点。
 * 参数 inventory（盘点单）、status（盘点状态）、focus（进入后聚焦搜索框，扫码页改为手动输入时传入）。
 */
class InventorySearchActivity : InventoryGoodsSearchActivity<ActivityInventorySearchBinding>() {

    private var inventory: Inventory? = null
    /**
     * Stays -1 until initView; mAdapter is lazy and first built after this is set. The status
     * extra wins; otherwise the sheet's status is parsed, so no extra and a sheet status of "1"
     * give 1.
     */
    private var mStatus = -1

    private val mAdapter by lazy { InventoryGoodsAdapter(0, showBtn = true, showDiff = false, isEdit = false, mStatus = mStatus) }

    override fun setBindingView() = R.layout.activity_inventory_search

    override fun initView() {
        inventory = intent.getSerializableExtra("inventory") as? Inventory
        mStatus = intent.getIntExtra("status", inventory?.status?.toIntOrNull() ?: -1)
        // The main button just closes the screen.
        mBinding.cbb.setMainBtnClick { finish() }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_pd) {
                ARouter.getInstance().build("/mdt/pda/InventoryGoodActivity")
                    .withSerializable("inventory", inventory)
                    .withSerializable("inventoryGood", mAdapter.data[position] as InventoryGood)
                    .navigation()
            }
        }
        initSearch(mAdapter, mViewModel.uiState)
    }

    override fun initData() {
    }

    /**
     * 从单个商品盘点页回来时刷新，显示最新的盘点数。
     */
    override fun onResume() {
        super.onResume()
        getData(true)
    }

    override fun getData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh, InventoryCommonParams(billno = inventory?.billno, key = mKeywords))
    }
}
