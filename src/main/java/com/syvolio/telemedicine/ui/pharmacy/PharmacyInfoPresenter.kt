/*
 * Loads and saves the store info for the pharmacy cached in CacheUtil, keyed by its pharmacyId;
 * with nothing cached, both calls do nothing. A loaded record goes to view.updatePharmacyInfo, and
 * a successful save goes to view.updatePharmacyInfoSuccess.
 */
package com.syvolio.telemedicine.ui.pharmacy

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PharmacyInfoPresenter : BasePresenter<PharmacyInfoContract.View>(),
    PharmacyInfoContract.Presenter {

    override fun requestPharmacyInfo() {
        CacheUtil.getPharmacy()?.also {
            subscribe(
                createApi(ApiService::class.java).requestPharmacyInfo(it.pharmacyId),
                object : BaseObserver<PharmacyInfo>() {
                    override fun onSuccess(data: PharmacyInfo?) {
                        // A null body is ignored, leaving the view's fields and baseline unset.
                        data?.also {
                            view?.updatePharmacyInfo(it)
                        }
                    }
                })
        }
    }

    override fun editPharmacyInfo(
        pharmacyPhone: String,
        pharmacyAddress: String,
        managerName: String,
        managerPhone: String,
        pharmacistName: String,
        pharmacistPhone: String
    ) {
        // Loading starts before the cache lookup. The edit observer is built with the view, while
        // the load observer above is not.
        view?.showLoading()
        CacheUtil.getPharmacy()?.also {
            subscribe(
                createApi(ApiService::class.java).editPharmacyInfo(
                    pharmacyId = it.pharmacyId,
                    pharmacyPhone = pharmacyPhone,
                    pharmacyAddress = pharmacyAddress,
                    managerName = managerName,
                    managerPhone = managerPhone,
                    pharmacistName = pharmacistName,
                    pharmacistPhone = pharmacistPhone
                ),
                object : BaseObserver<Unit>(view) {
                    // Success carries no data; the view just returns to read-only mode.
                    override fun onSuccess(data: Unit?) {
                        view?.updatePharmacyInfoSuccess()
                    }
                })
        }
    }

}
