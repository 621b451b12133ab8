/*
 * Implements the second step of password retrieval. Two lookups fetch the accounts tied to a
 * manager phone or to a pharmacy name and pass them to showAccountList. Two resets change an
 * account's password using one of those two details. On success, each reset shows a toast, stores
 * the account and the new password in SPUtil under fixed login keys, and then calls
 * gotoLoginActivity.
 */
package com.syvolio.telemedicine.ui.account

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.RetrievePasswordAccountInfo
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.SPUtil

class PwdFindStep2Presenter : BasePresenter<PwdFindStep2Contract.View>(), PwdFindStep2Contract.Presenter {
    override fun requestPhoneAssociationAccount(phone: String) {
        val observable = createApi(ApiService::class.java).getPhoneAssociationAccount(phone)
        subscribe(observable, object : BaseObserver<MutableList<RetrievePasswordAccountInfo>>(){
            override fun onSuccess(data: MutableList<RetrievePasswordAccountInfo>?) {
                // A null list is dropped without calling the view. An empty list is still passed
                // on.
                data?.let { view?.showAccountList(it) }
            }
        })
    }

    override fun requestPharmacyNameAssociationAccount(pharmacyName: String) {
        val observable = createApi(ApiService::class.java).getPharmacyNameAssociationAccount(pharmacyName)
        subscribe(observable, object : BaseObserver<MutableList<RetrievePasswordAccountInfo>>(){
            override fun onSuccess(data: MutableList<RetrievePasswordAccountInfo>?) {
                // Uses the same null handling as the phone lookup, so the view only sees non-null
                // lists.
                data?.let { view?.showAccountList(it) }
            }
        })
    }

    override fun resetPasswordByManagerPhone(account: String, password: String, managerPhone: String) {
        val observable = createApi(ApiService::class.java).resetPasswordByManagerPhone(account, password, managerPhone)
        subscribe(observable, object : BaseObserver<Unit>(view) {
            override fun onSuccess(data: Unit?) {
                showToast(R.string.account_password_find_success)
                // Both reset paths write these same two keys, so the newest reset overwrites the
                // older values. The writes come before gotoLoginActivity, so the values are
                // already stored when navigation starts.
                SPUtil.put("sp_login_ycyl_loginId", account)
                SPUtil.put("sp_login_ycyl_password", password)
                view?.gotoLoginActivity()
            }
        })
    }

    /**
     * Matches resetPasswordByManagerPhone except that the pharmacy name is sent as proof, through
     * its own API method.
     */
    override fun resetPasswordByPharmacyName(account: String, password: String, pharmacyName: String) {
        val observable = createApi(ApiService::class.java).resetPasswordByPharmacyName(account, password, pharmacyName)
        subscribe(observable, object : BaseObserver<Unit>(view) {
            override fun onSuccess(data: Unit?) {
                showToast(R.string.account_password_find_success)
                SPUtil.put("sp_login_ycyl_loginId", account)
                SPUtil.put("sp_login_ycyl_password", password)
                view?.gotoLoginActivity()
            }
        })
    }
}
