package com.garneno.mdt.boss.invoice

import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityInvoiceBinding

/**
 * 订单发票信息。路由参数 orderCode（订单号）。
 */
class InvoiceActivity : BaseBindingActivity<ActivityInvoiceBinding>() {

    private val mViewModel by viewModels<InvoiceViewModel>()

    override fun setBindingView() = R.layout.activity_invoice

    override fun initView() {
        mBinding.ibBack.setOnClickListener { finish() }
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                mBinding.data = it
            }
            state.isError?.let {
                toast(if (it.isNotEmpty()) it else "暂无发票信息")
            }
        }
    }

    override fun initData() {
        mViewModel.getInvoice(intent.getStringExtra("orderCode") ?: "")
    }
}
