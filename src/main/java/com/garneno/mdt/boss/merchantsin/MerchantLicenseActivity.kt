/*
 * Runs the license step of merchant onboarding. It reads a MerchantInfo extra and chooses between
 * two layouts with getOnlyYcyl(). With true, it is the final step with a submit button and
 * agreement (type 2). With false, it is step 2 of 3 and shows three extra license blocks (type 1).
 * The chosen type and the info go to MerchantLicenseViewModel.init. Returned results carry a
 * "licenseList" extra, which is handed to handResultList. No back override exists here, so back
 * uses the base behavior.
 */
package com.garneno.mdt.boss.merchantsin

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.bean.MerchantLicense
import com.garneno.mdt.common.utils.TextUtils
import com.garneno.mdt.databinding.ActivityMerchantLicenseBinding

class MerchantLicenseActivity : BaseBindingActivity<ActivityMerchantLicenseBinding>() {

    private val mViewModel: MerchantLicenseViewModel by viewModels()

    override fun setBindingView(): Int {
        return R.layout.activity_merchant_license
    }

    override fun initView() {
        val merchantInfo = intent.getSerializableExtra("merchantInfo") as? MerchantInfo
        mBinding.viewmodel = mViewModel
        // The type stays 0 when the extra is missing, and init then gets 0 with null info.
        var type = 0
        merchantInfo?.let {
            if (it.getOnlyYcyl()) {
                mBinding.tvTitle.text = "2/2资质信息"
                mBinding.tvSubmit.text = "提交审核"
                mBinding.clAgreement.visibility = View.VISIBLE
                mBinding.tvAgreement.text = TextUtils.getMerchantAgreement(true, this)
                mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                type = 2
            } else {
                mBinding.tvTitle.text = "2/3资质信息"
                mBinding.clLicenseYlqx.visibility = View.VISIBLE
                mBinding.clLicenseZlgl.visibility = View.VISIBLE
                mBinding.clLicenseSpjy.visibility = View.VISIBLE
                type = 1
                // The star on the Ylqx block appears only in the three-step layout and only when
                // containO2O is set.
                if (it.containO2O) {
                    mBinding.tvYlqxStar.visibility = View.VISIBLE
                }
            }
        }

        mViewModel.init(mBinding, this, type, merchantInfo)

    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // The as? cast checks only that the value is a MutableList at runtime. Element types
            // are erased, so they are not verified here. A missing or mismatched extra gives null
            // and is skipped.
            val list = data?.getSerializableExtra("licenseList") as? MutableList<MerchantLicense>
            list?.let {
                mViewModel.handResultList(it)
            }
        }
        // super runs after the list is handled, whatever the result code.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
