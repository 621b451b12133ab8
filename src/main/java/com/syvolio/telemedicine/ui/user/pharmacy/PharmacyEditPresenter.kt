/*
 * Sends edited pharmacy details for the cached pharmacy's id. On success it broadcasts a refresh
 * event and asks the view to leave. The view must already have disabled submit through
 * showLoading, which this presenter calls first.
 */
package com.syvolio.telemedicine.ui.user.pharmacy

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.event.RefreshPharmacyInfoEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import org.greenrobot.eventbus.EventBus

class PharmacyEditPresenter : BasePresenter<PharmacyEditContract.View>(), PharmacyEditContract.Presenter {

    override fun editPharmacyInfo(pharmacyPhone: String, pharmacyAddress: String,
                                  managerName: String, managerPhone: String, pharmacistName: String, pharmacistPhone: String) {
        view?.showLoading()

        // Without a cached pharmacy nothing is sent, and loading is cleared so the submit button
        // becomes usable again.
        val pharmacy = CacheUtil.getPharmacy() ?: run { view?.dismissLoading(); return }
        subscribe(createApi(ApiService::class.java).editPharmacyInfo(pharmacy.pharmacyId, pharmacyPhone,
                pharmacyAddress, managerName, managerPhone, pharmacistName, pharmacistPhone),
                object : BaseObserver<Unit>(view) {
                    override fun onSuccess(data: Unit?) {
                        // The event is posted before the view closes, so listeners reload the
                        // pharmacy info the user returns to.
                        EventBus.getDefault().post(RefreshPharmacyInfoEvent())
                        view?.gotoPharmacyInfoActivity()
                    }
                }
        )
    }

}
