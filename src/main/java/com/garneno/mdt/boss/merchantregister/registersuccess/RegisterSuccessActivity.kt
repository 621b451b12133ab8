/*
 * Finishes merchant registration by fetching the account login and sending the user to a start
 * screen. Tapping the dashboard button calls getAccount. The uiState observer saves the returned
 * login, then either opens the finance tab for roleId 1 or requests menu switch info. The
 * menuUiState observer copies three switch flags into the saved login, saves it again and opens
 * the salesclerk tab in a new task. The back button is ignored, so leaving happens only through
 * these routes.
 */
package com.garneno.mdt.boss.merchantregister.registersuccess

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.databinding.ActivityRegisterSucessBinding
import com.garneno.rzui.toast.ToastUtils

/*
 * @Description 注册成功
 */
class RegisterSuccessActivity : BaseBindingActivity<ActivityRegisterSucessBinding>() {

    private val mViewModel: RegisterSuccessViewModel by viewModels()

    override fun setBindingView(): Int = R.layout.activity_register_sucess

    override fun initView() {
        mBinding.tvGoDashboard.setOnClickListener {
            mViewModel.getAccount()
        }
        initObserve()
    }

    override fun initData() {
    }

    /**
     * The body is empty and super is not called, so Back neither finishes nor leaves this screen.
     */
    override fun onBackPressed() {

    }

    private fun initObserve() {
        mViewModel.uiState.observe(this, Observer {
            // Every emission hides or shows the progress dialog, so the loading flag alone
            // controls it.
            if (it.isLoading) showDialog() else dismissDialog()
            // The sign already held by AccountManager is written into the new login before it is
            // saved.
            it.isSuccess?.let { item ->
                item.data.sign = AccountManager.getInstance().sign
                AccountManager.getInstance().saveLoginInfo(item)
                // roleId 1 goes straight to the finance tab; any other role first needs the menu
                // switch request.
                if (item.data.roleId == 1) {
                    ARouter.getInstance()
                        .build("/mdt/finance/FinanceTabActivity")
                        .navigation()
                } else {
                    mViewModel.getMenuSwitchInfo()
                }
            }
            it.isError?.let { error -> ToastUtils.show(this, error) }
        })
        mViewModel.menuUiState.observe(this, Observer {
            if (it.isLoading) showDialog() else dismissDialog()
            it.isSuccess?.let { item ->
                val loginBean = AccountManager.getInstance().loginInfo
                loginBean.data.isDataAnalysisSwitch = item.data.dataAnalysisSwitch
                loginBean.data.isPrescriptionForConsultationSwitch =
                    item.data.prescriptionForConsultationSwitch
                loginBean.data.isFxjlSwitch = item.data.distributeGoodsSwitch
                AccountManager.getInstance().saveLoginInfo(loginBean)
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the
                // registration screens.
                ARouter.getInstance()
                    .build("/mdt/employee/MainSalesclerkTabActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }
            it.isError?.let { error -> ToastUtils.show(this, error) }
        })
    }
}
