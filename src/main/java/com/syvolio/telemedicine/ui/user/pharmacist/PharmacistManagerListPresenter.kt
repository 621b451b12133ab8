/*
 * Drives one pharmacist list tab: it fetches the cached pharmacy's pharmacists and performs unbind
 * and delete actions, reporting each result to the attached view. Only the list request overrides
 * the failure and error paths, so only loading can surface an error to the view. A successful
 * delete chains straight into a fresh list request.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PharmacistManagerListPresenter
    : BasePresenter<PharmacistManagerListContract.View>(), PharmacistManagerListContract.Presenter {

    override fun requestPharmacistList() {
        // With no cached pharmacy there is no request and no callback, so neither updatePharmacist
        // nor loadPharmacistError fires.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return

        val observable = createApi(ApiService::class.java)
            .requestPharmacistList(pharmacyId)
        subscribe(observable, object : BaseObserver<List<PharmacistBean>>(getView()) {
            override fun onSuccess(data: List<PharmacistBean>?) {
                // Passes the data through even when it is null, leaving the view to handle that
                // case.
                getView()?.updatePharmacist(data)
            }

            override fun onFailure(response: BaseResponse<List<PharmacistBean>>) {
                // super runs first, so the base observer's handling is kept before the view is
                // told.
                super.onFailure(response)

                getView()?.loadPharmacistError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                getView()?.loadPharmacistError()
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
        // Unlike unbindPharmacist, success here also reloads the list.
        subscribe(observable, object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
                getView()?.delPharmacistSuccess()

                // 删除资质后 更新药师资质列表
                requestPharmacistList()
            }
        })
    }
}
