/*
 * Loads a pharmacy's drug registration records page by page and deletes single records, reporting
 * each outcome to the attached view. Both requests are built with createApi and passed to
 * subscribe with a BaseObserver bound to the current view. Every view call goes through a nullable
 * reference.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecordFilter
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class NewRegisterRecordPresenter : BasePresenter<NewRegisterRecordContact.View>(),
	NewRegisterRecordContact.Presenter {
	override fun getRecord(name: String, time: String, reviewId: Int, page: Int, showLoading: Boolean) {
		// Without a cached pharmacy there is no pharmacyId to query, so no loading is shown and no
		// request is sent.
		val pharmacy = CacheUtil.getPharmacy()
		?: return
		if (showLoading) {
			getView()?.showLoading()
		}
		val observable = createApi(ApiService::class.java).getPharmacySelectDrug(pharmacy.pharmacyId, name, time,
			reviewId, page)
		subscribe(observable, object : BaseObserver<MedicineRegisterRecordFilter>(getView()) {
			override fun onSuccess(data: MedicineRegisterRecordFilter?) {
				if (data != null) {
					// Page 1 replaces the list, and later pages are appended. A null payload, a
					// failure or an error all end in loadRecordError.
					if (page == 1) {
						getView()?.loadRecord(data, true)
					} else {
						getView()?.loadRecordMore(data)
					}
				} else {
					getView()?.loadRecordError()
				}
			}

			override fun onFailure(response: BaseResponse<MedicineRegisterRecordFilter>) {
				super.onFailure(response)
				getView()?.loadRecordError()
			}

			override fun onError(e: Throwable) {
				super.onError(e)
				getView()?.loadRecordError()
			}
		})
	}

	override fun delRecord(drugId: Int) {
		getView()?.showLoading()
		val observable = createApi(ApiService::class.java).delDrug(drugId)
		subscribe(observable, object : BaseObserver<Unit>(getView()) {
			// Only a response whose success flag is set reaches delDrugSuccess, which receives the
			// server's message.
			override fun onNext(response: BaseResponse<Unit>) {
				super.onNext(response)
				if (response.success) {
					getView()?.delDrugSuccess(response.message)
				}
			}
		})
	}

}
