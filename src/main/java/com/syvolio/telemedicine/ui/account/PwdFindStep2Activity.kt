/*
 * The intent carries either a verified phone or a pharmacy name, and a non-blank phone takes
 * precedence when loading accounts and when resetting. initData asks the presenter for the linked
 * accounts, and the presenter answers through showAccountList. That method draws one radio row per
 * account and keeps the list, so a checked row's index leads back to its loginId. Submit validates
 * the input and asks the presenter to reset by the same key, and gotoLoginActivity is the way back
 * afterwards.
 */
package com.syvolio.telemedicine.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.RoutePath
import com.syvolio.telemedicine.data.bean.RetrievePasswordAccountInfo
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.FormatUtil
import kotlinx.android.synthetic.main.activity_account_pwd_find_2.*

/**
 * Second step of password recovery: pick one of the accounts tied to the verified phone (step 1)
 * or pharmacy name (step 1x) and set its new password.
 */
class PwdFindStep2Activity : BaseMvpActivity<PwdFindStep2Contract.View, PwdFindStep2Presenter>(),
    PwdFindStep2Contract.View {

    // The intent keys of the two entry flows; the caller sets one of them.
    companion object {
        const val EXTRA_VERIFIED_PHONE = "verified_phone"
        const val EXTRA_VERIFIED_PHARMACY_NAME = "verified_pharmacy_name"
    }

    override var mFitSystemWindows = true
    override fun createPresenter(): PwdFindStep2Presenter = PwdFindStep2Presenter()
    override fun getContentViewResId(): Int = R.layout.activity_account_pwd_find_2

    private var mPhone = ""
    private var mPharmacyName = ""
    // Replaced by showAccountList. Its order matches the order of the radio rows, which is what
    // lets the checked index find the account.
    private var mAccounts = mutableListOf<RetrievePasswordAccountInfo>()

    override fun parseIntent() {
        mPhone = intent.getStringExtra(EXTRA_VERIFIED_PHONE) ?: ""
        mPharmacyName = intent.getStringExtra(EXTRA_VERIFIED_PHARMACY_NAME) ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        toolBar.setOnBackClickListener { finish() }

        btn_submit.setOnClickListener {
            // With nothing checked, the id is -1, findViewById gives null and indexOfChild gives
            // -1. getOrNull then returns null, so the account-missing toast shows.
            val checked = rg_account.findViewById<View>(rg_account.checkedRadioButtonId)
            val account = mAccounts.getOrNull(rg_account.indexOfChild(checked))?.loginId
            val password = et_password.text.toString()
            val passwordConfirm = et_password_confirm.text.toString()

            // The checks run in order, and the first one that fails shows its toast and stops the
            // submit.
            if (account.isNullOrBlank()) {
                showToast(this, "请选择要重置密码的账号")
                return@setOnClickListener
            }
            if (password.isBlank()) {
                showToast(this, R.string.account_password_empty)
                return@setOnClickListener
            }
            if (!FormatUtil.isPassword(password)) {
                showToast(this, R.string.account_password_error)
                return@setOnClickListener
            }
            if (password != passwordConfirm) {
                showToast(this, "两次输入的密码不一致")
                return@setOnClickListener
            }

            // The phone flow resets by manager phone, the pharmacy-name flow by pharmacy name.
            if (mPhone.isNotBlank()) {
                mPresenter.resetPasswordByManagerPhone(account, password, mPhone)
            } else {
                mPresenter.resetPasswordByPharmacyName(account, password, mPharmacyName)
            }
        }
    }

    // If both extras are blank, nothing is requested and mAccounts stays empty.
    override fun initData() {
        if (mPhone.isNotBlank()) {
            mPresenter.requestPhoneAssociationAccount(mPhone)
        } else if (mPharmacyName.isNotBlank()) {
            mPresenter.requestPharmacyNameAssociationAccount(mPharmacyName)
        }
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    /**
     * One radio row per account; a single account is selected at once.
     */
    override fun showAccountList(data: MutableList<RetrievePasswordAccountInfo>) {
        mAccounts = data
        rg_account.removeAllViews()
        data.forEach {
            val button = RadioButton(this)
            // A generated id is needed so that check() can select the row and findViewById can
            // find it again on submit.
            button.id = View.generateViewId()
            // For example, loginId "a01" with pharmacy "X" reads "a01（X）", and with a blank
            // pharmacy name it reads just "a01".
            button.text = if (it.pharmacyName.isNullOrBlank()) it.loginId ?: "" else "${it.loginId ?: ""}（${it.pharmacyName}）"
            button.textSize = 15f
            button.setPadding(dp(8), dp(12), dp(8), dp(12))
            rg_account.addView(button, RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT))
        }
        // A lone account is checked in advance, so the user only has to enter the passwords.
        if (data.size == 1) {
            rg_account.check(rg_account.getChildAt(0).id)
        }
        tv_account_empty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Back to the account login, which reads the account and password the presenter just saved.
     * CLEAR_TOP also closes the recovery steps above it.
     */
    override fun gotoLoginActivity() {
        ARouter.getInstance().build(RoutePath.YCYL_ROUTER_LOGIN)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
        finish()
    }
}
