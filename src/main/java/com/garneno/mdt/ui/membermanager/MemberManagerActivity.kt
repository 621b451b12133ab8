/*
 * Runs the member-management trial application. layout_member_manager is inflated into the binding
 * root, and its back and apply views are wired up. setApplied sets the apply button from the
 * isClick extra and again after a successful request.
 */
package com.garneno.mdt.ui.membermanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityMemberManagerBinding

/**
 * 会员管理未开通（会员合同状态不为 1 时由工作台进入）：介绍并申请试用。
 * 参数 isClick：为 0 时已申请过，申请按钮不可再点。
 */
class MemberManagerActivity : BaseBindingActivity<ActivityMemberManagerBinding>() {

    private val mViewModel by viewModels<MemberManagerViewModel>()

    private lateinit var tvApply: TextView

    override fun setBindingView() = R.layout.activity_member_manager

    override fun initView() {
        val content = LayoutInflater.from(this)
            .inflate(R.layout.layout_member_manager, mBinding.root as ViewGroup, true)
        content.findViewById<View>(R.id.ib_back).setOnClickListener { finish() }
        tvApply = content.findViewById(R.id.tv_apply)
        // The default of 1 leaves the button enabled when the extra is missing; only 0 disables
        // it.
        setApplied(intent.getIntExtra("isClick", 1) == 0)
        tvApply.setOnClickListener { mViewModel.trialApply() }
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            // A successful application disables the button so the trial cannot be requested again.
            state.isSuccess?.let {
                toast("申请已提交")
                setApplied(true)
            }
            state.isError?.let { if (it.isNotEmpty()) toast(it) }
        }
    }

    override fun initData() {
    }

    /**
     * The one place that keeps the button's enabled state and its label in step.
     */
    private fun setApplied(applied: Boolean) {
        tvApply.isEnabled = !applied
        tvApply.text = if (applied) "已申请试用" else "申请试用"
    }
}
