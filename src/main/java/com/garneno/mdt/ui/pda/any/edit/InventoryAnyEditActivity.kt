/*
 * Shows the batches of one inventory good passed in the intent and lets the user edit their actual
 * counts. The good is bound to the header, and its batch list is handed to
 * InventoryAnyEditAdapter. The adapter edits the batch objects in place, so confirming stores the
 * edited good.
 */
package com.garneno.mdt.ui.pda.any.edit

import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.databinding.ActivityInventoryEditListBinding
import com.garneno.mdt.ui.pda.InventoryAnyLocalStore

const val EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA = "inventoryGood"

/**
 * 任意盘：按批号录入一个商品的实际数量，确定后放入本地的任意盘点单（InventoryAnyLocalStore），
 * 同一商品再次确定时替换原记录。参数 inventoryGood（EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA）。
 */
class InventoryAnyEditActivity : BaseBindingActivity<ActivityInventoryEditListBinding>() {

    private val mAdapter by lazy { InventoryAnyEditAdapter() }
    private var inventoryGood: InventoryGood? = null

    override fun setBindingView() = R.layout.activity_inventory_edit_list

    override fun initView() {
        // A missing extra, or one that is not an InventoryGood, leaves inventoryGood null. The
        // list is then empty, and confirm stores nothing but still returns RESULT_OK.
        inventoryGood = intent.getSerializableExtra(EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA) as? InventoryGood
        mBinding.data = inventoryGood
        mBinding.toolBar.setOnBackClickListener { finish() }
        // 数量变化时重新计算头部的实盘与差异合计
        mAdapter.onCountChangeListener = { mBinding.invalidateAll() }
        // The listener is assigned before the adapter gets data because the adapter's field is
        // lateinit. Any count change before this assignment would throw.
        mBinding.rvBatch.adapter = mAdapter
        mAdapter.setNewData(inventoryGood?.batchlist)
        mBinding.btnConfirm.setMainBtnClick {
            // The good whose batches were edited in place is what gets stored.
            inventoryGood?.let { InventoryAnyLocalStore.addInventoryAnyGood(it) }
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initData() {
    }
}
