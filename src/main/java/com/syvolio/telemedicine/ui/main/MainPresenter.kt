/*
 * Runs the main screen's background calls: a usage report sent at most once per successful day, an
 * update check, and a lookup of the pharmacy's audit organizations before navigating. Each request
 * goes through subscribe with an anonymous BaseObserver. Results reach the screen only through the
 * nullable view, so a detached view simply drops them. The pharmacy cached in CacheUtil supplies
 * the account and id, and when nothing is cached the report and the organization lookup do
 * nothing.
 */
package com.syvolio.telemedicine.ui.main

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.ext.encode
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.SysUtil

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {

    /**
     * Compares the stored last-use date with today's date formatted as yyyy-MM-dd; equal strings
     * mean today was already reported, so no request is made.
     */
    override fun reportUseInfo() {
        val lastUseDate = CacheUtil.getLastUseDate()
        val currUseDate = DateUtil.formatDate("yyyy-MM-dd")
        if (lastUseDate == currUseDate) return
        CacheUtil.getPharmacy()?.also {
            val mac = SysUtil.getMacFromHardware().encode()
            subscribe(
                createApi(ApiService::class.java).reportUseInfo(it.account, mac, 4, 2),
                object : BaseObserver<Unit>() {
                    override fun onSuccess(data: Unit?) {
                        // The date is stored only on success, so a failed or rejected report is
                        // tried again on the next call the same day.
                        CacheUtil.setLastUseDate(currUseDate)
                    }

                    // Errors are ignored silently
                    override fun onError(e: Throwable) {
                    }

                    // A server-side failure is dropped the same way, leaving the last-use date
                    // unchanged.
                    override fun onFailure(response: BaseResponse<Unit>) {
                    }
                })
        }
    }

    override fun checkUpdate() {
        subscribe(createApi(ApiService::class.java).checkUpdate(App.getApp().packageName),
            object : BaseObserver<Update>() {
                override fun onSuccess(data: Update?) {
                    // Strictly greater: server vcode 12 against installed 11 shows the dialog; 11
                    // against 11 shows nothing, and a null body is ignored.
                    if (data != null && data.vcode > SysUtil.getAppVersionCode(App.getApp())) {
                        view?.showUpdateDialog(data)
                    }
                }

                // Errors are ignored silently
                override fun onError(e: Throwable) {
                }

                override fun onFailure(response: BaseResponse<Update>) {
                }
            })
    }

    override fun requestPharmacistOrganizations() {
        CacheUtil.getPharmacy()?.also {
            // Loading is shown only when a cached pharmacy exists; the observer below is given the
            // view.
            view?.showLoading()
            subscribe(
                createApi(ApiService::class.java).requestPharmacistOrganizations(
                    it.pharmacyId
                ), object : BaseObserver<List<Organization>>(view) {
                    override fun onSuccess(data: List<Organization>?) {
                        // A null or empty list gets the same toast as response code 1, so both
                        // mean no audit organization is bound.
                        if (data != null && data.isNotEmpty()) {
                            view?.gotoSelectOrganActivity()
                        } else {
                            showToast(R.string.main_not_bind_audit_organ)
                        }
                    }

                    override fun onFailure(response: BaseResponse<List<Organization>>) {
                        if (response.code == 1) { // 未绑定审方机构
                            showToast(R.string.main_not_bind_audit_organ)
                        } else {
                            // Any other failure code falls back to the base observer's handling.
                            super.onFailure(response)
                        }
                    }
                })
        }

    }
}
