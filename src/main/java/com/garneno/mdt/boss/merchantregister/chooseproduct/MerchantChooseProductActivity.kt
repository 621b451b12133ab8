/*
 * Shows three product choices, each an icon tied to a service code, and lets the merchant toggle
 * them before saving. On every resume the view model loads the cached registration. Its result
 * either restores the stored selections or builds three disabled defaults, then redraws the icons
 * and the submit state. Tapping an icon flips that product's enable string and rechecks submit,
 * which is enabled only while at least one product is on. Submit sends the list through the view
 * model, and a successful save opens one of two screens depending on pharmacy type and which
 * products are on.
 */
package com.garneno.mdt.boss.merchantregister.chooseproduct

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.bean.MerchantIntentionalProducts
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityMerchantChooseProductBinding

class MerchantChooseProductActivity :
    BaseBindingActivity<ActivityMerchantChooseProductBinding>() {

    private val mViewModel: MerchantChooseProductViewModel by viewModels()
    /**
     * Products shown on screen, with enable held as the string "0" or "1"; the icon handlers
     * change these objects in place, and submit sends this same list.
     */
    private var chooseProduct = arrayListOf<MerchantIntentionalProducts>()

    /**
     * Merchant info from the last successful load, forwarded to the next screen after saving; null
     * until the first load succeeds.
     */
    private var merchantInfo: MerchantInfo? = null

    override fun setBindingView(): Int {
        return R.layout.activity_merchant_choose_product
    }

    override fun initView() {
        mBinding.viewmodel = mViewModel
        mBinding.apply {
            // Submit starts dimmed and disabled; refreshSubmit is the only place that turns it
            // back on.
            ivSubmit.isEnabled = false
            ivSubmit.alpha = 0.4f
            ibBack.setOnClickListener {
                finish()
            }
            ivSmartPharmacy.setOnClickListener {
                // Flips only the zhjy entry: "0" becomes "1" with the checked icon, and any other
                // value, null included, becomes "0". If the list holds no zhjy entry, nothing
                // changes apart from the submit recheck. The next two handlers follow the same
                // rule for ycyl and sfwmpt.
                chooseProduct.forEach {
                    if (it.serviceCode == "zhjy") {
                        if (it.enable == "0") {
                            it.enable = "1"
                            ivSmartPharmacy.setImageResource(R.mipmap.ic_merchant_checked)
                        } else {
                            it.enable = "0"
                            ivSmartPharmacy.setImageResource(R.mipmap.ic_merchant_normal)
                        }
                    }
                }
                refreshSubmit()
            }

            ivRemotePharmacy.setOnClickListener {
                chooseProduct.forEach {
                    if (it.serviceCode == "ycyl") {
                        if (it.enable == "0") {
                            it.enable = "1"
                            ivRemotePharmacy.setImageResource(R.mipmap.ic_merchant_checked)
                        } else {
                            it.enable = "0"
                            ivRemotePharmacy.setImageResource(R.mipmap.ic_merchant_normal)
                        }
                    }
                }
                refreshSubmit()
            }

            ivO2o.setOnClickListener {
                chooseProduct.forEach {
                    if (it.serviceCode == "sfwmpt") {
                        if (it.enable == "0") {
                            it.enable = "1"
                            ivO2o.setImageResource(R.mipmap.ic_merchant_checked)
                        } else {
                            it.enable = "0"
                            ivO2o.setImageResource(R.mipmap.ic_merchant_normal)
                        }
                    }
                }
                refreshSubmit()
            }

            ivSubmit.setOnClickListener {
                mViewModel.saveMerchantProduct(chooseProduct)
            }

            findViewById<TextView>(R.id.tv_retry).setOnClickListener {
                initData()
            }
        }
        initObserve()
    }

    override fun initData() {
    }

    /**
     * Disables submit first, then re-enables it if any product has enable "1". For example, flags
     * 0, 1, 0 leave it enabled at full opacity, while 0, 0, 0 leave it dimmed.
     */
    private fun refreshSubmit() {
        mBinding.apply {
            ivSubmit.isEnabled = false
            ivSubmit.alpha = 0.4f
            chooseProduct.forEach {
                if ("1".equals(it.enable)) {
                    ivSubmit.isEnabled = true
                    ivSubmit.alpha = 1.0f
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a later screen redraws the saved choices and
        // drops any toggles not yet submitted.
        mViewModel.getRegisterCache()
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this, Observer { uiState ->
            if (uiState.isLoading) showDialog() else dismissDialog()

            uiState.isSuccess?.let {
                mBinding.emptyView.visibility = View.GONE
                mBinding.clContent.visibility = View.VISIBLE
                merchantInfo = it.data
                //回显数据
                if (!it.data!!.intentionalProducts.isNullOrEmpty()) {
                    // The stored list is used as is, so later toggles edit the loaded objects
                    // directly.
                    chooseProduct = it.data!!.intentionalProducts as ArrayList<MerchantIntentionalProducts>
                } else {
                    // With nothing stored, three products are offered, all with enable "0", so
                    // submit stays disabled until one is tapped.
                    chooseProduct = arrayListOf()
                    chooseProduct.add(
                        MerchantIntentionalProducts(
                            "0",
                            "zhjy",
                            "智慧经营"
                        )
                    )
                    chooseProduct.add(MerchantIntentionalProducts("0", "ycyl", "远程医疗"))
                    chooseProduct.add(MerchantIntentionalProducts("0", "sfwmpt", "三方外卖平台"))
                }
                // Icons are reset to normal and submit is refreshed first, then checked icons are
                // set for each enabled product.
                mBinding.ivSmartPharmacy.setImageResource(R.mipmap.ic_merchant_normal)
                mBinding.ivRemotePharmacy.setImageResource(R.mipmap.ic_merchant_normal)
                mBinding.ivO2o.setImageResource(R.mipmap.ic_merchant_normal)
                refreshSubmit()
                // Entries with any other service code get no icon and are ignored here.
                chooseProduct.forEach {
                    when (it.serviceCode) {
                        "zhjy" -> {
                            if (it.enable == "1") {
                                mBinding.ivSmartPharmacy.setImageResource(R.mipmap.ic_merchant_checked)
                                refreshSubmit()
                            }
                        }
                        "ycyl" -> {
                            if (it.enable == "1") {
                                mBinding.ivRemotePharmacy.setImageResource(R.mipmap.ic_merchant_checked)
                                refreshSubmit()
                            }
                        }
                        "sfwmpt" -> {
                            if (it.enable == "1") {
                                mBinding.ivO2o.setImageResource(R.mipmap.ic_merchant_checked)
                                refreshSubmit()
                            }
                        }
                    }
                }

            }
            // On load failure the content is hidden and the empty view with its retry text is
            // shown instead.
            uiState.isError?.let {
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.clContent.visibility = View.GONE
            }
        })

        mViewModel.saveState.observe(this, Observer { baseUiState ->
            if (baseUiState.isLoading) showDialog() else dismissDialog()

            baseUiState.isSuccess?.let {
                // Copies the selection into the loaded info so the next screen receives what was
                // just saved.
                merchantInfo?.intentionalProducts = chooseProduct

                var showInfo = false
                merchantInfo?.let { it ->
                    if (it.pharmacyType != null && it.pharmacyType == 2) {
                        showInfo = true
                        for (product in chooseProduct) {
                            if ((product.serviceCode == "zhjy" && product.enable == "1") || (product.serviceCode == "sfwmpt" && product.enable == "1")) {
                                showInfo = false
                                break
                            }
                        }
                    }
                }

                if (showInfo) {
                    ARouter.getInstance().build("/mdt/boss/MerchantInfoActivity")
                        .withSerializable(
                            "merchantInfo",
                            merchantInfo
                        ).navigation()
                } else {
                    ARouter.getInstance().build("/mdt/boss/MerchantPrepareActivity")
                        .withSerializable(
                            "merchantInfo",
                            merchantInfo
                        ).navigation()
                }

                eventTrack(true)
            }

            baseUiState.isError?.let {
                // Empty error messages are not shown, but the failure is still passed to
                // eventTrack.
                if (it.isNotEmpty()) {
                    toast(it)
                }
                eventTrack(false)
            }
        })
    }

    private fun eventTrack(success: Boolean) {

    }


}
