/*
 * Requests a pharmacist's audit count from ApiService by id and hands it to the view through
 * updateAuditCount.
 */
package com.syvolio.telemedicine.ui.home.pharmacist

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter

class PharmacistDetailPresenter :BasePresenter<PharmacistDetailContract.View>(),PharmacistDetailContract.Presenter {
    override fun requestAuditCount(pharmacist: Pharmacist) {
        subscribe(createApi(ApiService::class.java).requestPharmacistAuditCount(pharmacist.id),object :BaseObserver<Int>(){
            override fun onSuccess(data: Int?) {
                // A null result is dropped, and view?. skips the update when no view is set.
                data?.let {
                    view?.updateAuditCount(it)
                }

            }
        })
    }

}
