/*
 * Shows the admin site address with a copy button, and takes its title from the type extra.
 */
package com.garneno.mdt.finance.basicinfo

import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.http.AppConfig
import com.garneno.mdt.common.utils.copy
import com.garneno.mdt.databinding.ActivityBasicInfoBinding

/**
 * 企业信息 / 基本信息：这些资料在电脑端的管理后台维护，本页给出后台地址并可复制。
 * 路由参数 type：0 企业信息（金融“我的”页），1 基本信息（店员“我的”页）。
 */
class BasicInfoActivity : BaseBindingActivity<ActivityBasicInfoBinding>() {

    override fun setBindingView() = R.layout.activity_basic_info

    override fun initView() {
        // A missing extra gives 0; any value other than 0 gives the basic-info title.
        val type = intent.getIntExtra("type", 0)
        mBinding.apply {
            tvTitle.text = if (type == 0) "企业信息" else "基本信息"
            // Reads tvTitle after it has been set, so the hint names the chosen page.
            textView.text = "请在电脑浏览器中打开以下地址，登录后查看和修改${tvTitle.text}"
            tvUrl.text = AppConfig.getInstance().getDOMAIN()
            ibBack.setOnClickListener { finish() }
            tvCopy.setOnClickListener { tvUrl.copy() }
        }
    }

    override fun initData() {
    }
}
