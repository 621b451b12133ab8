/*
 * Drives the pre-open order record list and the start of a new inquiry from it. Paged records are
 * fetched for the cached pharmacy, and tapping a record loads its ERP detail, turns it into
 * patient info and navigates. Starting an inquiry runs as a chain of checks: the service check
 * asks the view to check location permission, the contract check in verifyInquiryConditions takes
 * coordinates, and it then leads to the excellent-inquiry check or the online physician count.
 * Each successful branch resets InquiryRepository, saves the selection and routes by payFlag.
 * Every request except the detail request returns without doing anything when no pharmacy is
 * cached.
 */
package com.syvolio.telemedicine.ui.user.record.preopenorder

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ErpInquiry
import com.syvolio.telemedicine.data.bean.InquiryConditions
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.PreOpenOrderPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoHelper
import com.syvolio.telemedicine.util.CacheUtil

class PreOpenOrderListPresenter : BasePresenter<PreOpenOrderListContract.View>(),
    PreOpenOrderListContract.Presenter {

    private var isChronicDiseaseInquiry = false //是否慢病问诊
    private var isExcellentInquiry = false //是否优医问诊
    /**
     * Increases once per detail request, so the last value handed out marks the only response
     * still allowed to navigate.
     */
    private var detailRequestSeq = 0

    override fun requestPreOpenOrderRecordByFilter(
        startDate: String,
        endDate: String,
        state: Int,
        page: Int
    ) {
        // With no cached pharmacy nothing is sent and the view gets no callback at all.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
            createApi(ApiService::class.java).requestPreOpenOrderRecordByFilter(
                pharmacy.pharmacyId,
                startDate,
                endDate,
                state,
                page
            ),
            object : BaseObserver<PreOpenOrderPage>() {
                override fun onSuccess(data: PreOpenOrderPage?) {
                    // A null page body is dropped silently; only failure responses and errors
                    // reach loadMoreError.
                    data?.let {
                        view?.updateInquiryRecordPage(it)
                    }
                }

                override fun onFailure(response: BaseResponse<PreOpenOrderPage>) {
                    super.onFailure(response)
                    view?.loadMoreError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadMoreError()
                }
            }
        )
    }

    override fun requestErpInquiryDetail(
        orderNum: String,
        selectedInquiryType: InquiryType.Scene
    ) {
        // Only the latest detail tap may navigate; an earlier one that completes later is ignored.
        val requestSeq = ++detailRequestSeq
        view?.showLoading()

        subscribe(
            createApi(ApiService::class.java).requestErpInquiryDetail(orderNum),
            object : BaseObserver<ErpInquiry>(view) {
                override fun onSuccess(data: ErpInquiry?) {
                    // Example: taps A then B take numbers 1 and 2; if A's response arrives
                    // afterwards it sees 1 != 2 and returns.
                    if (requestSeq != detailRequestSeq) return
                    // Null detail data skips the patient-info conversion but goToInquiry is still
                    // called.
                    data?.let {
                        PatientInfoHelper.preOpenOrderToPatientInfo(it,selectedInquiryType)
                    }
                    view?.goToInquiry()
                }
            }
        )
    }

    override fun verifyInquiryConditions(
        departmentId: Int,
        inquiryType: InquiryType.Scene,
        lng: Double,
        lat: Double
    ) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerk = CacheUtil.getClerk()
        // Without a cached clerk the id sent is 0, and the account type argument below becomes 1
        // instead of 2.
        val clerkId = clerk?.clerkId?:0
        // Location goes as one "lng,lat" string, e.g. lng 116.4 and lat 39.9 give "116.4,39.9".
        subscribe(
            createApi(ApiService::class.java).checkContractValid(
                pharmacy.pharmacyId,
                clerkId,
                inquiryType.value,
                if (CacheUtil.getClerk() == null) 1 else 2,
                1,
                pharmacy.account,
                "$lng,$lat"
            ),
            object : BaseObserver<InquiryConditions>() {
                override fun onSuccess(data: InquiryConditions?) {
                    // The branches are tried in order: chronic flag first, then excellent, then
                    // the physician count. Each flag is cleared before it acts, so it covers only
                    // one success.
                    if (isChronicDiseaseInquiry) {
                        isChronicDiseaseInquiry = false
                        // resetAll comes before the saves so that no earlier department, scene or
                        // excellent flag survives into the new inquiry.
                        mInquiryRepository.resetAll()
                        mInquiryRepository.saveDepartmentId(departmentId)
                        mInquiryRepository.saveInquirySceneType(inquiryType)
                        view?.gotoPatientInputActivity()
                    } else if (isExcellentInquiry) {
                        isExcellentInquiry = false
                        checkExcellentInquiry()
                    } else {
                        //判断有没有提供对应问诊的服务的医生
                        verifyOnlinePhysicianCount(departmentId, inquiryType)
                    }

                }

                override fun onFailure(response: BaseResponse<InquiryConditions>) {
                    // Code 301 opens the location-outside dialog, which is advisory only when a
                    // clerk id above 0 was sent and editable only when canEdit is exactly 1. Code
                    // 303 asks for an address, and any other code goes to the base handling.
                    when (response.code) {
                        301 -> {
                            val isAdvise = clerkId > 0
                            val canEdit = response.data?.canEdit == 1
                            val address = response.data?.address
                            view?.showLocationOutsideDialog(isAdvise, canEdit, address)
                        }
                        303 -> {
                            view?.showSelectAddressDialog()
                        }
                        else -> super.onFailure(response)
                    }
                    // Loading is dismissed after every failure code, including 301 and 303.
                    view?.dismissLoading()

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoading()
                }
            }
        )
    }

    //是否具有优医问诊权限
    private fun checkExcellentInquiry() {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
            createApi(ApiService::class.java).checkExcellentInquiry(
                pharmacy.pharmacyId
            ), object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Department id is fixed at 1 and the excellent flag is set, unlike the
                    // physician path, which saves the chosen department and scene.
                    mInquiryRepository.resetAll()
                    mInquiryRepository.saveDepartmentId(1)
                    mInquiryRepository.saveExcellentInquiry(true)
                    // Passing true to the pay dialog marks this as the excellent inquiry; the
                    // physician-count path passes false.
                    if (payFlag == 1) {
                        view?.showInquiryPayDialog(true)
                    } else {
                        view?.gotoPatientInputActivity()
                    }
                    view?.dismissLoading()
                }

                override fun onFailure(response: BaseResponse<Any>) {
                    when (response.code) {
                        // Codes 1 and 2 get their own toast text in place of the base failure
                        // handling.
                        1 ->
                            showToast("暂无提供服务的医生，您可以去其他问诊，更多医生，极速响应")
                        2 ->
                            showToast("药店没有开启优医服务")
                        else -> super.onFailure(response)
                    }
                    view?.dismissLoading()
                }
            }
        )
    }

    /**
     * Public reference to the InquiryRepository object; every success branch here writes the new
     * inquiry selection through it.
     */
    var mInquiryRepository = InquiryRepository

    /**
     * Starts at -1; only the value 1 routes a passed check to the pay dialog, and any other value
     * goes straight to patient input.
     */
    var payFlag: Int = -1

    //判断有没有提供对应问诊的服务的医生
    override fun verifyOnlinePhysicianCount(
        departmentId: Int,
        inquiryType: InquiryType.Scene
    ) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
            createApi(ApiService::class.java).requestOnlinePhysicianCount(
                pharmacy.pharmacyId,
                departmentId,
                inquiryType.value
            ), object : BaseObserver<Int>(view) {
                override fun onSuccess(data: Int?) {
                    // A null, zero or negative count shows the no-physician toast and saves
                    // nothing. A count of 3, for example, resets the repository, saves the
                    // selection and routes.
                    if (data == null || data <= 0) {
                        showToast(R.string.home_inquiry_no_physician)
                    } else {
                        mInquiryRepository.resetAll()
                        mInquiryRepository.saveDepartmentId(departmentId)
                        mInquiryRepository.saveInquirySceneType(inquiryType)

                        if (payFlag == 1) {
                            view?.showInquiryPayDialog(false)
                        } else {
                            view?.gotoPatientInputActivity()
                        }
                    }
                }
            }
        )
    }

    //检查服务是否可用
    override fun verifyInquiryService(inquiryType: InquiryType.Scene) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        // Loading stays visible on success, so the later checks started from the permission step
        // can continue under it; failure and error dismiss it here.
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).checkServiceEnabled(
                pharmacy.pharmacyId,
                inquiryType.value
            ), object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    //服务可用，接着检查定位权限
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
            }
        )
    }

}
