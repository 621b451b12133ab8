/*
 * Loads one page of print prescriptions for the cached pharmacy and the given date, and passes
 * each non-null result to the view. When a request fails, the first page reports a load error and
 * any later page asks the view to roll back its page.
 */
package com.syvolio.telemedicine.ui.user.rxprint

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.PrintPrescription
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PrintRxPresenter : BasePresenter<PrintRxContact.View>(), PrintRxContact.Presenter {

    override fun getPrintPrescription(page: Int, date: String?) {
        // If no pharmacy is cached, the method returns without any request or view callback, so
        // the view is told neither success nor failure.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(createApi(ApiService::class.java).getPrintPrescription(pharmacy.pharmacyId, date, page),
            object : BaseObserver<PrintPrescription>() {

            override fun onSuccess(data: PrintPrescription?) {
                data?.let { p -> view?.loadData(p) }
            }

            override fun onFailure(response: BaseResponse<PrintPrescription>) {
                super.onFailure(response)
                // Failure on page 1 means nothing is shown yet. For page 3, say, the view keeps
                // pages 1 and 2 and only undoes its page step.
                if (page == 1) view?.loadError()
                else view?.pageRollback()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (page == 1) view?.loadError()
                else view?.pageRollback()
            }

        })
    }
}
