package com.syvolio.telemedicine.ui.user

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.PharmacyExpire2
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class UserPresenter : BasePresenter<UserContract.View>(), UserContract.Presenter {

    override fun loadPharmacyInfo() {
        val pharmacy = CacheUtil.getPharmacy()
        if (null != pharmacy) {
            view?.updatePharmacyInfo(pharmacy)
        } else {
            view?.gotoLoginActivity()
        }
    }

    override fun requestPharmacyExpire() {
        val pharmacy = CacheUtil.getPharmacy()
        if (null == pharmacy) return

        val service = createApi(ApiService::class.java).requestPharmacyExpire2(pharmacy.pharmacyId)
        subscribe(service,
                object : BaseObserver<PharmacyExpire2>(view) {
                    override fun onSuccess(data: PharmacyExpire2?) {
                        if (null != data) {
                            view?.updatePharmacyExpire(data)
                        }
                    }
                }
        )
    }

    override fun requestUnreadNoticesCount() {
        val pharmacy = CacheUtil.getPharmacy()
        if (null == pharmacy) return

        val service = createApi(ApiService::class.java).requestUnreadNoticesCount(pharmacy.pharmacyId)
        subscribe(service,
                object : BaseObserver<Int>() {
                    // Failures are ignored; the badge keeps its current state
                    override fun onFailure(response: BaseResponse<Int>) {

                    }

                    override fun onSuccess(data: Int?) {
                        view?.updateUnreadNoticesCount(data)
                    }

                    override fun onError(e: Throwable) {

                    }
                }
        )
    }
}
