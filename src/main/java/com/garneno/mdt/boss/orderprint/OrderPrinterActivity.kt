/*
 * Runs the Bluetooth printer screen. On view setup it passes itself and its binding to
 * OrderPrinterViewModel, which fills the device list. It forwards onDestroy to the view model.
 */
package com.garneno.mdt.boss.orderprint

import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.databinding.ActivityOrderPrinterBinding

class OrderPrinterActivity : BaseBindingActivity<ActivityOrderPrinterBinding>() {
    private val mViewModel: OrderPrinterViewModel by viewModels()

    override fun setBindingView(): Int {
        return R.layout.activity_order_printer
    }

    override fun initView() {
        mBinding.run {
            ibBack.setOnClickListener { finish() }
            viewmodel = mViewModel
            mViewModel.init(this@OrderPrinterActivity, this)
            mViewModel.initDevice()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is forwarded so the view model cancels discovery and unregisters the receivers it
        // registered against this activity in init.
        mViewModel.onDestroy()
    }
}
