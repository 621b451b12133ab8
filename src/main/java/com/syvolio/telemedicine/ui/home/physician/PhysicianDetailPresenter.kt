/*
 * Backs the physician detail screen by loading the physician's service count and gating the start
 * of an inquiry in two server checks. verifyInquiryService checks that the cached pharmacy has the
 * chosen service enabled and, on success, hands over to the view's location permission check.
 * verifyInquiryConditions then sends the cached pharmacy and clerk with the coordinates, and
 * either opens medicine search or shows an address dialog. The loading indicator shown in the
 * first check stays up on its success and is dismissed in every outcome of the second.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryConditions
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Pharmacy
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PhysicianDetailPresenter : BasePresenter<PhysicianDetailContract.View>(), PhysicianDetailContract.Presenter {

    override fun requestServiceCount(physician: Physician) {
        subscribe(createApi(ApiService::class.java).requestPhysicianServiceCount(physician.id),
            object : BaseObserver<Int>() {
                override fun onSuccess(data: Int?) {
                    // A null count is ignored and the view keeps its previous value.
                    data?.let {
                        view?.updateServiceCount(it)
                    }
                }
            }
        )

    }

    override fun verifyInquiryService(inquiryType: InquiryType.Scene) {
        // Without a cached pharmacy the method returns before showing loading, so nothing at all
        // happens.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).checkServiceEnabled(
                pharmacyId,
                inquiryType.value
            ), object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Loading is deliberately left showing here; it is dismissed only by failure,
                    // error or verifyInquiryConditions.
                    view?.checkLocationPermission()
                }

                override fun onFailure(response: BaseResponse<Any>) {
                    super.onFailure(response)
                    view?.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoading()
                }
            })
    }

    override fun verifyInquiryConditions(inquiryType: InquiryType.Scene, lng: Double, lat: Double) {
        // Without a cached pharmacy this returns silently and does not dismiss the loading shown
        // by verifyInquiryService.
        val pharm: Pharmacy = CacheUtil.getPharmacy() ?: return
        // Clerk id falls back to 0 when no clerk is cached; the 301 branch relies on this through
        // clerkId > 0.
        val clerkId = CacheUtil.getClerk()?.clerkId ?: 0
        // The flag is 1 when no clerk is cached and 2 when one is.
        val isSaas = if (CacheUtil.getClerk() == null) {
            1
        } else {
            2
        }
        // The coordinates go as one "lng,lat" string, so lng 121.5 and lat 31.2 are sent as
        // "121.5,31.2".
        subscribe(
            createApi(ApiService::class.java).checkContractValid(
                pharm.pharmacyId,
                clerkId,
                inquiryType.value,
                isSaas,
                1,
                pharm.account,
                "$lng,$lat"
            ),
            object : BaseObserver<InquiryConditions>() {

                override fun onSuccess(data: InquiryConditions?) {
                    view?.dismissLoading()
                    view?.gotoMedicineSearchActivity()
                }

                override fun onFailure(response: BaseResponse<InquiryConditions>) {
                    // Codes 303 and 301 replace the base failure handling; every other code still
                    // goes through super.onFailure.
                    when (response.code) {
                        303 -> { //定位判断
                            view?.showSelectAddressDialog()
                        }
                        301 -> {
                            // Passes whether a clerk is cached, whether canEdit equals 1 (false
                            // when data is null) and the address, which may be null.
                            view?.showLocationOutsideDialog(
                                clerkId > 0,
                                response.data?.canEdit == 1,
                                response.data?.address
                            )
                        }
                        else -> super.onFailure(response)
                    }
                    // Runs after every failure branch, so loading ends whichever dialog was shown.
                    view?.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoading()
                }
            }
        )
    }
}
