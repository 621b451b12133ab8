/*
 * Builds the "mine" tab for two kinds of account and fills it with profile data. initView reads
 * the operations-account flag once to pick which views show, then wires each click to a route,
 * activity or popup. lazyLoad reads the same flag to choose between two requests, and
 * pull-to-refresh calls lazyLoad again. The loading dialog and the refresh indicator are paired by
 * checking isRefreshing before the request and again in its success callback. The ERP-binding
 * click fetches bound accounts, keeps the valid ones, stores them through AccountManager and hands
 * a summary to the list screen.
 */
package com.garneno.mdt.finance

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.activity.SettingActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.ErpType
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.databinding.FragmentFinanceMineBinding
import com.garneno.mdt.employee.H5Activity
import com.garneno.mdt.erpInfo.bean.ErpAccDate
import com.garneno.mdt.erpInfo.bean.ErpAccInfo
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.toast.ToastUtils
import com.syvolio.telemedicine.util.ToastUtil
import com.garneno.mdt.finance.bean.OperationalMineResp
import com.garneno.mdt.finance.bean.FinanceMineBean
import com.garneno.mdt.erpInfo.bean.ErpBindListFromMdt

class FinanceMineFragment: BaseBindingFragment<FragmentFinanceMineBinding>(R.layout.fragment_finance_mine) {

    override fun initView() {
        val accountManager = AccountManager.getInstance()
        // Both branches set every toggled view to an explicit state, so the layout never depends
        // on XML defaults for these views; tvErpAccBind is visible in both, so ERP binding is open
        // to either account type.
        if (accountManager.isOperateAnAccount) {
            // 运营账号
            mBinding.ivSetting.visibility = View.GONE
            mBinding.ivMyFinance.visibility = View.GONE
            mBinding.clFinanceMerchant.visibility = View.GONE
            mBinding.guideline.visibility = View.GONE
            mBinding.tvMore.text = "常用功能"
            mBinding.tvCompanyInfo.visibility = View.GONE
            mBinding.tvErpAccBind.visibility = View.VISIBLE
            mBinding.tvVersionUpdates.visibility = View.VISIBLE
            mBinding.tvChangePassword.visibility = View.VISIBLE
            mBinding.tvAboutUs.visibility = View.VISIBLE
            mBinding.rtvLogout.visibility = View.VISIBLE
            mBinding.ivFinanceCustom.visibility = View.GONE
            mBinding.ivFinanceMineBottom.visibility = View.GONE
        } else {
            // 财务账号
            mBinding.ivSetting.visibility = View.VISIBLE
            mBinding.ivMyFinance.visibility = View.VISIBLE
            mBinding.clFinanceMerchant.visibility = View.VISIBLE
            mBinding.guideline.visibility = View.VISIBLE
            mBinding.tvMore.text = "更多功能"
            mBinding.tvCompanyInfo.visibility = View.VISIBLE
            mBinding.tvErpAccBind.visibility = View.VISIBLE
            mBinding.tvVersionUpdates.visibility = View.GONE
            mBinding.tvChangePassword.visibility = View.GONE
            mBinding.tvAboutUs.visibility = View.GONE
            mBinding.rtvLogout.visibility = View.GONE
            mBinding.ivFinanceCustom.visibility = View.VISIBLE
            mBinding.ivFinanceMineBottom.visibility = View.VISIBLE
        }
        // Opens the basic-info screen through its route with the int extra "type" set to 0.
        mBinding.tvCompanyInfo.setOnClickListener {
            ARouter.getInstance().build("/mdt/finance/BasicInfoActivity")
                .withInt("type", 0)
                .navigation()
        }
        mBinding.clFinanceMerchantTop.setOnClickListener {
            startActivity(Intent(mContext, FinanceMerchantListActivity::class.java))
        }
        mBinding.ivSetting.setOnClickListener {
            startActivity(Intent(mContext, SettingActivity::class.java))
        }
        mBinding.ivMyFinance.setOnClickListener {
            ARouter.getInstance().build("/mdt/finance/FinanceMineActivity").navigation()
        }
        // Implicit intent resolved only by the action string, so it starts whatever activity
        // declares a matching filter; the "contactUs" extra travels with it.
        mBinding.ivFinanceCustom.setOnClickListener {
            val intent = Intent()
            intent.action = "com.garneno.action.H5ACTIVITY"
            intent.putExtra("contactUs", true)
            mContext.startActivity(intent)
        }
        // Pull-to-refresh reuses lazyLoad, which sees isRefreshing as true and so finishes the
        // refresh indicator instead of hiding a dialog that was never shown.
        mBinding.refreshLayout.setOnRefreshListener {
            lazyLoad()
        }

        mBinding.tvErpAccBind.setOnClickListener {
            // The loading dialog shown here is hidden at the start of both the success and the
            // error callback, so every request outcome clears it.
            showLoadingDialog()
            HttpNetwork.getErpBindList(OnRequestSuccess<ErpBindListFromMdt> {
                hideLoadingDialog()
                // A null or empty list shows the open-binding popup whose confirm button routes to
                // ErpBindInfoActivity; the labelled return exits only this callback lambda, not
                // initView.
                if (it.data == null || it.data.isEmpty()) {
                    showBasicPopup(mContext,
                        0,
                        "",
                        "开通后，即可查看审批ERP等工作事项",
                        "",
                        "",
                        "取消",
                        "去开通",
                        {},
                        {
                            ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity").navigation()
                        }
                    )
                    return@OnRequestSuccess
                }

                //过滤有效erp账号
                val filterList = it.data.filter {
                    (it.source == ErpType.LSERP.mdtKey || it.source == ErpType.WDERP.mdtKey) &&
                            (!TextUtils.isEmpty(it.erpAgentId) && !TextUtils.isEmpty(it.erpAgentName) && !TextUtils.isEmpty(it.erpLoginName)
                                    )
                }
                if (filterList.isNotEmpty()) {
                    //组装账号和企业信息
                    val erpAccData = ErpAccDate(null, null)
                    // Walks only filterList, so only valid LSERP or WDERP entries are saved; if
                    // two entries share a source, the later one overwrites the
                    // earlier in erpAccData, and other sources are ignored.
                    for (item in filterList) {
                        when (item.source) {
                            ErpType.LSERP.mdtKey -> {
                                AccountManager.getInstance().savaErpBindInfo(item, ErpType.LSERP)
                                erpAccData.LsErpUserInfo = ErpAccInfo(1, item.erpAgentName, item.erpLoginName)
                            }
                            ErpType.WDERP.mdtKey -> {
                                AccountManager.getInstance().savaErpBindInfo(item, ErpType.WDERP)
                                erpAccData.WdErpUserInfo = ErpAccInfo(1, item.erpAgentName, item.erpLoginName)
                            }
                        }
                    }

                    // The assembled summary is passed as a Parcelable under the key "erpAccData".
                    ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindListActivity")
                        .withParcelable("erpAccData", erpAccData)
                        .navigation()
                } else {
                    // Same popup as the empty-list case, used when entries exist but none pass the
                    // filter.
                    showBasicPopup(mContext,
                        0,
                        "",
                        "开通后，即可查看审批ERP等工作事项",
                        "",
                        "",
                        "取消",
                        "去开通",
                        {},
                        {
                            ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindInfoActivity").navigation()
                        }
                    )
                }

            }, OnRequestException { msg, code ->
                hideLoadingDialog()
                // A null or empty message shows no toast, so the user sees only the dialog close.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(requireActivity(), msg!!)
                }
            })
        }

        // Opens H5Activity with the page address, the title and an "isNotSplicedHost" flag of true
        // passed as extras.
        mBinding.tvAboutUs.setOnClickListener {//关于我们
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("url", "https://www.app-host.example/h5inquiry/view/mzapp_aboutUs.html")
            intent.putExtra("title","关于我们")
            intent.putExtra("isNotSplicedHost", true)
            startActivity(intent)
        }

        mBinding.tvVersionUpdates.setOnClickListener {
            ARouter.getInstance().build("/mdt/common/VersionInfoActivity").navigation()
        }

        mBinding.tvChangePassword.setOnClickListener {
            //修改密码
            ARouter.getInstance().build("/mdt/adminOperation/ChangePasswordActivity").navigation()
        }
        // Logout runs only from the popup's confirm callback, which calls doLogout(0); cancel does
        // nothing.
        mBinding.rtvLogout.setOnClickListener {//退出登录
            showBasicPopup(
                it.context,
                0,
                "", "是否确认退出?", "",
                "", "取消", "确认",
                {}, { doLogout(0) }, true, true, {}
            )
        }
    }

    /**
     * 拨打电话
     */
    private fun doCall(view: TextView, dialog: MaterialDialog) {
        // Dismisses the dialog before leaving, then sends the view's text as a tel: URI;
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        dialog.dismiss()
        val phone = view.text
        val parse = Uri.parse("tel:$phone")
        startActivity(Intent(Intent.ACTION_DIAL, parse))
    }

    /**
     * Picks the request by the same account flag as initView, so the data loaded matches the views
     * that were made visible.
     */
    override fun lazyLoad() {
        val accountManager = AccountManager.getInstance()
        if (accountManager.isOperateAnAccount) {
            // The loading dialog is shown only when this load did not come from pull-to-refresh;
            // the success callback repeats the check to close whichever indicator is active, while
            // the error callbacks close both.
            if (!mBinding.refreshLayout.isRefreshing){
                showLoadingDialog()
            }
            HttpNetwork.getOperationalMineInfo(OnRequestSuccess<OperationalMineResp>{
                if (mBinding.refreshLayout.isRefreshing){
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    hideLoadingDialog()
                }

                if (mBinding != null) {
                    // A null response, null data or null field each fall back to "-".
                    mBinding.tvUserName.text = it?.data?.realName ?: "-"
                    mBinding.tvMerchantName.text = it?.data?.department ?: "-"
                }
            }, OnRequestException{ msg, code ->
                mBinding.refreshLayout.finishRefresh()
                hideLoadingDialog()
                ToastUtil.showToast(mContext, msg)
            })
        } else {
            if (!mBinding.refreshLayout.isRefreshing){
                showLoadingDialog()
            }
            HttpNetwork.getFinanceMine(OnRequestSuccess<FinanceMineBean>{
                if (mBinding.refreshLayout.isRefreshing){
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    hideLoadingDialog()
                }
                // Hands the whole response body to the layout's data-binding variable before the
                // merchant list is built.
                mBinding.financeMine = it.data
                // A new adapter is created on every load, so a refresh replaces the list rather
                // than appending to it; toList passes a list copy of childNameList.
                val adapter = MineMerchantAdapter(false)
                adapter.setNewData(it.data.childNameList.toList())
                mBinding.rvFinanceMerchant.adapter = adapter
                // Overrides the VISIBLE state set in initView: with 0 child names the border and
                // the merchant container are hidden, and with 3 they are shown.
                if (it.data.childNameList.size == 0) {
                    mBinding.border.visibility = View.GONE
                    mBinding.clFinanceMerchant.visibility = View.GONE
                } else {
                    mBinding.border.visibility = View.VISIBLE
                    mBinding.clFinanceMerchant.visibility = View.VISIBLE
                }
            }, OnRequestException{ msg, code ->
                mBinding.refreshLayout.finishRefresh()
                hideLoadingDialog()
                ToastUtil.showToast(mContext, msg)
            })
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The lifecycle overrides only log under the tag "TAG" after calling super.
        Log.i("TAG", "onResume: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("TAG", "onDestroyView: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.i("TAG", "onDetach: ")
    }
    /**
     * 退出登录
     */
    fun doLogout(type: Int) {
        // Only a type of 0 passes true as the second argument to logout; any other value passes
        // false.
        AccountManager.getInstance().logout(context, type == 0)
    }
}
