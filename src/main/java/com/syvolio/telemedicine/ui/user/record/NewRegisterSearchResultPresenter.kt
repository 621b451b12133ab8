/*
 * Requests one page of drug search results by name and passes the page to the attached view.
 * Loading is shown before the request. On failure or error, the BaseObserver handler runs first
 * and then onSearchError.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.MedicineSearchResult
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter

class NewRegisterSearchResultPresenter : BasePresenter<NewRegisterSearchResultContact.View>(), NewRegisterSearchResultContact.Presenter {
	override fun getSearchResult(drugName: String, page: Int) {
		getView()?.showLoading()
		val observable = createApi(ApiService::class.java).selectDrugInfoForPharmacy(drugName, page)
		subscribe(observable, object : BaseObserver<MedicineSearchResult>(getView()) {
			override fun onSuccess(data: MedicineSearchResult?) {
				// A success with a null payload calls neither view callback.
				if (data != null) {
					getView()?.onSearchSuccess(data)
				}
			}

			override fun onFailure(response: BaseResponse<MedicineSearchResult>) {
				super.onFailure(response)
				getView()?.onSearchError()
			}
			override fun onError(e: Throwable) {
				super.onError(e)
				getView()?.onSearchError()
			}
		})
	}

}
