/*
 * Shows a merchant's registration progress as a checklist: pharmacy type, intended products,
 * merchant info, licence (clQc) and legal person (clLegal). Each row opens its own edit screen.
 * The registration cache is loaded on every resume and on retry, and the observed UI state shows
 * the loading dialog, the content or the empty view. handlerUI then turns the loaded MerchantInfo
 * into row visibility, colours, texts, enabled flags and click targets. Later rows are greyed out
 * and disabled while earlier visible rows are unfinished. rejectReason picks the header text and
 * decides whether leaving logs out or just finishes.
 */
package com.garneno.mdt.boss.merchantregister.detail

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityMerchantRegisterDetailBinding

/**
 * Binding, layout id and the initView/initData hooks come from BaseBindingActivity; this class
 * only fills them in and reacts to the view model's uiState.
 */
class MerchantRegisterDetailActivity :
    BaseBindingActivity<ActivityMerchantRegisterDetailBinding>() {

    private val mViewModel: MerchantRegisterDetailViewModel by viewModels()
    @JvmField
    var rejectReason:String? = null

    override fun initView() {
        mBinding.viewmodel = mViewModel
        // Same rule as onBackPressed, so the toolbar arrow and the system back key always behave
        // alike.
        mBinding.ibBack.setOnClickListener {
            if (rejectReason.isNullOrEmpty()) {
                back()
            } else {
                finish()
            }
        }
        // The retry view re-runs the same cache load, and its result comes back through the single
        // observer set up in initObserve.
        findViewById<TextView>(R.id.tv_retry).setOnClickListener {

            initData()
        }

        initObserve()
    }

    private fun initObserve() {
        // Every emitted state is checked for loading, success and error in turn, so one state
        // carrying both isSuccess and isError would show the content and then replace it with the
        // empty view.
        mViewModel.uiState.observe(this, {
            if (it.isLoading) showDialog() else dismissDialog()

            it.isSuccess?.let { bean ->
                mBinding.emptyView.visibility = View.GONE
                mBinding.clContent.visibility = View.VISIBLE
                // The header depends only on rejectReason, never on the loaded data, so a rejected
                // merchant sees the reason even before any step is filled.
                if (rejectReason.isNullOrEmpty()) {
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_register_not_submit)
                    mBinding.tvStatus.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvStatus.text = "待提交"
                    mBinding.tvReason.text = "完成以下步骤，立即入驻"
                } else {
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_register_reject)
                    mBinding.tvStatus.setTextColor(Color.parseColor("#FF3100"))
                    mBinding.tvStatus.text = "被驳回"
                    mBinding.tvReason.text = "原因：$rejectReason"
                }



                // bean.data may be null, which handlerUI treats as nothing entered yet.
                handlerUI(bean.data)
            }

            it.isError?.let {
                // On error the content is hidden and the empty view is shown. An empty message
                // still switches views but skips the toast.
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.clContent.visibility = View.GONE

                if (it.isNotEmpty()) this@MerchantRegisterDetailActivity.toast(it)
            }
        })
    }

    /**
     * Reloading on every resume means coming back from any step's edit screen refreshes the whole
     * checklist with the newly cached data.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun initData() {
        mViewModel.getRegisterCache()
    }

    /**
     * Rebuilds every row from scratch on each call. The non-null branch resets the rows it later
     * hides to visible, and clears the enabled flags it may turn off, so nothing hidden or
     * disabled by an earlier load stays that way by accident.
     */
    private fun handlerUI(merchantInfo: MerchantInfo?) {
        // No cached data yet: only the type row is shown as actionable (orange "待录入，去填写"). The
        // other rows are grey, lose their arrow and are disabled, so their click listeners do not
        // fire.
        if (merchantInfo == null) {
            mBinding.tvType.setTextColor(Color.parseColor("#FF7E00"))
            mBinding.tvType.text = "待录入，去填写"
            mBinding.tvProductDes.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvProductType.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvProductType.text = "待录入"
            mBinding.ivProductRight.visibility = View.GONE
            mBinding.clProduct.isEnabled = false
            mBinding.tvInfoDes.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvInfo.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvInfo.text = "待录入"
            mBinding.ivInfoRight.visibility = View.GONE
            mBinding.clInfo.isEnabled = false
            mBinding.tvQcDes.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvQc.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvQc.text = "待录入"
            mBinding.ivQcRight.visibility = View.GONE
            mBinding.clQc.isEnabled = false
            mBinding.tvLegalDes.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvLegal.setTextColor(Color.parseColor("#BEBEBE"))
            mBinding.tvLegal.text = "待录入"
            mBinding.ivLegalRight.visibility = View.GONE
            mBinding.clLegal.isEnabled = false
            // Only the type row gets a listener in this branch. canGoBack=true is passed to the
            // type chooser.
            mBinding.clType.setOnClickListener {
                ARouter.getInstance()
                    .build("/mdt/boss/MerchantChooseTypeActivity")
                    .withBoolean(
                        "canGoBack",
                        true
                    ).navigation()
            }
        } else {
            // The flags default to "0" for any service missing from intentionalProducts. enable is
            // turned into a string so it can be matched against "1". For example, zhjy with enable
            // "1" and ycyl with enable "0", and no sfwmpt entry, give "1", "0", "0". If a code
            // appears twice, the last entry wins.
            var zhjyStr = "0"
            var ycylStr = "0"
            var sfwmptStr = "0"
            merchantInfo.intentionalProducts?.forEach {
                when (it.serviceCode) {
                    "zhjy" -> zhjyStr = it.enable.toString() //智慧经营
                    "ycyl" -> ycylStr = it.enable.toString() //远程医疗
                    "sfwmpt" -> sfwmptStr = it.enable.toString() //三方外卖平台
                }
            }
            // These rows are reset to visible first because the branches below only ever hide
            // rows.
            mBinding.clInfo.visibility = View.VISIBLE
            mBinding.clQc.visibility = View.VISIBLE
            mBinding.clLegal.visibility = View.VISIBLE
            // Row visibility depends on pharmacy type and the enabled-service combination. Types 1
            // and 3 hide the legal row only when remote medicine (ycyl) is the sole service. When
            // all three flags are "0", or a flag is neither "0" nor "1", no inner branch matches
            // and every row stays visible. Any pharmacyType other than 1, 2 or 3 also leaves every
            // row visible.
            when (merchantInfo.pharmacyType) {
                1 -> { //连锁药店
                    when {
                        zhjyStr == "1" && ycylStr == "0" && sfwmptStr == "0" -> {

                        }
                        zhjyStr == "0" && ycylStr == "1" && sfwmptStr == "0" -> {
                            mBinding.clLegal.visibility = View.GONE
                        }
                        zhjyStr == "0" && ycylStr == "0" && sfwmptStr == "1" -> {

                        }
                        zhjyStr == "1" && ycylStr == "1" && sfwmptStr == "0" -> {

                        }
                        zhjyStr == "1" && ycylStr == "0" && sfwmptStr == "1" -> {

                        }
                        zhjyStr == "0" && ycylStr == "1" && sfwmptStr == "1" -> {

                        }
                        zhjyStr == "1" && ycylStr == "1" && sfwmptStr == "1" -> {

                        }
                    }
                }
                // Type 2 hides the licence row for every listed combination. When ycyl is the only
                // service it also hides the legal row, leaving just type, product and info.
                2 -> {//单体药店 多店
                    when {
                        zhjyStr == "1" && ycylStr == "0" && sfwmptStr == "0" -> {
                            mBinding.clQc.visibility = View.GONE

                        }
                        zhjyStr == "0" && ycylStr == "1" && sfwmptStr == "0" -> {
                            mBinding.clQc.visibility = View.GONE
                            mBinding.clLegal.visibility = View.GONE
                        }
                        zhjyStr == "0" && ycylStr == "0" && sfwmptStr == "1" -> {
                            mBinding.clQc.visibility = View.GONE
                        }
                        zhjyStr == "1" && ycylStr == "1" && sfwmptStr == "0" -> {
                            mBinding.clQc.visibility = View.GONE

                        }
                        zhjyStr == "1" && ycylStr == "0" && sfwmptStr == "1" -> {
                            mBinding.clQc.visibility = View.GONE

                        }
                        zhjyStr == "0" && ycylStr == "1" && sfwmptStr == "1" -> {
                            mBinding.clQc.visibility = View.GONE
                        }
                        zhjyStr == "1" && ycylStr == "1" && sfwmptStr == "1" -> {
                            mBinding.clQc.visibility = View.GONE
                        }
                    }
                }
                // Same visibility rules as type 1.
                3 -> { //单体 单店
                    when {
                        zhjyStr == "1" && ycylStr == "0" && sfwmptStr == "0" -> {

                        }
                        zhjyStr == "0" && ycylStr == "1" && sfwmptStr == "0" -> {
                            mBinding.clLegal.visibility = View.GONE
                        }
                        zhjyStr == "0" && ycylStr == "0" && sfwmptStr == "1" -> {

                        }
                        zhjyStr == "1" && ycylStr == "1" && sfwmptStr == "0" -> {

                        }
                        zhjyStr == "1" && ycylStr == "0" && sfwmptStr == "1" -> {

                        }
                        zhjyStr == "0" && ycylStr == "1" && sfwmptStr == "1" -> {

                        }
                        zhjyStr == "1" && ycylStr == "1" && sfwmptStr == "1" -> {

                        }
                    }
                }
            }
            // One drawable is reused as the end-side check mark on every row marked as done.
            val checkIcon =
                ContextCompat.getDrawable(this@MerchantRegisterDetailActivity, R.drawable.icon_check_51x51)
            // A type of 1, 2 or 3 gets its label and a check mark. Any other non-null value only
            // darkens the text and keeps the earlier label.
            if (merchantInfo?.pharmacyType == null) {
                mBinding.tvType.setTextColor(Color.parseColor("#FF7E00"))
                mBinding.tvType.text = "待录入，去填写"
            } else {
                mBinding.tvType.setTextColor(Color.parseColor("#181818"))
                when (merchantInfo?.pharmacyType) {
                    1 -> {
                        mBinding.tvType.text = "连锁药店"
                        mBinding.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)

                    }
                    2 -> {
                        mBinding.tvType.text = "单体药店 多店"
                        mBinding.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)

                    }
                    3 -> {
                        mBinding.tvType.text = "单体药店 单店"
                        mBinding.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)

                    }
                }
            }

            // Builds a "、"-joined list of enabled services in the order they arrive. For example,
            // zhjy "1", ycyl "0", sfwmpt "1" gives "智慧经营、三方外卖平台". The list stays null when none
            // are enabled, and unknown codes are ignored.
            var productStr: String? = null
            merchantInfo?.intentionalProducts?.forEach {
                when (it.serviceCode) {
                    "zhjy" -> {
                        productStr = if (it.enable == "1") {
                            if (productStr.isNullOrEmpty()) {
                                "智慧经营"
                            } else {
                                "$productStr、智慧经营"
                            }
                        } else productStr
                    }
                    "ycyl" -> {
                        productStr = if (it.enable == "1") {
                            if (productStr.isNullOrEmpty()) "远程医疗" else "$productStr、远程医疗"
                        } else productStr
                    }
                    "sfwmpt" -> {
                        productStr = if (it.enable == "1") {
                            if (productStr.isNullOrEmpty()) "三方外卖平台" else "$productStr、三方外卖平台"
                        } else productStr
                    }
                }
            }
            // Enabled by default here. It is only disabled again below when the pharmacy type is
            // still missing.
            mBinding.clProduct.isEnabled = true
            // Product row states: no type means grey and locked. A type with no enabled product
            // means orange "go fill in". Any enabled product means the list plus a check mark.
            if (productStr.isNullOrEmpty()) {
                if (merchantInfo?.pharmacyType == null) {
                    mBinding.tvProductDes.setTextColor(Color.parseColor("#BEBEBE"))
                    mBinding.tvProductType.setTextColor(Color.parseColor("#BEBEBE"))
                    mBinding.tvProductType.text = "待录入"
                    mBinding.ivProductRight.visibility = View.GONE
                    mBinding.clProduct.isEnabled = false
                } else {
                    mBinding.tvProductDes.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvProductType.setTextColor(Color.parseColor("#FF7E00"))
                    mBinding.tvProductType.text = "待录入，去填写"
                    mBinding.ivProductRight.visibility = View.VISIBLE
                }
            } else {
                mBinding.tvProductDes.setTextColor(Color.parseColor("#181818"))
                mBinding.tvProductType.setTextColor(Color.parseColor("#181818"))
                mBinding.tvProductType.text = productStr
                mBinding.ivProductRight.visibility = View.VISIBLE
                mBinding.tvProductType.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
            }

            if (mBinding.clInfo.visibility == View.VISIBLE) {
                mBinding.clInfo.isEnabled = true
                // A null merchantFinish counts as unfinished. A finished step shows "已录入" with a
                // check even if type or product are missing. An unfinished step is only unlocked
                // once the type and at least one enabled product exist.
                if (merchantInfo.merchantFinish == null || merchantInfo.merchantFinish == false) {
                    if (merchantInfo?.pharmacyType == null || productStr.isNullOrEmpty()) {
                        mBinding.tvInfoDes.setTextColor(Color.parseColor("#BEBEBE"))
                        mBinding.tvInfo.setTextColor(Color.parseColor("#BEBEBE"))
                        mBinding.tvInfo.text = "待录入"
                        mBinding.ivInfoRight.visibility = View.GONE
                        mBinding.clInfo.isEnabled = false
                    } else {
                        mBinding.tvInfoDes.setTextColor(Color.parseColor("#181818"))
                        mBinding.tvInfo.setTextColor(Color.parseColor("#FF7E00"))
                        mBinding.tvInfo.text = "待录入，去填写"
                        mBinding.ivInfoRight.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.tvInfoDes.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvInfo.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvInfo.text = "已录入"
                    mBinding.ivInfoRight.visibility = View.VISIBLE
                    mBinding.tvInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
                }
            }


            if (mBinding.clQc.visibility == View.VISIBLE) {
                mBinding.clQc.isEnabled = true
                // Licence unlocks only when the type and products exist and, if the info row is
                // visible, merchantFinish is true. When licenceFinish is true the row shows as
                // done regardless of earlier steps.
                if (merchantInfo.licenceFinish == null || merchantInfo.licenceFinish == false) {
                    var detailInfoEmptyOrFalse = false
                    if (mBinding.clInfo.visibility == View.VISIBLE) {
                        detailInfoEmptyOrFalse =
                            merchantInfo.merchantFinish == null || merchantInfo.merchantFinish == false
                    }
                    if (merchantInfo?.pharmacyType == null || productStr.isNullOrEmpty() ||  detailInfoEmptyOrFalse) {
                        mBinding.tvQcDes.setTextColor(Color.parseColor("#BEBEBE"))
                        mBinding.tvQc.setTextColor(Color.parseColor("#BEBEBE"))
                        mBinding.tvQc.text = "待录入"
                        mBinding.ivQcRight.visibility = View.GONE
                        mBinding.clQc.isEnabled = false
                    } else {
                        mBinding.tvQcDes.setTextColor(Color.parseColor("#181818"))
                        mBinding.tvQc.setTextColor(Color.parseColor("#FF7E00"))
                        mBinding.tvQc.text = "待录入，去填写"
                        mBinding.ivQcRight.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.tvQcDes.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvQc.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvQc.text = "已录入"
                    mBinding.ivQcRight.visibility = View.VISIBLE
                    mBinding.tvQc.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
                }
            }

            if (mBinding.clLegal.visibility == View.VISIBLE) {
                mBinding.clLegal.isEnabled = true
                // Legal person unlocks after the type, products, merchant info (if that row is
                // visible) and licence (if that row is visible) are all done. For example, with
                // type 2 the licence row is hidden, so qcInfoEmptyOrFalse stays false and the
                // licence flag is ignored.
                if (merchantInfo.corporationFinish == null || merchantInfo.corporationFinish == false) {
                    var detailInfoEmptyOrFalse = false
                    if (mBinding.clInfo.visibility == View.VISIBLE) {
                        detailInfoEmptyOrFalse =
                            merchantInfo.merchantFinish == null || merchantInfo.merchantFinish == false
                    }
                    val qcEmpty = merchantInfo.pharmacyType == null || productStr.isNullOrEmpty()

                    var qcInfoEmptyOrFalse = false
                    // When the type or product is missing the row is already blocked by qcEmpty,
                    // so the licence flag is not checked.
                    if (!qcEmpty && mBinding.clQc.visibility == View.VISIBLE) {
                        qcInfoEmptyOrFalse =
                            merchantInfo.licenceFinish == null || (merchantInfo.licenceFinish == false)
                    }
                    if (qcEmpty || detailInfoEmptyOrFalse || qcInfoEmptyOrFalse) {
                        mBinding.tvLegalDes.setTextColor(Color.parseColor("#BEBEBE"))
                        mBinding.tvLegal.setTextColor(Color.parseColor("#BEBEBE"))
                        mBinding.tvLegal.text = "待录入"
                        mBinding.ivLegalRight.visibility = View.GONE
                        mBinding.clLegal.isEnabled = false
                    } else {
                        mBinding.tvLegalDes.setTextColor(Color.parseColor("#181818"))
                        mBinding.tvLegal.setTextColor(Color.parseColor("#FF7E00"))
                        mBinding.tvLegal.text = "待录入，去填写"
                        mBinding.ivLegalRight.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.tvLegalDes.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvLegal.setTextColor(Color.parseColor("#181818"))
                    mBinding.tvLegal.text = "已录入"
                    mBinding.ivLegalRight.visibility = View.VISIBLE
                    mBinding.tvLegal.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
                }
            }

            // Listeners are set again on every load, replacing the previous ones. The ones below
            // capture this call's merchantInfo, so each edit screen receives the latest loaded
            // object.
            mBinding.clType.setOnClickListener {
                ARouter.getInstance()
                    .build("/mdt/boss/MerchantChooseTypeActivity")
                    .withBoolean(
                        "canGoBack",
                        true
                    ).navigation()
            }

            // The product chooser gets no extras, unlike the three screens below that receive the
            // whole MerchantInfo.
            mBinding.clProduct.setOnClickListener {
                ARouter.getInstance()
                    .build("/mdt/boss/MerchantChooseProductActivity")
                    .navigation()
            }

            // withSerializable needs MerchantInfo to be Serializable. The receiving screen gets a
            // serialized copy, not this instance.
            mBinding.clInfo.setOnClickListener {
                ARouter.getInstance()
                    .build("/mdt/boss/MerchantInfoActivity")
                    .withSerializable("merchantInfo", merchantInfo)
                    .navigation()
            }

            mBinding.clQc.setOnClickListener {
                ARouter.getInstance()
                    .build("/mdt/boss/MerchantLicenseActivity")
                    .withSerializable("merchantInfo", merchantInfo)
                    .navigation()
            }

            mBinding.clLegal.setOnClickListener {
                ARouter.getInstance()
                    .build("/mdt/boss/MerchantLegalPersonActivity")
                    .withSerializable("merchantInfo", merchantInfo)
                    .navigation()
            }
        }
        eventTrack()
    }

    /**
     * Not rejected: leaving goes through AccountManager logout instead of returning to the
     * previous screen. Rejected: the activity just finishes.
     */
    override fun onBackPressed() {
        if (rejectReason.isNullOrEmpty()) {
            back()
        } else {
            finish()
        }
    }

    /**
     * Called from both the toolbar back button and the system back key when rejectReason is null
     * or empty.
     */
    private fun back() {
        AccountManager.getInstance().logout(this, false)
    }

    private fun eventTrack() {
    }

    /**
     * The base class inflates this layout into mBinding, which initView relies on when it sets the
     * view model and listeners.
     */
    override fun setBindingView(): Int {
        return R.layout.activity_merchant_register_detail
    }
}
