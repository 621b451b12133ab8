/*
 * Shows a static payback explanation layout; initView sets the title bar text and wires its back
 * button to finish the activity, while initData loads nothing.
 */
package com.garneno.mdt.finance.record

import android.widget.ImageButton
import android.widget.TextView

import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.databinding.ActivityPaybackIntroBinding

class PaybackIntroActivity : BaseBindingActivity<ActivityPaybackIntroBinding>() {
    override fun initView() {
        mBinding.titleBar.findViewById<TextView>(R.id.tv_title).text = "还款说明"
        mBinding.titleBar.findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
    }

    override fun initData() {
    }

    /**
     * Layout id given to the base binding activity; the generated binding type parameter must
     * belong to this layout.
     */
    override fun setBindingView(): Int {
        return R.layout.activity_payback_intro
    }
}
