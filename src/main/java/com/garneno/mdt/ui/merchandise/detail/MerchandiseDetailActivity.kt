/*
 * Shows one merchandise item's details and the results of operations on it. Intent-filled fields
 * choose which id is fetched. The view model's uiState supplies the bound data. Its operateState
 * shows the outcome, signals the shared refresh, and then closes the screen after a delete or
 * reloads the details.
 */
package com.garneno.mdt.ui.merchandise.detail

import androidx.activity.viewModels

import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MerchandiseInfo
import com.garneno.mdt.common.utils.UiBindHelp
import com.garneno.mdt.databinding.ActivityMerchandiseDetailBinding
import com.garneno.mdt.ui.merchandise.manager.OperateType
import com.garneno.mdt.ui.merchandise.search.MerchandiseGlobal
import com.garneno.rzui.toast.ToastUtils

class MerchandiseDetailActivity : BaseBindingActivity<ActivityMerchandiseDetailBinding>() {

    @JvmField
    var merchandiseInfo: MerchandiseInfo? = null

    @JvmField
    var merchantId: String? = null

    @JvmField
    var channelServiceCode: String? = null

    /**
     * Chooses which id is used for the lookup: 0 uses ztMerchantItemId, 1 uses ztSkuCode, and any
     * other value, including the default -1, loads nothing.
     */
    @JvmField
    var type: Int = -1

    override fun setBindingView(): Int = R.layout.activity_merchandise_detail

    private val mViewModel: MerchandiseDetailViewModel by viewModels()

    override fun initView() {
        // An empty placeholder is bound so the layout has data before the request returns.
        mBinding.data = MerchandiseInfo()
        mBinding.viewModel = mViewModel
        mBinding.uiBindHelp = UiBindHelp()

        initObserve()
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this) {
            if (it.isLoading) showDialog() else dismissDialog()
            it.isSuccess?.let { result ->
                mBinding.loadFinish = true
                // The activity's type is written onto the returned item before it is bound.
                mBinding.data = result.apply {
                    detailType = type
                }
            }
            it.isError?.let { msg ->
                ToastUtils.show(this, msg)
            }
        }
        mViewModel.operateState.observe(this) {
            if (it.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            if (it.isSuccess) {
                // Sets 1 on the shared MerchandiseGlobal refresh holder when it is not null.
                MerchandiseGlobal.merchandiseRefresh?.apply { value = 1 }
                it.successMessage?.let { msg ->
                    ToastUtils.show(this, msg)
                }
                // A successful delete closes the screen; any other successful operation reloads
                // the details through initData.
                when (it.operateType) {
                    OperateType.DELETE -> {
                        finish()
                    }
                    else -> {
                        initData()
                    }
                }
            }
            it.isError?.let { msg ->
                ToastUtils.show(this, msg)
            }
        }
    }

    override fun initData() {
        // If merchandiseInfo is null, or the chosen id is null, no request is made and the
        // placeholder stays bound.
        merchandiseInfo?.let {
            when (type) {
                0 ->
                    it.ztMerchantItemId
                1 ->
                    it.ztSkuCode
                else ->
                    null
            }?.let { merchandiseId ->
                mViewModel.getMerchandiseDetailInfo(type, merchandiseId, merchantId, channelServiceCode)
            }
        }
    }
}
