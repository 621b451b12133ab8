/*
 * Shows and edits the automatic audit-submission settings of the cached pharmacy. initData asks
 * the view model for the current option, and the uiStateOption observer copies it into the
 * switches and into the fields autoSwitch, offlineSwitch and curOrgan. The switch and picker
 * listeners then change those fields and the visibility of the rows. Saving sends the fields
 * through updateAutoSubmitAuditOption, and the uiState observer closes the screen on success.
 * Accounts whose roleId is neither 0 nor 3 see disabled controls and no save button.
 */
package com.garneno.mdt.employee.mine.reviewers

import android.view.View
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.databinding.ActivityReviewersSettingBinding
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.data.bean.AutoSubmitAuditOptionModel
import com.syvolio.telemedicine.data.bean.Organ
import com.syvolio.telemedicine.ext.showToast

class ReviewersSettingActivity : BaseBindingActivity<ActivityReviewersSettingBinding>() {
    /**
     * Last loaded option and the source of the picker's organ list; it stays null until a
     * successful load, so getOrganList returns an empty list before then.
     */
    var autoSubmitAuditOptionModel: AutoSubmitAuditOptionModel? = null
    /**
     * Mirrors the auto-submit switch; it is seeded from the loaded model and sent on save.
     */
    private var autoSwitch: Boolean = false
    /**
     * Mirrors the offline switch; showAuto and the save check both read it.
     */
    private var offlineSwitch: Boolean = false
    /**
     * Organ chosen in the picker, or the one with defaultFlag set in the loaded data; its id, or
     * null, is sent on save.
     */
    var curOrgan: Organ? = null
    override fun initView() {
        mBinding.ibBack.setOnClickListener { finish() }
        mBinding.viewmodel = mViewModel
        // In the read-only branch no listeners are attached, so the loaded values are shown but
        // cannot be changed or saved.
        if (AccountManager.getInstance().loginInfo.data.roleId != 0 && AccountManager.getInstance().loginInfo.data.roleId != 3) {
            mBinding.switchReviewer.isEnabled = false
            mBinding.switchOfflineReviewer.isEnabled = false
            mBinding.saveBtn.visibility = View.GONE
            mBinding.clMechanism.isEnabled = false
            mBinding.tvTips.text = "需要使用店长或管理员账号进行设置"
        } else {
            // The click listener fires after the toggle, so isChecked already holds the new state.
            mBinding.switchReviewer.setOnClickListener {
                if (mBinding.switchReviewer.isChecked) {
                    autoSwitch = true
                    mBinding.tvSwitchKey.text = "开"
                    mBinding.clMechanism.visibility = View.VISIBLE
                } else {
                    autoSwitch = false
                    mBinding.tvSwitchKey.text = "关"
                    mBinding.clMechanism.visibility = View.GONE
                }
            }
            mBinding.switchOfflineReviewer.setOnClickListener {
                if (mBinding.switchOfflineReviewer.isChecked) {
                    mBinding.tvOfflineSwitchKey.text = "开"
                    offlineSwitch = true
                    // showAuto recomputes visibility from both flags, so turning offline back off
                    // restores the mechanism row only when autoSwitch is on.
                    showAuto()
                } else {
                    mBinding.tvOfflineSwitchKey.text = "关"
                    offlineSwitch = false
                    showAuto()
                }
            }
            mBinding.clMechanism.setOnClickListener {
                show()
            }
            mBinding.saveBtn.setOnClickListener {
                // Example: with offline off, auto on, two organs loaded and none picked, a toast
                // appears and nothing is sent. With zero organs loaded, saving proceeds with
                // organId null.
                if (!offlineSwitch && autoSwitch && getOrganList().size > 0 && curOrgan == null) {
                    showToast(this, "必须选择优先审方机构")
                    return@setOnClickListener
                }
                mViewModel.updateAutoSubmitAuditOption(autoSwitch, offlineSwitch, curOrgan?.id)
            }
        }
        // Observers are registered in both role branches, so the loaded values also appear on the
        // read-only screen.
        initObserve()
    }

    fun show() {
        // The picker may return a null bean; the label and curOrgan then become null.
        showOptionDialog(this, "优先审方机构", getOrganList()) { bean, _, _ ->
            mBinding.mechanismText.text = bean?.showName
            curOrgan = bean?.t
        }
    }

    /**
     * Builds a new list on every call, using each organ's name as its label; the list is empty
     * when the model or its organs are null.
     */
    private fun getOrganList(): MutableList<LinkageBean<Organ>> {
        val list: MutableList<LinkageBean<Organ>> = mutableListOf()
        autoSubmitAuditOptionModel?.organs?.forEach {
            list.add(LinkageBean(it, it.name))
        }
        return list
    }

    private fun showAuto() {
        // With offline off, the reviewer row and tips are shown and the mechanism row follows
        // autoSwitch. With offline on, all three are hidden.
        if (!offlineSwitch) {
            mBinding.clReviewer.visibility = View.VISIBLE
            mBinding.clMechanism.visibility = if (autoSwitch) View.VISIBLE else View.GONE
            mBinding.tvTips.visibility = View.VISIBLE
        } else {
            mBinding.clReviewer.visibility = View.GONE
            mBinding.clMechanism.visibility = View.GONE
            mBinding.tvTips.visibility = View.GONE
        }
    }

    override fun setBindingView(): Int {
        return R.layout.activity_reviewers_setting
    }

    override fun initData() {
        // Only starts the load; the result arrives through the uiStateOption observer.
        mViewModel.autoSubmitAuditOption()
    }

    /**
     * 观察数据变化
     */
    private fun initObserve() {
        mViewModel.uiStateOption.observe(this) { baseUiState ->
            if (baseUiState.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            baseUiState.isSuccess?.let {
                // When the offline flag is set but the offline option is not shown, the whole form
                // is hidden. The model is not stored in this case, so the flags keep their earlier
                // values.
                if (!it.isShowOffline && it.offlineFlag) {
                    mBinding.nsv.visibility = View.GONE
                    mBinding.saveBtn.visibility = View.GONE
                    mBinding.tvNoSetting.visibility = View.VISIBLE
                } else {
                    mBinding.nsv.visibility = View.VISIBLE
                    //只有店长或管理员才能设置是否自动派发
                    if (AccountManager.getInstance().loginInfo.data.roleId == 0 || AccountManager.getInstance().loginInfo.data.roleId == 3) {
                        mBinding.saveBtn.visibility = View.VISIBLE
                    } else {
                        mBinding.saveBtn.visibility = View.GONE
                    }
                    mBinding.tvNoSetting.visibility = View.GONE
                    autoSubmitAuditOptionModel = it
                    // The flags are set before the widgets, so the showAuto call at the end reads
                    // the loaded values.
                    offlineSwitch = it.offlineFlag
                    autoSwitch = it.autoSubmit
                    if (it.isShowOffline) {
                        mBinding.clOfflineReviewer.visibility = View.VISIBLE
                        mBinding.tvOfflineTip.visibility = View.VISIBLE
                        mBinding.switchOfflineReviewer.isChecked = it.offlineFlag
                        mBinding.tvOfflineSwitchKey.text = if (it.offlineFlag) "开" else "关"
                    } else {
                        mBinding.clOfflineReviewer.visibility = View.GONE
                        mBinding.tvOfflineTip.visibility = View.GONE
                    }
                    mBinding.switchReviewer.isChecked = it.autoSubmit
                    if (it.autoSubmit) {
                        mBinding.clMechanism.visibility = View.VISIBLE
                        mBinding.tvSwitchKey.text = "开"
                    } else {
                        mBinding.tvSwitchKey.text = "关"
                        mBinding.clMechanism.visibility = View.GONE
                    }
                    // If several organs have defaultFlag set, the last one wins. If none does,
                    // curOrgan and the label keep their previous values.
                    autoSubmitAuditOptionModel?.organs?.forEach { organ ->
                        if (organ.defaultFlag) {
                            curOrgan = organ
                            mBinding.mechanismText.text = organ.name
                        }
                    }
                    // Runs last, so it overrides the mechanism visibility set above whenever the
                    // offline flag is on.
                    showAuto()
                }
            }
            baseUiState.isError?.let {
                showToast(this, it)
            }
        }
        // Save result: success shows a toast and closes the screen; errors only show a toast.
        mViewModel.uiState.observe(this) { baseUiState ->
            if (baseUiState.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            baseUiState.isSuccess?.let {
                showToast(this, "更新成功")
                finish()
            }
            baseUiState.isError?.let {
                showToast(this, it)
            }
        }
    }

    /**
     * Lazily created by viewModels(), scoped to this activity and kept across configuration
     * changes.
     */
    private val mViewModel: ReviewersSettingViewModel by viewModels()
}
