/*
 * Shows the store's details and lets the user edit the contact fields. initData asks the presenter
 * for the info, and the presenter hands it back through updatePharmacyInfo, which fills the fields
 * and keeps the result as the baseline for change detection. One toolbar text button toggles the
 * mode held in mIsEdit: the first tap unlocks the fields, and the second validates them and then
 * saves. updatePharmacyInfoSuccess, called by the presenter after a save or directly when nothing
 * changed, locks the fields again.
 */
package com.syvolio.telemedicine.ui.pharmacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.garneno.rzui.basic.showBasicPopup
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.FormatUtil
import kotlinx.android.synthetic.main.activity_pharmacy_info_new.*

/**
 * 门店信息
 */
class PharmacyInfoActivity :
    BaseMvpActivity<PharmacyInfoContract.View, PharmacyInfoPresenter>(),
    PharmacyInfoContract.View {

    // False means read-only. A toolbar tap sets it true, and it goes back to false only through
    // updatePharmacyInfoSuccess.
    private var mIsEdit = false
    // Baseline from the last load. While it is null, every comparison in savaInfo fails, so saving
    // always asks for confirmation.
    private var mPharmacyInfo: PharmacyInfo? = null

    companion object {
        private const val EXTRA_CAN_EDIT = "canEdit"

        /**
         * With FLAG_ACTIVITY_SINGLE_TOP, launching while this screen is already on top reuses it
         * instead of stacking a second copy.
         */
        fun launch(context: Activity, canEdit: Boolean) {
            Intent(context, PharmacyInfoActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("canEdit", canEdit)
            }.also(context::startActivity)
        }
    }

    override fun createPresenter(): PharmacyInfoPresenter = PharmacyInfoPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_pharmacy_info_new

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this@PharmacyInfoActivity, status_bar)
        // 绘制标题
        tool_bar.mBackView?.setOnClickListener { finish() }
        tool_bar.mFirstRightTextView?.apply {
            // The edit button is hidden unless the caller passed true, so a missing extra means a
            // read-only screen.
            visibility = if (intent.getBooleanExtra(EXTRA_CAN_EDIT, false)) View.VISIBLE else View.GONE
            setOnClickListener {
                // The same button edits first and saves second; mIsEdit is not reset here, because
                // a failed validation must keep the fields editable.
                if (mIsEdit) savaInfo() else {
                    mIsEdit = true
                    switchEdit()
                }
            }
        }
    }

    // Only the five EditTexts follow the mode; the address is a TextView and is never unlocked.
    private fun switchEdit() {
        et_manager_info_name.isEnabled = mIsEdit
        et_manager_info_phone.isEnabled = mIsEdit
        et_pharmacist_info_name.isEnabled = mIsEdit
        et_pharmacist_info_phone.isEnabled = mIsEdit
        et_pharmacy_info_phone.isEnabled = mIsEdit
        tool_bar.mFirstRightTextView?.apply {
            text = if (mIsEdit) {
                // When entering edit mode, the keyboard opens on the store phone field and the
                // cursor goes to the end, e.g. selection 11 for an 11-character number.
                KeyboardUtils.showSoftInput(et_pharmacy_info_phone)
                et_pharmacy_info_phone.text?.apply {
                    et_pharmacy_info_phone.setSelection(this.length)
                }
                "保存"
            } else "编辑"
        }
    }

    // Checks run in order and the first failure shows its toast and stops; the pharmacist name and
    // phone are not checked.
    private fun savaInfo() {
        val managerName = et_manager_info_name.text.toString() // 店经理姓名
        val managerPhone = et_manager_info_phone.text.toString() // 店经理联系方式
        val pharmacistName = et_pharmacist_info_name.text.toString() // 执业药师姓名
        val pharmacistPhone = et_pharmacist_info_phone.text.toString() // 执业药师联系方式
        val pharmacyPhone = et_pharmacy_info_phone.text.toString() // 门店联系方式
        // Only the address is trimmed before use and comparison; the other values are compared as
        // typed.
        val pharmacyAddress = tv_pharmacy_info_address.text.trim().toString()
        if (managerName.isBlank()) {
            showToast(R.string.pharmacy_edit_input_manager_empty)
            return
        }
        if (managerPhone.isBlank()) {
            showToast(R.string.pharmacy_edit_input_manager_phone_empty)
            return
        }
        if (!FormatUtil.isMobile(managerPhone)) {
            showToast(R.string.pharmacy_edit_input_manager_phone_error)
            return
        }
        if (pharmacyPhone.isBlank()) {
            showToast(R.string.pharmacy_edit_input_pharmacy_phone_empty)
            return
        }
        if (!FormatUtil.isMobileOrPhone(pharmacyPhone)) {
            showToast(R.string.pharmacy_edit_input_pharmacy_phone_error)
            return
        }
        // If all six values equal the baseline, no request or popup is made and the screen goes
        // straight to the success path.
        if (mPharmacyInfo?.managerName == managerName &&
            mPharmacyInfo?.managerPhone == managerPhone &&
            mPharmacyInfo?.pharmacistName == pharmacistName &&
            mPharmacyInfo?.pharmacistPhone == pharmacistPhone &&
            mPharmacyInfo?.phone == pharmacyPhone &&
            mPharmacyInfo?.address == pharmacyAddress
        ) {
            updatePharmacyInfoSuccess()
        } else
            showBasicPopup(this, primaryContent = "确定保存修改内容吗？", negativeText = "取消", positiveText = "确定", doPositive = {
                mPresenter.editPharmacyInfo(
                    pharmacyPhone,
                    pharmacyAddress,
                    managerName,
                    managerPhone,
                    pharmacistName,
                    pharmacistPhone
                )
            })
    }

    override fun initData() {
        super.initData()
        mPresenter.requestPharmacyInfo()
    }

    // The account is read from the cached pharmacy, not from the response.
    override fun updatePharmacyInfo(pharmacyInfo: PharmacyInfo) {
        tv_pharmacy_info_name.text = pharmacyInfo.name // 门店名称
        tv_pharmacy_info_account.text = CacheUtil.getPharmacy()?.account // 门店账号
        tv_pharmacy_info_area.text = pharmacyInfo.province // 登记区域
        tv_pharmacy_info_city.text = pharmacyInfo.city // 所属行政区
        tv_pharmacy_info_address.text = pharmacyInfo.address // 门店地址
        et_pharmacy_info_phone.setText(pharmacyInfo.phone) // 门店联系方式
        et_manager_info_name.setText(pharmacyInfo.managerName) // 店经理姓名
        et_manager_info_phone.setText(pharmacyInfo.managerPhone) // 店经理联系方式
        et_pharmacist_info_name.setText(pharmacyInfo.pharmacistName) // 执业药师姓名
        et_pharmacist_info_phone.setText(pharmacyInfo.pharmacistPhone) // 执业药师联系方式
        // Stored after the fields are filled so savaInfo can tell whether anything changed.
        mPharmacyInfo = pharmacyInfo
    }

    // Shows the success toast even when nothing was sent, then locks the fields and restores the
    // edit label.
    override fun updatePharmacyInfoSuccess() {
        showToast(R.string.pharmacy_edit_update_success)
        mIsEdit = false
        switchEdit()
    }

    // The presenter calls this before submitting an edit; it maps to the base activity's progress
    // dialog.
    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }
}
