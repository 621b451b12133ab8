/*
 * Screen for editing a pharmacy's manager, pharmacist and contact details. It is started through
 * launch with a PharmacyInfo extra, and parseIntent closes the screen if that extra is absent.
 * initData copies the six stored values into the inputs. Submitting validates the inputs and
 * closes at once when nothing differs from the stored info; otherwise it hands the values to
 * PharmacyEditPresenter. The presenter's showLoading and dismissLoading calls disable and
 * re-enable the submit button around the request.
 */
package com.syvolio.telemedicine.ui.user.pharmacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.KKeyboard
import kotlinx.android.synthetic.main.activity_pharmacy_edit.*

/**
 * Function: 药店信息编辑
 */
class PharmacyEditActivity : BaseMvpActivity<PharmacyEditContract.View, PharmacyEditPresenter>(), PharmacyEditContract.View {

    // Original info from the intent, used both to prefill the inputs and to detect an unchanged
    // submit.
    private var mPharmacyInfo: PharmacyInfo? = null

    override fun getContentViewResId() = R.layout.activity_pharmacy_edit

    companion object {

        fun launch(context: Context, pharmacyInfo: PharmacyInfo) {
            val intent = Intent(context, PharmacyEditActivity::class.java)
            // If this activity already sits on top of the task, the existing instance receives the
            // intent instead of a second one being created.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_PHARMACY_INFO, pharmacyInfo)
            context.startActivity(intent)
        }

        private const val EXTRA_PHARMACY_INFO = "pharmacy_info"
    }

    override fun parseIntent() {
        // The cast is to a nullable type, so a missing extra gives null and leads to finish()
        // rather than a crash.
        mPharmacyInfo = intent.getSerializableExtra(EXTRA_PHARMACY_INFO) as PharmacyInfo?
        if (mPharmacyInfo == null) finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }
        v_btn_submit.setOnClickListener { edit() }

        KKeyboard.showSoftInput(v_manager_input.input)
    }

    override fun initData() {
        super.initData()
        // Runs only when an info object was parsed, so the inputs stay empty otherwise.
        mPharmacyInfo?.let { updatePharmacyInfo(it) }
    }

    // Returns all six editable inputs, the same ones filled in updatePharmacyInfo and read in
    // edit.
    override fun getHideSoftInputExcludeViews() = listOf(
            v_manager_input,
            v_manager_phone_input,
            v_pharmacist_input,
            v_pharmacist_phone_input,
            v_pharmacy_phone_input,
            v_pharmacy_address_input
    )

    override fun createPresenter() = PharmacyEditPresenter()

    // Disabling submit while a request runs keeps repeated taps from sending duplicate edit
    // requests.
    override fun showLoading() {
        v_btn_submit.isEnabled = false
    }

    override fun dismissLoading() {
        v_btn_submit.isEnabled = true
    }

    // Leaving is just finishing; the info screen is told to reload by the event the presenter
    // posts beforehand.
    override fun gotoPharmacyInfoActivity() {
        finish()
    }

    private fun updatePharmacyInfo(pharmacyInfo: PharmacyInfo) {
        v_manager_input.input.setText(pharmacyInfo.managerName)
        v_manager_phone_input.input.setText(pharmacyInfo.managerPhone)
        v_pharmacist_input.input.setText(pharmacyInfo.pharmacistName)
        v_pharmacist_phone_input.input.setText(pharmacyInfo.pharmacistPhone)
        v_pharmacy_phone_input.input.setText(pharmacyInfo.phone)
        v_pharmacy_address_input.input.setText(pharmacyInfo.address)
    }

    // Checks run in order and stop at the first failure with a toast. For example, a filled
    // manager name with a blank manager phone shows only the manager-phone-empty message.
    // Pharmacist name, pharmacist phone and address are never validated and may be blank. Values
    // are sent untrimmed, exactly as typed.
    private fun edit() {
        val manager = v_manager_input.input.text.toString()
        val managerPhone = v_manager_phone_input.input.text.toString()
        val pharmacist = v_pharmacist_input.input.text.toString()
        val pharmacistPhone = v_pharmacist_phone_input.input.text.toString()
        val pharmacyPhone = v_pharmacy_phone_input.input.text.toString()
        val pharmacyAddress = v_pharmacy_address_input.input.text.toString()

        if (manager.isBlank()) {
            this.showToast(R.string.pharmacy_edit_input_manager_empty)
            return
        }

        if (managerPhone.isBlank()) {
            this.showToast(R.string.pharmacy_edit_input_manager_phone_empty)
            return
        }

        // The manager phone must pass isMobile, while the pharmacy phone below may be a mobile or
        // a landline via isMobileOrPhone.
        if (!FormatUtil.isMobile(managerPhone)) {
            this.showToast(R.string.pharmacy_edit_input_manager_phone_error)
            return
        }

        if (pharmacyPhone.isBlank()) {
            this.showToast(R.string.pharmacy_edit_input_pharmacy_phone_empty)
            return
        }

        if (!FormatUtil.isMobileOrPhone(pharmacyPhone)) {
            this.showToast(R.string.pharmacy_edit_input_pharmacy_phone_error)
            return
        }

        // Nothing changed: just close without calling the server
        if (mPharmacyInfo?.managerName == manager && mPharmacyInfo?.managerPhone == managerPhone
                && mPharmacyInfo?.pharmacistName == pharmacist && mPharmacyInfo?.pharmacistPhone == pharmacistPhone
                && mPharmacyInfo?.phone == pharmacyPhone && mPharmacyInfo?.address == pharmacyAddress) {
            // The comparison is exact string equality, so adding only a space still counts as a
            // change and is sent.
            gotoPharmacyInfoActivity()
            return
        }

        // Arguments follow the contract's parameter order, not the order in which the fields were
        // read above.
        mPresenter.editPharmacyInfo(pharmacyPhone, pharmacyAddress, manager, managerPhone, pharmacist, pharmacistPhone)
    }
}
