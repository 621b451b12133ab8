/*
 * Shows the not-open screen and lets the store apply. The button's state comes first from the
 * status extra and then from the view model's apply result.
 */
package com.garneno.mdt.ui.dataanalysis

import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityDataAnalysisNoOpenBinding

/**
 * 经营分析未开通：说明并提交开通申请。参数 status（开通状态，“3”已开通时工作台直接进入经营分析，不会到这里）。
 */
class DataAnalysisNoOpenActivity : BaseBindingActivity<ActivityDataAnalysisNoOpenBinding>() {

    private val mViewModel by viewModels<DataAnalysisViewModel>()

    override fun setBindingView() = R.layout.activity_data_analysis_no_open

    override fun initView() {
        mBinding.apply {
            toolBar.setOnBackClickListener { finish() }
            tvTips.text = "经营分析尚未开通，开通后可查看门店的经营数据报表"
            // status "1": the store has applied already.
            val applied = "1" == intent.getStringExtra("status")
            tvGoOpen.text = if (applied) "已申请" else "申请开通"
            // The button is disabled once applied so a second application cannot be sent; a
            // missing status extra counts as not applied.
            tvGoOpen.isEnabled = !applied
            tvGoOpen.setOnClickListener { mViewModel.setDataAnalysisOpenState() }
        }
        // Loading shows the dialog. Success switches the button to its applied, disabled state. An
        // error message is toasted only when it is non-empty.
        mViewModel.uiApplyState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                toast("申请已提交，请等待开通")
                mBinding.tvGoOpen.text = "已申请"
                mBinding.tvGoOpen.isEnabled = false
            }
            state.isError?.let { if (it.isNotEmpty()) toast(it) }
        }
    }

    override fun initData() {
    }
}
