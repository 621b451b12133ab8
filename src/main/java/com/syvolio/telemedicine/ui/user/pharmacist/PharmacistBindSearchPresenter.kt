/*
 * Runs the pharmacist search for the bind screen. It builds the request from ApiService,
 * subscribes through BaseObserver, and passes each outcome to the view. A successful response goes
 * to updateResultList, and both a failed response and a thrown error go to loadResultError. The
 * view is read as nullable at callback time, so a result that arrives after the view is gone goes
 * nowhere.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.text.TextUtils
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter

class PharmacistBindSearchPresenter : BasePresenter<PharmacistBindSearchContract.View>(),
    PharmacistBindSearchContract.Presenter {

    override fun searchPharmacistList(keyWords: String) {
        // An empty keyword returns without a request or any view callback.
        if (TextUtils.isEmpty(keyWords)) return
        val observable = createApi(ApiService::class.java)
            .searchPharmacistList(keyWords)
        subscribe(observable,
            object : BaseObserver<List<PharmacistBean>>(view) {
                override fun onSuccess(data: List<PharmacistBean>?) {
                    view?.updateResultList(data)
                }

                override fun onFailure(response: BaseResponse<List<PharmacistBean>>) {
                    // The base handling runs first, then the screen switches to its error state.
                    super.onFailure(response)
                    view?.loadResultError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadResultError()
                }
            })
    }


}
