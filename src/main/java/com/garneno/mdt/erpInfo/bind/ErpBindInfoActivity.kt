/*
 * Runs a screen that adds, changes or removes an ERP account binding. initView reads the optional
 * "erpTypeKey" and "erpAccount" extras, may fill the type from the login info, and sets the title
 * and controls from them. A shared text watcher turns the bind button on only when the type,
 * account and password are all filled. Bind and unbind requests go to ErpBindViewModel, and
 * initData watches its erpBindState to show a loading dialog, finish with RESULT_OK or toast an
 * error.
 */
package com.garneno.mdt.erpInfo.bind

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.ErpType
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityErpAccountBindInfoBinding
import com.garneno.rzui.popupover.MdtPopupOver
import com.garneno.rzui.popupover.MdtPopupOverData

/**
 * ERP账号绑定
 */
class ErpBindInfoActivity : BaseBindingActivity<ActivityErpAccountBindInfoBinding>() {

    /**
     * Set to an empty string when the extra is absent; a non-empty value switches the screen into
     * change mode.
     */
    var incomingErpAccount: String? = null
    /**
     * Holds -1 when no "erpTypeKey" extra was passed, unless the login info's switchStatus
     * replaces it.
     */
    var incomingErpTypeKey: Int? = null
    /**
     * Set true only when an incoming account exists, and passed to bind so the view model can tell
     * a change from a new binding.
     */
    var isChangeBind: Boolean? = false

    /**
     * Holds one popup row per ErpType in declaration order, so the row index i maps straight to
     * data[i].
     */
    val data: MutableList<MdtPopupOverData> = ErpType.values().map {
        MdtPopupOverData(it.tpyeName)
    }.toMutableList()

    private val changeDataListener = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        // Also called by hand with null after a popup pick, because setting tvSelErpType's text
        // does not fire this watcher, which is attached only to the two edit fields.
        override fun afterTextChanged(p0: Editable?) {
            mBinding.ibBind.isEnabled = checkComplete()
            if (mBinding.ibBind.isEnabled)
                mBinding.ibBind.alpha = 1f
            else
                mBinding.ibBind.alpha = 0.3f
        }
    }

    private val mViewModel: ErpBindViewModel by viewModels()

    override fun setBindingView(): Int = R.layout.activity_erp_account_bind_info

    override fun initView() {
        // getIntExtra gives -1 when the key is missing.
        incomingErpTypeKey = intent.getIntExtra("erpTypeKey", -1)
        incomingErpAccount = intent.getStringExtra("erpAccount") ?: ""

        //非运营且非业务员账号 未传入类型时 取登录信息中的类型
        if (!AccountManager.getInstance().isOperateAnAccount() &&
            !AccountManager.getInstance().isNotBusinesses() &&
            incomingErpTypeKey == -1
        ) {
            // Only the LSERP and WDERP keys are adopted; any other switchStatus leaves the key at
            // -1.
            when (AccountManager.getInstance().getLoginInfo().data.switchStatus) {
                ErpType.LSERP.mdtKey -> {
                    incomingErpTypeKey = ErpType.LSERP.mdtKey
                }

                ErpType.WDERP.mdtKey -> {
                    incomingErpTypeKey = ErpType.WDERP.mdtKey
                }
            }
        }

        val dropDownPop = MdtPopupOver(this, data) { adapter, view, i ->
            mBinding.tvSelErpType.text = data[i].text
            changeDataListener.afterTextChanged(null)
        }

        with(mBinding) {
            ivBack.setOnClickListener {
                finish()
            }

            // Stays disabled until the watcher runs, even for a prefilled account, because the
            // watchers are attached after setText.
            ibBind.isEnabled = false
            ibBind.alpha = 0.3f

            // The key is never null here because it was just assigned. tpyeName is null when no
            // ErpType matches the key.
            val erpType = ErpType.getErpTypeByMdtKey(incomingErpTypeKey!!)
            val tpyeName = erpType?.tpyeName

            //非运营账号 不显示类型切换图标
            if (!AccountManager.getInstance().isOperateAnAccount()) {
                tvSelErpType.setCompoundDrawables(null, null, null, null)
            }

            //非运营和业务员账号 类型为-1时 无法选择类型
            if (!AccountManager.getInstance().isOperateAnAccount() &&
                !AccountManager.getInstance().isNotBusinesses() &&
                incomingErpTypeKey == -1
            ) {
                tvSelErpType.isEnabled = false
            } else {
                tvSelErpType.isEnabled = true
                // The dropdown is attached only when no type name was resolved. A resolved type is
                // shown as fixed text that cannot be clicked.
                if (StringUtils.isEmpty(tpyeName)) {
                    tvSelErpType.setOnClickListener {
                        dropDownPop.showAsDropDown(it)
                    }
                } else {
                    tvSelErpType.text = tpyeName
                }
            }

            //已有账号时 展示账号名 显示解绑按钮 隐藏顶部标识 标题和按钮文案改为修改
            if (!StringUtils.isEmpty(incomingErpAccount)) {
                etAccount.setText(incomingErpAccount)
                tvUnbind.setVisibility(View.VISIBLE)
                tvTopTag.setVisibility(View.GONE)
                tvTitle.text = "修改账号"
                tvIbName.text = "确认修改"
                isChangeBind = true
            } else {
                tvUnbind.setVisibility(View.GONE)
                tvTopTag.setVisibility(View.VISIBLE)
                tvTitle.text = "添加账号"
                tvIbName.text = "确定"
            }

            etAccount.addTextChangedListener(changeDataListener)
            etPwd.addTextChangedListener(changeDataListener)
        }

        findViewById<ImageButton>(R.id.ib_bind).setOnClickListener {
            // Checked again on click because the enabled state is refreshed only on account or
            // password edits and on type selection.
            if (checkComplete()) {
                // Falls back to the LSERP key when the shown text matches no type name.
                val erpTpye = ErpType.getMdtKeyByTypeName(mBinding.tvSelErpType.text.toString())
                        ?: ErpType.LSERP.mdtKey
                val account = mBinding.etAccount.text.toString().trim()
                // The password is trimmed, so leading and trailing spaces are never sent.
                val pwd = mBinding.etPwd.text.toString().trim()
                mViewModel.bind(this, erpTpye, account, pwd, isChangeBind ?: false)
            }
        }

        mBinding.tvUnbind.setOnClickListener {
            // Unbinding uses the incoming type key, not the type shown on screen. It goes ahead
            // only when stored bind info exists for that type; otherwise it falls through to the
            // toast.
            incomingErpTypeKey?.let { mdtKey ->
                ErpType.getErpTypeByMdtKey(mdtKey)?.let {
                    val erpUserInfo = AccountManager.getInstance().getErpBindInfo(it)
                    if (erpUserInfo != null) {
                        val erpUserId = erpUserInfo.erpAgentId
                        mViewModel.unBind(this, erpUserId, mdtKey)
                        return@setOnClickListener
                    }
                }
            }
            ToastUtils.showShort("没有erp类型或无erp用户id无法解绑")
        }

        mBinding.ibPwdVisibility.setOnClickListener {
            // Finds the masked state by comparing against the shared PasswordTransformationMethod
            // instance's string, then flips the field and the icon together.
            if (mBinding.etPwd.transformationMethod.toString() ==
                    PasswordTransformationMethod.getInstance().toString()
            ) {
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ibPwdVisibility.setImageResource(R.mipmap.icon_show_pwd)
            } else {
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ibPwdVisibility.setImageResource(R.mipmap.icon_hide_pwd)
            }
        }
    }

    override fun initData() {
        mViewModel.erpBindState.observe(this) {
            if (it.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }

            // Any non-null isSuccess, whatever its value, sets RESULT_OK and closes the screen.
            if (it.isSuccess != null) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            // Runs after the success check, so an error that comes with a success value is still
            // toasted while the screen closes.
            if (!it.isError.isNullOrEmpty()) {
                toast(this, it.isError!!)
            }
        }
    }

    /**
     * 判断页面是否必填项填写完成
     */
    private fun checkComplete() =
            !StringUtils.isEmpty(mBinding.tvSelErpType.text.toString()) &&
                    mBinding.etAccount.text.toString().trim().isNotEmpty() &&
                    mBinding.etPwd.text.toString().trim().isNotEmpty()

}
