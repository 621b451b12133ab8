/*
 * Loads, unbinds and deletes a single pharmacist record for the info screen. Each call builds an
 * ApiService request, subscribes it through the base presenter and passes the outcome back to the
 * attached view. The pharmacy-scoped calls read the cached pharmacy first and do nothing at all
 * when none is cached, while the audit-scoped calls need only the audit id. Both info requests end
 * in the same view method, so the view cannot tell which source produced the bean.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PharmacistInfoPresenter
    : BasePresenter<PharmacistInfoContract.View>(), PharmacistInfoContract.Presenter {
    override fun requestPharmacistInfo(pharmacistId: Int) {
        // With no cached pharmacy this returns early, so no request is made and the view gets no
        // callback.
        val pharmacyInfo = CacheUtil.getPharmacy() ?: return

        val observable = createApi(ApiService::class.java)
            .requestPharmacistInfo(pharmacyInfo.pharmacyId, pharmacistId)
        subscribe(observable, object : BaseObserver<PharmacistBean>() {
            override fun onSuccess(data: PharmacistBean?) {
                // A null payload is dropped, so the view is only updated with a real bean.
                data?.let {
                    getView()?.updatePharmacistInfo(it)
                }
            }
        })
    }

    override fun requestAuditPharmacistInfo(auditId: Int) {
        val observable = createApi(ApiService::class.java)
            .requestAuditPharmacistInfo(auditId)
        subscribe(observable, object : BaseObserver<PharmacistBean>() {
            override fun onSuccess(data: PharmacistBean?) {
                data?.let {
                    getView()?.updatePharmacistInfo(it)
                }
            }
        })
    }

    override fun unbindPharmacist(pharmacistId: Int) {
        val pharmacyInfo = CacheUtil.getPharmacy() ?: return

        val observable = createApi(ApiService::class.java)
            .unbindPharmacist(pharmacyInfo.pharmacyId, pharmacistId)
        subscribe(observable, object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
                getView()?.unbindPharmacistSuccess()
            }
        })
    }

    override fun delPharmacist(auditId: Int) {
        val observable = createApi(ApiService::class.java)
            .delPharmacist(auditId)
        subscribe(observable, object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
                getView()?.delPharmacistSuccess()
            }
        })
    }
}
