/*
 * Screen for changing the account password. Three text fields feed a single watcher that enables
 * the submit button once all are filled. Submitting checks that new and confirm match, then hands
 * old and new to ChangePasswordViewModel. initData observes that model's state to show or hide the
 * loading dialog and react to the result.
 */
package com.garneno.mdt.adminOperation

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageButton
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityChangePasswordBinding

class ChangePasswordActivity : BaseBindingActivity<ActivityChangePasswordBinding>() {

    private val mViewModel: ChangePasswordViewModel by viewModels()

    override fun setBindingView(): Int = R.layout.activity_change_password

    override fun initView() {
        mBinding.apply {
            ivBack.setOnClickListener { finish() }
            // Submit starts disabled and dimmed; changeDataListener is the only thing that
            // re-enables it.
            ibBind.isEnabled = false
            ibBind.alpha = 0.3f
            etOldPwd.addTextChangedListener(changeDataListener)
            etNewPwd.addTextChangedListener(changeDataListener)
            etConfirmPwd.addTextChangedListener(changeDataListener)
            ibOldPwdVisibility.setOnClickListener {
                // Compares against the password method's string form. Anything else, including the
                // shown state, falls into the hide branch, so each tap flips between the two. The
                // other two visibility buttons repeat the same toggle for their own fields.
                if (etOldPwd.transformationMethod.toString() == PasswordTransformationMethod.getInstance()
                        .toString()
                ) {
                    // 当前隐藏密码，切换为显示
                    etOldPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    ibOldPwdVisibility.setImageResource(R.mipmap.icon_show_pwd)
                } else {
                    // 当前显示密码，切换为隐藏
                    etOldPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    ibOldPwdVisibility.setImageResource(R.mipmap.icon_hide_pwd)
                }
            }
            ibNewPwdVisibility.setOnClickListener {
                if (etNewPwd.transformationMethod.toString() == PasswordTransformationMethod.getInstance()
                        .toString()
                ) {
                    // 当前隐藏密码，切换为显示
                    etNewPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    ibNewPwdVisibility.setImageResource(R.mipmap.icon_show_pwd)
                } else {
                    // 当前显示密码，切换为隐藏
                    etNewPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    ibNewPwdVisibility.setImageResource(R.mipmap.icon_hide_pwd)
                }
            }
            ibConfirmPwdVisibility.setOnClickListener {
                if (etConfirmPwd.transformationMethod.toString() == PasswordTransformationMethod.getInstance()
                        .toString()
                ) {
                    // 当前隐藏密码，切换为显示
                    etConfirmPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    ibConfirmPwdVisibility.setImageResource(R.mipmap.icon_show_pwd)
                } else {
                    // 当前显示密码，切换为隐藏
                    etConfirmPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    ibConfirmPwdVisibility.setImageResource(R.mipmap.icon_hide_pwd)
                }
            }
            // Even when enabled, the click re-checks completeness, so a tap does nothing unless
            // all three fields hold text.
            findViewById<ImageButton>(R.id.ib_bind).setOnClickListener {
                if (checkComplete()) {
                    // Both sides are trimmed before comparing. For example, "abc " and "abc" count
                    // as a match.
                    var confirm = etConfirmPwd.text.trim().toString()
                    var newPwd = etNewPwd.text.trim().toString()
                    if (confirm == newPwd) {
                        var oldPwd = etOldPwd.text.trim().toString()
                        // The new password is trimmed again here, so the server receives the same
                        // value that was compared with the confirmation.
                        mViewModel.changePwd(oldPwd, etNewPwd.text.trim().toString())
                    }
                    else{
                        toast(this@ChangePasswordActivity, "新密码和确认密码不一致")
                    }
                }
            }
        }
    }

    override fun initData() {
        // The dialog follows isLoading on every emission, so the success and error states, which
        // carry isLoading false, close it.
        mViewModel.changePasewordState.observe(this) { uiState ->
            if (uiState.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            // Any non-null success payload closes the screen after the toast.
            uiState.isSuccess?.let {
                toast(this, "修改成功！")
                finish()
            }

            // An empty error message is ignored, so the user sees only the dialog closing.
            uiState.isError?.let {
                if (it.isNotEmpty()) {
                    toast(this, it)
                }
            }
        }
    }

    /**
     * Only afterTextChanged does any work. The other two callbacks are required by TextWatcher and
     * left empty.
     */
    private val changeDataListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {

        }

        // Runs after every edit in any of the three fields, keeping the button's enabled state and
        // alpha in step: 1 when enabled, 0.3 when not.
        override fun afterTextChanged(editable: Editable) {
            mBinding.ibBind.isEnabled = checkComplete()
            if (mBinding.ibBind.isEnabled) {
                mBinding.ibBind.alpha = 1f
            } else {
                mBinding.ibBind.alpha = 0.3f
            }
        }
    }

    private fun checkComplete(): Boolean {
        // The old password is checked untrimmed, while the new and confirm fields are trimmed. For
        // example, an old password of "  " counts as filled, but a new password of "  " does not.
        val all = !(StringUtils.isEmpty(mBinding.etOldPwd.text.toString()))
        return (mBinding.etNewPwd.text.trim().toString().isNotEmpty() && all)
                && mBinding.etConfirmPwd.text.trim().toString().isNotEmpty()
    }


}
