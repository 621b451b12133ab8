/*
 * Runs the legal-person step of merchant onboarding. It reads a MerchantInfo extra and sets the
 * step title from pharmacyType. It shows a required-field star when containO2O is set and builds
 * the agreement text from containYcyl. It then binds and initializes MerchantLegalPersonViewModel.
 * Back presses and Matisse picker results go to the view model, as on the store-info step.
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
import com.garneno.mdt.databinding.ActivityMerchantLegalPersonBinding
import com.zhihu.matisse.Matisse

class MerchantLegalPersonActivity : BaseBindingActivity<ActivityMerchantLegalPersonBinding>() {

    private val mViewModel: MerchantLegalPersonViewModel by viewModels()

    override fun setBindingView(): Int {
        return R.layout.activity_merchant_legal_person
    }

    override fun initView() {
        val merchantInfo = intent.getSerializableExtra("merchantInfo") as? MerchantInfo
        // Without the extra, this block is skipped, the title and agreement keep the layout
        // defaults, and init still receives null.
        merchantInfo?.let {
            // Type 2 counts this as the last of two steps and types 1 and 3 as the last of three.
            // Any other value leaves the title unchanged.
            when(it.pharmacyType) {
                2 -> {
                    mBinding.tvTitle.text = "2/2法人信息"
                }
                1, 3 -> {
                    mBinding.tvTitle.text = "3/3法人信息"
                }
            }

            if (it.containO2O) {
                mBinding.tvLegalPersonStar.visibility = View.VISIBLE
            }

            // A transparent highlight color stops the text from showing a colored background when
            // a link span is tapped.
            mBinding.tvAgreement.highlightColor = resources.getColor(android.R.color.transparent)
            mBinding.tvAgreement.text = TextUtils.getMerchantAgreement(merchantInfo.containYcyl, this)
            mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        }

        mBinding.viewmodel = mViewModel
        mViewModel.init(mBinding, this, merchantInfo)
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        mViewModel.back()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data reaches the view model. Only the first picked item is
        // forwarded, with the request code passed through unchanged.
        if (resultCode == RESULT_OK && data != null) {
            val result = Matisse.obtainResult(data)!!
            mViewModel.upload(requestCode, result[0])
        }
    }
}
