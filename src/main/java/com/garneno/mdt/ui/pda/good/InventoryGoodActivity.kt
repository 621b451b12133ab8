/*
 * Counts one product within a count sheet. A header shows the product, the list holds its batches,
 * and the main button submits them. Intent extras supply the sheet and the product, and getDetail
 * reloads the product by billno and goodsid, replacing both the header and the batch list. A
 * successful submit returns RESULT_OK to the caller and closes the page.
 */
package com.garneno.mdt.ui.pda.good

import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityInventoryGoodBinding
import com.garneno.mdt.databinding.HeaderInventoryGoodsBinding

/**
 * 单个商品的盘点：头部为商品信息，下面按批号录入数量，确定后保存。
 * 参数 inventory（盘点单）与 inventoryGood（要盘点的商品）。
 */
class InventoryGoodActivity : BaseBindingActivity<ActivityInventoryGoodBinding>() {

    private val mViewModel by viewModels<InventoryGoodViewModel>()

    private var inventory: Inventory? = null
    private var inventoryGood: InventoryGood? = null

    /**
     * Lazy, so it is first built in initView after inventory has been read; a status such as "2"
     * gives 2, and a missing or non-numeric status gives -1.
     */
    private val mAdapter by lazy {
        InventoryGoodBatchAdapter(inventory?.status?.toIntOrNull() ?: -1)
    }
    private lateinit var headerBinding: HeaderInventoryGoodsBinding

    override fun setBindingView() = R.layout.activity_inventory_good

    override fun initView() {
        // as? gives null instead of throwing when the extra is missing or of another type.
        inventory = intent.getSerializableExtra("inventory") as? Inventory
        inventoryGood = intent.getSerializableExtra("inventoryGood") as? InventoryGood
        headerBinding = HeaderInventoryGoodsBinding.inflate(layoutInflater)
        headerBinding.data = inventoryGood
        mAdapter.addHeaderView(headerBinding.root)
        mBinding.apply {
            toolBar.setOnBackClickListener { finish() }
            list.adapter = mAdapter
            cbb.setMainBtnClick {
                // Submits the batch rows the adapter holds at that moment, together with the
                // current sheet and product.
                mViewModel.doSubmit(mAdapter.data, inventory, inventoryGood)
            }
        }
        initObserve()
    }

    override fun initData() {
        showDialog()
        // billno and goodsid are null when their extras were missing.
        mViewModel.getDetail(InventoryCommonParams(billno = inventory?.billno, goodsid = inventoryGood?.goodsid))
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                // Replaced so that a later submit sends the reloaded product rather than the one
                // from the intent.
                inventoryGood = it
                headerBinding.data = it
                mAdapter.setNewData(it.batchlist)
            }
            state.isError?.let { if (it.isNotEmpty()) toast(it) }
        }
        // Submit has no loading handling here. Success sets RESULT_OK before finishing, so the
        // caller sees the result.
        mViewModel.submitUiState.observe(this) { state ->
            state.isSuccess?.let {
                toast("保存成功")
                setResult(RESULT_OK)
                finish()
            }
            state.isError?.let { if (it.isNotEmpty()) toast(it) }
        }
    }
}
