/*
 * Runs the store-info step of merchant onboarding. It reads a MerchantInfo extra and adjusts the
 * title, the photo block, the agreement and the field labels from pharmacyType and getOnlyYcyl().
 * It then passes the binding, itself, a phase number and the info to MerchantInfoViewModel.init.
 * onNewIntent repeats the same setup, so a reused instance picks up the new extra. Back presses go
 * to the view model's back(). Matisse picker results are forwarded to upload with their request
 * code.
 */
package com.garneno.mdt.boss.merchantsin

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.utils.TextUtils
import com.garneno.mdt.databinding.ActivityMerchantInfoBinding
import com.zhihu.matisse.Matisse

class MerchantInfoActivity : BaseBindingActivity<ActivityMerchantInfoBinding>() {

    private val mViewModel: MerchantInfoViewModel by viewModels()

    override fun setBindingView(): Int {
        return R.layout.activity_merchant_info
    }

    override fun initView() {
        // The as? cast gives null when the extra is missing or has another type. Null leaves the
        // layout at its defaults and gives phase 0.
        val merchantInfo = intent.getSerializableExtra("merchantInfo") as? MerchantInfo
        mBinding.viewmodel = mViewModel
        // The phase argument comes from initMerchantInfo, which also changes the views before init
        // receives it.
        mViewModel.init(mBinding, this, initMerchantInfo(merchantInfo), merchantInfo)
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The parameter may be null, which gives null info. setIntent is not called, so later
        // reads of `intent` still return the launch intent and its original extra.
        val merchantInfo = intent?.getSerializableExtra("merchantInfo") as? MerchantInfo
        mBinding.viewmodel = mViewModel
        mViewModel.init(mBinding, this, initMerchantInfo(merchantInfo), merchantInfo)
    }

    // Sets up the page for the pharmacy type and returns the phase handed to the view model
    private fun initMerchantInfo(merchantInfo: MerchantInfo?): Int {
        // Phase stays 0 for null info, for pharmacyType 1 or 3, and for any other value. Only type
        // 2 yields 1 or 2. For example, type 2 with getOnlyYcyl() true gives phase 2, while type 2
        // with it false gives phase 1.
        var phase = 0

        if (merchantInfo != null) {
            if (merchantInfo.pharmacyType == 1) {
                if (merchantInfo.getOnlyYcyl()) {
                    mBinding.tvTitle.text = "1/2店铺信息"
                } else {
                    mBinding.tvTitle.text = "1/3店铺信息"
                }
                mBinding.clPhoto.visibility = View.GONE
            } else if (merchantInfo.pharmacyType == 2) {
                if (merchantInfo.getOnlyYcyl()) {
                    // This case is the only single-page flow. The title has no step count, the
                    // button becomes a submit, and the agreement links are made clickable by
                    // LinkMovementMethod.
                    mBinding.tvTitle.text = "店铺信息"
                    phase = 2
                    mBinding.tvSubmit.text = "提交审核"
                    mBinding.clAgreement.visibility = View.VISIBLE
                    mBinding.tvAgreement.text = TextUtils.getMerchantAgreement(true, this)
                    mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    mBinding.tvTitle.text = "1/2店铺信息"
                    phase = 1
                }
                mBinding.clPhoto.visibility = View.GONE
            } else if (merchantInfo.pharmacyType == 3) {
                if (merchantInfo.getOnlyYcyl()) {
                    mBinding.tvTitle.text = "1/2店铺信息"
                    mBinding.clPhoto.visibility = View.GONE
                } else {
                    mBinding.tvTitle.text = "1/3店铺信息"
                    mBinding.clPhoto.visibility = View.VISIBLE
                }
                mBinding.tvInfoNameTitle.text = "药店名称"
                mBinding.etInfoName.hint = "输入药店名称"
            }
        }

        return phase
    }

    override fun onBackPressed() {
        mViewModel.back()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data is ignored.
        if (resultCode == RESULT_OK && data != null) {
            val result = Matisse.obtainResult(data)!!
            // Only the first picked item is uploaded, and the request code is forwarded unchanged.
            mViewModel.upload(requestCode, result[0])
        }
    }
}
