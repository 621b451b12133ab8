/*
 * Loads one count sheet's detail by inventoryId and kk_source and shows it read-only. The whole
 * result is bound to the layout, and its records fill the list. initData shows the loading dialog
 * and starts the request, and every resulting state hides the dialog again.
 */
package com.garneno.mdt.ui.pda.detail

import android.view.View
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityInventoryDetailInfoBinding

/**
 * 待执行或已完成的盘点单：只读的基本信息与商品明细。参数 inventoryId（盘点单号）与 kk_source（来源）。
 */
class InventoryDetailInfoActivity : BaseBindingActivity<ActivityInventoryDetailInfoBinding>() {

    private val mViewModel by viewModels<InventoryDetailViewModel>()
    private val mAdapter by lazy { InventoryDetailInfoAdapter() }

    private var inventoryId: String? = null
    private var kkSource: String? = null

    override fun setBindingView() = R.layout.activity_inventory_detail_info

    override fun initView() {
        inventoryId = intent.getStringExtra("inventoryId")
        kkSource = intent.getStringExtra("kk_source")
        mBinding.toolBar.setOnBackClickListener { finish() }
        mBinding.list.adapter = mAdapter
        mViewModel.uiDetailState.observe(this) { state ->
            dismissDialog()
            state.isSuccess?.let {
                // A later success hides an error view left over from an earlier failure.
                mBinding.errorView.visibility = View.GONE
                mBinding.inventoryDetailBean = it
                mAdapter.setNewData(it.records)
            }
            state.isError?.let {
                // An error shows the error view but leaves any data bound earlier in place.
                mBinding.errorView.visibility = View.VISIBLE
                if (it.isNotEmpty()) toast(it)
            }
        }
    }

    override fun initData() {
        showDialog()
        // Missing extras are passed on as null.
        mViewModel.getDetail(inventoryId, kkSource)
    }
}
