/*
 * Fetches the current pharmacy's full record from the server and passes it to the attached view.
 */
package com.syvolio.telemedicine.ui.user.pharmacy

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PharmacyInfoPresenter : BasePresenter<PharmacyInfoContract.View>(),
    PharmacyInfoContract.Presenter {

    override fun requestPharmacyInfo() {
        // Without a cached pharmacy there is no id to query, so the call does nothing.
        CacheUtil.getPharmacy()?.let { pharmacy ->
            subscribe(
                createApi(ApiService::class.java).requestPharmacyInfo(pharmacy.pharmacyId),
                object : BaseObserver<PharmacyInfo>() {
                    override fun onSuccess(data: PharmacyInfo?) {
                        // A null payload or a detached view stops here without updating anything.
                        data?.let { view?.updatePharmacyInfo(data) }
                    }
                }
            )
        }

    }

}
