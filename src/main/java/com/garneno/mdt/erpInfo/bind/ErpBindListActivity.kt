/*
 * Shows the user's LS and WD ERP account bindings as two rows, plus an add entry, and opens the
 * bind-info screen from either row or from the add entry. initView reads the bindings passed in
 * the launching intent, fills the rows through setData, and decides whether the add entry is shown
 * from the account's role and switch status. Every navigation to the bind-info screen uses
 * REQUEST_CODE_MODIFY. When that screen returns RESULT_OK, onActivityResult fetches the list
 * again, saves each binding through AccountManager, and rebuilds the rows and their click
 * handlers. A failed fetch closes the screen.
 */
package com.garneno.mdt.erpInfo.bind

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.ErpType
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.databinding.ActivityErpAccountBindListBinding
import com.garneno.mdt.erpInfo.bean.ErpAccDate
import com.garneno.mdt.erpInfo.bean.ErpAccInfo
import com.garneno.mdt.erpInfo.bean.ErpBindListFromMdt

class ErpBindListActivity : BaseBindingActivity<ActivityErpAccountBindListBinding>() {

    /**
     * Bindings handed in through the "erpAccData" extra; null means none were passed. It is never
     * updated after a fetch, because onActivityResult builds its own ErpAccDate instead.
     */
    var erpAccData: ErpAccDate? = null

    companion object {
        /**
         * Shared by all three routes to the bind-info screen, so onActivityResult can tell their
         * results apart from any others.
         */
        private const val REQUEST_CODE_MODIFY = 101
    }

    override fun setBindingView(): Int = R.layout.activity_erp_account_bind_list

    override fun initView() {
        erpAccData = intent.getParcelableExtra("erpAccData")

        mBinding.apply {
            // With no bindings passed, both rows are hidden and only the add entry remains.
            if (erpAccData != null) {
                setData(erpAccData)
            } else {
                clLsItem.visibility = View.GONE
                clWdItem.visibility = View.GONE
                flAddErpAcc.visibility = View.VISIBLE
            }
            ivBack.setOnClickListener {
                finish()
            }
            // A row gets a click listener only when its binding has a login name, so a row without
            // one does nothing when tapped. The ERP type key and the login name ("erpAccount")
            // tell the bind-info screen which account to open.
            erpAccData?.LsErpUserInfo?.let { erpInf ->
                erpInf.loginName?.let { loginName ->
                    clLsItem.setOnClickListener {
                        ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity")
                            .withInt("erpTypeKey", ErpType.LSERP.mdtKey)
                            .withString("erpAccount", loginName)
                            .navigation(this@ErpBindListActivity, REQUEST_CODE_MODIFY)
                    }
                }
            }

            erpAccData?.WdErpUserInfo?.let { erpInf ->
                erpInf.loginName?.let { loginName ->
                    clWdItem.setOnClickListener {
                        ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity")
                            .withInt("erpTypeKey", ErpType.WDERP.mdtKey)
                            .withString("erpAccount", loginName)
                            .navigation(this@ErpBindListActivity, REQUEST_CODE_MODIFY)
                    }
                }
            }

            // The add entry opens the bind-info screen with no type or account extras.
            flAddErpAcc.setOnClickListener {
                ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity")
                    .navigation(this@ErpBindListActivity, REQUEST_CODE_MODIFY)
            }

            // With both bindings present, the add entry is hidden. For a non-operator account that
            // is isNotBusinesses, it is hidden once either binding exists. For any other
            // non-operator account, it is hidden only when the binding matching switchStatus
            // exists, and shown when switchStatus matches neither type. An operator account always
            // sees it while fewer than two bindings exist.
            if (erpAccData?.LsErpUserInfo != null&&erpAccData?.WdErpUserInfo != null) {
                flAddErpAcc.visibility = View.GONE
            }else if (!AccountManager.getInstance().isOperateAnAccount()) {
                if (AccountManager.getInstance().isNotBusinesses()) {
                    if (erpAccData?.LsErpUserInfo != null || erpAccData?.WdErpUserInfo != null) {
                        flAddErpAcc.visibility = View.GONE
                    } else {
                        flAddErpAcc.visibility = View.VISIBLE
                    }
                } else {
                    // Example: if switchStatus equals the LSERP key and only a WD binding exists,
                    // the add entry's visibility is left unchanged, because only the LS binding is
                    // checked.
                    val switchStatus = AccountManager.getInstance().loginInfo.data.switchStatus
                    if (switchStatus == ErpType.LSERP.mdtKey) {
                        if (erpAccData?.LsErpUserInfo != null) {
                            flAddErpAcc.visibility = View.GONE
                        }
                    } else if (switchStatus == ErpType.WDERP.mdtKey) {
                        if (erpAccData?.WdErpUserInfo != null) {
                            flAddErpAcc.visibility = View.GONE
                        }
                    } else {
                        flAddErpAcc.visibility = View.VISIBLE
                    }
                }
            } else {
                flAddErpAcc.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK from the bind-info screen triggers a refresh; any other result leaves
        // the screen as it is.
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == RESULT_OK) {
            showDialog()
            HttpNetwork.getErpBindList(
                OnRequestSuccess<ErpBindListFromMdt> {
                    dismissDialog()
                    // A null or empty response resets the screen to the no-binding state.
                    if (it.data.isNullOrEmpty()) {
                        mBinding.clLsItem.visibility = View.GONE
                        mBinding.clWdItem.visibility = View.GONE
                        mBinding.flAddErpAcc.visibility = View.VISIBLE
                    } else {
                        // keep only LS/WD bindings with complete agent and login data
                        val bindList = it.data!!.filter {
                            (it.source == ErpType.LSERP.mdtKey || it.source == ErpType.WDERP.mdtKey) && !TextUtils.isEmpty(
                                it.erpAgentId
                            ) && !TextUtils.isEmpty(it.erpAgentName) && !TextUtils.isEmpty(it.erpLoginName)
                        }
                        // If the filter drops every entry, the screen gets the same reset as for
                        // an empty response.
                        if (bindList.isEmpty()) {
                            mBinding.apply {
                                clLsItem.visibility = View.GONE
                                clWdItem.visibility = View.GONE
                                flAddErpAcc.visibility = View.VISIBLE
                            }
                        } else {
                            // This starts from empty bindings, so a type missing from the response
                            // stays null and its row stays hidden. If two entries share a source,
                            // the later one wins for both the binding saved in AccountManager and
                            // the row shown.
                            val erpAccDate = ErpAccDate(null, null)
                            mBinding.apply {
                                clLsItem.visibility = View.GONE
                                clWdItem.visibility = View.GONE
                                // Both rows are hidden first, then each is shown again only when
                                // its source appears in the filtered list.
                                for (item in bindList) {
                                    when (item.source) {
                                        ErpType.LSERP.mdtKey -> {
                                            AccountManager.getInstance()
                                                .savaErpBindInfo(item, ErpType.LSERP)
                                            erpAccDate.LsErpUserInfo =
                                                ErpAccInfo(1, item.erpAgentName, item.erpLoginName)
                                            clLsItem.visibility = View.VISIBLE
                                        }
                                        ErpType.WDERP.mdtKey -> {
                                            AccountManager.getInstance()
                                                .savaErpBindInfo(item, ErpType.WDERP)
                                            erpAccDate.WdErpUserInfo =
                                                ErpAccInfo(1, item.erpAgentName, item.erpLoginName)
                                            clWdItem.visibility = View.VISIBLE
                                        }
                                    }
                                }
                                setData(erpAccDate)
                                // An operator account hides the add entry only once two filtered
                                // bindings exist, and two of the same source also count. A
                                // non-operator account hides it as soon as one binding exists.
                                // Unlike initView, switchStatus is not checked here. Example: an
                                // operator with a single LS binding still sees the add entry.
                                if ((bindList.size >= 2) && AccountManager.getInstance()
                                        .isOperateAnAccount()
                                ) {
                                    mBinding.flAddErpAcc.visibility = View.GONE
                                } else if (!AccountManager.getInstance()
                                        .isOperateAnAccount() && bindList.isNotEmpty()
                                ) {
                                    mBinding.flAddErpAcc.visibility = View.GONE
                                } else {
                                    mBinding.flAddErpAcc.visibility = View.VISIBLE
                                }

                                // Listeners are attached again from the fresh data. A row whose
                                // binding is gone keeps its earlier listener but stays hidden.
                                erpAccDate.LsErpUserInfo?.let { erpInf ->
                                    erpInf.loginName?.let { loginName ->
                                        clLsItem.setOnClickListener {
                                            ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity")
                                                .withInt("erpTypeKey", ErpType.LSERP.mdtKey)
                                                .withString("erpAccount", loginName)
                                                .navigation(this@ErpBindListActivity, REQUEST_CODE_MODIFY)
                                        }
                                    }
                                }

                                erpAccDate.WdErpUserInfo?.let { erpInf ->
                                    erpInf.loginName?.let { loginName ->
                                        clWdItem.setOnClickListener {
                                            ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity")
                                                .withInt("erpTypeKey", ErpType.WDERP.mdtKey)
                                                .withString("erpAccount", loginName)
                                                .navigation(this@ErpBindListActivity, REQUEST_CODE_MODIFY)
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                OnRequestException { message, code ->
                    dismissDialog()
                    // On failure the dialog is dismissed and the activity closes; the message and
                    // code are not shown.
                    finish()
                })
        }

    }
}
