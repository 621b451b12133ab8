/*
 * Shows the merchant's audit result and decides what happens next based on it. The screen binds
 * AuditViewModel and starts the status request in initData. It reacts to two LiveData streams.
 * uiState fills the page (product list, cached pharmacy id and name, stored pharm_status) or shows
 * the empty view. readState arrives after the user acknowledges an approved audit, and triggers a
 * menu-switch request followed by goToHome. The operating button branches on auditStatus: 1
 * acknowledges through readRegister, and 2 opens re-registration with the reject reason.
 */
package com.garneno.mdt.boss.merchantsin.audit

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ObjectUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MenuSwitchInfoData
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityAuditBinding
import com.garneno.mdt.finance.FinanceTabActivity

/**
 * 审核状态页面
 */
class AuditActivity : BaseBindingActivity<ActivityAuditBinding>() {
    val mViewModel by viewModels<AuditViewModel>()
    /**
     * Copied from each successful status result and written into the stored login info by
     * goToHome, so they hold whatever the latest status result returned.
     */
    var mPharmacyId: String? = null
    var mPharmacyName: String? = null
    /**
     * Loaded once on first use and shared as the leading drawable of every product row.
     */
    private val icon: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_audit_check, null)
    }

    override fun setBindingView(): Int {
        return R.layout.activity_audit
    }

    override fun initView() {
        // 返回事件监听
        mBinding.ibBack.setOnClickListener { back() }
        mBinding.viewmodel = mViewModel

        mBinding.tvOperating.setOnClickListener {
            val auditStatus = mViewModel.auditResult.get()
            // Only statuses 1 and 2 act; any other status, or no result yet (null), makes the
            // click do nothing.
            if (auditStatus?.auditStatus == 1) {
                mViewModel.readRegister(mViewModel.auditResult.get()?.id)
            } else if (mViewModel.auditResult.get()?.auditStatus == 2) {
                // 审核不通过 重新注册
                ARouter.getInstance()
                    .build("/mdt/boss/MerchantRegisterDetailActivity")
                    .withString(
                        "rejectReason",
                        mViewModel.auditResult.get()!!.auditRejectReason
                    )
                    .navigation()
            }
        }

        findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            // Re-runs the same request as initData, including the loading dialog.
            initData()
        }
        initObserve()
    }

    /**
     * 数据监听
     */
    private fun initObserve() {
        mViewModel.readState.observe(this) {
            if (it.isLoading) showDialog() else dismissDialog()
            it.isSuccess?.let {
                // A successful acknowledgement does not go home directly: the menu switch flags
                // are fetched and saved first, and getDataFormToggle navigates on both its success
                // and its failure.
                getDataFormToggle()
            }
            it.isError?.let {
                // Empty messages are skipped so no blank toast appears.
                if (!TextUtils.isEmpty(it))
                    toast(this@AuditActivity, it)
            }
        }
        mViewModel.uiState.observe(this) {
            if (it.isLoading) showDialog() else dismissDialog()
            // This branch runs on every successful result, including each 20-second poll from the
            // view model, so the work below must be safe to repeat.
            it.isSuccess?.let { auditStatus ->
                if (isFirstLoad) {
                    // Flipping to false makes the buried-point call fire only for the first
                    // successful result; later polls skip it.
                    isFirstLoad = !isFirstLoad
                    setBuriedPoint(auditStatus.auditStatus ?: -2)
                }
                val loginInfo = AccountManager.getInstance().loginInfo
                // A missing status is stored as -2, e.g. a result with null auditStatus writes
                // pharm_status = -2, and the whole login info is saved back on every result.
                loginInfo?.data?.pharm_status = auditStatus.auditStatus ?: -2
                AccountManager.getInstance().saveLoginInfo(loginInfo)

                mPharmacyId = auditStatus.pharmacyId
                mPharmacyName = auditStatus.pharmacyName
                mBinding.emptyView.visibility = View.GONE
                mBinding.svContent.visibility = View.VISIBLE
                if (ObjectUtils.isEmpty(auditStatus.getProductList())) {
                    mBinding.llProductList.visibility = View.GONE
                } else {
                    mBinding.llProductList.visibility = View.VISIBLE
                    // Clears earlier rows first; without this each poll would append another copy
                    // of the product names.
                    mBinding.llProductList.removeAllViews()
                    val productParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // One LayoutParams object is shared by all rows, so each row gets the same
                    // 10px top margin.
                    productParams.setMargins(0, 10, 0, 0)
                    auditStatus.getProductList()?.forEach { name ->
                        val product_name = TextView(this@AuditActivity)
                        product_name.layoutParams = productParams
                        product_name.text = name
                        product_name.textSize = 16f
                        product_name.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                        product_name.compoundDrawablePadding = 21
                        product_name.setTextColor(Color.parseColor("#181818"))
                        mBinding.llProductList.addView(product_name)
                    }
                }
            }
            it.isError?.let {
                // On failure, including a response with no data (empty message), the content is
                // hidden behind the empty view, and a toast appears only when a message exists.
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.svContent.visibility = View.GONE
                if (!TextUtils.isEmpty(it))
                    toast(this@AuditActivity, it)
            }
        }
    }

    /**
     * 获取数据
     */
    override fun initData() {
        mViewModel.checkAuditStatus(true)
    }

    private var isFirstLoad = true

    private fun setBuriedPoint(type: Int) {
    }

    /**
     * 监听返回键，登出
     */
    override fun onBackPressed() {
        // Both the toolbar back button and the system back key end here, so leaving this screen by
        // either route logs the account out.
        back()
    }

    /**
     * 登出
     */
    private fun back() {
        AccountManager.getInstance().logout(this, false)
    }

    private fun goToHome() {
        val loginInfo = AccountManager.getInstance().loginInfo
        // Marks the notice as read and records the pharmacy from the latest status result before
        // routing; if login info or its data is null the update is skipped, but the save still
        // runs.
        loginInfo?.data?.apply {
            isRead = true
            pharmacyId = mPharmacyId
            pharmacyName = mPharmacyName
        }
        AccountManager.getInstance().saveLoginInfo(loginInfo)
        // Routes by pharmacyType: 3 opens the salesclerk home in a fresh task that clears this
        // screen, 1 or 2 opens the finance tabs at index 0, and any other value or no result
        // leaves the user here.
        when (mViewModel.auditResult.get()?.pharmacyType) {
            3 -> {
                ARouter.getInstance().build("/mdt/employee/MainSalesclerkTabActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }

            1, 2 -> {
                val intent = Intent(this, FinanceTabActivity::class.java)
                intent.putExtra("nav_index", 0)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }
    }

    /**
     * 获取开关信息
     */
    private fun getDataFormToggle() {
        // The three switch flags are copied into the stored login info only on success; on failure
        // they keep their previous values, and goToHome runs in both cases.
        HttpNetwork.getAppMenuSwitchInfo(OnRequestSuccess<MenuSwitchInfoData> { toggleBean ->
            val loginInfo = AccountManager.getInstance().loginInfo
            loginInfo?.data?.apply {
                isDataAnalysisSwitch = toggleBean.data.dataAnalysisSwitch
                isPrescriptionForConsultationSwitch =
                    toggleBean.data.prescriptionForConsultationSwitch
                isFxjlSwitch = toggleBean.data.distributeGoodsSwitch
            }
            AccountManager.getInstance().saveLoginInfo(loginInfo)
            goToHome()
        }, OnRequestException { errorMsg, errorCode ->
            goToHome()
        })
    }
}
