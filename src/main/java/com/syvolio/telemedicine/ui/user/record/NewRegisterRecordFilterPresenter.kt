/*
 * Fetches record counts for the cached pharmacy and routes the outcome to the view. getRecord
 * sends the pharmacy id, name, date and reviewId to the API. A non-null body goes to loadRecord; a
 * null body, a failed response or a thrown error goes to loadRecordError.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecordFilter
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class NewRegisterRecordFilterPresenter :
    BasePresenter<NewRegisterRecordFilterContact.View>(),
    NewRegisterRecordFilterContact.Presenter {

    override fun getRecord(name: String, time: String, reviewId: Int, showDialog: Boolean) {
        // Without a cached pharmacy nothing is requested, and the view gets no callback at all,
        // not even showLoading.
        val pharmacyInfo = CacheUtil.getPharmacy() ?: return
        if (showDialog) view?.showLoading()
        val call = createApi(ApiService::class.java).getPharmacySelectDrug(
            pharmacyInfo.pharmacyId,
            name,
            time,
            reviewId,
            1
        )
        // The base observer receives the view; in onFailure and onError its handling runs first,
        // and then the error view is shown.
        subscribe(call, object : BaseObserver<MedicineRegisterRecordFilter>(view) {
            override fun onSuccess(data: MedicineRegisterRecordFilter?) {
                if (data != null) {
                    view?.loadRecord(data)
                } else {
                    view?.loadRecordError()
                }
            }

            override fun onFailure(response: BaseResponse<MedicineRegisterRecordFilter>) {
                super.onFailure(response)
                view?.loadRecordError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadRecordError()
            }
        })
    }
}
