/*
 * Asks the server for the pharmacist callback state of the cached pharmacy and maps the answer
 * onto the two view outcomes.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryUnableState
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

/**
 *
 * @Description:    问诊页面回访界面
 */

class InquiryUnablePresenter : BasePresenter<InquiryUnableContract.View>(), InquiryUnableContract.Presenter {

    override fun requestPharmacistCallbackState() {
        // With no cached pharmacy there is no request and no outcome, and the activity keeps
        // polling.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
                createApi(ApiService::class.java).requestPharmacistCallbackState(pharmacy.pharmacyId),
                object : BaseObserver<InquiryUnableState>() {

                    override fun onSuccess(data: InquiryUnableState?) {
                        super.onSuccess(data)
                        // Only reviewStatus 1 or 2 counts as an active callback. Any other value,
                        // such as 0 or 3, or a null body, makes the view finish.
                        if(null != data && (data.reviewStatus == 1 || data.reviewStatus == 2)) {
                            getView()?.hasPharmacistCallback()
                        } else {
                            getView()?.noPharmacistCallback()
                        }
                    }

                    // A server failure is treated like having no callback. onError is not
                    // overridden, so a network error leaves the screen open until a later poll.
                    override fun onFailure(response: BaseResponse<InquiryUnableState>) {
                        getView()?.noPharmacistCallback()
                    }
                })
    }
}
