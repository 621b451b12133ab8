/*
 * Hosts the order batch print screen. It gives its binding and itself to a view model that does
 * the screen's work, and passes its own destruction on to that view model.
 */
package com.garneno.mdt.boss.orderprint

import androidx.activity.viewModels

import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.databinding.ActivityOrderBatchPrintBinding

class OrderBatchPrintActivity : BaseBindingActivity<ActivityOrderBatchPrintBinding>() {
    private val mViewModel by viewModels<OrderBatchPrintViewModel>()

    override fun setBindingView(): Int = R.layout.activity_order_batch_print

    override fun initView() {
        mBinding.ibBack.setOnClickListener {
            finish()
        }
        // The view model is put on the binding before init runs, so layout expressions can refer
        // to it.
        mBinding.setViewmodel(mViewModel)
        mViewModel.init(this, mBinding)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
    }
}
