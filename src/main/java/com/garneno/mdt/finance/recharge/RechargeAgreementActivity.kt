/*
 * Screen showing the recharge agreement. It wires the shared title bar's back button to close the
 * screen and sets its title text.
 */
package com.garneno.mdt.finance.recharge

import android.widget.ImageButton
import android.widget.TextView
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.databinding.ActivityRechargeAgreementBinding

class RechargeAgreementActivity : BaseBindingActivity<ActivityRechargeAgreementBinding>() {
    override fun initView() {
        mBinding.titleBar.findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }

        // The title is set in code because the title bar layout is shared.
        mBinding.titleBar.findViewById<TextView>(R.id.tv_title).text = "充值协议"
    }

    override fun initData() {
    }

    override fun setBindingView(): Int = R.layout.activity_recharge_agreement

}
